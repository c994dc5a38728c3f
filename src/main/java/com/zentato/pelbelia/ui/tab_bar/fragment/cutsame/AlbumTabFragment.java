/*
 * Hosts a two-page album picker in a ViewPager2 with tabs, and turns a finished media selection
 * into a launch of TemplateEditActivity. initData reads the optional template entity from the
 * arguments, binds an activity-scoped AlbumSharedViewModel and builds the pager, giving each page
 * its own copy of the same arguments. initViewObservable listens on the shared model's resultEvent
 * and forwards any non-empty media list, with the entity if present, to the edit screen. A
 * broadcast receiver is registered in initData and removed in onDestroy; when the back-to-template
 * action arrives, it finishes the hosting activity.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutsame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentAlbumTabBinding;
import com.zentato.pelbelia.entity.MediaItem;
import com.zentato.pelbelia.entity.TemplateDetailEntity;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumSharedViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.AlbumTabViewModel;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class AlbumTabFragment extends BaseFragment<FragmentAlbumTabBinding, AlbumTabViewModel> {

    /**
     * Page indexes used by both the tab labels and createFragment; they must stay in step with the
     * count of 2 returned by getItemCount.
     */
    private static final int PAGE_PELBELIA = 0;
    private static final int PAGE_PHONE = 1;
    /**
     * Template read from the "entity" argument; it stays null when there are no arguments, and is
     * then left out of the edit screen's extras.
     */
    private TemplateDetailEntity entity;
    private BroadcastReceiver backToMainReceiver;
    private AlbumSharedViewModel sharedViewModel;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_album_tab;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        registerBackToMainReceiver();
        // Scoped to the activity, so any child page that fetches AlbumSharedViewModel the same way
        // gets this same instance and its selection events.
        sharedViewModel = ViewModelProviders.of(requireActivity()).get(AlbumSharedViewModel.class);
        sharedViewModel.setActivity((AppCompatActivity) getActivity());
        binding.setVariable(7, sharedViewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (getArguments() != null) {
            // API 33 added the typed getSerializable overload; older releases need the untyped
            // call and a cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                entity = getArguments().getSerializable("entity", TemplateDetailEntity.class);
            } else {
                entity = (TemplateDetailEntity) getArguments().getSerializable("entity");
            }
        }
        setupViewPager();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // sharedViewModel is assigned in initData, so this observer relies on initData having run
        // first; null or empty results are ignored.
        sharedViewModel.uiChangeObservable.resultEvent.observe(getViewLifecycleOwner(), medias -> {
            if (medias != null && !medias.isEmpty()) {
                navigateToTemplateEdit(medias);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters once and clears the field, so a later call does nothing; it is skipped when
        // the fragment is no longer attached to an activity.
        if (backToMainReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(backToMainReceiver);
            backToMainReceiver = null;
        }
    }

    private void registerBackToMainReceiver() {
        backToMainReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("action_back_to_cut_template".equals(intent.getAction())) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        };
        // Registered as not exported, so only broadcasts sent from within this app reach the
        // receiver.
        IntentFilter filter = new IntentFilter("action_back_to_cut_template");
        getActivity().registerReceiver(backToMainReceiver, filter,
                Context.RECEIVER_NOT_EXPORTED);
    }

    private void setupViewPager() {
        ViewPager2 viewPager = binding.viewPager;
        viewPager.setAdapter(new AlbumPagerAdapter(this));
        // With only two pages, a limit of 1 keeps both pages alive once they have been created.
        viewPager.setOffscreenPageLimit(1);
        // Swiping is off, so the page changes only through tab selection, which TabLayoutMediator
        // wires to the pager.
        viewPager.setUserInputEnabled(false);

        // Any position other than PAGE_PELBELIA is labelled as the phone tab. This matches the fixed
        // count of 2 pages.
        new TabLayoutMediator(binding.tabLayout, viewPager, (tab, position) -> {
            if (position == PAGE_PELBELIA) {
                tab.setText(R.string.album_tab_pelbelia);
            } else {
                tab.setText(R.string.album_tab_phone);
            }
        }).attach();
        // Passing false jumps to the first page without a scroll animation.
        viewPager.setCurrentItem(PAGE_PELBELIA, false);

        viewModel.title.set(getString(R.string.album_tab_title));
    }

    private void navigateToTemplateEdit(List<MediaItem> mediaBeans) {
        Bundle bundle = new Bundle();
        if (entity != null) {
            bundle.putSerializable("entity", entity);
        }
        // Copied into an ArrayList because Bundle.putSerializable needs a Serializable, and the
        // List interface is not one.
        bundle.putSerializable("mediaBeans", new ArrayList<>(mediaBeans));
        Intent intent = new Intent(getContext(), TemplateEditActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private class AlbumPagerAdapter extends FragmentStateAdapter {

        AlbumPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment;
            // Any position other than PAGE_PHONE, including 0, yields the Pelbelia page.
            if (position == PAGE_PHONE) {
                fragment = new PhoneAlbumFragment();
            } else {
                fragment = new PelbeliaAlbumFragment();
            }
            if (getArguments() != null) {
                // Each page gets its own copy of the host's arguments, so adding or removing keys
                // in one page's Bundle does not reach the host or the other page.
                fragment.setArguments(new Bundle(getArguments()));
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
