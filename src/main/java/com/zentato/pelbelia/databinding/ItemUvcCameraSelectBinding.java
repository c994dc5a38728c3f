package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.UvcCameraItemViewModel;

/**
 * Base binding for item_uvc_camera_select. It exposes no view fields, only the viewModel variable.
 */
@SuppressWarnings("unchecked")
public abstract class ItemUvcCameraSelectBinding extends ViewDataBinding  {

    // variables
    @Nullable
    public UvcCameraItemViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind. Views change on a
     * later binding pass, not within this call.
     */
    public abstract void setViewModel(@Nullable UvcCameraItemViewModel ViewModel);

    /**
     * Null until a view model is set. The getter returns whatever was last assigned, including
     * null.
     */
    @Nullable
    protected UvcCameraItemViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the implementation registers listeners
     * in; the implementation shown passes 3.
     */
    protected ItemUvcCameraSelectBinding(final Object _bindingComponent, @NonNull final View _root,
        final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Binds a new instance of {@link com.zentato.pelbelia.databinding.ItemUvcCameraSelectBinding}
     * to a view inflated from the item_uvc_camera_select layout.
     * @param view The view to bind.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemUvcCameraSelectBinding}.
     */
    @NonNull
    public static ItemUvcCameraSelectBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the item_uvc_camera_select layout, binds a new instance
     * of {@link com.zentato.pelbelia.databinding.ItemUvcCameraSelectBinding} from it, and optionally
     * adds the new view hierarchy to the specified parent view group.
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @param root The parent view group to add the new view hierarchy to.
     * @param attachToRoot Whether the new view hierarchy should be added to the parent view group.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemUvcCameraSelectBinding}.
     */
    @NonNull
    public static ItemUvcCameraSelectBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
        final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a new instance of {@link com.zentato.pelbelia.databinding.ItemUvcCameraSelectBinding}
     * to a view inflated from the item_uvc_camera_select layout.
     * @param view The view to bind.
     * @param bindingComponent The bindingComponent to provide to the binding adapters.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemUvcCameraSelectBinding}.
     */
    @NonNull
    @Deprecated
    public static ItemUvcCameraSelectBinding bind(@NonNull final View view,
        @Nullable final Object bindingComponent) {
        // The cast holds only for a view inflated from item_uvc_camera_select.
        return (ItemUvcCameraSelectBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_uvc_camera_select);
    }

    /**
     * Inflates the item_uvc_camera_select layout, binds a new instance
     * of {@link com.zentato.pelbelia.databinding.ItemUvcCameraSelectBinding} from it, and optionally
     * adds the new view hierarchy to the specified parent view group.
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @param root The parent view group to add the new view hierarchy to.
     * @param attachToRoot Whether the new view hierarchy should be added to the parent view group.
     * @param bindingComponent The bindingComponent to provide to the binding adapters.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemUvcCameraSelectBinding}.
     */
    @NonNull
    @Deprecated
    public static ItemUvcCameraSelectBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root, final boolean attachToRoot,
        @Nullable final Object bindingComponent) {
        return (ItemUvcCameraSelectBinding) ViewDataBinding.inflate(inflater, R.layout.item_uvc_camera_select,
        root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the item_uvc_camera_select layout and binds a new instance
     * of {@link com.zentato.pelbelia.databinding.ItemUvcCameraSelectBinding} from it.
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemUvcCameraSelectBinding}.
     */
    @NonNull
    public static ItemUvcCameraSelectBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the item_uvc_camera_select layout and binds a new instance
     * of {@link com.zentato.pelbelia.databinding.ItemUvcCameraSelectBinding} from it.
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @param bindingComponent The bindingComponent to provide to the binding adapters.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemUvcCameraSelectBinding}.
     */
    @NonNull
    @Deprecated
    public static ItemUvcCameraSelectBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final Object bindingComponent) {
        // With no parent, the layout_ attributes on the XML root are not applied. A caller that
        // adds the view later must supply its own layout params.
        return (ItemUvcCameraSelectBinding) ViewDataBinding.inflate(inflater, R.layout.item_uvc_camera_select,
        null, false, bindingComponent);
    }
}
