/*
 * Binds the fragment_cut_template_base_setting layout to a CutTemplateBaseSettingViewModel and
 * exposes one image view as a typed field. The static inflate overloads inflate the layout, and
 * the bind overloads wrap a view that already exists. Both pass this layout's resource id to
 * ViewDataBinding and cast the result to this type. The overloads without a component argument
 * fill in the default component. A concrete subclass implements setViewModel.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateBaseSettingViewModel;

public abstract class FragmentCutTemplateBaseSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    /**
     * The bound view model. It is null until setViewModel stores one, and getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected CutTemplateBaseSettingViewModel mViewModel;

    /**
     * The image view comes from the caller. The local field count goes to the superclass, which
     * uses it to size its change observers.
     */
    protected FragmentCutTemplateBaseSettingBinding(Object _bindingComponent, View _root,
          int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * An implementation stores the model in mViewModel and arranges for the views to be bound
     * again.
     */
    public abstract void setViewModel(@Nullable CutTemplateBaseSettingViewModel viewModel);

    @Nullable
    public CutTemplateBaseSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCutTemplateBaseSettingBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. With attachToRoot true, the inflated tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCutTemplateBaseSettingBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is valid only because this layout id maps to a binding of this class.
        return (FragmentCutTemplateBaseSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cut_template_base_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCutTemplateBaseSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCutTemplateBaseSettingBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Inflates without a parent and without attaching, so no parent layout parameters apply to
        // the root view.
        return (FragmentCutTemplateBaseSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cut_template_base_setting, null, false, component);
    }

    public static FragmentCutTemplateBaseSettingBinding bind(@NonNull View view) {
        // Uses the default component to wrap a view tree inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCutTemplateBaseSettingBinding bind(@NonNull View view,
          @Nullable Object component) {
        // Binds the given view, which must already hold the fragment_cut_template_base_setting
        // layout.
        return (FragmentCutTemplateBaseSettingBinding)ViewDataBinding.bind(component, view, R.layout.fragment_cut_template_base_setting);
    }
}
