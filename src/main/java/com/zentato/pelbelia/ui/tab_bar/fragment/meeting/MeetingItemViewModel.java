/*
 * Turns one MeetingTaskEntity into display fields for a meeting list row and sends row taps to the
 * owning MeetingViewModel. The constructor and any later updateUI call recompute the status label,
 * progress and download flags, date and duration from the entity. A holder of this item can
 * therefore refresh the row in place by passing a newer entity. Each command reads the entity
 * stored at tap time, not the one given at construction.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import androidx.databinding.ObservableField;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.MeetingTaskEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class MeetingItemViewModel extends ItemViewModel<MeetingViewModel> {

    public ObservableField<MeetingTaskEntity> entity = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>("");
    public ObservableField<Boolean> downloadable = new ObservableField<>(false);
    public ObservableField<Boolean> inProgress = new ObservableField<>(false);
    public ObservableField<String> dateText = new ObservableField<>("");
    public ObservableField<String> durationText = new ObservableField<>("");

    public MeetingItemViewModel(MeetingViewModel viewModel, MeetingTaskEntity meetingEntity) {
        super(viewModel);
        this.entity.set(meetingEntity);
        updateUI(meetingEntity);
    }

    public void updateUI(MeetingTaskEntity meetingEntity) {
        // A null entity leaves every field unchanged, including the stored entity the commands
        // read.
        if (meetingEntity == null) return;

        entity.set(meetingEntity);

        // 更新状态显示
        downloadable.set(meetingEntity.canDownload());
        // Statuses 0 through 3 count as in progress, while -1, 4 and any other value do not:
        // status 2 gives true, status 4 gives false.
        inProgress.set(meetingEntity.getStatus() >= 0 &&
                meetingEntity.getStatus() < 4);

        switch (meetingEntity.getStatus()) {
            case -1:
                statusText.set(viewModel.getApplication().getString(R.string.meeting_status_failed));
                break;
            case 0:
                statusText.set(viewModel.getApplication().getString(R.string.meeting_status_waiting));
                break;
            case 1:
                statusText.set(viewModel.getApplication().getString(R.string.meeting_status_uploading));
                break;
            case 2:
                statusText.set(viewModel.getApplication().getString(R.string.meeting_status_uploaded));
                break;
            case 3:
                statusText.set(viewModel.getApplication().getString(R.string.meeting_status_summarizing));
                break;
            case 4:
                statusText.set(viewModel.getApplication().getString(R.string.meeting_status_done));
                break;
            // Any status outside -1..4 clears the label rather than keeping the previous one.
            default:
                statusText.set("");
                break;
        }

        // 更新时间显示
        long createTime = meetingEntity.getCreateTime();
        // createTime is in seconds and is scaled to milliseconds for Date; zero or a negative
        // value leaves dateText as it was, so an earlier date stays shown.
        if (createTime > 0) {
            java.text.DateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault());
            dateText.set(df.format(new java.util.Date(createTime * 1000L)));
        }

        // 更新时长显示
        int duration = meetingEntity.getDuration();
        // Minutes are not folded into hours: 125 seconds shows 02:05 and 3725 seconds shows 62:05,
        // while zero or a negative duration shows --:--.
        if (duration > 0) {
            durationText.set(String.format(java.util.Locale.getDefault(), "%02d:%02d", 
                duration / 60, duration % 60));
        } else {
            durationText.set("--:--");
        }
    }

    // Command 命令
    public BindingCommand operateCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            MeetingTaskEntity meetingEntity = entity.get();
            if (meetingEntity != null) {
                viewModel.download(meetingEntity);
            }
        }
    });

    /**
     * Forwards the current entity to the parent's shareItem.
     */
    public BindingCommand retryCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            MeetingTaskEntity meetingEntity = entity.get();
            if (meetingEntity != null) {
                viewModel.shareItem(meetingEntity);
            }
        }
    });

    public BindingCommand openSummaryCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            MeetingTaskEntity meetingEntity = entity.get();
            // Only status 4 opens the item; a tap in any other state does nothing.
            if (meetingEntity != null && meetingEntity.getStatus() == 4) {
                viewModel.openItem(meetingEntity);
            }
        }
    });

    /**
     * Hands the entity to the parent's showDeleteDialog; nothing is removed in this class.
     */
    public BindingCommand removeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            MeetingTaskEntity meetingEntity = entity.get();
            if (meetingEntity != null) {
                viewModel.showDeleteDialog(meetingEntity);
            }
        }
    });
}
