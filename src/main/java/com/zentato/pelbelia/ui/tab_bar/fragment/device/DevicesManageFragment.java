/*
 * Lists the user's devices and keeps that list current from several triggers. initData gives the
 * view model the activity and installs the binding's toolbar as the action bar before initToolbar
 * runs. It then calls initBoardcast and registers three Messenger handlers owned by the view
 * model. A connected device shows a success popup and sends register_device_refresh,
 * TOKEN_CONTROL_DEV_UUID updates every device item, and TOKEN_CONTROL_DEV_NAME reloads the list.
 * onResume reloads the list as well, so coming back to the screen refreshes it.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.device;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentDevicesManageBinding;
import com.zentato.pelbelia.ui.popup.SucessPopup;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevicesManageViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.bus.Messenger;

public class DevicesManageFragment extends BaseFragment<FragmentDevicesManageBinding, DevicesManageViewModel> {
    /**
     * Host activity captured in initData; sucessPopup builds its popup on it, so the popup needs
     * initData to have run first.
     */
    private AppCompatActivity activity;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_devices_manage;
    }

    @Override
    public void initData() {
        super.initData();

        activity = (AppCompatActivity) getActivity();
        Log.i("-----------------activity", "activity" + activity);
        viewModel.setActivity(activity);

        // 使用 DataBinding 访问控件
        activity.setSupportActionBar(binding.toolbarBinding.toolbar);
        viewModel.initToolbar();
        viewModel.initBoardcast();

        // Handlers are registered with viewModel as their owner; a token sent from elsewhere runs
        // the matching call here, for example TOKEN_CONTROL_DEV_UUID sent from the device detail
        // screen's onDestroy.
        Messenger.getDefault().register(viewModel, "TOKEN_CONNECT_DEVICE", new BindingAction() {
            @Override
            public void call() {
                sucessPopup();
                // notify update devices
                Messenger.getDefault().sendNoMsg("register_device_refresh");
            }
        });


        Messenger.getDefault().register(viewModel, "TOKEN_CONTROL_DEV_UUID", new BindingAction() {
            @Override
            public void call() {
                viewModel.updateAllDeviceItem();
            }
        });


        Messenger.getDefault().register(viewModel, "TOKEN_CONTROL_DEV_NAME", new BindingAction() {
            @Override
            public void call() {
                viewModel.getAllDevices();
            }
        });

    }


    @Override
    public void initParam() {
        super.initParam();
        // Gives a white status bar with dark text, with content fitted below it; here it is set up
        // in initParam and keyed to the fragment rather than to the activity.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white) // 设置状态栏颜色
                .statusBarDarkFont(true)        // 设置状态栏字体为黑色
                .init();
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("-------DeviceManage----------onResume", "onResume");
        // The null check covers a resume before the view model exists; otherwise every resume
        // fetches all devices again.
        if (viewModel != null)
            viewModel.getAllDevices();
    }


    public void sucessPopup(){
        // The content is empty and the callback only logs, so the popup acts as a plain
        // confirmation.
        SucessPopup payPopup = new SucessPopup(activity,"", new SureParamCallBack() {
            @Override
            public void call(String content) {
                Log.i("sucessPopup", "-----------------");
            }
        });
        // Tapping outside does not dismiss the popup.
        new XPopup.Builder((AppCompatActivity) getActivity())
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter) //渐变缩放动画
                .asCustom(payPopup)
                .show();
    }



}
