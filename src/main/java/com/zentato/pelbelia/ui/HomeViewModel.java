package com.zentato.pelbelia.ui;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.BluetoothTestActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * View model of home_activity: its two cards open the Bluetooth test screen and the tab bar.
 */
public class HomeViewModel extends BaseViewModel {

    public BindingCommand bluetoothCommand = new BindingCommand(() -> startActivity(BluetoothTestActivity.class));

    public BindingCommand tabBarCommand = new BindingCommand(() -> startActivity(TabBarActivity.class));

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }
}
