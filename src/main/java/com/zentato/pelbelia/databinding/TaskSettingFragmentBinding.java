/*
 * Declares the switch and included toolbar of the task settings layout plus its
 * TaskSettingViewModel slot. It provides static factories that inflate or bind
 * R.layout.task_setting_fragment. The concrete subclass supplies the views through the constructor
 * and implements setViewModel. The view fields are final and fixed for the binding's life.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskSettingViewModel;

public abstract class TaskSettingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final Switch toggleSwitch;
    /**
     * Bindable so the subclass can announce its replacement by property id before rebinding.
     */
    @Bindable
    protected TaskSettingViewModel viewModel;

    /**
     * The local field count sizes the set of observer slots the subclass registers objects under.
     */
    protected TaskSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutToolbarBinding toolbar
        , Switch toggleSwitch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.toggleSwitch = toggleSwitch;
    }

    public abstract void setViewModel(@Nullable TaskSettingViewModel viewModel);

    @Nullable
    public TaskSettingViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Delegates with the app-wide default binding component; the parent is attached to only when
     * attachToRoot is true.
     */
    @NonNull
    public static TaskSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TaskSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TaskSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller adds the returned root view.
        return (TaskSettingFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.task_setting_fragment, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static TaskSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TaskSettingFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.task_setting_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Works only on a view inflated from task_setting_fragment; otherwise the cast to this type
     * fails.
     */
    public static TaskSettingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TaskSettingFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TaskSettingFragmentBinding)bind(bindingComponent, view, R.layout.task_setting_fragment);
    }
}
