/*
 * Lets the user choose a template. initData sets up the ViewModel, toolbar and status bar, loads
 * templates once and registers a receiver. While the screen is resumed, loadTask polls every 5000
 * ms. Unlike the other screens, the ACTION_BACK_TO_CUT_VIDEO_MAIN broadcast here does not finish
 * the activity but runs the ViewModel's myTabCommand. The receiver is removed in onDestroyView and
 * the poll in onPause.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentCutTemplateSelectBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateSelectViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 剪裁视频选择模板
 *
 */
public class CutTemplateSelectFragment extends BaseFragment<FragmentCutTemplateSelectBinding, CutTemplateSelectViewModel> {
    /**
     * Held so onDestroyView can unregister this exact instance.
     */
    private BroadcastReceiver backToMainReceiver;
    /**
     * Uses the main looper so each loadTemplates poll runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Polls every 5000 ms while the screen is resumed. Work is done only when sourceTab is 0,
     * where templates are reloaded with false, keeping the selection. On other tabs the task only
     * reschedules itself.
     */
    private final Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            if (viewModel.sourceTab.get() == 0) {
                viewModel.loadTemplates(false);
            }
            handler.postDelayed(this, 5000);
        }
    };

    private void registerBackToMainReceiver() {
        backToMainReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.zentato.pelbelia.ACTION_BACK_TO_CUT_VIDEO_MAIN".equals(intent.getAction())) {
                    // A receiver registered without a handler runs on the main thread, so the
                    // command executes on the UI thread.
                    viewModel.myTabCommand.execute();
                }
            }
        };
        IntentFilter filter = new IntentFilter("com.zentato.pelbelia.ACTION_BACK_TO_CUT_VIDEO_MAIN");
        // Not exported. getActivity must be non-null here, which holds during initData.
        getActivity().registerReceiver(backToMainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_cut_template_select;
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
        // The first load uses the no-argument form, while polls use loadTemplates(false).
        viewModel.loadTemplates();
        registerBackToMainReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first poll runs 5000 ms after resume, and nothing runs immediately.
        handler.postDelayed(loadTask, 5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the self-reposting loop so it does not run while the screen is paused.
        handler.removeCallbacks(loadTask);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded so a second call after the field is cleared does nothing.
        if (backToMainReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(backToMainReceiver);
            backToMainReceiver = null;
        }
    }
}
