/*
 * Turns one UploadTask into the bindable fields a detail row shows: status label, progress or
 * timestamp text, text color, a media-type icon, a direction icon and a failure marker.
 * updateItemInfo derives all of them from the task currently held. The parent TaskDetailViewModel
 * calls it again whenever setData swaps in a newer task with the same id. The toggle command sends
 * resume or pause for this task's id to the UploadManager, and the resulting status change only
 * reaches the row through the next setData.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.task.vm;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.Gson;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.UploadTask;
import com.zentato.pelbelia.utils.DateTimeUtil;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.upload.UploadManager;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class TaskDetialItemViewModel extends ItemViewModel<TaskDetailViewModel> {
    /**
     * Holds the current task snapshot; setData replaces it with a new object rather than mutating
     * it, then calls updateItemInfo.
     */
    public ObservableField<UploadTask> task = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>("");
    public ObservableInt mediaIcon = new ObservableInt();
    public ObservableInt typeIcon = new ObservableInt();
    public ObservableField<String> progressText = new ObservableField<>("");
    public ObservableInt textColor = new ObservableInt(R.color.RGB_C0C0C0);
    /**
     * Starts hidden. updateItemInfo only ever makes it visible (status 4), so hiding is left to
     * hideFialIcon or the toggle command.
     */
    public ObservableInt failIconVisible = new ObservableInt(View.GONE);
    private UploadManager uploadManager;
    private AppCompatActivity activity;

    public TaskDetialItemViewModel(@NonNull TaskDetailViewModel viewModel, UploadTask uploadTask, AppCompatActivity activity) {
        super(viewModel);
        // activity must be assigned before updateItemInfo below, which reads strings and colors
        // through it.
        this.activity = activity;
        this.uploadManager = UploadManager.getInstance(activity);
        task.set(uploadTask);
        Log.i("entity=", new Gson().toJson(task));
        updateItemInfo();
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Only the status branch that runs overwrites the texts and color set by an earlier call; a
     * status outside 0 to 4 leaves the previous values as they were.
     */
    public void updateItemInfo() {
        if (task.get().getStatus() == 0) {
            statusText.set(activity.getString(R.string.public_waiting));
            // The create time is divided by 1000 before formatting, so it is treated as
            // milliseconds and passed on as seconds.
            progressText.set(DateTimeUtil.getDateToString(task.get().getCreateTime() / 1000, "yyyy-MM-dd HH:mm:ss"));
            textColor.set(activity.getResources().getColor(R.color.RGB_C0C0C0));
        } else if (task.get().getStatus() == 1) {
            // Type 1 picks the download wording and any other type picks the upload wording, while
            // the direction icon further down tests for type 0 instead.
            String pending = task.get().getType() == 1 ? activity.getString(R.string.public_pause_download) : activity.getString(R.string.public_pause_upload);
            statusText.set(pending);
            // Multiplying by 100L makes the product a long before the division, and integer
            // division truncates. For example, 1023 of 2048 gives 102300 / 2048 = 49, shown as
            // "49%". A zero file size is shown as "0%" instead of dividing by zero.
            progressText.set(task.get().getFileSize() == 0 ? "0%" : task.get().getUploadedSize() * 100L / task.get().getFileSize() + "%");
            textColor.set(activity.getResources().getColor(R.color.RGB_5AB546));
        } else if (task.get().getStatus() == 2) {
            String cancel = task.get().getType() == 1 ? activity.getString(R.string.public_re_download) : activity.getString(R.string.public_re_upload);
            statusText.set(cancel);
            progressText.set(task.get().getFileSize() == 0 ? "0%" : task.get().getUploadedSize() * 100L / task.get().getFileSize() + "%");
            textColor.set(activity.getResources().getColor(R.color.RGB_5AB546));
        } else if (task.get().getStatus() == 3) {
            statusText.set(activity.getString(R.string.public_finish));
            progressText.set(DateTimeUtil.getDateToString(task.get().getCreateTime() / 1000, "yyyy-MM-dd HH:mm:ss"));
            textColor.set(activity.getResources().getColor(R.color.RGB_C0C0C0));
        } else if (task.get().getStatus() == 4) {
            statusText.set(activity.getString(R.string.public_failed));
            progressText.set(DateTimeUtil.getDateToString(task.get().getCreateTime() / 1000, "yyyy-MM-dd HH:mm:ss"));
            failIconVisible.set(View.VISIBLE);
            textColor.set(activity.getResources().getColor(R.color.RGB_FF8282));
        }
        // Media types 0 to 11 each select an icon; 9 and any unlisted value both fall to the
        // unknown-file icon.
        switch (task.get().getMediaType()) {
            case 0:
                mediaIcon.set(R.mipmap.files_image);
                break;
            case 1:
                mediaIcon.set(R.mipmap.files_video);
                break;
            case 2:
                mediaIcon.set(R.mipmap.files_pdf);
                break;
            case 3:
                mediaIcon.set(R.mipmap.files_audio);
                break;
            case 4:
                mediaIcon.set(R.mipmap.files_word);
                break;
            case 5:
                mediaIcon.set(R.mipmap.files_ppt);
                break;
            case 6:
                mediaIcon.set(R.mipmap.files_excel);
                break;
            case 7:
                mediaIcon.set(R.mipmap.files_zip);
                break;
            case 8:
                mediaIcon.set(R.mipmap.files_txt);
                break;
            case 9:
                mediaIcon.set(R.mipmap.files_unknown);
                break;
            case 10:
                mediaIcon.set(R.mipmap.files_folder);
                break;
            case 11:
                mediaIcon.set(R.mipmap.files_folder_share);
                break;
            default:
                mediaIcon.set(R.mipmap.files_unknown);
                break;
        }
        if (task.get().getType() == 0) {
            typeIcon.set(R.mipmap.ic_task_upload);
        } else {
            typeIcon.set(R.mipmap.ic_task_download);
        }
    }

    public void hideFialIcon() {
        failIconVisible.set(View.GONE);
    }

    public BindingCommand toggleCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The failure icon is hidden on every tap, whatever the status.
            failIconVisible.set(View.GONE);
            int taskStatus = task.get().getStatus();
            // Status 4 or 2 resumes and status 1 pauses; any other status is only logged, so
            // tapping a row in status 0 or 3 sends nothing to the manager.
            if (taskStatus == 4 || taskStatus == 2) {
                Log.i("TaskDetialItemViewModel", "继续任务=" + String.valueOf(taskStatus));
                uploadManager.resumeTask(task.get().getId());
            } else if (taskStatus == 1) {
                Log.i("TaskDetialItemViewModel", "暂停任务=" + String.valueOf(taskStatus));
                uploadManager.pauseTask(task.get().getId());
            } else {
                Log.i("TaskDetialItemViewModel", "taskStatus=" + String.valueOf(taskStatus));
            }

        }
    });


    public BindingCommand showFileNameCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            int taskStatus = task.get().getStatus();
            ToastUtils.showShort(task.get().getFileName());
        }
    });

}
