/*
 * Backs the transcript tab. It points items at the parent's transcriptItems list and gives each
 * row the transcript item layout.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;

import com.zentato.taotv.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MeetingTranscriptTabViewModel extends BaseViewModel {

    /**
     * Null until init runs; after that it is the parent's list itself, not a copy.
     */
    public ObservableList<MeetingTranscriptItemViewModel> items;

    public ItemBinding<MeetingTranscriptItemViewModel> itemBinding =
            ItemBinding.of(9, R.layout.item_meeting_transcript);

    public MeetingTranscriptTabViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A null detailVM throws here, and if init is never called items stays null.
     */
    public void init(MeetingDetailViewModel detailVM) {
        this.items = detailVM.transcriptItems;
    }
}
