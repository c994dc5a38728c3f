/*
 * Shows a device-scan screen whose wait icon spins while the view model reports scanning. initData
 * gives the view model the host activity and the device passed under the "entity" argument, then
 * starts the spin. The discoveryEvent observer restarts or stops the spin and keeps rotateAnimator
 * pointed at the latest animator, so the stop in onDestroy cancels the current one. A result with
 * request code 1 asks the view model to scan again.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.device;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.bean.DevicesBean;
import com.zentato.pelbelia.databinding.FragmentDevBleSetBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevBleSetViewModel;
import com.zentato.pelbelia.utils.AnimationUtils;

import me.goldze.mvvmhabit.base.BaseFragment;

public class DevBleSetFragment extends BaseFragment<FragmentDevBleSetBinding, DevBleSetViewModel> {
    /**
     * Holds the latest animator returned by startRotateAnimation; it is overwritten on each
     * restart and handed back when stopping.
     */
    private ObjectAnimator rotateAnimator;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_dev_ble_set;
    }

    @Override
    public void initData() {
        super.initData();

        viewModel.setActivity((AppCompatActivity) getActivity());
        viewModel.initToolbar();
        ImmersionBar.with((AppCompatActivity) getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white) // 设置状态栏颜色
                .statusBarDarkFont(true)        // 设置状态栏字体为黑色
                .init();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments no device is handed over, and setDevDto is never called.
            DevicesBean.DataDTO serializable = (DevicesBean.DataDTO) arguments.getSerializable("entity");
            viewModel.setDevDto(serializable);
        }

        // The spin starts at once, before any discoveryEvent arrives.
        rotateAnimator = AnimationUtils.startRotateAnimation(binding.waitIcon, R.mipmap.icon_waiting);
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();


        viewModel.uiChangeObservable.discoveryEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean scanning) {
                Log.d("isScanning", "isScanning: " + scanning);
                // true replaces rotateAnimator with a fresh animator; false stops the stored one
                // and hides the icon.
                if (scanning) {
                    rotateAnimator = AnimationUtils.startRotateAnimation(binding.waitIcon, R.mipmap.icon_waiting);
                } else {
                    AnimationUtils.stopRotateAnimation(binding.waitIcon, rotateAnimator, R.mipmap.icon_waiting);
                    binding.waitIcon.setVisibility(View.GONE);
                }
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 restarts scanning; other results go no further than the base class.
        if (requestCode == 1) {
            Log.d("onActivityResult", "onActivityResult--requestCode: " + requestCode);
            viewModel.startScanDevice(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops whichever animator was started last, so the spin does not outlive the fragment.
        AnimationUtils.stopRotateAnimation(binding.waitIcon, rotateAnimator, R.mipmap.icon_waiting);
    }

}
