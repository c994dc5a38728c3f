/*
 * Abstract base for the face-capture list row binding: it holds the FaceCaptureItemViewModel and
 * offers static inflate and bind factories for the item_face_capture layout, each returning the
 * concrete binding that the data binding runtime creates.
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
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm.FaceCaptureItemViewModel;

public abstract class ItemFaceCaptureBinding extends ViewDataBinding {
    /**
     * Returned by getViewModel; the concrete subclass assigns it in setViewModel.
     */
    protected FaceCaptureItemViewModel mViewModel;

    protected ItemFaceCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm.FaceCaptureItemViewModel viewModel);

    @Nullable
    public com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm.FaceCaptureItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemFaceCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component and delegate to
        // the deprecated forms below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFaceCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFaceCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (ItemFaceCaptureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_face_capture, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemFaceCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemFaceCaptureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_face_capture, root, attachToRoot, component);
    }

    public static ItemFaceCaptureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFaceCaptureBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view was inflated from
        // item_face_capture.
        return (ItemFaceCaptureBinding) ViewDataBinding.bind(component, view, R.layout.item_face_capture);
    }
}
