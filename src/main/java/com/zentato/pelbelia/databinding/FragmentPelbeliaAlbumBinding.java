/*
 * Abstract binding for the fragment_pelbelia_album layout. It exposes the layout's search field
 * and button, four filter labels, the disk-tab row, the back and breadcrumb labels, the file list
 * and the loading footer as fields, plus a slot for a PelbeliaAlbumViewModel. Every static bind
 * and inflate overload ends in ViewDataBinding.bind or inflateInternal with this layout id, and
 * casts the result to this type. When the caller gives no component, DataBindingUtil's default
 * component is used. Subclasses implement setViewModel, and getViewModel returns whatever they
 * stored.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.PelbeliaAlbumViewModel;

/**
 * Typed holder for the fragment_pelbelia_album layout. Each final field below is a view with an id
 * in that layout, and is fixed when the binding is built.
 */
public abstract class FragmentPelbeliaAlbumBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final LinearLayout layoutDiskTabs;
    @NonNull
    public final RecyclerView rvFiles;
    @NonNull
    public final TextView tvBackParent;
    @NonNull
    public final TextView tvBreadcrumb;
    @NonNull
    public final TextView tvFilterLandscape;
    @NonNull
    public final TextView tvFilterPortrait;
    @NonNull
    public final TextView tvFilterResolution;
    @NonNull
    public final TextView tvFilterTimeRange;
    @NonNull
    public final TextView tvLoadingFooter;

    /**
     * Stays null until a subclass's setViewModel stores a value, and getViewModel returns it
     * unchanged.
     */
    protected PelbeliaAlbumViewModel viewModel;

    /**
     * Receives views already found in the inflated hierarchy and stores them as they are.
     * _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected FragmentPelbeliaAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnSearch, EditText etSearch, LinearLayout layoutDiskTabs, RecyclerView rvFiles,
            TextView tvBackParent, TextView tvBreadcrumb, TextView tvFilterLandscape,
            TextView tvFilterPortrait, TextView tvFilterResolution, TextView tvFilterTimeRange,
            TextView tvLoadingFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.layoutDiskTabs = layoutDiskTabs;
        this.rvFiles = rvFiles;
        this.tvBackParent = tvBackParent;
        this.tvBreadcrumb = tvBreadcrumb;
        this.tvFilterLandscape = tvFilterLandscape;
        this.tvFilterPortrait = tvFilterPortrait;
        this.tvFilterResolution = tvFilterResolution;
        this.tvFilterTimeRange = tvFilterTimeRange;
        this.tvLoadingFooter = tvLoadingFooter;
    }

    public static FragmentPelbeliaAlbumBinding bind(@NonNull View view) {
        // Uses the app-wide default component from DataBindingUtil, which is null when none has
        // been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPelbeliaAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Follows LayoutInflater rules: with attachToParent true the new root is added to parent,
        // and a null parent means no layout params are taken from it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, through the two-argument overload below.
     */
    public static FragmentPelbeliaAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static FragmentPelbeliaAlbumBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The cast assumes view is the root of a fragment_pelbelia_album inflation.
        return (FragmentPelbeliaAlbumBinding) ViewDataBinding.bind(_bindingComponent, view,
                R.layout.fragment_pelbelia_album);
    }

    @Deprecated
    @NonNull
    public static FragmentPelbeliaAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object _bindingComponent) {
        // Passes this layout id to inflateInternal, which returns a ViewDataBinding; the cast
        // narrows it to this type.
        return (FragmentPelbeliaAlbumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pelbelia_album, parent, attachToParent, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentPelbeliaAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Same as the overload above, but with parent null and attach false, so the root comes
        // back detached from any parent.
        return (FragmentPelbeliaAlbumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pelbelia_album, null, false, _bindingComponent);
    }

    @Nullable
    public PelbeliaAlbumViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Concrete subclasses decide whether storing a new view model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable PelbeliaAlbumViewModel viewModel);
}
