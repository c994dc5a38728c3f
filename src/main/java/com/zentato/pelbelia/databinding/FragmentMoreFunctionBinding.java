/*
 * Declares the typed binding for the fragment_more_function layout. It exposes the included
 * toolbar's binding and holds a MoreFunctionViewModel. Static inflate and bind factories create it
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The
 * subclass implements setViewModel and the update logic.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMoreFunctionBinding extends ViewDataBinding {
    /**
     * Binding of the included toolbar layout, handed in by the subclass constructor from its
     * mapped bindings.
     */
    @NonNull
    public final com.zentato.pelbelia.databinding.LayoutToolbarBinding toolbarBinding;
    /**
     * Set only through setViewModel; null until one is given.
     */
    protected com.zentato.pelbelia.ui.tab_bar.fragment.more.MoreFunctionViewModel mViewModel;

    protected FragmentMoreFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zentato.pelbelia.databinding.LayoutToolbarBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored after the superclass constructor runs, so the field is fixed for the binding's
        // life.
        this.toolbarBinding = toolbarBinding;
    }
    public abstract void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.more.MoreFunctionViewModel viewModel);

    @Nullable
    public com.zentato.pelbelia.ui.tab_bar.fragment.more.MoreFunctionViewModel getViewModel() {
        // May return null if setViewModel was never called or was given null.
        return mViewModel;
    }
    @NonNull
    public static FragmentMoreFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, which is the usual entry point.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflation happens with no parent and without attaching; the caller adds the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMoreFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentMoreFunctionBinding)ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.fragment_more_function, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentMoreFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passes root and attachToRoot through unchanged, and casts the result to this type.
        return (FragmentMoreFunctionBinding)ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.fragment_more_function, root, attachToRoot, bindingComponent);
    }
    public static FragmentMoreFunctionBinding bind(@NonNull View view) {
        // Wraps an already inflated view rather than creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMoreFunctionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMoreFunctionBinding)ViewDataBinding.bind(bindingComponent, view, com.zentato.taotv.R.layout.fragment_more_function);
    }
}
