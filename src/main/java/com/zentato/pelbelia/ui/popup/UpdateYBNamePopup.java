/*
 * Lets the user edit a nickname and saves it on the device reached through the stored Wi-Fi
 * record. On confirm, the trimmed text is posted asynchronously to that device's address. On
 * success, the stored record's name is replaced, a "TOKEN_CONTROL_DEV_NAME" message is broadcast,
 * and the callback gets the nickname the server returned. Cancel returns the original name through
 * the callback. A wait dialog covers the request and is closed on failure, on success, and when no
 * Wi-Fi record is stored.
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
import com.zentato.pelbelia.entity.WifiEntity;
import com.zentato.pelbelia.entity.YBUserEntity;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

public class UpdateYBNamePopup extends CenterPopupView {

    AppCompatActivity activity;
    private String name;
    private SureParamCallBack callback;

    public UpdateYBNamePopup(AppCompatActivity activity, String name, SureParamCallBack callback) {
        super(activity);
        this.activity = activity;
        this.name = name;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.update_yb_name;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText et_name = findViewById(R.id.et_name);
        et_name.setText(name);

        et_name.setSelection(name.length());
        findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel still calls back, with the unchanged original name, so the caller
                // receives a value on either button.
                callback.call(name);
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_name.getText().toString().trim())){
                    ToastUtils.showShort(getActivity().getString(R.string.toast_bind_dev_set_name_null));
                    return;
                }
                // setCancelable(true) lets the user close the wait dialog before the request
                // finishes.
                WaitDialog.show(activity, getActivity().getString(R.string.toast_please_waiting)).setCancelable(true);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("nicename", et_name.getText().toString().trim());
                String json = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
                YBUserEntity jsonObject = new Gson().fromJson(json, YBUserEntity.class);
                // Reads the stored Wi-Fi record under the current device-type key; its getNet()
                // value becomes the host part of the request URL.
                String info = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentWifiInfoKey(), "");
                WifiEntity wifiEntity = new Gson().fromJson(info, WifiEntity.class);
                // Gson returns null for an empty string, so with no stored record the wait dialog
                // closes, nothing is sent, and the popup stays open.
                if (wifiEntity == null) {
                    WaitDialog.dismiss();
                    return;
                }
                OkHttpHelper.getInstance().doPostAsync("http://" + wifiEntity.getNet() + "/api/user/modifyNicename", params, new IResponse<YBUserEntity>() {
                    @Override
                    public void onFailure(ApiResponse response) {
                        ToastUtils.showShort(response.getMessage());
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(YBUserEntity yBUserEntity) {
                        // Re-reads the stored record at response time and replaces only its name
                        // with the nickname the server returned before writing it back.
                        String wifi = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentWifiInfoKey(), "");
                        if (!TextUtils.isEmpty(wifi)) {
                            WifiEntity wifiInfo = new Gson().fromJson(wifi, WifiEntity.class);
                            wifiInfo.setName(yBUserEntity.getNicename());
                            SPUtils.getInstance().put(DeviceTypeManager.getCurrentWifiInfoKey(), new Gson().toJson(wifiInfo));
                        }
                        // The broadcast carries no payload; the new name is available from the
                        // record written just above and from the callback below.
                        Messenger.getDefault().sendNoMsg("TOKEN_CONTROL_DEV_NAME");
                        callback.call(yBUserEntity.getNicename());
                        WaitDialog.dismiss();
                    }
                });
                // The popup closes right after the request starts, so the response handlers run
                // after dismissal, and only the wait dialog shows progress.
                dismiss();
            }
        });
    }


}
