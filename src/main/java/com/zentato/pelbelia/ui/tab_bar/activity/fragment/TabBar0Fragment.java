/*
 * Main-screen tab that inflates fragment_tab_bar_0. In initData it hands the host activity to the
 * view model and then has the view model build the toolbar.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentTabBar0Binding;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar0ViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * @Description: 主界面tab
 */
public class TabBar0Fragment extends BaseFragment<FragmentTabBar0Binding, TabBar0ViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_bar_0;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        //设置标题
        viewModel.setActivity((AppCompatActivity) getActivity());
        // The host is cast to AppCompatActivity, so a different host type throws here. The
        // activity is handed over first so it is already set when the toolbar is built.
        viewModel.initToolbar();//初始化标题栏
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
