/*
 * Centered confirmation dialog that reports the user's choice to a SureParamCallBack as a string:
 * "delete" from the btn_cancel view and "download" from btn_confirm, and it dismisses itself after
 * either one. When constructed with isRunning true, it replaces the message and the confirm label
 * with the running-task texts; otherwise the layout's own texts stay.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.task;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;

public class DeleteTaskPopup extends CenterPopupView {
    private SureParamCallBack callback;
    private boolean isRunning;

    public DeleteTaskPopup(@NonNull Context context, boolean isRunning, SureParamCallBack callback) {
        super(context);
        this.callback = callback;
        this.isRunning = isRunning;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_delete_task;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView txtContent = findViewById(R.id.txt_content);
        // The view with id btn_cancel is the delete action and btn_confirm is the download action;
        // the callback strings follow these ids.
        TextView btnDelete = findViewById(R.id.btn_cancel);
        TextView btnDownload = findViewById(R.id.btn_confirm);
        Log.i("aaaaaa","isRunning:"+isRunning);
        // Only the running case changes texts, so the non-running wording lives in the layout.
        if(isRunning){
            txtContent.setText(getContext().getString(R.string.task_detail_delete_title_tips1));
            btnDownload.setText(getContext().getString(R.string.task_detail_delete_btn_download));
        }

        // The callback runs before dismiss and is called without a null check, so a null callback
        // would throw here.
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.call("delete");
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.call("download");
                dismiss();
            }
        });
    }
}
