package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.ItemViewModel;

/**
 * Row of the key point tab: a question raised in the meeting and its answer.
 */
public class MeetingKeyPointItemViewModel extends ItemViewModel<MeetingDetailViewModel> {

    public ObservableField<String> question = new ObservableField<>("");
    public ObservableField<String> answer = new ObservableField<>("");

    public MeetingKeyPointItemViewModel(@NonNull MeetingDetailViewModel viewModel, String question, String answer) {
        super(viewModel);
        this.question.set(question);
        this.answer.set(answer);
    }
}
