/*
 * Abstract base for the file-category list row binding. It exposes a check box and three image
 * views from the item_file_category layout as public fields, keeps the FileCategoryItemViewModel,
 * and offers static inflate and bind factories whose results come from the data binding runtime. A
 * concrete subclass supplies the views through the constructor and implements setViewModel.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.file.vm.FileCategoryItemViewModel;

public abstract class ItemFileCategoryBinding extends ViewDataBinding {
    /**
     * Public and final, so callers reach these views directly; each is set once in the constructor
     * and never replaced.
     */
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView imageViewFirst;
    @NonNull
    public final ImageView imageViewSecond;
    @NonNull
    public final ImageView imageViewThird;

    /**
     * Returned by getViewModel; nothing in this class assigns it, so it stays null until a
     * subclass's setViewModel does.
     */
    protected FileCategoryItemViewModel mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots; the four
     * views are supplied by the subclass.
     */
    protected ItemFileCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , ImageView imageViewFirst
        , ImageView imageViewSecond
        , ImageView imageViewThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.imageViewThird = imageViewThird;
    }

    public abstract void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.file.vm.FileCategoryItemViewModel viewModel);

    @Nullable
    public com.zentato.pelbelia.ui.tab_bar.fragment.file.vm.FileCategoryItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemFileCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component and delegate to
        // the deprecated forms below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFileCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFileCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must place the returned root view in a
        // container itself.
        return (ItemFileCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_file_category, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemFileCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemFileCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_file_category, root, attachToRoot, component);
    }

    public static ItemFileCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFileCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_file_category.
        return (ItemFileCategoryBinding) ViewDataBinding.bind(component, view, R.layout.item_file_category);
    }
}
