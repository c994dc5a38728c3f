/*
 * Drives one row of the user's device list, deriving every bound observable (name, address line,
 * colors, icons, bind label, current-device mark) from a DevicesBean record in updateItemInfo. A
 * click routes by device type and binding: "ystreamer" rows open Bluetooth control, unbound rows
 * show a popup or log in, and bound rows log in only when online. Login posts hashed credentials
 * to the device's own HTTP endpoint and, on success, saves the returned user and opens
 * MyDevicelFragment. Shared state is kept in SPUtils under keys from DeviceTypeManager.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.device.vm;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.bean.DevicesBean;
import com.zentato.pelbelia.data.source.local.LocalDataSourceImpl;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.UserEntity;
import com.zentato.pelbelia.entity.WifiEntity;
import com.zentato.pelbelia.entity.YBUserEntity;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.DeviceControlFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.MyDevicelFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.popup.BindedTAOCloudPopup;
import com.zentato.pelbelia.utils.BluetoothManager;
import com.zentato.pelbelia.utils.BytesHexStrTranslate;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;
import com.zentato.pelbelia.utils.ToastUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Description: the viewModel of item of my devices list.
 */
public class DevicesManageItemVIewModel extends ItemViewModel<DevicesManageViewModel> {
    public ObservableField<DevicesBean.DataDTO> itemData = new ObservableField<>();
    public ObservableInt onlineMarkVisible = new ObservableInt(View.GONE);
    public ObservableInt secondaryTextColor = new ObservableInt(R.color.color_999999);
    /**
     * These defaults hold until the constructor's updateItemInfo call replaces them, which happens
     * whenever the record is non-null.
     */
    public ObservableInt statusColor = new ObservableInt(R.color.RGB_5AB546);
    public ObservableInt nameTextColor = new ObservableInt(R.color.RGB_0D1618);
    public ObservableField<String> deviceName = new ObservableField<>("");
    public ObservableInt ipTextColor = new ObservableInt(R.color.RGB_0D1618);
    public ObservableField<String> ipAddress = new ObservableField<>("0.0.0.0");
    public ObservableField<String> bindStatusText = new ObservableField<>("连接");
    public ObservableInt currentDeviceMarkVisible = new ObservableInt(View.GONE);

    public ObservableInt productIcon = new ObservableInt(R.mipmap.product_yb);
    public ObservableInt statusIcon = new ObservableInt(R.mipmap.dev_online);
    public ObservableInt bindVisible = new ObservableInt(View.GONE);

    /**
     * Taken from the parent at construction and used for strings, colors and dialogs throughout
     * the row.
     */
    AppCompatActivity activity;

    public DevicesManageItemVIewModel(DevicesManageViewModel viewModel,
                                      DevicesBean.DataDTO itemData) {
        super(viewModel);
        this.itemData.set(itemData);
        this.activity = viewModel.getActivity();

        updateItemInfo();
    }

    /**
     * Example: user_id 0 with a same-type device already bound shows the popup; user_id 5 with
     * on_line 0 shows the offline toast and makes no request.
     */
    public BindingCommand itemClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if ("ystreamer".equals(itemData.get().getDevice_type())) {
                navigateToBluetoothControl();
                return;
            }

            // A user_id of 0 is the unbound case, matching the "no bind" label updateItemInfo
            // shows for it.
            if (itemData.get().getUser_id() == 0) {
                String strDevType = DeviceTypeManager.getDeviceType(itemData.get().getDevice_uuid());

                // The parent decides whether a device of this row's derived type is already bound.
                if (viewModel.checkHasBindedDev(strDevType)) {
                    showPopupBindedTaoCloud();
                } else {
                    loginDevice(false);
                }
            } else {
                if (itemData.get().getOn_line() == 0) {
                    ToastUtils.showShort(activity.getString(R.string.toast_device_offline));
                    return;
                }
                loginDevice(true);
            }
        }
    });

    public BindingCommand placeholderCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
        }
    });

    /**
     * The wait dialog is cancelable and is dismissed only by the request callbacks.
     */
    private void loginDevice(boolean isBinding) {
        WaitDialog.show(activity, activity.getString(R.string.toast_please_waiting)).setCancelable(true);

        String type = DeviceTypeManager.getDeviceType(itemData.get().getDevice_uuid());
        // The selected type is stored before the request, so it stays set even if login fails.
        DeviceTypeManager.setSelectedType(type);

        if (isBinding) {
            WifiEntity wifiEntity = new WifiEntity();
            wifiEntity.setSn(itemData.get().getSn());
            wifiEntity.setDevice_uuid(itemData.get().getDevice_uuid());
            wifiEntity.setWifi(itemData.get().getIp());
            wifiEntity.setBind_uid(itemData.get().getUser_id());
            wifiEntity.setName(itemData.get().getDevice_name());
            wifiEntity.setNet(itemData.get().getIp());

            // Saved network info overrides the record's IP for eth, wifi and net. Sn, uuid, bind
            // uid and name always come from this row, and the merged entity is written back under
            // the same key.
            String strResult = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentWifiInfoKey(), "");
            if (!TextUtils.isEmpty(strResult)) {
                WifiEntity wifiEntity_save = new Gson().fromJson(strResult, WifiEntity.class);
                wifiEntity.setEth(wifiEntity_save.getEth());
                wifiEntity.setWifi(wifiEntity_save.getWifi());
                wifiEntity.setNet(wifiEntity_save.getNet());
            }

            Log.e("1111111111111", new Gson().toJson(wifiEntity));
            SPUtils.getInstance().put(DeviceTypeManager.getCurrentWifiInfoKey(), new Gson().toJson(wifiEntity));
        }

        UserEntity user = LocalDataSourceImpl.getInstance().getUserInfo();
        HashMap<String, Object> params = new HashMap<>();
        // Example: app user id 42 gives the username "user:42". The password is the SHA-256 of a
        // fixed prefix joined to that username.
        String xUser = "user:" + user.getId();
        params.put("username", xUser);
        String strPass = "examplevendor" + xUser;
        String strPassSHA256 = BytesHexStrTranslate.sha256(strPass);
        params.put("password", strPassSHA256);

        // The request goes over plain HTTP straight to the IP held in the record.
        String url = "http://" + itemData.get().getIp() + "/api/admin/mobileLogin";
        OkHttpHelper.getInstance().doPostAsync(url, params, new IResponse<YBUserEntity>() {
            @Override
            public void onFailure(ApiResponse apiResponse) {
                // On failure only the dialog and a toast are handled; the saved network info and
                // selected type are left as written.
                WaitDialog.dismiss();
                ToastUtils.showShort(activity.getString(R.string.toast_device_login_failed));
            }

            @Override
            public void onSuccess(YBUserEntity ybUserEntity) {
                // The returned user is saved before the dialog is dismissed and the next screen
                // opened.
                SPUtils.getInstance().put("pelbelia_local_user_object", new Gson().toJson(ybUserEntity));
                WaitDialog.dismiss();
                Log.i("connect", "登录成功，提示设备连接成功");

                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", itemData.get());
                // isItem is always true from this row, while isBinding tells the next screen which
                // click branch led here.
                bundle.putBoolean("isItem", true);
                bundle.putBoolean("isBinding", isBinding);
                viewModel.startContainerActivity(MyDevicelFragment.class.getCanonicalName(), bundle);
            }
        });
    }

    private void navigateToBluetoothControl() {
        // Uses whatever device the BluetoothManager singleton reports as connected, not one tied
        // to this row; with none, the offline toast is shown instead.
        BluetoothDevice device = BluetoothManager.getInstance(activity).getConnectedDevice();
        if (device == null) {
            ToastUtils.showShort(activity.getString(R.string.toast_device_offline));
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_device", device);
        viewModel.startContainerActivity(DeviceControlFragment.class.getCanonicalName(), bundle);
    }

    private void showPopupBindedTaoCloud() {
        // Only the callback string "true" makes the parent handle the bound device; any other
        // value does nothing here.
        BindedTAOCloudPopup popup = new BindedTAOCloudPopup(viewModel.getActivity(), 1, new SureParamCallBack() {
            @Override
            public void call(String param) {
                if (param.equals("true")) {
                    viewModel.bindedDevItemClicked();
                }
            }
        });
        // The popup cannot be dismissed by touching outside it.
        new XPopup.Builder(viewModel.getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }

    public void updateItemInfo() {
        if (itemData.get() == null) return;

        boolean isYstreamer = "ystreamer".equals(itemData.get().getDevice_type());

        // Online means on_line equals 1 exactly; any other value, such as 0 or 2, shows the
        // offline mark and greys the name and address.
        onlineMarkVisible.set(itemData.get().getOn_line() == 1 ? View.GONE : View.VISIBLE);
        deviceName.set(itemData.get().getDevice_name());
        nameTextColor.set(activity.getResources().getColor(itemData.get().getOn_line() == 1 ? R.color.RGB_0D1618 : R.color.RGB_C0C0C0));
        ipTextColor.set(activity.getResources().getColor(itemData.get().getOn_line() == 1 ? R.color.color_999999 : R.color.RGB_C0C0C0));

        // "ystreamer" rows always appear bound, online and current, whatever their on_line and
        // user_id. Their address line shows the SN, or an empty string when the SN is null.
        if (isYstreamer) {
            productIcon.set(R.mipmap.ystreamer);
            ipAddress.set(itemData.get().getSn() != null ? itemData.get().getSn() : "");
            bindStatusText.set(activity.getString(R.string.my_device_binded));
            statusColor.set(activity.getResources().getColor(R.color.RGB_5AB546));
            statusIcon.set(R.mipmap.dev_online);
            bindVisible.set(View.VISIBLE);
            currentDeviceMarkVisible.set(View.VISIBLE);
        } else {
            String currentDevUuid = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentDevUuidKey());
            Log.d("updateItemInfo", "strSN=" + currentDevUuid + "-Device_uuid=" + itemData.get().getDevice_uuid());
            // An empty saved uuid never matches, so no row is marked current until a device uuid
            // has been saved.
            if (!currentDevUuid.isEmpty() && currentDevUuid.equals(itemData.get().getDevice_uuid())) {
                currentDeviceMarkVisible.set(View.VISIBLE);
            } else {
                currentDeviceMarkVisible.set(View.GONE);
            }

            String strDevType = DeviceTypeManager.getDeviceType(itemData.get().getDevice_uuid());

            boolean deviceOnline = itemData.get().getOn_line() == 1;

            // The "yunbaogo" type keeps one icon whether online or not; other types switch to the
            // offline product icon.
            if ("yunbaogo".equals(strDevType)) {
                productIcon.set(R.mipmap.yunbaogo);
            } else {
                productIcon.set(deviceOnline ? R.mipmap.product_yb : R.mipmap.product_yb_offline);
            }

            ipAddress.set(itemData.get().getIp());
            // User_id 0 gives the unbound label, grey status and hidden bind icon; any other id
            // gives the bound label, green status and a visible icon.
            bindStatusText.set(activity.getString(itemData.get().getUser_id() == 0 ? R.string.my_device_no_bind : R.string.my_device_binded));
            statusColor.set(activity.getResources().getColor(itemData.get().getUser_id() == 0 ? R.color.color_999999 : R.color.RGB_5AB546));
            statusIcon.set(deviceOnline ? R.mipmap.dev_online : R.mipmap.dev_offline);
            bindVisible.set(itemData.get().getUser_id() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
