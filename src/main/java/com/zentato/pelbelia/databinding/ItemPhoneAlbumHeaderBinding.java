/*
 * Entry points for the phone album header row layout. The static inflate and bind methods return a
 * binding for that layout, and the header view model lives in a @Bindable field that the concrete
 * subclass sets and reacts to. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads that take one.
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

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumHeaderItemViewModel;

public abstract class ItemPhoneAlbumHeaderBinding extends ViewDataBinding {
    @Bindable
    protected PhoneAlbumHeaderItemViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected ItemPhoneAlbumHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    @Deprecated
    public static ItemPhoneAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root at once; with false, root only supplies
        // layout parameters.
        return (ItemPhoneAlbumHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_phone_album_header, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemPhoneAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates with no parent, so no parent layout parameters are applied here.
        return (ItemPhoneAlbumHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_phone_album_header, null, false, component);
    }

    public static ItemPhoneAlbumHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPhoneAlbumHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree that must hold this layout, rather than inflating a new one.
        return (ItemPhoneAlbumHeaderBinding) ViewDataBinding.bind(component, view, R.layout.item_phone_album_header);
    }

    @NonNull
    public static ItemPhoneAlbumHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhoneAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // The same as the four-argument form, with the default component filled in.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the model and mark it dirty so the header rebinds.
     */
    public abstract void setViewModel(@Nullable PhoneAlbumHeaderItemViewModel viewModel);

    /**
     * Returns null until setViewModel has been called.
     */
    @Nullable
    public PhoneAlbumHeaderItemViewModel getViewModel() {
        return this.viewModel;
    }
}
