/*
 * Shows the full upload task list. initData sets a transparent status bar, gives the view model
 * its activity and toolbar, and fetches the UploadManager instance. initViewObservable then passes
 * every emission of getAllTasks to the view model with no filtering or cap. initViewObservable
 * dereferences uploadManager, so it relies on initData having run first.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.TaskDetialFragmentBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskDetailViewModel;
import com.pelbelia.app.upload.UploadManager;

import me.goldze.mvvmhabit.base.BaseFragment;

public class TaskDetialFragment extends BaseFragment<TaskDetialFragmentBinding, TaskDetailViewModel> {
    private UploadManager uploadManager;


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.task_detial_fragment;
    }

    @Override
    public int initVariableId() {
        // Id of the layout binding variable that receives the view model; it must agree with the
        // generated binding ids.
        return 9;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(((AppCompatActivity) getActivity())).fitsSystemWindows(true).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
        viewModel.setActivity((AppCompatActivity) getActivity());
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.layoutToolbar.toolbar);
        viewModel.initToolbar();
        uploadManager = UploadManager.getInstance(getActivity());
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Bound to the view lifecycle, so updates stop when the fragment's view is destroyed.
        uploadManager.getAllTasks().observe(getViewLifecycleOwner(), tasks -> {
            viewModel.setData(tasks);
        });
    }
}
