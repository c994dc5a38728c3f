/*
 * Backs the task detail screen. It keeps a bindable list of per-task item view models, merges
 * fresh task lists into that list by task id, and drives the bulk actions on the upload manager.
 * The toolbar's right text clears failure markers on rows that will restart and then resumes all
 * tasks. The delete command asks for confirmation before cancelling everything. The host activity
 * must be supplied through setActivity before initToolbar, the commands or setData run, because
 * each of them reads it for strings, colors, dialogs or the manager instance.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.task.vm;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.UploadTask;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.popup.SureParamCallBack;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.DeleteTaskPopup;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.upload.UploadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TaskDetailViewModel extends ToolbarViewModel {
    /**
     * Used for resource lookups, dialogs and the UploadManager; it stays null until setActivity is
     * called.
     */
    private AppCompatActivity hostActivity;
    public ObservableList<TaskDetialItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<TaskDetialItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_task_detial);

    public TaskDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void initToolbar() {
        setTitleText(getActivity().getString(R.string.task_download_backup));
        setRightIconVisible(View.GONE);
        setRightText(getActivity().getString(R.string.task_detail_start_all));
        setRightTextVisible(View.VISIBLE);
        setRightTextColor(getActivity().getColor(R.color.RGB_5AB546));
    }

    @Override
    protected void rightTextOnClick() {
        super.rightTextOnClick();
        // Rows with status 4 or 2 are the ones the item toggle also resumes, so their failure icon
        // is hidden here before resumeAll instead of waiting for the next setData.
        for (int i = 0; i < items.size(); i++) {
            TaskDetialItemViewModel itemVM = items.get(i);
            if (itemVM.task.get().getStatus() == 4 || itemVM.task.get().getStatus() == 2) {
                itemVM.hideFialIcon();
            }
        }
        UploadManager.getInstance(hostActivity).resumeAll();
    }

    public BindingCommand deleteCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The confirmation popup shows an extra warning when any task has status 0, 1 or 2;
            // one match is enough, so the loop stops at the first one.
            boolean isShowTip = false;
            for (int i = 0; i < items.size(); i++) {
                TaskDetialItemViewModel itemVM = items.get(i);
                if (itemVM.task.get().getStatus() == 0 || itemVM.task.get().getStatus() == 1
                        || itemVM.task.get().getStatus() == 2) {
                    Log.i("TaskCenter", "存在正在执行的任务");
                    isShowTip = true;
                    break;
                }
            }
            DeleteTaskPopup deleteDevPopup = new DeleteTaskPopup(getActivity(), isShowTip, new SureParamCallBack() {
                @Override
                public void call(String params) {
                    // Only the "delete" parameter from the popup triggers deletion; any other
                    // value just closes it.
                    if (params.equals("delete")){
                        deleteAllTask();
                    }
                }
            });
            new XPopup.Builder(getActivity())
                    .dismissOnTouchOutside(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .asCustom(deleteDevPopup)
                    .show();
        }
    });

    public void setActivity(AppCompatActivity activity) {
        this.hostActivity = activity;
    }

    public AppCompatActivity getActivity() {
        return hostActivity;
    }

    /**
     * Merges rather than rebuilds, so existing rows keep their state. Items whose task is absent
     * from taskList stay in place, and a null or empty list clears every row.
     */
    public void setData(List<UploadTask> taskList) {
        if (taskList == null || taskList.isEmpty()) {
            items.clear();
            return;
        }
        // Indexes the current rows by task id so each incoming task is matched with one lookup
        // instead of a nested scan.
        Map<Long, TaskDetialItemViewModel> itemMap = new HashMap<>();
//将所有条目映射一个标识位
        for (TaskDetialItemViewModel item : items) {
            itemMap.put(item.task.get().getId(), item);
        }
//便利刷新数据的tasklist
        List<UploadTask> pendingRemoveTasks = new ArrayList<>();
        for (UploadTask updatedTask : taskList) {
// 在已有的VM中查找相同id的对象
            TaskDetialItemViewModel existingItem = itemMap.get(updatedTask.getId());
            if (existingItem != null) {
                // Status 3 is shown with the finish text, and a row in that status is never
                // refreshed again, even if the incoming task differs.
                if (existingItem.task.get().getStatus() == 3) {
                    continue;
                }
                // Status 1 refreshes on every call because its percentage changes while the status
                // stays the same. For example, going from 25% to 40% with status 1 both times
                // still updates, whereas a status 0 row that arrives again with status 0 is left
                // alone.
                if (existingItem.task.get().getStatus() != updatedTask.getStatus() || existingItem.task.get().getStatus() == 1) {
// 更新动态任务
                    existingItem.task.set(updatedTask);
                    existingItem.updateItemInfo();
                }
            } else {
// 添加新的VM对象
                TaskDetialItemViewModel newItem = new TaskDetialItemViewModel(this, updatedTask, getActivity());
                items.add(newItem);
            }
        }

    }

    /**
     * 删除所有任务
     */
    private void deleteAllTask() {
        WaitDialog.show(hostActivity, getActivity().getString(R.string.toast_please_waiting)).setCancelable(false);
        Log.i("TaskCenter", "删除所有任务");
        // The waiting dialog closes after a fixed 2000 ms on the main thread, not on any
        // completion signal from cancelAll, so the success toast appears on that timer.
        UploadManager.getInstance(hostActivity).cancelAll();
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                WaitDialog.dismiss();
                ToastUtils.showShort(getActivity().getString(R.string.task_detail_delete_success));
            }
        };
        handler.postDelayed(runnable, 2000);

    }

}
