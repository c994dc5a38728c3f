package com.zentato.pelbelia.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.abner.stickerdemo.DisplayActivity;
import com.pelbelia.app.activity.AIChatActivity;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.BluetoothTestActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * View model of activity_demo, a list of ten demo buttons. The first four open the app's demo
 * screens; the others have no screen left and stay without a command.
 */
public class DemoViewModel extends BaseViewModel {

    public BindingCommand firstClickCommand = new BindingCommand(() -> startActivity(TabBarActivity.class));
    public BindingCommand secondClickCommand = new BindingCommand(() -> startActivity(AIChatActivity.class));
    public BindingCommand thirdClickCommand = new BindingCommand(() -> startActivity(DisplayActivity.class));
    public BindingCommand fourthClickCommand = new BindingCommand(() -> startActivity(BluetoothTestActivity.class));
    public BindingCommand fifthClickCommand;
    public BindingCommand sixthClickCommand;
    public BindingCommand seventhClickCommand;
    public BindingCommand eighthClickCommand;
    public BindingCommand ninthClickCommand;
    public BindingCommand tenthClickCommand;

    public DemoViewModel(@NonNull Application application) {
        super(application);
    }
}
