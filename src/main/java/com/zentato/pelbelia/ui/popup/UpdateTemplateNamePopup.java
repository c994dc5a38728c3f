/*
 * Shows a centered popup with a text field prefilled with the given name. Confirm hands the
 * trimmed, non-blank text to the callback and then closes; cancel only closes, with no callback.
 */
package com.zentato.pelbelia.ui.popup;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.utils.ToastUtils;

public class UpdateTemplateNamePopup extends CenterPopupView {

    AppCompatActivity activity;
    private String name;
    private SureParamCallBack callback;

    public UpdateTemplateNamePopup(AppCompatActivity activity, String name, SureParamCallBack callback) {
        super(activity);
        this.activity = activity;
        this.name = name;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.update_template_name;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText et_name = findViewById(R.id.et_name);
        et_name.setText(name);

        // Puts the cursor after the prefilled text; name must be non-null, since its length is
        // read here.
        et_name.setSelection(name.length());
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty, so "  " shows a toast, keeps the popup
                // open and makes no callback.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())){
                    ToastUtils.showShort(getActivity().getString(R.string.template_set_name_null));
                    return;
                }
                // The callback runs before dismiss and gets the trimmed text, e.g. " Draft 2 "
                // becomes "Draft 2".
                callback.call(et_name.getText().toString().trim());
                dismiss();
            }
        });
    }


}
