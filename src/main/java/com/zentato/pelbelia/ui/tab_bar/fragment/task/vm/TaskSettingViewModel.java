/*
 * Backs the task settings screen, whose main control is an automatic-sync switch saved under the
 * "async_data" preference. Turning the switch off takes effect at once. Turning it on first
 * requires a bound device, then a confirmation popup, then the media or storage permissions for
 * the running Android version. Only a full grant flips the flag, saves it and sends
 * "refresh_async_data" through the Messenger so other screens can react. The activity must be set
 * before initToolbar runs or the switch is used, because both read it.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.task.vm;

import android.app.Application;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.FileListItem;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.PhoneBackupPopup;
import com.zentato.pelbelia.utils.DeviceTypeManager;
import com.zentato.pelbelia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.SPUtils;

public class TaskSettingViewModel extends ToolbarViewModel {
    public ObservableField<FileListItem> fileItem = new ObservableField<>();
    public ObservableField<String> downloadPath = new ObservableField<>();
    public ObservableBoolean asyncEnabled = new ObservableBoolean(false);
    private AppCompatActivity activity;

    public TaskSettingViewModel(@NonNull Application application) {
        super(application);
        // The stored flag seeds the switch so it reflects the last saved choice; it defaults to
        // false when nothing is stored.
        boolean isAsyncEnabled = SPUtils.getInstance().getBoolean("async_data", false);
        asyncEnabled.set(isAsyncEnabled);
        // Built from the platform's downloads directory name plus a subfolder; here it is only
        // exposed for display and is not used for any file access.
        downloadPath.set(Environment.DIRECTORY_DOWNLOADS + "/TAO/");
    }

    public void initToolbar() {
        setTitleText(getActivity().getString(com.zentato.taotv.R.string.task_setting_title));
        setRightIconVisible(View.GONE);
    }

    public BindingCommand switchCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Turning the switch on is the guarded direction; turning it off needs no device or
            // permission and is saved immediately.
            if (!asyncEnabled.get()) {
                // An empty stored id under the current-device key means no device is bound, so the
                // popup is not offered and a toast is shown instead.
                String currentUUID = SPUtils.getInstance().getString(DeviceTypeManager.getCurrentDevUuidKey(), "");
                if (!currentUUID.isEmpty()) {
                    showPopup();
                } else {
                    ToastUtils.showShort(getActivity().getString(R.string.toast_dev_unbind));
                }
            } else {
                asyncEnabled.set(!asyncEnabled.get());
                SPUtils.getInstance().put("async_data", asyncEnabled.get());
            }


        }
    });

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    private void showPopup() {
        PhoneBackupPopup phoneBackupPopup = new PhoneBackupPopup(getActivity(), new SureCallBack() {
            @Override
            public void call() {
                List<String> permissionList = new ArrayList<>();
                // Android 13 and later get the two media-read permissions, Android 10 to 12 get
                // the write-storage permission, and older versions get an empty list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionList.add("android.permission.READ_MEDIA_IMAGES");
                    permissionList.add("android.permission.READ_MEDIA_VIDEO");
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                XXPermissions.with(activity)
                        .permission(permissionList)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                ToastUtils.showShort(getActivity().getString(R.string.toast_permissions_all_media));
                            }

                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                // A partial grant changes nothing, so the switch can only turn on
                                // when every requested permission was granted.
                                if (allGranted) {
                                    // Toggling here gives true, because this path is only reached
                                    // when the switch was off.
                                    asyncEnabled.set(!asyncEnabled.get());
                                    SPUtils.getInstance().put("async_data", asyncEnabled.get());
                                    Messenger.getDefault().sendNoMsg("refresh_async_data");
                                }
                            }
                        });
            }
        });
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(phoneBackupPopup)
                .show();
    }
}
