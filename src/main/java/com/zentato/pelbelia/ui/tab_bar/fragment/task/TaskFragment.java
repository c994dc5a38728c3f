/*
 * Task tab summary screen. Its status bar and toolbar setup mirrors the detail screen. Each time
 * the fragment resumes, it re-subscribes to the upload manager's task list and sends at most the
 * first three tasks to the view model. The same callback turns detailEnabled off when the list is
 * empty and on otherwise. The singleLiveEvent observer registered in initViewObservable has an
 * empty body.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.task;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.TaskFragmentBinding;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskViewModel;
import com.pelbelia.app.upload.UploadManager;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class TaskFragment extends BaseFragment<TaskFragmentBinding, TaskViewModel> {
    private static final String TAG = "TaskFragment";
    private UploadManager uploadManager;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.task_fragment;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(((AppCompatActivity) getActivity()))
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        viewModel.setActivity((AppCompatActivity) getActivity());
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar.toolbar);
        viewModel.initToolbar();
        // Assigned here because onResume reads it, so onResume relies on initData having run
        // first.
        uploadManager = UploadManager.getInstance(getActivity());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiChangeObservable.singleLiveEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        // Clearing first means old rows do not linger before the new subscription delivers data;
        // the null check covers only this line.
        if (viewModel != null)
            viewModel.items.clear();
        // Dropping earlier observers keeps repeated resumes from stacking callbacks, which would
        // otherwise call setData several times per change.
        uploadManager.getAllTasks().removeObservers(getViewLifecycleOwner());
        uploadManager.getAllTasks().observe(getViewLifecycleOwner(), task -> {
            Log.i(TAG, "task.size=" + task.size());
            // show at most the first three tasks
            List items = task.subList(0, Math.min(task.size(), 3));
            // For an empty list setData is not called, so the items cleared at resume stay empty.
            if (items.isEmpty()) {
                viewModel.detailEnabled.set(false);
            } else {
                viewModel.detailEnabled.set(true);
                viewModel.setData(items);
            }

        });


    }
}
