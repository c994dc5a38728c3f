/*
 * Backs the task center tab. It shows up to three summary rows built from upload tasks, opens the
 * settings screen from the toolbar icon, and opens the detail screen when detailEnabled is true.
 * setData updates rows in place by task id and adds rows for new ids only while there is space
 * left. The activity must be set before initToolbar or setData, because rows read it through
 * getActivity when they are created.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.task.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.UploadTask;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.TaskDetialFragment;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.TaskSettingFragment;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class TaskViewModel extends ToolbarViewModel {
    public UIChangeObservable uiChangeObservable = new UIChangeObservable();
    /**
     * Stored as a nullable Boolean; the open command treats null the same as false.
     */
    public ObservableField<Boolean> detailEnabled = new ObservableField<>(false);
    public ObservableList<TaskItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<TaskItemViewModel> itemBinding = ItemBinding.of(9, R.layout.item_task);
    private AppCompatActivity activity;

    public TaskViewModel(@NonNull Application application) {
        super(application);
    }

    public void initToolbar() {
        setTitleText(getActivity().getString(R.string.task_center));
        setRightIconVisible(View.VISIBLE);
        setRightIconSrc(R.mipmap.task_setting);
    }

    @Override
    protected void rightIconOnClick() {
        super.rightIconOnClick();
        startContainerActivity(TaskSettingFragment.class.getCanonicalName());
    }

    public BindingCommand openDetailCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (Boolean.TRUE.equals(detailEnabled.get())) {
                startContainerActivity(TaskDetialFragment.class.getCanonicalName());
            }


        }
    });

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * taskList must not be null. Each incoming task is matched by a linear scan of at most three
     * rows. Matches are refreshed, unmatched tasks fill free slots in input order and the rest are
     * dropped, and rows are never removed. For example, with four new tasks and an empty list,
     * only the first three appear.
     */
    public void setData(List<UploadTask> taskList) {
        for (UploadTask updatedTask : taskList) {
// 在已有的VM中查找相同id的对象
            boolean found = false;
            for (int i = 0; i < items.size(); i++) {
                TaskItemViewModel existingItem = items.get(i);
                if (existingItem.task.get().getId() == updatedTask.getId()) {
                    existingItem.task.set(updatedTask);
                    existingItem.updateItemInfo();
                    found = true;
                    break;
                }
            }

            if (!found) {
// 添加新的VM对象
                if (items.size() < 3) {
                    TaskItemViewModel newItem = new TaskItemViewModel(this, updatedTask);
                    items.add(newItem);
                }
            }
        }

    }


    public class UIChangeObservable {
        /**
         * Event holder exposed for the view layer; nothing in this class posts to it.
         */
        public SingleLiveEvent singleLiveEvent = new SingleLiveEvent<>();
    }
}
