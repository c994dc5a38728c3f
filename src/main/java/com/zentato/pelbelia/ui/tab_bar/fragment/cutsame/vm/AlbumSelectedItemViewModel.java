/*
 * Item view model for one selected media entry: at construction it copies the cover URL and, for
 * videos only, an mm:ss duration label into observable fields, and its delete command asks the
 * shared AlbumSharedViewModel to remove this same entry.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zentato.pelbelia.entity.SelectedMediaWrapper;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class AlbumSelectedItemViewModel extends ItemViewModel<AlbumSharedViewModel> {

    public final SelectedMediaWrapper selectedMedia;
    public ObservableField<String> coverUrl = new ObservableField<>();
    public ObservableField<String> durationText = new ObservableField<>("");
    public ObservableInt durationVisibility = new ObservableInt(View.GONE);

    public BindingCommand deleteCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // With no parent view model the command does nothing; otherwise removal is delegated
            // with the exact wrapper object this item holds.
            if (viewModel != null) {
                viewModel.removeSelected(selectedMedia);
            }
        }
    });

    public AlbumSelectedItemViewModel(AlbumSharedViewModel viewModel, SelectedMediaWrapper selectedMediaWrapper) {
        super(viewModel);
        this.selectedMedia = selectedMediaWrapper;
        coverUrl.set(selectedMediaWrapper.getCoverUrl());

        // Non-video entries keep the empty text and GONE visibility, so no duration label is
        // shown.
        if (selectedMediaWrapper.isVideo()) {
            durationVisibility.set(View.VISIBLE);
            durationText.set(formatDuration(selectedMediaWrapper));
        } else {
            durationVisibility.set(View.GONE);
        }
    }

    private String formatDuration(SelectedMediaWrapper media) {
        long duration = media.getDuration();
        // Zero or negative durations give an empty label rather than "00:00".
        if (duration <= 0) return "";

        // source 为 0 时时长单位为毫秒，否则为秒
        if (media.getSource() == SelectedMediaWrapper.SOURCE_PHONE) {
            // For phone media the value is milliseconds, so 125000 becomes 125 seconds; integer
            // division drops any remainder.
            duration = duration / 1000;
        }

        int totalSeconds = (int) duration;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        // 125 seconds gives 2 minutes and 5 seconds, so "02:05"; minutes never roll into hours, so
        // 3725 seconds shows "62:05".
        return String.format("%02d:%02d", minutes, seconds);
    }
}
