/*
 * Declares the binding type for the item_subtitle layout: three public view references, a bindable
 * SubtitleItemViewModel field, and static factories that inflate or bind that layout and return
 * this type. setViewModel is abstract, so the concrete subclass owns storing the model and
 * tracking changes; getViewModel only returns the stored field.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.SubtitleItemViewModel;

public abstract class ItemSubtitleBinding extends ViewDataBinding {

    public final EditText etText;
    public final ImageView ivExample;
    public final ImageView ivEdit;
    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    @Bindable
    protected SubtitleItemViewModel viewModel;
    /**
     * localFieldCount tells the base class how many observable registrations the subclass will
     * make.
     */
    protected ItemSubtitleBinding(Object bindingComponent, View root, int localFieldCount
        , EditText etText
        , ImageView ivExample
        , ImageView ivEdit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etText = etText;
        this.ivExample = ivExample;
        this.ivEdit = ivEdit;
    }
    public abstract void setViewModel(@Nullable SubtitleItemViewModel viewModel);
    @Nullable
    public SubtitleItemViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The overloads without a component use DataBindingUtil's default component and pass into the
     * deprecated variants below.
     */
    public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSubtitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.item_subtitle, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.item_subtitle, null, false, bindingComponent);
    }
    @Deprecated
    public static ItemSubtitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from item_subtitle, because ViewDataBinding.bind
        // picks the binding class by that layout id.
        return (ItemSubtitleBinding)ViewDataBinding.bind(bindingComponent, view, com.zentato.taotv.R.layout.item_subtitle);
    }
}
