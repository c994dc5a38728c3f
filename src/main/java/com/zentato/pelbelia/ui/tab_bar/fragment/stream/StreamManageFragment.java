/*
 * Sets up the stream management screen: it copies the "isYB" argument into the view model's
 * wifiMode, hands the host activity to the view model so it can set up its toolbar, and applies a
 * white status bar with dark icons that fits system windows.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.stream;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentStreamManageBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.vm.StreamManageViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class StreamManageFragment extends BaseFragment<FragmentStreamManageBinding, StreamManageViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_stream_manage;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Without arguments, wifiMode keeps whatever value it already has; with arguments but no
        // "isYB" key, getBoolean returns false.
        if (bundle != null) {
            viewModel.wifiMode.set(bundle.getBoolean("isYB"));
        }
        //注入View
        viewModel.setActivity((AppCompatActivity) getActivity());
        //初始化toolbar view
        viewModel.initToolbar();
        //状态栏白色、深色字体和间距处理
        ImmersionBar.with((AppCompatActivity) getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

}
