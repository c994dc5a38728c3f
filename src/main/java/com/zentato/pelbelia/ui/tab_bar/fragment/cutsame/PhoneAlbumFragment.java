/*
 * Shows the phone's media as a grid grouped under header rows, with a horizontal strip above it
 * and a year, month or day toggle. It joins the activity-scoped AlbumSharedViewModel, so selection
 * count changes anywhere on the album screen refresh this page's selection state. Each resume
 * syncs the toggle with the view model's sort type, starts loading if needed and refreshes the
 * selection.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentPhoneAlbumSubBinding;
import com.zentato.pelbelia.entity.SortType;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumHeaderItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumSharedViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.PhoneAlbumViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

public class PhoneAlbumFragment extends BaseFragment<FragmentPhoneAlbumSubBinding, PhoneAlbumViewModel> {

    private RadioButton rbYear;
    private RadioButton rbMonth;
    private RadioButton rbDay;
    private AlbumSharedViewModel sharedViewModel;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_phone_album_sub;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        sharedViewModel = ViewModelProviders.of(requireActivity()).get(AlbumSharedViewModel.class);
        viewModel.setSharedViewModel(sharedViewModel);
        binding.firstRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // Header rows take all 4 columns and every other item takes one cell. For example, a
        // header at 0 followed by four media at 1–4 gives one full-width row and then one row of
        // four.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions outside contentItems fall back to a single cell instead of throwing.
                if (position >= 0 && position < viewModel.contentItems.size()) {
                    if (viewModel.contentItems.get(position) instanceof PhoneAlbumHeaderItemViewModel) {
                        return 4;
                    }
                }
                return 1;
            }
        });
        binding.secondRecycler.setLayoutManager(gridLayoutManager);
        // Buttons map in reverse order: the third is year, the second is month and the first is
        // day.
        rbYear = binding.thirdTabButton;
        rbMonth = binding.secondTabButton;
        rbDay = binding.firstTabButton;
        viewModel.setActivity((AppCompatActivity) getActivity());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        sharedViewModel.uiChangeObservable.countEvent.observe(getViewLifecycleOwner(),
                count -> viewModel.refreshSelectionUi());
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSegmentTab();
        viewModel.startIfNeeded();
        // Refreshed on resume because the selection may have changed while this page was out of
        // view.
        viewModel.refreshSelectionUi();
    }

    private int dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void updateSegmentTab() {
        // Any sort type other than YEAR or MONTH checks the day button.
        if (viewModel.getCurrentSortType() == SortType.YEAR) {
            rbYear.setChecked(true);
        } else if (viewModel.getCurrentSortType() == SortType.MONTH) {
            rbMonth.setChecked(true);
        } else {
            rbDay.setChecked(true);
        }
    }
}
