/*
 * Abstract binding for a works list item. It keeps final references to the progress LinearLayout
 * and the cover ImageView, which the constructor sets once. It also keeps the
 * MyWorksItemViewModel, which an implementing subclass stores through setViewModel. The inflate
 * and bind factories resolve R.layout.item_my_work through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when the caller gives no component.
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
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.MyWorksItemViewModel;

/**
 * Typed view handles for R.layout.item_my_work: the progress row and the cover.
 */
public abstract class ItemMyWorkBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor and never replaced, so every reader sees the same view for
     * the life of the binding.
     */
    @NonNull
    public final android.widget.LinearLayout llProgress;

    @NonNull
    public final android.widget.ImageView ivCover;

    @Bindable
    protected MyWorksItemViewModel mViewModel;

    protected ItemMyWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
          android.widget.LinearLayout llProgress,
          android.widget.ImageView ivCover) {
        // The superclass is constructed first; the two view fields are assigned only after it,
        // from the views the caller passes in.
        super(_bindingComponent, _root, _localFieldCount);
        this.llProgress = llProgress;
        this.ivCover = ivCover;
    }

    public abstract void setViewModel(@Nullable MyWorksItemViewModel viewModel);

    @Nullable
    public MyWorksItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyWorkBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Only the root-taking inflate exists here, so every caller must choose a parent and
        // whether to attach to it.
        return ViewDataBinding.<ItemMyWorkBinding>inflateInternal(inflater, R.layout.item_my_work, root, attachToRoot, component);
    }

    public static ItemMyWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyWorkBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding of a view that was already inflated from item_my_work, cast to this
        // type.
        return (ItemMyWorkBinding)bind(component, view, R.layout.item_my_work);
    }
}
