package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.ItemViewModel;

/**
 * Row type of the chapter tab (fragment_meeting_chapter_tab). The tab is bound but no screen shows
 * it, and the device sends no chapters, so the row carries nothing.
 */
public class MeetingDetialItemViewModel extends ItemViewModel<MeetingDetailViewModel> {

    public MeetingDetialItemViewModel(@NonNull MeetingDetailViewModel viewModel) {
        super(viewModel);
    }
}
