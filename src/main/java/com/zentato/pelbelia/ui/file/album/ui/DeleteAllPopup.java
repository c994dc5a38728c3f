/*
 * Centered confirmation popup for deleting all files of one kind. The message names images or
 * videos based on fileType, and each button reports its choice through the callback before
 * dismissing.
 */
package com.zentato.pelbelia.ui.file.album.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;

public class DeleteAllPopup extends CenterPopupView {
    private  SureParamCallBack callBack;
    private int fileType;

    /**
     * fileType 1 means images; any other value means videos.
     */
    public DeleteAllPopup(@NonNull Context context, int fileType, SureParamCallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.fileType = fileType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_delete_all_file;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        String name = "";
        TextView text_content = findViewById(R.id.txt_content);
        // For example, fileType 2 picks the videos string, which then fills the placeholder in the
        // confirm message.
        name = fileType == 1?getActivity().getString(R.string.home_all_images):getActivity().getString(R.string.home_all_videos);
        text_content.setText(getActivity().getString(R.string.home_file_delete_all_content,name));
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends "cancel" while confirm sends an empty string, so callers tell the
                // two apart by that argument; the callback runs before dismiss.
                callBack.call("cancel");
                DeleteAllPopup.this.dismiss();
            }
        });

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.call("");
                DeleteAllPopup.this.dismiss();
            }
        });
    }
}
