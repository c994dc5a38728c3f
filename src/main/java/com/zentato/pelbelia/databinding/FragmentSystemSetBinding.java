/*
 * Declares the public surface of the system settings binding: final references to a text view, the
 * included toolbar binding and a menu list container, plus a view model field that a subclass
 * fills. Static inflate and bind methods create the binding for layout fragment_system_set and
 * cast the result to this type.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;

public abstract class FragmentSystemSetBinding extends ViewDataBinding {

    /**
     * Receives views already located by the subclass; _localFieldCount tells ViewDataBinding how
     * many observable slots to keep.
     */
    protected FragmentSystemSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        , com.zentato.pelbelia.databinding.LayoutToolbarBinding toolbar
        , android.widget.LinearLayout menuList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.toolbar = toolbar;
        this.menuList = menuList;
    }

    /**
     * Protected so that a subclass's setViewModel can store the value getViewModel returns; it is
     * null until set.
     */
    protected com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.SystemSetViewModel viewModel;

    public final android.widget.TextView textView;
    public final com.zentato.pelbelia.databinding.LayoutToolbarBinding toolbar;
    public final android.widget.LinearLayout menuList;

    public com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.SystemSetViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setViewModel(com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.SystemSetViewModel viewModel);

    /**
     * Uses the default binding component; with attachToRoot false, a non-null root only supplies
     * layout parameters.
     */
    public static FragmentSystemSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSystemSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on fragment_system_set producing a binding of this type.
        return (FragmentSystemSetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_system_set, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root is not attached to any view group.
     */
    public static FragmentSystemSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSystemSetBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentSystemSetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_system_set, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static FragmentSystemSetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSystemSetBinding bind(View view, Object component) {
        return (FragmentSystemSetBinding)ViewDataBinding.bind(component, view, R.layout.fragment_system_set);
    }
}
