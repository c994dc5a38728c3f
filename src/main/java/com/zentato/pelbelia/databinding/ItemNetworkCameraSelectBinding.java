/*
 * Declares the binding type for the item_network_camera_select layout. It exposes no views as
 * fields and only holds a NetworkCameraItemViewModel for a subclass to bind. Every inflate and
 * bind overload ends in the item_network_camera_select layout. Those without a component argument
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads, and each
 * result is cast to this type.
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

import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.NetworkCameraItemViewModel;

public abstract class ItemNetworkCameraSelectBinding extends ViewDataBinding {

    /**
     * Bindable view model returned by getViewModel and assigned through the subclass's
     * setViewModel.
     */
    @Bindable
    protected NetworkCameraItemViewModel mViewModel;

    /**
     * Passes the local observable field count straight to ViewDataBinding; no views are captured
     * here.
     */
    protected ItemNetworkCameraSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable NetworkCameraItemViewModel viewModel);

    @Nullable
    public NetworkCameraItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemNetworkCameraSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNetworkCameraSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemNetworkCameraSelectBinding)ViewDataBinding.inflate(inflater, com.zentato.taotv.R.layout.item_network_camera_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemNetworkCameraSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNetworkCameraSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root to a container.
        return (ItemNetworkCameraSelectBinding)ViewDataBinding.<ItemNetworkCameraSelectBinding>inflate(inflater, com.zentato.taotv.R.layout.item_network_camera_select, null, false, bindingComponent);
    }

    public static ItemNetworkCameraSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNetworkCameraSelectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view that is expected to be the root of an item_network_camera_select
        // layout.
        return (ItemNetworkCameraSelectBinding)bind(bindingComponent, view, com.zentato.taotv.R.layout.item_network_camera_select);
    }
}
