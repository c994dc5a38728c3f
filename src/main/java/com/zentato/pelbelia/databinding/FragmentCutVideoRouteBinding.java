/*
 * Declares typed handles for the route screen layout, which the generated subclass fills: the list
 * view, the included toolbar's child binding and the bindable view model. Static factories either
 * inflate the layout or attach to a view that already exists. The factories without a component
 * argument pass DataBindingUtil's default component on to the deprecated overloads that take one.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutVideoRouteViewModel;

/**
 * Typed view handles for R.layout.fragment_cut_video_route: the route list and the toolbar.
 */
public abstract class FragmentCutVideoRouteBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LayoutToolbarBinding toolbar;

    @Bindable
    protected CutVideoRouteViewModel mViewModel;

    /**
     * The subclass passes in the views it found by slot; _localFieldCount is how many observable
     * values it may register.
     */
    protected FragmentCutVideoRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
          RecyclerView recyclerView, LayoutToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the subclass, which also marks the binding dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable CutVideoRouteViewModel viewModel);

    /**
     * Returns the last view model that was set, or null before any has been set.
     */
    @Nullable
    public CutVideoRouteViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCutVideoRouteBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCutVideoRouteBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. With attachToRoot false,
        // root only supplies layout parameters and the view is not added to it.
        return ViewDataBinding.<FragmentCutVideoRouteBinding>inflateInternal(inflater, R.layout.fragment_cut_video_route, root, attachToRoot, component);
    }

    public static FragmentCutVideoRouteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCutVideoRouteBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_cut_video_route, because that layout id decides which
        // binding class is created for it.
        return (FragmentCutVideoRouteBinding)bind(component, view, R.layout.fragment_cut_video_route);
    }
}
