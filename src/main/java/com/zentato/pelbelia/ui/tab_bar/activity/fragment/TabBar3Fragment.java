/*
 * Shows a tab layout whose tabs TabBar3ViewModel builds, and ends the refresh layout's animations
 * when the view model signals. initTabs gives the view model the host activity before asking it to
 * fill binding.tabLayout.
 */
package com.zentato.pelbelia.ui.tab_bar.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentTabBar3Binding;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar3ViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class TabBar3Fragment extends BaseFragment<FragmentTabBar3Binding, TabBar3ViewModel> {

    private static final String TAG = "TabBar3Fragment";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_tab_bar_3;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        initTabs();
    }

    private void initTabs() {
        viewModel.setActivity((AppCompatActivity) getActivity());
        // 调用 ViewModel 方法初始化选项卡
        viewModel.initTabLayout(binding.tabLayout);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // A completion event ends the load-more animation.
        viewModel.uiChangeObservable.refreshCompleteEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishLoadmore();
            }
        });
        // A refresh event ends the pull-to-refresh animation.
        viewModel.uiChangeObservable.refreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishRefreshing();
            }
        });
    }

}
