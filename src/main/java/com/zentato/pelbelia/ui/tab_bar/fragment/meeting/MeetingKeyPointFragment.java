/*
 * Hosts the key point tab of a meeting detail page as a child fragment. It takes the
 * MeetingDetailViewModel owned by its parent fragment and gives it to its own tab view model, so
 * the list binds to the parent's keyPointItems. It then attaches the scroll helper, so scrolling
 * this list folds or unfolds the parent's full summary. Without a parent fragment both steps are
 * skipped and the list stays unbound.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentMeetingKeyPointTabBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 关键洞见 Tab
 * 数据源来自 MeetingDetailViewModel.keyPointItems。
 */
public class MeetingKeyPointFragment extends BaseFragment<FragmentMeetingKeyPointTabBinding, MeetingKeyPointTabViewModel> {

    public static MeetingKeyPointFragment newInstance() {
        return new MeetingKeyPointFragment();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_meeting_key_point_tab;
    }

    @Override
    public int initVariableId() {
        // Binding variable id for the view model in this layout; the tab view model's ItemBinding
        // uses the same value.
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        if (getParentFragment() == null) {
            return;
        }
        // Scoped to the parent fragment, so each tab fragment shown here gets the same instance
        // and its shared lists.
        MeetingDetailViewModel detailVM = ViewModelProviders.of(getParentFragment()).get(MeetingDetailViewModel.class);
        viewModel.init(detailVM);
        // items is a plain field assigned after the first binding, so the layout is rebound to
        // pick it up.
        refreshLayout();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        if (getParentFragment() == null) {
            return;
        }
        MeetingDetailViewModel detailVM = ViewModelProviders.of(getParentFragment()).get(MeetingDetailViewModel.class);
        // The layout root must be a RecyclerView, or this cast throws.
        MeetingTabScrollHelper.attach((RecyclerView) binding.getRoot(), detailVM);
    }
}
