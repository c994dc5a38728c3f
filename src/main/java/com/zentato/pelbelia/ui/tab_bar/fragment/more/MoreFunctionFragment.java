/*
 * Hosts the more-functions screen. It binds the layout to MoreFunctionViewModel and styles the
 * status bar white with dark icons. In initData it installs the toolbar as the action bar before
 * the ViewModel sets the title.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentMoreFunctionBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

public class MoreFunctionFragment extends BaseFragment<FragmentMoreFunctionBinding, MoreFunctionViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_more_function;
    }

    @Override
    public int initVariableId() {
        // Data-binding variable id that the mvvmhabit base fragment uses to attach the ViewModel
        // to the layout.
        return 9;
    }

    @Override
    public void initParam() {
        super.initParam();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        super.initData();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // getActivity is null when the fragment is detached; the toolbar title is still set in
        // that case.
        if (activity != null) {
            activity.setSupportActionBar(binding.toolbarBinding.toolbar);
        }
        viewModel.initToolbar();
    }
}
