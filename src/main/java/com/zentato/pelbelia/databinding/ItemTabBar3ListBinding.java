/*
 * Declares the binding type for the item_tab_bar_3_list layout. It exposes only a bindable
 * TabBar3ItemViewModel and no public view fields, since the concrete subclass keeps its views
 * private. Static factories inflate or bind that layout and return this type, and the overloads
 * without a component use DataBindingUtil's default one.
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

import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar3ItemViewModel;

public abstract class ItemTabBar3ListBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    @Bindable
    protected TabBar3ItemViewModel viewModel;
    protected ItemTabBar3ListBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(@Nullable TabBar3ItemViewModel viewModel);
    @Nullable
    public TabBar3ItemViewModel getViewModel() {
        return viewModel;
    }

    public static ItemTabBar3ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTabBar3ListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTabBar3ListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTabBar3ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot are passed to inflateInternal as given, so a false attachToRoot
        // returns a root view that the caller must add itself.
        return ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.item_tab_bar_3_list, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ItemTabBar3ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.item_tab_bar_3_list, null, false, bindingComponent);
    }
    @Deprecated
    public static ItemTabBar3ListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from item_tab_bar_3_list.
        return (ItemTabBar3ListBinding)ViewDataBinding.bind(bindingComponent, view, com.zentato.taotv.R.layout.item_tab_bar_3_list);
    }
}
