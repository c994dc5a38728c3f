/*
 * Declares the typed binding for the fragment_my_works layout. It exposes the included toolbar
 * binding and the RecyclerView as public fields, and holds a MyWorksViewModel. Static inflate and
 * bind factories create it through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id. The concrete subclass supplies setViewModel and performs the updates.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMyWorksBinding extends ViewDataBinding {
    /**
     * Binding of the included toolbar, passed in by the subclass from its mapped views.
     */
    @NonNull
    public final com.zentato.pelbelia.databinding.LayoutToolbarBinding toolbarBinding;
    /**
     * The list view, public so the owning screen can configure it directly.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Set through setViewModel; null until then.
     */
    protected com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.MyWorksViewModel mViewModel;

    protected FragmentMyWorksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zentato.pelbelia.databinding.LayoutToolbarBinding toolbarBinding
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // Both view fields are assigned once here and are final afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.MyWorksViewModel viewModel);

    @Nullable
    public com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.MyWorksViewModel getViewModel() {
        // Returns the last view model given, or null.
        return mViewModel;
    }
    @NonNull
    public static FragmentMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component supplied by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller adds the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentMyWorksBinding)ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.fragment_my_works, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type for the fragment_my_works layout.
        return (FragmentMyWorksBinding)ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.fragment_my_works, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyWorksBinding bind(@NonNull View view) {
        // Binds to a view that already exists instead of inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyWorksBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMyWorksBinding)ViewDataBinding.bind(bindingComponent, view, com.zentato.taotv.R.layout.fragment_my_works);
    }
}
