/*
 * Holds the edit-style tab of the template editor. Its ViewModel is built directly from the
 * activity's Application and given the host activity in initData. When the host is
 * CutTemplateEditActivity, the ViewModel is registered with that activity's ViewModel, which is
 * how the container reaches this tab's state. It sets no toolbar or status bar, because the host
 * activity does that.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentCutTemplateEditStyleBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditStyleViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 剪裁视频设置风格 Fragment
 *
 */
public class CutTemplateEditStyleFragment extends BaseFragment<FragmentCutTemplateEditStyleBinding, CutTemplateEditStyleViewModel> {
    
    /**
     * Takes no arguments; CutTemplateEditActivity creates it this way in initChildFragments.
     */
    public static CutTemplateEditStyleFragment newInstance() {
        return new CutTemplateEditStyleFragment();
    }
    
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_cut_template_edit_style;
    }
    
    @Override
    public CutTemplateEditStyleViewModel initViewModel() {
        // Needs an attached activity, because getActivity is not checked.
        return new CutTemplateEditStyleViewModel(getActivity().getApplication());
    }
    
    @Override
    public int initVariableId() {
        return 9;
    }
    
    @Override
    public void initData() {
        super.initData();
        viewModel.setActivity((AppCompatActivity) getActivity());
        // Under any other host the ViewModel is not linked to the container.
        if (getActivity() instanceof CutTemplateEditActivity) {
            ((CutTemplateEditActivity) getActivity()).getActivityViewModel().setEditStyleViewModel(viewModel);
        }
    }
    
}
