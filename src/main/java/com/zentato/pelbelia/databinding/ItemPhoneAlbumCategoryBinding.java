/*
 * Entry points for the phone album category row layout. The static inflate and bind methods return
 * a binding for that layout, and the bound view model lives in a @Bindable field that the concrete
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
import com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumCategoryItemViewModel;

public abstract class ItemPhoneAlbumCategoryBinding extends ViewDataBinding {
    @Bindable
    protected PhoneAlbumCategoryItemViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected ItemPhoneAlbumCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    @Deprecated
    public static ItemPhoneAlbumCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root at once; with false, root only
        // supplies layout parameters.
        return (ItemPhoneAlbumCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_phone_album_category, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemPhoneAlbumCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This inflates with no parent, so the row gets no layout parameters from a parent at this
        // point.
        return (ItemPhoneAlbumCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_phone_album_category, null, false, component);
    }

    public static ItemPhoneAlbumCategoryBinding bind(@NonNull View view) {
        // The view must already hold this layout's tree, because the deprecated overload binds it
        // against that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPhoneAlbumCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree instead of inflating a new one.
        return (ItemPhoneAlbumCategoryBinding) ViewDataBinding.bind(component, view, R.layout.item_phone_album_category);
    }

    @NonNull
    public static ItemPhoneAlbumCategoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhoneAlbumCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // The same as the four-argument form, with the default component filled in.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the model and mark it dirty so the row rebinds.
     */
    public abstract void setViewModel(@Nullable PhoneAlbumCategoryItemViewModel viewModel);

    /**
     * Returns null until setViewModel has been called.
     */
    @Nullable
    public PhoneAlbumCategoryItemViewModel getViewModel() {
        return this.viewModel;
    }
}
