/*
 * Binds the fragment_cut_my_video layout to a CutMyVideoViewModel, and exposes the included
 * toolbar's binding and a recycler view as typed fields. The static inflate and bind methods pass
 * this layout's resource id to ViewDataBinding and cast the result to this type. A concrete
 * subclass implements setViewModel and applies the view model's values to these views.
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
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutMyVideoViewModel;

public abstract class FragmentCutMyVideoBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding toolbar;

    /**
     * The bound view model. It stays null until setViewModel runs, and getViewModel returns it as
     * stored.
     */
    @Bindable
    protected CutMyVideoViewModel mViewModel;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The toolbar binding and the recycler view must arrive in this order. The local field count
     * is passed straight to the superclass.
     */
    protected FragmentCutMyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
          LayoutToolbarBinding toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable CutMyVideoViewModel viewModel);

    @Nullable
    public CutMyVideoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCutMyVideoBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCutMyVideoBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on this layout id resolving to a binding of this class.
        return (FragmentCutMyVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cut_my_video, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCutMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCutMyVideoBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Inflates with no parent and does not attach the view, so root layout parameters from a
        // parent are not applied.
        return (FragmentCutMyVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cut_my_video, null, false, component);
    }

    public static FragmentCutMyVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCutMyVideoBinding bind(@NonNull View view,
          @Nullable Object component) {
        // Wraps a view tree that already exists and was inflated from fragment_cut_my_video.
        return (FragmentCutMyVideoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_cut_my_video);
    }
}
