/*
 * Shows the clip settings screen. initData hands the host activity to the ViewModel, builds the
 * toolbar, sets a white status bar with dark text and registers a receiver that finishes the host
 * activity when the ACTION_BACK_TO_CUTVIDEOCHENCKINFRAGMENT broadcast arrives. Each onResume asks
 * the ViewModel to reload the template preview, so the preview refreshes whenever the screen
 * returns to the front. The receiver is active from initData until onDestroyView unregisters it.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentCutClipSettingsBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutClipSettingsViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 剪裁视频设置
 *
 */
public class CutClipSettingsFragment extends BaseFragment<FragmentCutClipSettingsBinding, CutClipSettingsViewModel> {
    /**
     * Held so onDestroyView can unregister the same instance; it is null before registration and
     * after teardown.
     */
    private BroadcastReceiver backToMainReceiver;

    private void registerBackToMainReceiver() {
        backToMainReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("ACTION_BACK_TO_CUTVIDEOCHENCKINFRAGMENT".equals(intent.getAction())) {
                    // getActivity returns null once the fragment is detached, and finish is
                    // skipped in that case.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter("ACTION_BACK_TO_CUTVIDEOCHENCKINFRAGMENT");
        // RECEIVER_NOT_EXPORTED lets only broadcasts from this app reach the receiver. getActivity
        // is not checked here, so this must run while the fragment is attached, as it does from
        // initData.
        getActivity().registerReceiver(backToMainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
    
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_cut_clip_settings;
    }
    @Override
    public int initVariableId() {
        return 9;
    }
    @Override
    public void initData() {
        super.initData();
        viewModel.setActivity((AppCompatActivity) getActivity());
        viewModel.initToolbar();
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
        // 注册广播接收
        registerBackToMainReceiver();
    }
    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadTemplatePreview();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field after unregistering makes a repeated call do nothing until initData
        // registers again.
        if (backToMainReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(backToMainReceiver);
            backToMainReceiver = null;
        }
    }

}
