/*
 * Fragment for the community screen. It inflates its layout, paints the status bar white, installs
 * the toolbar as the activity's action bar, then passes the activity to the view model, sets up
 * the toolbar and starts the first network request. It observes two view-model events that stop
 * the refresh layout's pull-to-refresh and load-more animations.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.community;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FrammentCommunityMainBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.community.vm.CommunityMainViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class CommunityMainFragment extends BaseFragment<FrammentCommunityMainBinding, CommunityMainViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.framment_community_main;
    }

    @Override
    public void initParam() {
        super.initParam();
        // fitsSystemWindows keeps the content below the white status bar instead of drawing under
        // it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    public void initData() {
        super.initData();
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar.toolbar);
        // Casting assumes the host is an AppCompatActivity. The action bar is installed before the
        // view model sets up the toolbar and makes its first request.
        viewModel.setActivity((AppCompatActivity) getActivity());
        viewModel.initToolbar();
        viewModel.requestNetWork();
    }

    @Override
    public void initViewObservable() {
        // Ends the pull-to-refresh spinner when a refresh completes. Observing with the fragment
        // as lifecycle owner stops delivery once it is destroyed.
        viewModel.uiChangeObservable.refreshFinishEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishRefreshing();
            }
        });
        // Ends the load-more indicator when the list changes after paging.
        viewModel.uiChangeObservable.listChangedEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishLoadmore();
            }
        });


    }

    @Override
    public int initVariableId() {
        // 数据绑定变量 id
        return 9;
    }
}
