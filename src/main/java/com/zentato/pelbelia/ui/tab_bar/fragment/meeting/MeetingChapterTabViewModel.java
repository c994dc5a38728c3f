/*
 * Holds an observable list of MeetingDetialItemViewModel rows and the ItemBinding that lays each
 * row out with timeline_item. Nothing in this class adds to the list.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.zentato.taotv.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Chapter tab of the meeting detail (fragment_meeting_chapter_tab, rows timeline_item): bound only;
 * no fragment shows it.
 */
public class MeetingChapterTabViewModel extends BaseViewModel {

    public ObservableList<MeetingDetialItemViewModel> items = new ObservableArrayList<>();

    /**
     * Changes to items reach the bound list through the binding adapter, with no manual
     * notification.
     */
    public ItemBinding<MeetingDetialItemViewModel> itemBinding = ItemBinding.of(9, R.layout.timeline_item);

    public MeetingChapterTabViewModel(@NonNull Application application) {
        super(application);
    }
}
