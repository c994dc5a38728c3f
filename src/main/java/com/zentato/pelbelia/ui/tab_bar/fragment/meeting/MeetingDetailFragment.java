/*
 * Turns the task passed in the arguments into the detail screen. initParam reads the task, and
 * initData hands it to MeetingDetailViewModel, builds a three-page ViewPager linked to the tab
 * strip and routes seek bar releases to the player. initViewObservable copies each progressEvent
 * onto the seek bar, so the fragment only relays touches and positions.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.meeting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zentato.pelbelia.databinding.FragmentMeetingDetailBinding;
import com.zentato.pelbelia.entity.MeetingTaskEntity;
import com.zentato.taotv.R;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * Detail of a finished meeting task ("entity"): player and the transcript / key point / speaker
 * tabs. The tabs are child fragments, so they share this fragment's MeetingDetailViewModel.
 */
public class MeetingDetailFragment extends BaseFragment<FragmentMeetingDetailBinding, MeetingDetailViewModel> {

    /**
     * Null when there are no arguments or no "entity" key; setEntity then leaves every field at
     * its default.
     */
    private MeetingTaskEntity entity;

    @Override
    public void initParam() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            entity = (MeetingTaskEntity) bundle.getSerializable("entity");
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_meeting_detail;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.initToolbar();
        viewModel.setEntity(entity);
        int[] titles = {R.string.meeting_tab_detail, R.string.meeting_tab_key_point, R.string.meeting_tab_speaker};
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0, and any position outside 1 and 2, gives the transcript page. 1 is
                // key points and 2 is speakers, in the same order as titles.
                if (position == 1) {
                    return MeetingKeyPointFragment.newInstance();
                }
                if (position == 2) {
                    return MeetingSpeakerFragment.newInstance();
                }
                return MeetingTranscriptFragment.newInstance();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        // A limit equal to the page count keeps all three tab fragments alive, so switching tabs
        // does not recreate them.
        binding.viewPager.setOffscreenPageLimit(titles.length);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts, not on every progress change, so a drag issues
                // one seek. The progress is in ms because the max is set from the player's
                // duration.
                viewModel.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.progressEvent.observe(getViewLifecycleOwner(), p -> {
            // Math.max turns a negative duration into 0. For example, {1500, -1} gives max 0,
            // because MediaPlayer reports -1 when no duration is known.
            binding.seekBar.setMax(Math.max(p[1], 0));
            binding.seekBar.setProgress(p[0]);
        });
    }
}
