/*
 * Hosts the device information page: it binds its layout to YstreamerDeviceInfoViewModel, passes
 * the view model the host activity and the device name and model from the fragment arguments, and
 * styles the status bar.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentYstreamerDeviceInfoBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * Ystreamer 设备信息页面Fragment
 * 显示Ystreamer设备信息和操作按钮
 */
public class YstreamerDeviceInfoFragment extends BaseFragment<FragmentYstreamerDeviceInfoBinding, YstreamerDeviceInfoViewModel> {

    /**
     * Argument keys read in initData; whoever opens this page must put the device name and model
     * under these keys.
     */
    public static final String EXTRA_DEVICE_NAME = "extra_device_name";
    public static final String EXTRA_DEVICE_MODEL = "extra_device_model";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ystreamer_device_info;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();
        // setActivity must run before any view model method that opens a popup or a wait dialog,
        // because those use the stored activity.
        viewModel.setActivity((AppCompatActivity) requireActivity());
        
        // 从Bundle获取设备信息
        Bundle arguments = getArguments();
        // With no arguments the view model keeps its defaults; a missing key falls back to
        // "Ystreamer" for the name and an empty string for the model.
        if (arguments != null) {
            String deviceName = arguments.getString(EXTRA_DEVICE_NAME, "Ystreamer");
            String deviceModel = arguments.getString(EXTRA_DEVICE_MODEL, "");
            viewModel.setDeviceInfo(deviceName, deviceModel);
        }
    }

    @Override
    public void initParam() {
        super.initParam();

        // Gives the page a white status bar with dark icons and fits the content to the system
        // windows.
        ImmersionBar.with((AppCompatActivity) getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }
}
