/*
 * Declares the tab bar 0 binding: a final reference to the included toolbar binding and a
 * protected view model field set through the abstract setViewModel. Static inflate and bind
 * methods create it for layout fragment_tab_bar_0, using the default binding component unless one
 * is passed.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;

public abstract class FragmentTabBar0Binding extends ViewDataBinding {

    /**
     * The toolbar binding arrives already created by the subclass's view mapping.
     */
    protected FragmentTabBar0Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zentato.pelbelia.databinding.LayoutToolbarBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    /**
     * Null until setViewModel is called; getViewModel returns whatever is stored here.
     */
    protected com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar0ViewModel viewModel;

    public final com.zentato.pelbelia.databinding.LayoutToolbarBinding toolbar;

    public com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar0ViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setViewModel(com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar0ViewModel viewModel);

    public static FragmentTabBar0Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTabBar0Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on fragment_tab_bar_0 producing a binding of this type.
        return (FragmentTabBar0Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_bar_0, root, attachToRoot, component);
    }

    public static FragmentTabBar0Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTabBar0Binding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the view is inflated unattached.
        return (FragmentTabBar0Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_bar_0, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_tab_bar_0.
     */
    public static FragmentTabBar0Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTabBar0Binding bind(View view, Object component) {
        return (FragmentTabBar0Binding)ViewDataBinding.bind(component, view, R.layout.fragment_tab_bar_0);
    }
}
