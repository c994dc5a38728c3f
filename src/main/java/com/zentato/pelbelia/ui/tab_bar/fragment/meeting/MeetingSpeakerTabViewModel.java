/*
 * Backs the speaker tab. It holds a reference to the parent's speakerItems list and the speaker
 * row layout, and owns no data of its own.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;

import com.zentato.taotv.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 会议详情 - 说话人 Tab
 * 数据源来自 {@link MeetingDetailViewModel#speakerItems}。
 */
public class MeetingSpeakerTabViewModel extends BaseViewModel {

    /**
     * Stays null until init; it then points at the parent's list itself, so updates there show
     * here directly.
     */
    public ObservableList<MeetingSpeakerItemViewModel> items;

    public ItemBinding<MeetingSpeakerItemViewModel> itemBinding =
            ItemBinding.of(9, R.layout.item_meeting_speaker);

    public MeetingSpeakerTabViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 由宿主 Fragment 在 {@code initData} 时注入父 ViewModel。
     */
    public void init(@NonNull MeetingDetailViewModel detailVM) {
        // Only repoints the reference; the list's contents are filled and changed by the parent
        // view model.
        this.items = detailVM.speakerItems;
    }
}
