/*
 * Declares the typed handle for the item_cut_video_route layout: the drag-handle ImageView and a
 * CutVideoRouteItemViewModel slot that a generated subclass fills through setViewModel. The static
 * inflate and bind methods pick up the app's default binding component and pass the layout id to
 * ViewDataBinding, which creates the matching subclass.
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

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutVideoRouteItemViewModel;

/**
 * Typed view handles for R.layout.item_cut_video_route: the drag handle that starts a reorder.
 */
public abstract class ItemCutVideoRouteBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivDragHandle;

    @Bindable
    protected CutVideoRouteItemViewModel mViewModel;

    protected ItemCutVideoRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
          android.widget.ImageView ivDragHandle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDragHandle = ivDragHandle;
    }

    public abstract void setViewModel(@Nullable CutVideoRouteItemViewModel viewModel);

    @Nullable
    public CutVideoRouteItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemCutVideoRouteBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; this is the non-deprecated entry point for
        // callers.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCutVideoRouteBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets inflateInternal return this abstract type for the layout
        // id without a cast.
        return ViewDataBinding.<ItemCutVideoRouteBinding>inflateInternal(inflater, R.layout.item_cut_video_route, root, attachToRoot, component);
    }

    public static ItemCutVideoRouteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCutVideoRouteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_cut_video_route; bind looks up the
        // binding for that layout id.
        return (ItemCutVideoRouteBinding)bind(component, view, R.layout.item_cut_video_route);
    }
}
