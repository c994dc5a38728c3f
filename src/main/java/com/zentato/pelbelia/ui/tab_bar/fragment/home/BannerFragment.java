/*
 * Binds the fragment_banner layout to BannerViewModel through the MVVMHabit BaseFragment. Once the
 * base class has run its data setup, it makes the status bar transparent with dark icons and lets
 * the content draw beneath it.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentBannerBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.home.vm.BannerViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class BannerFragment extends BaseFragment<FragmentBannerBinding, BannerViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_banner;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        // fitsSystemWindows(false) adds no status-bar padding, so the layout runs up under the
        // transparent bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
    }
}
