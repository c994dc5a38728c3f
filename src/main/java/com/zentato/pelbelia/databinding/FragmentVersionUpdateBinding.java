/*
 * Abstract binding type for the version-update screen: it exposes the included toolbar binding and
 * the VersionUpdateViewModel variable, and its static inflate and bind helpers all resolve to the
 * fragment_version_update layout.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.VersionUpdateViewModel;

public abstract class FragmentVersionUpdateBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding toolbarLayout;
    /**
     * Holds the current view model; only the subclass's setViewModel assigns it.
     */
    protected VersionUpdateViewModel viewModel;

    /**
     * _localFieldCount is the number of observable ids the subclass registers.
     */
    protected FragmentVersionUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zentato.pelbelia.databinding.LayoutToolbarBinding toolbarLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
    }
    public abstract void setViewModel(@Nullable VersionUpdateViewModel viewModel);

    @Nullable
    public VersionUpdateViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default DataBindingComponent; when attachToRoot is true the inflated views are
     * added to root.
     */
    @NonNull
    public static FragmentVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVersionUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding registered for fragment_version_update being a
        // FragmentVersionUpdateBinding.
        return (FragmentVersionUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_version_update, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view is left unattached.
        return (FragmentVersionUpdateBinding)ViewDataBinding.inflateInternal( inflater, R.layout.fragment_version_update, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentVersionUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a fragment_version_update layout for the lookup to yield this
        // type.
        return (FragmentVersionUpdateBinding)ViewDataBinding.bind(component, view, R.layout.fragment_version_update);
    }


}
