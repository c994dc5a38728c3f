/*
 * Shows the about page. In initData it sets the layout's toolbar as the action bar, lets the view
 * model configure it, and gives the status bar a white background with dark text.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentMeAboutBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.MeAboutViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class MeAboutFragment extends BaseFragment<FragmentMeAboutBinding, MeAboutViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_me_about;
    }

    @Override
    public int initVariableId() {
        return 9;

    }

    @Override
    public void initData() {
        super.initData();

        AppCompatActivity appCompatActivity = ((AppCompatActivity) getActivity());

        // The host activity must be an AppCompatActivity for these casts. setSupportActionBar has
        // to come before initToolbar.
        appCompatActivity.setSupportActionBar(binding.toolbarBinding.toolbar);
        viewModel.setActivity(((AppCompatActivity) getActivity()));

        viewModel.initToolbar();

        ImmersionBar.with((AppCompatActivity) getActivity())
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)   //反色字体，默认白色
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



}
