/*
 * Centered dialog that asks for a device password, checks it by logging in as admin over HTTP, and
 * hands the password to the caller on success. onCreate puts the device name in the title and
 * wires cancel, confirm and a show/hide toggle. Confirm runs loginDevice, which posts the
 * credentials through OkHttpHelper. On success the returned user is saved to SPUtils, the popup
 * closes and the SureParamCallBack receives the trimmed password. On failure an error row is shown
 * and the dialog stays open for another try.
 */
package com.zentato.pelbelia.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.YBUserEntity;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 获取Wi-Fi热点连接密码
 */

public class GetWifiAPPasswdPopup extends CenterPopupView {

    private EditText passwordInput;
    private ImageView passwordToggle;
    private LinearLayout errorLayout;
    private SureParamCallBack callback;
    private String deviceName;
    /**
     * A one-element array so the click lambda can flip it; false means the password is masked,
     * which is the starting state.
     */
    final boolean[] passwordVisible = {false};

    public GetWifiAPPasswdPopup(Context context, String deviceName, SureParamCallBack sureCallBack) {
        super(context);
        this.deviceName = deviceName;
        callback = sureCallBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_get_wifi_ap_passwd;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView deviceNameView = findViewById(R.id.tv_dev_name);
        passwordInput = findViewById(R.id.et_password);
        passwordToggle = findViewById(R.id.toggleView);

        deviceNameView.setText(getContext().getString(R.string.my_device_info_wifi_ap_pwd_title, deviceName));
        // Moves the cursor to the end of any prefilled text.
        passwordInput.setSelection(passwordInput.getText().length());

        // 设置按钮点击事件
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            loginDevice();
        });

        // 密码显示/隐藏切换
        findViewById(R.id.ll_show_pwd).setOnClickListener(v -> {
            // Each press applies the opposite mode, swaps the eye icon and then flips the flag;
            // starting from false, the first press reveals the text.
            if (passwordVisible[0]) {
                passwordInput.setInputType(129);
                passwordToggle.setImageResource(R.mipmap.show_psw);
            } else {
                passwordInput.setInputType(145);
                passwordToggle.setImageResource(R.mipmap.show_psw_press);
            }
            // Keeps the cursor at the end of the text after the input type changes.
            passwordInput.setSelection(passwordInput.getText().length());
            passwordVisible[0] = !passwordVisible[0];
        });

    }

    private void loginDevice() {
        // 验证密码是否为空
        if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
            ToastUtils.showShort(getContext().getString(R.string.toast_bind_dev_pwd_null));
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        // The user name is fixed; only the password comes from the field, with surrounding spaces
        // trimmed.
        param.put("username", "admin");
        param.put("password", passwordInput.getText().toString().trim());
        OkHttpHelper.getInstance().doPostAsync(OkHttpHelper.getPrefix() + "/api/admin/login",
                param,
                new IResponse<YBUserEntity>() {
                    @Override
                    public void onFailure(ApiResponse response) {
                        // 验证失败
                        errorLayout = findViewById(R.id.ll_show_error);
                        errorLayout.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onSuccess(YBUserEntity ybUserEntity) {
                        // 验证成功
                        SPUtils.getInstance().put("pelbelia_local_account", ybUserEntity.getUsername());
                        SPUtils.getInstance().put("pelbelia_local_user_object", new Gson().toJson(ybUserEntity));
                        dismiss();

                        // The caller receives the same trimmed password that was sent to the login
                        // endpoint.
                        callback.call(passwordInput.getText().toString().trim());
                    }
                });
    }
}
