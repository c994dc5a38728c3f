/*
 * Declares the binding type for the item_task layout, with a single bindable TaskItemViewModel and
 * no exposed views. setViewModel is abstract and left to a concrete subclass. Static inflate and
 * bind methods create or attach the binding for item_task, and the overloads that take no
 * component use DataBindingUtil's default.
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

import com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskItemViewModel;

public abstract class ItemTaskBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    @Bindable
    protected TaskItemViewModel viewModel;
    /**
     * localFieldCount tells the base class how many observable registrations the subclass will
     * make.
     */
    protected ItemTaskBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setViewModel(@Nullable TaskItemViewModel viewModel);
    @Nullable
    public TaskItemViewModel getViewModel() {
        return viewModel;
    }

    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot are passed to inflateInternal unchanged.
        return ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.item_task, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.item_task, null, false, bindingComponent);
    }
    @Deprecated
    public static ItemTaskBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from item_task.
        return (ItemTaskBinding)ViewDataBinding.bind(bindingComponent, view, com.zentato.taotv.R.layout.item_task);
    }
}
