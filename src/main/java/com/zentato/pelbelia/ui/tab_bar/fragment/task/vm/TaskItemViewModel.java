/*
 * Summary row model for the task center list that turns one UploadTask into a progress string and
 * a text color. It reaches resources through the parent TaskViewModel's activity, so that activity
 * must be set before any row is created or refreshed.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.task.vm;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.UploadTask;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class TaskItemViewModel extends ItemViewModel<TaskViewModel> {
    public ObservableField<UploadTask> task = new ObservableField<>();
    public ObservableField<String> progressText = new ObservableField<>();
    public ObservableInt textColor = new ObservableInt(R.color.RGB_C0C0C0);

    public TaskItemViewModel(@NonNull TaskViewModel viewModel, UploadTask uploadTask) {
        super(viewModel);
        task.set(uploadTask);
        updateItemInfo();
    }

    public void updateItemInfo() {
        AppCompatActivity appCompatActivity = viewModel.getActivity();
        // A null task leaves the previous text and color untouched.
        if (task.get() != null) {
            if (task.get().getStatus() == 0) {
                progressText.set(appCompatActivity.getString(R.string.public_waiting));
                textColor.set(appCompatActivity.getResources().getColor(R.color.RGB_C0C0C0));
            } else if (task.get().getStatus() == 1) {
                // Unlike the detail row, this produces a bare number with no "%". For example, 300
                // of 1200 bytes gives 30000 / 1200 = 25, set as "25"; a zero size gives "0".
                progressText.set((task.get().getFileSize() == 0 ? 0 : task.get().getUploadedSize() * 100L / task.get().getFileSize()) + "");
                textColor.set(appCompatActivity.getResources().getColor(R.color.RGB_C0C0C0));
            } else if (task.get().getStatus() == 2) {
                progressText.set((task.get().getFileSize() == 0 ? 0 : task.get().getUploadedSize() * 100L / task.get().getFileSize()) + "");
                textColor.set(appCompatActivity.getResources().getColor(R.color.RGB_C0C0C0));
            } else if (task.get().getStatus() == 3) {
                progressText.set(appCompatActivity.getString(R.string.public_finish));
                textColor.set(appCompatActivity.getResources().getColor(R.color.RGB_C0C0C0));
            } else if (task.get().getStatus() == 4) {
                progressText.set(appCompatActivity.getString(R.string.public_failed));
                // Status 4 is the only state that uses the red color; every other branch uses the
                // grey one.
                textColor.set(appCompatActivity.getResources().getColor(R.color.RGB_FF8282));
            }
        }
    }
}
