/*
 * Holds the base settings tab of the template editor. It builds its ViewModel directly from the
 * activity's Application and then hands it the host activity. When the host is
 * CutTemplateEditActivity, it registers that ViewModel with the activity's ViewModel so the
 * container can reach this tab's state.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentCutTemplateBaseSettingBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateBaseSettingViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 剪裁视频模板基本设置 Fragment
 *
 */
public class CutTemplateBaseSettingFragment extends BaseFragment<FragmentCutTemplateBaseSettingBinding, CutTemplateBaseSettingViewModel> {
    
    public static CutTemplateBaseSettingFragment newInstance() {
        return new CutTemplateBaseSettingFragment();
    }
    
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_cut_template_base_setting;
    }
    
    @Override
    public CutTemplateBaseSettingViewModel initViewModel() {
        // Needs an attached activity, because getActivity is dereferenced without a check.
        return new CutTemplateBaseSettingViewModel(getActivity().getApplication());
    }
    
    @Override
    public int initVariableId() {
        return 9;
    }
    
    @Override
    public void initData() {
        super.initData();
        viewModel.setActivity((AppCompatActivity) getActivity());
        
        // 关联 ViewModel 到 Activity 的 ViewModel
        if (getActivity() instanceof CutTemplateEditActivity) {
            ((CutTemplateEditActivity) getActivity()).getActivityViewModel().setBaseSettingViewModel(viewModel);
        }
    }
    
}
