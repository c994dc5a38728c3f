/*
 * Holds one speaker row's name and summary as observable fields that the row layout can bind, both
 * set from the constructor's arguments.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.ItemViewModel;

/**
 * Row of the speaker tab: one speaker and what that speaker said.
 */
public class MeetingSpeakerItemViewModel extends ItemViewModel<MeetingDetailViewModel> {

    public ObservableField<String> speakerName = new ObservableField<>("");
    public ObservableField<String> summary = new ObservableField<>("");

    /**
     * The fields start as empty strings, so a null argument replaces that empty default with null.
     */
    public MeetingSpeakerItemViewModel(@NonNull MeetingDetailViewModel viewModel, String speakerName, String summary) {
        super(viewModel);
        this.speakerName.set(speakerName);
        this.summary.set(summary);
    }
}
