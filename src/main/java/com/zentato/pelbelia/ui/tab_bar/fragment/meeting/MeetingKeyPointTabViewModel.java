/*
 * Backs the key point tab. It owns no data, only a reference to the parent's keyPointItems list
 * and the row layout used to draw it.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableList;

import com.zentato.taotv.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 会议详情 - 关键洞见 Tab
 * 数据源来自 {@link MeetingDetailViewModel#keyPointItems}。
 */
public class MeetingKeyPointTabViewModel extends BaseViewModel {

    /**
     * Null until init runs; after that it is the parent's own list, so changes there reach this
     * tab without copying.
     */
    public ObservableList<MeetingKeyPointItemViewModel> items;

    public ItemBinding<MeetingKeyPointItemViewModel> itemBinding =
            ItemBinding.of(9, R.layout.item_meeting_key_point);

    public MeetingKeyPointTabViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 由宿主 Fragment 在 {@code initData} 时注入父 ViewModel。
     */
    public void init(@NonNull MeetingDetailViewModel detailVM) {
        // Must run before the layout reads items; calling it again just points items at the given
        // view model's list.
        this.items = detailVM.keyPointItems;
    }
}
