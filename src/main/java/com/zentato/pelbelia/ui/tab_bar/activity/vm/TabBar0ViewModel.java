/*
 * Backs the home tab. It sets up the toolbar and offers a command that opens a device type picker
 * over the host activity for a logged-in user. The host must call setActivity before the command
 * runs, because both popups are built on that activity. One device choice opens the Bluetooth
 * connection screen in a container activity; the other two post a scan-code token on the messenger
 * bus. A logged-out user gets a prompt that leads to the login screen instead.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.vm;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.app.AppApplication;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.login.LoginActivity;
import com.zentato.pelbelia.ui.popup.SelectDeviceTypePopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;
import com.zentato.pelbelia.ui.popup.UnLoginPopup;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.BluetoothConnectionFragment;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class TabBar0ViewModel extends ToolbarViewModel {
    /**
     * Set by the host through setActivity and used as the context for both popups; it stays null
     * until then.
     */
    private AppCompatActivity   activity;
    public BindingCommand       deviceTypeCommand = (new BindingCommand<>(new BindingAction() {
        public void call() {
            // Stops here when the user is not logged in; checkLogin has already shown the login
            // prompt by this point.
            if (!TabBar0ViewModel.this.checkLogin()) {
                return;
            }
            SelectDeviceTypePopup selectDeviceTypePopup = new SelectDeviceTypePopup(TabBar0ViewModel.this.activity,
                    new SelectDeviceTypePopup.OnDeviceTypeSelectedListener() {
                        @Override
                        public void onYstreamerSelected() {
                            // Opens the connection fragment inside the container activity, named
                            // by its canonical class name.
                            TabBar0ViewModel.this.startContainerActivity(
                                    BluetoothConnectionFragment.class.getCanonicalName());
                        }

                        // Both Pelbelia variants are paired by scanning a code
                        @Override
                        public void onPelbeliaGoSelected() {
                            // Posting to the main looper defers the message to a later turn of the
                            // main thread's queue instead of sending it from inside this callback.
                            new Handler(Looper.getMainLooper())
                                    .post(() -> Messenger.getDefault().sendNoMsg("TOKEN_START_SCAN_CODE"));
                        }

                        @Override
                        public void onPelbeliaSelected() {
                            new Handler(Looper.getMainLooper())
                                    .post(() -> Messenger.getDefault().sendNoMsg("TOKEN_START_SCAN_CODE"));
                        }
                    });
            // A tap outside the picker closes it, unlike the login prompt.
            new XPopup.Builder(TabBar0ViewModel.this.activity).dismissOnTouchOutside(Boolean.TRUE)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(selectDeviceTypePopup).show();
        }
    }));
    public UIChangeObservable   uiChanges          = new UIChangeObservable();

    public TabBar0ViewModel(Application application) {
        super(application);
    }

    /**
     * Returns true at once when logged in. Otherwise it shows the prompt and returns false, so
     * callers only need to bail out.
     */
    private boolean checkLogin() {
        if (AppApplication.getLogin()) {
            return true;
        }
        UnLoginPopup unLoginPopup = new UnLoginPopup(getActivity(), new SureCallBack() {
            public void call() {
                // The confirm callback moves the user to the login activity.
                startActivity(LoginActivity.class);
            }
        });
        // Taps outside do not dismiss this prompt.
        new XPopup.Builder(getActivity()).dismissOnTouchOutside(Boolean.valueOf(false))
                                  .popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(unLoginPopup).show();
        return false;
    }

    public AppCompatActivity getActivity() {
        return this.activity;
    }

    public void initToolbar() {
        setTitleText(getApplication().getString(R.string.home));
        // Hides both side toolbar controls, so the home tab shows only its title.
        setRightIconVisible(View.GONE);
        setLeftImgVisible(View.GONE);
    }

    public void setActivity(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    /**
     * SingleLiveEvent hands each value to an observer once, so observing again after a
     * configuration change does not replay an old dialog or popup request.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> dismissDialog;
        public SingleLiveEvent<Boolean> showDialog;
        public SingleLiveEvent<Boolean> showPopup;

        public UIChangeObservable() {
            this.showDialog    = new SingleLiveEvent<>();
            this.dismissDialog = new SingleLiveEvent<>();
            this.showPopup     = new SingleLiveEvent<>();
        }
    }
}
