/*
 * Runs the settings screen through three bound commands. The first menu item opens the About page
 * in the container activity, the second only raises logoffEvent for the page to act on, and exit
 * closes the screen. setActivity must come before initToolbar, which reads the title through the
 * activity.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.me.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.MeAboutFragment;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Settings: about, deregistering the account (the page asks first) and leaving the page.
 */
public class SystemSetViewModel extends ToolbarViewModel {
    private AppCompatActivity activity;

    public UIChangeObservable uiChangeObservable = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * A SingleLiveEvent hands each value to an observer once, so a configuration change does
         * not replay the logoff prompt.
         */
        public SingleLiveEvent<Boolean> logoffEvent = new SingleLiveEvent<>();
    }

    public SystemSetViewModel(@NonNull Application application) {
        super(application);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void initToolbar() {
        setTitleText(activity.getString(R.string.set));
    }

    public BindingCommand firstMenuItemCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(MeAboutFragment.class.getCanonicalName());
        }
    });

    public BindingCommand secondMenuItemCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // No account change happens here; true is only a signal that the observing page turns
            // into its own prompt.
            uiChangeObservable.logoffEvent.setValue(true);
        }
    });

    public BindingCommand exit = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Asks the base view model to close the hosting page.
            finish();
        }
    });
}
