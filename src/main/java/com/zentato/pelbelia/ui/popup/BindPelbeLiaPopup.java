/*
 * Centered login dialog that checks the entered account and password and posts them as username
 * and password to the login endpoint under OkHttpHelper's prefix. A wait dialog covers the
 * request, and on failure only that dialog closes, leaving this popup open for another try. On
 * success the account and the JSON-serialized user are saved to SPUtils, the popup closes, a
 * refresh_ip_udp_pelbelia message goes out through Messenger, and the caller's callback receives
 * the token.
 */
package com.zentato.pelbelia.ui.popup;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.YBUserEntity;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

public class BindPelbeLiaPopup extends CenterPopupView {
    AppCompatActivity activity;
    private String account;
    private SureParamCallBack callback;

    public BindPelbeLiaPopup(AppCompatActivity activity,String account,SureParamCallBack callback) {
        super(activity);
        this.activity = activity;
        this.account = account;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bind_pelbelia_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText etAccount = findViewById(R.id.et_account);
        EditText etPassword = findViewById(R.id.et_password);
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are checked after trimming, so input made only of spaces counts as
                // empty and shows a toast without sending anything.
                if (TextUtils.isEmpty(etAccount.getText().toString().trim())) {
                    ToastUtils.showShort(getContext().getString(R.string.toast_bind_dev_user_null));
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    ToastUtils.showShort(getContext().getString(R.string.toast_bind_dev_pwd_null));
                    return;
                }

                // Cancelable, so the user can close the wait dialog while the request is still
                // running.
                WaitDialog.show(activity, getActivity().getString(R.string.toast_please_waiting))
                        .setCancelable(true);
                HashMap<String, String> params = new HashMap<>();
                params.put("username", etAccount.getText().toString().trim());
                params.put("password", etPassword.getText().toString().trim());

                OkHttpHelper.getInstance().doPostAsync(OkHttpHelper.getPrefix() + "/api/admin/login", params, new IResponse<YBUserEntity>() {
                    @Override
                    public void onFailure(ApiResponse response) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(YBUserEntity response) {
                        // The saved account is re-read from the field and trimmed the same way it
                        // was sent.
                        SPUtils.getInstance().put("pelbelia_local_account", etAccount.getText().toString().trim());
                        SPUtils.getInstance().put("pelbelia_local_user_object", new Gson().toJson(response));
                        dismiss();
                        WaitDialog.dismiss();
                        // The message is sent after both dialogs close and before the caller
                        // receives the token.
                        Messenger.getDefault().sendNoMsg("refresh_ip_udp_pelbelia");// 刷新本地IP监听，重新开启
                        callback.call(response.getToken()); // token
                    }
                });

            }
        });
    }
}
