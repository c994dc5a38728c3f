/*
 * Hosts the transcript tab as a child fragment. It finds the parent fragment's
 * MeetingDetailViewModel, points its tab view model at the parent's transcriptItems, and attaches
 * the scroll helper so this list drives the parent's summary folding. If the fragment has no
 * parent, the list is left unbound and no listener is added.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentMeetingTranscriptTabBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 会议文件 Tab
 * 数据源来自 MeetingDetailViewModel.transcriptItems。
 */
public class MeetingTranscriptFragment extends BaseFragment<FragmentMeetingTranscriptTabBinding, MeetingTranscriptTabViewModel> {

    public static MeetingTranscriptFragment newInstance() {
        return new MeetingTranscriptFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_meeting_transcript_tab;
    }

    @Override
    public int initVariableId() {
        // Binding variable id for the view model in this layout; the transcript ItemBinding passes
        // the same value.
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        if (getParentFragment() == null) {
            return;
        }
        // The parent-scoped provider yields the shared MeetingDetailViewModel that the other tabs
        // use.
        MeetingDetailViewModel detailVM = ViewModelProviders.of(getParentFragment()).get(MeetingDetailViewModel.class);
        viewModel.init(detailVM);
        // Rebinding is needed because items was only assigned after the layout first bound.
        refreshLayout();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        if (getParentFragment() == null) {
            return;
        }
        MeetingDetailViewModel detailVM = ViewModelProviders.of(getParentFragment()).get(MeetingDetailViewModel.class);
        // The cast only works while the layout root is a RecyclerView.
        MeetingTabScrollHelper.attach((RecyclerView) binding.getRoot(), detailVM);
    }
}
