/*
 * Shows the template edit screen as a fragment. initData gives the ViewModel the host activity,
 * builds the toolbar and styles the status bar. It then parses the optional templateDetail JSON
 * argument into the ViewModel and queries the template cache, so the detail is in place before the
 * cache query runs. A receiver registered last finishes the host activity on
 * ACTION_BACK_TO_CUT_VIDEO_MAIN, and onDestroyView removes it.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentCutTemplateEditBinding;
import com.zentato.pelbelia.entity.TemplateDetailEntity;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateEditViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 剪裁视频模板编辑
 *
 */
public class CutTemplateEditFragment extends BaseFragment<FragmentCutTemplateEditBinding, CutTemplateEditViewModel> {
    /**
     * Kept so onDestroyView can unregister this exact instance; it is null outside that span.
     */
    private BroadcastReceiver backToMainReceiver;

    private void registerBackToMainReceiver() {
        backToMainReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.zentato.pelbelia.ACTION_BACK_TO_CUT_VIDEO_MAIN".equals(intent.getAction())) {
                    // Skipped when the fragment is already detached.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.zentato.pelbelia.ACTION_BACK_TO_CUT_VIDEO_MAIN");
        // Registered on the activity, so it must also be unregistered there, as onDestroyView
        // does.
        getActivity().registerReceiver(backToMainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
    
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_cut_template_edit;
    }
    @Override
    public int initVariableId() {
        return 9;
    }
    @Override
    public void initData() {
        super.initData();
        viewModel.setActivity((AppCompatActivity) getActivity());
        viewModel.initToolbar();
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
        Bundle bundle = getArguments();
        // When the arguments are missing or lack the key, no detail is set, but the cache query
        // below still runs.
        if (bundle != null && bundle.containsKey("templateDetail")) {
            Gson gson = new Gson();
            // Gson returns null for a null string, so a null value under the key passes a null
            // entity on.
            TemplateDetailEntity detailEntity = gson.fromJson(bundle.getString("templateDetail"), TemplateDetailEntity.class);
            viewModel.initTemplateDetail(detailEntity);
        }
        viewModel.queryTemplateCache();
        registerBackToMainReceiver();

    }

    /**
     * Adds no observers beyond those of the base class.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Checks both the field and the activity, so a repeated call or a detached state does
        // nothing.
        if (backToMainReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(backToMainReceiver);
            backToMainReceiver = null;
        }
    }
}
