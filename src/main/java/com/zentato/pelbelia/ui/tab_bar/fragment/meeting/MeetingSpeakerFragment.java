/*
 * Hosts the speaker tab as a child fragment. It fetches the parent fragment's
 * MeetingDetailViewModel, lets its tab view model bind to the parent's speakerItems, and hooks the
 * list's scrolling to the parent's full summary through the scroll helper. With no parent
 * fragment, neither happens and the list has no items.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentMeetingSpeakerTabBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 说话人 Tab
 * 数据源来自 MeetingDetailViewModel.speakerItems。
 */
public class MeetingSpeakerFragment extends BaseFragment<FragmentMeetingSpeakerTabBinding, MeetingSpeakerTabViewModel> {

    public static MeetingSpeakerFragment newInstance() {
        return new MeetingSpeakerFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_meeting_speaker_tab;
    }

    @Override
    public int initVariableId() {
        // Binding variable id for the view model in this layout, matching the value used in the
        // tab's ItemBinding.
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        if (getParentFragment() == null) {
            return;
        }
        // Scoping to the parent fragment returns the instance the other tabs use, not a new one.
        MeetingDetailViewModel detailVM = ViewModelProviders.of(getParentFragment()).get(MeetingDetailViewModel.class);
        viewModel.init(detailVM);
        // Rebinds so the layout sees items, which was null at the first binding.
        refreshLayout();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        if (getParentFragment() == null) {
            return;
        }
        MeetingDetailViewModel detailVM = ViewModelProviders.of(getParentFragment()).get(MeetingDetailViewModel.class);
        // Requires the layout root to be a RecyclerView; any other root type makes this cast
        // throw.
        MeetingTabScrollHelper.attach((RecyclerView) binding.getRoot(), detailVM);
    }
}
