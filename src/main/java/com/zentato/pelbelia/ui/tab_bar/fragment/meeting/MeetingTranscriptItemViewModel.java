/*
 * Holds one transcript line for display: its start time, speaker name and spoken text, set once at
 * construction as plain strings. It keeps the MeetingDetailViewModel as its parent but calls
 * nothing on it.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class MeetingTranscriptItemViewModel extends ItemViewModel<MeetingDetailViewModel> {

    public ObservableField<String> startTime = new ObservableField<>("");
    public ObservableField<String> speakerName = new ObservableField<>("");
    public ObservableField<String> content = new ObservableField<>("");

    public MeetingTranscriptItemViewModel(@NonNull MeetingDetailViewModel viewModel,
                                          String startTime, String speakerName, String content) {
        super(viewModel);
        // Each value is stored as given, so a null argument replaces the empty-string default with
        // null.
        this.startTime.set(startTime);
        this.speakerName.set(speakerName);
        this.content.set(content);
    }
}
