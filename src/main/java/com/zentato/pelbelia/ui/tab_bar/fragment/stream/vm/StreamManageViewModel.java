/*
 * Drives the stream setup screen: the bound tab commands record which of two stream types and
 * which capture source (camera or screen) is chosen, and swap the highlight colors. The start
 * command checks a saved permission flag first; without it, a popup asks for camera and microphone
 * access, and the stream starts only once both are granted. Each start path builds a Bundle with
 * the type, a device address and an RTMP push URL, then opens the camera or screen activity.
 * setActivity has to be called before initToolbar or any tab command, because those read colors
 * and strings through the stored activity.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.stream.vm;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.WifiEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.Permissions.StreamPermissionPopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.StreamCameraActivity;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.StreamScreenActivity;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.PermissionUtils;
import com.zentato.pelbelia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;

public class StreamManageViewModel extends ToolbarViewModel {

    /**
     * When true, both start paths take the address from saved Wi-Fi info and ignore devIp
     * entirely.
     */
    public ObservableBoolean wifiMode = new ObservableBoolean(true);
    public ObservableField<String> devIp = new ObservableField<String>("");
    /**
     * Either 0 or 1, set by the two tabs and sent unchanged as the "type" extra; the constructor
     * sets it to 1, matching the tab initToolbar highlights.
     */
    public ObservableInt streamType = new ObservableInt(0);
    private AppCompatActivity activity;
    /**
     * Starts out holding a color resource id, not a resolved color; initToolbar and the tab
     * commands replace it with the int from getColor.
     */
    public ObservableInt tabOneColor = new ObservableInt(R.color.RGB_EEF8EC);
    public ObservableInt tabTwoColor = new ObservableInt(R.color.RGB_EEF8EC);

    /**
     * True opens the camera activity on start and false the screen activity; it is read again
     * inside the permission callback.
     */
    public ObservableBoolean cameraStream = new ObservableBoolean(true);
    public ObservableInt cameraTabColor = new ObservableInt(R.color.RGB_EEF8EC);
    public ObservableInt screenTabColor = new ObservableInt(R.color.RGB_EEF8EC);

    /**
     * Reads colors from the activity field, so a tap before setActivity would throw a
     * NullPointerException.
     */
    public BindingCommand onTabOneClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            streamType.set(0);
            tabOneColor.set(activity.getColor(R.color.RGB_5AB546));
            tabTwoColor.set(activity.getColor(R.color.RGB_C0C0C0));

        }
    });

    public BindingCommand onTabTwoClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            streamType.set(1);
            tabOneColor.set(activity.getColor(R.color.RGB_C0C0C0));
            tabTwoColor.set(activity.getColor(R.color.RGB_5AB546));

        }
    });

    /**
     * The flag under "TOKEN_PERMISSION_STREAM" is saved only after every requested permission is
     * granted, so until then each tap shows the popup instead of starting.
     */
    public BindingCommand onStartClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            boolean hasPermission = SPUtils.getInstance().getBoolean("TOKEN_PERMISSION_STREAM", false);
            if (!hasPermission) {
                showPermissionPopup();
                return;
            }
            Log.d("StreamManageViewModel", "isCameraStream.get()=" + cameraStream.get());
            if (cameraStream.get()) {
                startCameraStream();
            } else {
                startScreenStream();
            }

        }
    });

    public BindingCommand onCameraClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            cameraStream.set(true);
            cameraTabColor.set(activity.getColor(R.color.RGB_5AB546));
            screenTabColor.set(activity.getColor(R.color.RGB_C0C0C0));

        }
    });

    public BindingCommand onScreenClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            cameraStream.set(false);
            cameraTabColor.set(activity.getColor(R.color.RGB_C0C0C0));
            screenTabColor.set(activity.getColor(R.color.RGB_5AB546));
        }
    });

    /**
     * Overrides the field default of 0 so the screen opens with type 1 and camera capture
     * selected.
     */
    public StreamManageViewModel(@NonNull Application application) {
        super(application);
        streamType.set(1);
        cameraStream.set(true);

    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }


    void startCameraStream() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", streamType.get());
        if (wifiMode.get()) {
            String currentWiFi = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentWifiInfoKey(), "");
            if (!TextUtils.isEmpty(currentWiFi)) {
                Gson gson = new Gson();
                WifiEntity wifiEntity = gson.fromJson(currentWiFi, WifiEntity.class);
                bundle.putString("devIp", wifiEntity.getNet());
                bundle.putString("pushUrl", "rtmp://" + wifiEntity.getNet() + "/pelbelia/mobile");
            }
        } else {
            Log.d("StreamManageViewModel", "devIP: " + devIp.get());

            // An empty address shows a toast and returns, so no activity is opened.
            if (TextUtils.isEmpty(devIp.get())) {
                ToastUtils.showShort(getActivity().getString(R.string.stream_dev_ip_tips));
                return;
            }

            String ipv4Regex =
                    "^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$" +
                            "|^([0-9a-fA-F]{1,4}:){7}[0-9a-fA-F]{1,4}$";
            if (!devIp.get().matches(ipv4Regex)) {
                ToastUtils.showShort(getApplication().getString(R.string.stream_dev_ip_illegal));
                return;
            }

            bundle.putString("devIp", devIp.get());
            bundle.putString("pushUrl", "rtmp://" + (devIp.get().contains(":") ? "[" + devIp.get() + "]" : devIp.get()) + ":1935/live/av0");
            Log.d("StreamManageViewModel", "bundle: " + bundle);
        }
        startActivity(StreamCameraActivity.class, bundle);

    }

    /**
     * Builds the same Bundle with the same checks as startCameraStream; only the target activity
     * differs.
     */
    void startScreenStream() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", streamType.get());
        if (wifiMode.get()) {
            String currentWiFi = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentWifiInfoKey(), "");
            if (!TextUtils.isEmpty(currentWiFi)) {
                Gson gson = new Gson();
                WifiEntity wifiEntity = gson.fromJson(currentWiFi, WifiEntity.class);
                bundle.putString("devIp", wifiEntity.getNet());
                bundle.putString("pushUrl", "rtmp://" + wifiEntity.getNet() + "/pelbelia/mobile");
            }
        } else {
            Log.d("StreamManageViewModel", "devIP: " + devIp.get());

            if (TextUtils.isEmpty(devIp.get())) {
                ToastUtils.showShort(getActivity().getString(R.string.stream_dev_ip_tips));
                return;
            }

            String ipv4Regex =
                    "^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$" +
                            "|^([0-9a-fA-F]{1,4}:){7}[0-9a-fA-F]{1,4}$";
            if (!devIp.get().matches(ipv4Regex)) {
                ToastUtils.showShort(getApplication().getString(R.string.stream_dev_ip_illegal));
                return;
            }

            bundle.putString("devIp", devIp.get());
            bundle.putString("pushUrl", "rtmp://" + (devIp.get().contains(":") ? "[" + devIp.get() + "]" : devIp.get()) + ":1935/live/av0");
            Log.d("StreamManageViewModel", "bundle: " + bundle);
        }
        startActivity(StreamScreenActivity.class, bundle);
    }


    /**
     * Sets the starting highlight on tab two and the camera tab, matching the constructor's
     * streamType 1 and cameraStream true.
     */
    public void initToolbar() {
        setTitleText(getActivity().getString(R.string.stream_title));
        setRightIconVisible(View.GONE);
        tabOneColor.set(getActivity().getColor(R.color.RGB_C0C0C0));
        tabTwoColor.set(getActivity().getColor(R.color.RGB_5AB546));

        cameraTabColor.set(getActivity().getColor(R.color.RGB_5AB546));
        screenTabColor.set(getActivity().getColor(R.color.RGB_C0C0C0));
    }


    /**
     * Shows an explanatory popup first, and requests the camera and audio permissions only when
     * the user confirms it.
     */
    void showPermissionPopup() {
        StreamPermissionPopup popup = new StreamPermissionPopup(getActivity(), new SureCallBack() {
            @Override
            public void call() {

                List<String> permissions = new ArrayList<>();
                permissions.add("android.permission.CAMERA");
                permissions.add("android.permission.RECORD_AUDIO");
                XXPermissions.with(getActivity()).permission(permissions).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant does nothing further; a full grant saves the flag and
                        // starts whichever source cameraStream holds at that moment.
                        if (all) {
                            SPUtils.getInstance().put("TOKEN_PERMISSION_STREAM", true);

                            if (cameraStream.get()) {
                                startCameraStream();
                            } else {
                                startScreenStream();
                            }

                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Any denial leaves the flag unset, so the next start tap repeats the
                        // whole popup and request.
                        PermissionUtils.showRejectPermissionPopup(getActivity(), 1);
                    }
                });
            }
        });
        // Tapping outside cannot dismiss the popup; only its own buttons close it.
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(Boolean.FALSE)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(popup)
                .show();
    }

}
