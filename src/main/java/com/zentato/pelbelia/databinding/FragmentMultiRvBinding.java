/*
 * Declares the typed binding for the fragment_multi_rv layout. It holds a MultiRecycleViewModel
 * and offers static inflate and bind factories. They resolve through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The generated
 * subclass fills in setViewModel and the update logic.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMultiRvBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setViewModel and read back by getViewModel.
     */
    protected com.zentato.pelbelia.ui.rv_multi.MultiRecycleViewModel mViewModel;

    protected FragmentMultiRvBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.zentato.pelbelia.ui.rv_multi.MultiRecycleViewModel viewModel);

    @Nullable
    public com.zentato.pelbelia.ui.rv_multi.MultiRecycleViewModel getViewModel() {
        // Null until a view model has been set.
        return mViewModel;
    }
    @NonNull
    public static FragmentMultiRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMultiRvBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, no parent and no attachment; the caller places the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMultiRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentMultiRvBinding)ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.fragment_multi_rv, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentMultiRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here or in the two-argument form, both passing the same
        // layout id.
        return (FragmentMultiRvBinding)ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.fragment_multi_rv, root, attachToRoot, bindingComponent);
    }
    public static FragmentMultiRvBinding bind(@NonNull View view) {
        // Attaches a binding to a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMultiRvBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMultiRvBinding)ViewDataBinding.bind(bindingComponent, view, com.zentato.taotv.R.layout.fragment_multi_rv);
    }
}
