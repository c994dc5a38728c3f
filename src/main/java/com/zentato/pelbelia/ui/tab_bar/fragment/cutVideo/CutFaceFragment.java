/*
 * Shows the face settings step of the clip flow. initData gives the ViewModel the host activity,
 * builds the toolbar and sets a white status bar with dark text. The device list is requested on
 * every onResume rather than once, so it refreshes each time the screen comes back to the front.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentCutFaceBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutFaceViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 剪裁视频设置人脸
 *
 */
public class CutFaceFragment extends BaseFragment<FragmentCutFaceBinding, CutFaceViewModel> {
    
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_cut_face;
    }
    @Override
    public int initVariableId() {
        return 9;
    }
    @Override
    public void initData() {
        super.initData();
        // The cast assumes the host is an AppCompatActivity; any other host throws
        // ClassCastException.
        viewModel.setActivity((AppCompatActivity) getActivity());
        viewModel.initToolbar();
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.requestDeviceList();
    }

}
