/*
 * Shows one device's details along with disk and capacity usage. The device is either one picked
 * from a list (isItem true, passed as "entity") or the local device, rebuilt from values saved in
 * SPUtils. initParam fills entity and isItem, and initData relies on them to choose the header
 * image by device type, pass the device to the view model and, on the local path only, open a
 * control WebSocket to the device IP. Three observers recolour the seek bars as usage rises.
 * onDestroy closes the shared socket and, for a listed device, updates or clears the stored
 * current device before broadcasting refresh tokens.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.device;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.bean.DevicesBean;
import com.zentato.pelbelia.databinding.MyDeviceFragmentBinding;
import com.zentato.pelbelia.entity.WifiEntity;
import com.zentato.pelbelia.entity.YBUserEntity;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.MyDeviceViewModel;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.pelbelia.app.websocket.WebSocketHelper;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

public class MyDevicelFragment extends BaseFragment<MyDeviceFragmentBinding, MyDeviceViewModel> {
    private static final String TAG = "MyDevicelFragment";
    /**
     * The device shown; it is null until initParam runs and stays null when the fragment has no
     * arguments.
     */
    DevicesBean.DataDTO  entity;
    /**
     * true when the screen is opened from a device item; false means the local device rebuilt from
     * saved preferences.
     */
    boolean isItem = false;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.my_device_fragment;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setActivity((AppCompatActivity) getActivity());
        viewModel.setItemClick(isItem);
        // 获取设备类型并设置对应的图标
        String deviceType = DeviceTypeManager.getDeviceType(entity.getDevice_uuid());
        Log.d(TAG, "initData: device_uuid=" + entity.getDevice_uuid() + ", deviceType=" + deviceType);
        
        // Only the type string "yunbaogo" gets its own image; any other value falls back to the
        // default background.
        if ("yunbaogo".equals(deviceType)) {
            // 设置YunbaoGo设备的二级图标
            binding.secondaryIcon.setImageResource(R.mipmap.yunbaogo);
        } else {
            // 默认使用我的设备背景
            binding.secondaryIcon.setImageResource(R.mipmap.mydevicebg);
        }

        viewModel.setDeviceInfo(entity);

        ImmersionBar.with((AppCompatActivity) getActivity())
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent) // 设置状态栏颜色
                .statusBarDarkFont(true)        // 设置状态栏字体为黑色
                .init();

        // Only the local path opens a control socket, to the IP taken from the saved WiFi entry.
        if (!isItem) viewModel.createWebSocketForControl(entity.getIp());
    }

    @Override
    public void initParam() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            isItem = arguments.getBoolean("isItem",false);
            if (isItem) {
                // API 33 and later use the typed getSerializable overload; older releases need the
                // untyped call and a cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    entity = arguments.getSerializable("entity", DevicesBean.DataDTO.class);
                } else {
                    entity = (DevicesBean.DataDTO) arguments.getSerializable("entity");
                }
            } else {
                // On the local path the device is assembled from two saved JSON strings instead of
                // being passed in.
                entity = new DevicesBean.DataDTO();

                String pelbeliaDeviceObject = SPUtils.getInstance().getString("pelbelia_local_user_object", "");
                Gson gson = new Gson();
                // When nothing is saved the stored value is empty and Gson returns null, which
                // leaves the name unset and skips the WiFi block below.
                YBUserEntity ybUserEntity = gson.fromJson(pelbeliaDeviceObject, YBUserEntity.class);
                if (ybUserEntity != null) entity.setDevice_name(ybUserEntity.getNicename());

                String currentDeviceWifiInfo = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentWifiInfoKey(), "");
                // WiFi fields are copied only when both the user object and the WiFi entry exist;
                // the device is then marked online with 1.
                if (ybUserEntity != null && !TextUtils.isEmpty(currentDeviceWifiInfo)) {
                    WifiEntity wifiItem = gson.fromJson(currentDeviceWifiInfo, WifiEntity.class);
                    entity.setIp(wifiItem.getNet());
                    entity.setUser_id(wifiItem.getBind_uid());
                    entity.setSn(wifiItem.getSn());
                    entity.setOn_line(1);
                    entity.setEth(wifiItem.getEth());
                    entity.setDevice_uuid(wifiItem.getDevice_uuid());
                }
            }
        }
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //硬盘1容量使用情况
        viewModel.uiChangeObservable.disk1ProgressEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                Log.i("", "storageSpace=" + viewModel.disk1Progress.get());
                // The event's own payload is ignored, and the level is read again from
                // disk1Progress.
                int storageSpace = viewModel.disk1Progress.get();
                // Values from 1 to 799 use the normal drawable, 800 to 899 the _80 one, and
                // anything else the _90 one. So 850 gives seekbar_progress_bg_80, while 0 and 950
                // both end in the last branch.
                if (storageSpace > 0 && storageSpace < 800) {
                    binding.firstSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_bg));
                } else if (storageSpace >= 800 && storageSpace < 900) {
                    binding.firstSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_bg_80));
                } else {
                    binding.firstSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_bg_90));
                }
            }
        });


        //硬盘2容量使用情况
        viewModel.uiChangeObservable.disk2ProgressEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                Log.i("", "storageSpace=" + viewModel.disk2Progress.get());
                // Uses the same bands as disk 1, applied to the second bar from disk2Progress.
                int storageSpace = viewModel.disk2Progress.get();
                if (storageSpace > 0 && storageSpace < 800) {
                    binding.secondSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_bg));
                } else if (storageSpace >= 800 && storageSpace < 900) {
                    binding.secondSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_bg_80));
                } else {
                    binding.secondSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_bg_90));
                }
            }
        });

        //token 容量使用情况
        viewModel.uiChangeObservable.capacityProgressEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                Log.i("", "tokenSpace=" + viewModel.capacityProgress.get());
                // Uses the same bands again, for capacityProgress on the third bar.
                int tokenSpace = viewModel.capacityProgress.get();
                if (tokenSpace > 0 && tokenSpace < 800) {
                    binding.thirdSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_bg));
                } else if (tokenSpace >= 800 && tokenSpace < 900) {
                    binding.thirdSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_bg_80));
                } else {
                    binding.thirdSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_progress_bg_90));
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.d("MyDeviceFragment","onDestroy");
        // Listeners are removed before the shared socket is disconnected, on either path, so the
        // control socket and listener that initData adds on the local path end with the screen.
        WebSocketHelper.getInstance().removeAllListener();
        WebSocketHelper.getInstance().disconnect();
        // Only a screen opened from the device list touches the stored current device; the local
        // path leaves those preferences alone.
        if (isItem) {
            String devUuid = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentDevUuidKey(), "");


            // Runs only when no current device is stored yet; if one is stored, nothing changes.
            if (devUuid.isEmpty()) {
                // When not bound, the saved WiFi entry and local login values are cleared, so the
                // next local-path initParam finds nothing to rebuild.
                if (!viewModel.bound.get()) {
                    SPUtils.getInstance().put(DeviceTypeManager.getCurrentWifiInfoKey(), "");
                    SPUtils.getInstance().put("pelbelia_local_account","");
                    SPUtils.getInstance().put("pelbelia_local_password","");
                    SPUtils.getInstance().put("pelbelia_local_user_object","");
                } else {
                    // When bound, this device becomes the current one; TOKEN_CONTROL_DEV_UUID
                    // makes the device manager update its items, and register_device_refresh
                    // follows.
                    SPUtils.getInstance().put(DeviceTypeManager.getCurrentDevUuidKey(), entity.getDevice_uuid());
                    Messenger.getDefault().sendNoMsg("TOKEN_CONTROL_DEV_UUID");
                    Messenger.getDefault().sendNoMsg("register_device_refresh");
                }
            }
        }
        // Sent on every destroy, whichever path was taken.
        Messenger.getDefault().sendNoMsg("refresh_ip_udp_pelbelia");
    }



}
