/*
 * Declares the binding for the item_device_manage layout. It holds the deviceIcon and deviceName
 * views and the bindable DevicesManageItemVIewModel. The static inflate and bind entry points
 * without a component forward DataBindingUtil's default component to the deprecated overloads.
 * Those inflate or bind the layout through ViewDataBinding, and setViewModel is left to the
 * concrete binding.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevicesManageItemVIewModel;

public abstract class ItemDeviceManageBinding extends ViewDataBinding {

    /**
     * The current view model, stored by the subclass's setViewModel; getViewModel returns it and
     * may return null.
     */
    @Bindable
    protected DevicesManageItemVIewModel viewModel;

    @NonNull
    public final ImageView deviceIcon;

    @NonNull
    public final TextView deviceName;

    /**
     * Both views come from the subclass's view mapping; _localFieldCount tells the base class how
     * many observables the subclass may register.
     */
    protected ItemDeviceManageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView deviceIcon
            , TextView deviceName
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceIcon = deviceIcon;
        this.deviceName = deviceName;
    }
    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable DevicesManageItemVIewModel viewModel);

    @Nullable
    public DevicesManageItemVIewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemDeviceManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot controls whether the new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDeviceManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.item_device_manage with the given component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_device_manage, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemDeviceManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the item is inflated on its own.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_device_manage, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemDeviceManageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding that ViewDataBinding builds for a view of item_device_manage to this
        // type.
        return (ItemDeviceManageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_device_manage);
    }
}
