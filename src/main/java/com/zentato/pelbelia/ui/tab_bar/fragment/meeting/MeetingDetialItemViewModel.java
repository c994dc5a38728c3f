package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.ItemViewModel;

/**
 * One chapter of the chapter tab (timeline_item): when it starts, its headline and its summary. No
 * screen shows the chapter tab and the device's tasks carry no chapters, so nothing makes rows yet.
 */
public class MeetingDetialItemViewModel extends ItemViewModel<MeetingDetailViewModel> {

    public ObservableField<String> timeText = new ObservableField<>("");
    public ObservableField<String> headline = new ObservableField<>("");
    public ObservableField<String> summary = new ObservableField<>("");

    public MeetingDetialItemViewModel(@NonNull MeetingDetailViewModel viewModel, String timeText, String headline, String summary) {
        super(viewModel);
        this.timeText.set(timeText);
        this.headline.set(headline);
        this.summary.set(summary);
    }
}
