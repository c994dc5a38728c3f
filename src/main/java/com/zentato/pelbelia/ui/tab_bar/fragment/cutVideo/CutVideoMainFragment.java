/*
 * Sets up a screen with a toolbar and a white status bar with dark icons, then ties face checking
 * to the lifecycle. Checking stops on pause, and on every resume the view model's data is
 * initialised again before checking restarts.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentCutVideoMainBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutVideoMainViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class CutVideoMainFragment extends BaseFragment<FragmentCutVideoMainBinding, CutVideoMainViewModel> {



    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_cut_video_main;
    }


    @Override
    public void initData() {
        super.initData();

        // The activity is passed before initToolbar and any later view-model work.
        viewModel.setActivity((AppCompatActivity)getActivity());

        viewModel.initToolbar();
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止人脸检测
        viewModel.stopFaceCheck();

    }

    @Override
    public void onResume() {
        super.onResume();
        // 恢复人脸识别
        viewModel.initData();
        viewModel.startFaceCheck();
    }




}
