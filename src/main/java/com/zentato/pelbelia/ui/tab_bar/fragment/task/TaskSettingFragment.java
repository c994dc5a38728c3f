/*
 * Sets up the task settings screen. initData applies a transparent status bar with dark icons and
 * passes the activity to the view model. It then installs the binding's toolbar as the support
 * action bar and lets the view model configure it. No data is loaded and no observers are added
 * beyond the base class.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.TaskSettingFragmentBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskSettingViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class TaskSettingFragment extends BaseFragment<TaskSettingFragmentBinding, TaskSettingViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.task_setting_fragment;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        super.initData();
        // fitsSystemWindows keeps the content below the transparent status bar instead of drawing
        // under it.
        ImmersionBar.with(((AppCompatActivity) getActivity()))
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        viewModel.setActivity((AppCompatActivity) getActivity());
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar.toolbar);
        // Called after setSupportActionBar so the toolbar is already the action bar when the view
        // model configures it.
        viewModel.initToolbar();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }



}
