/*
 * Entry points for the phone album photo row layout. The static inflate and bind methods return a
 * binding for that layout, and the photo item view model lives in a @Bindable field that a
 * concrete subclass sets and reacts to. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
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
import com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumPhotoItemViewModel;

public abstract class ItemPhoneAlbumPhotoBinding extends ViewDataBinding {
    @Bindable
    protected PhoneAlbumPhotoItemViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots a subclass tracks.
     */
    protected ItemPhoneAlbumPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    @Deprecated
    public static ItemPhoneAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root at once; with false, root only supplies
        // layout parameters.
        return (ItemPhoneAlbumPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_phone_album_photo, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemPhoneAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates with no parent, so no parent layout parameters are applied here.
        return (ItemPhoneAlbumPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_phone_album_photo, null, false, component);
    }

    public static ItemPhoneAlbumPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPhoneAlbumPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree that must hold this layout, rather than inflating a new one.
        return (ItemPhoneAlbumPhotoBinding) ViewDataBinding.bind(component, view, R.layout.item_phone_album_photo);
    }

    @NonNull
    public static ItemPhoneAlbumPhotoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhoneAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // The same as the four-argument form, with the default component filled in.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the model and mark it dirty so the row rebinds.
     */
    public abstract void setViewModel(@Nullable PhoneAlbumPhotoItemViewModel viewModel);

    /**
     * Returns null until setViewModel has been called.
     */
    @Nullable
    public PhoneAlbumPhotoItemViewModel getViewModel() {
        return this.viewModel;
    }
}
