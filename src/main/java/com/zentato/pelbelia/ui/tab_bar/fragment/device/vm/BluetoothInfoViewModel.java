/*
 * Keeps the activity and the Bluetooth device record for a device-info screen. Setting the record
 * immediately titles the toolbar with the device name and hides the right icon, so the record must
 * be set before initToolbar can run.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.device.vm;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zentato.pelbelia.entity.DevBleEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;

public class BluetoothInfoViewModel extends ToolbarViewModel {
    private AppCompatActivity activity;
    private DevBleEntity.BluetoothDTO deviceInfo;

    public BluetoothInfoViewModel(Application application) {
        super(application);
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * 设置 ToolbarViewModel 的标题，并隐藏右侧图标
     */
    public void initToolbar() {
//        实现父类的方法,初始化头部标题
        setTitleText(deviceInfo.getName());
        setRightIconVisible(View.GONE);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * A null record fails inside initToolbar, because the name is read from it straight away.
     */
    public void setDeviceInfo(DevBleEntity.BluetoothDTO deviceInfo) {
        this.deviceInfo = deviceInfo;
        initToolbar();
    }
}
