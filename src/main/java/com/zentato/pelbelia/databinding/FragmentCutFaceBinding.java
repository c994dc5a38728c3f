/*
 * Binds the fragment_cut_face layout to a CutFaceViewModel and exposes its views as typed fields:
 * two text views, the included toolbar's own binding, a bottom linear layout and a recycler view.
 * The static inflate and bind methods pass this layout's resource id to ViewDataBinding and cast
 * what comes back to this type. A concrete subclass receives the view model through setViewModel
 * and pushes its values into the views. Callers usually inflate through the overloads that take no
 * component, which fill in the default component.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutFaceViewModel;

public abstract class FragmentCutFaceBinding extends ViewDataBinding {
    @NonNull
    public final TextView leftTextView;

    @NonNull
    public final TextView rightTextView;

    @NonNull
    public final LayoutToolbarBinding toolbar;

    /**
     * The bound view model. A subclass writes it in setViewModel and getViewModel reads it back.
     * It stays null until a view model is set.
     */
    @Bindable
    protected CutFaceViewModel mViewModel;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The caller must pass the views in this parameter order. The local field count goes unchanged
     * to the superclass, which sizes its change observers from it.
     */
    protected FragmentCutFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TextView leftTextView, TextView rightTextView, LayoutToolbarBinding toolbar,
          LinearLayout bottomLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftTextView = leftTextView;
        this.rightTextView = rightTextView;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * An implementation stores the model in mViewModel and schedules a rebind so the views pick up
     * its values.
     */
    public abstract void setViewModel(@Nullable CutFaceViewModel viewModel);

    @Nullable
    public CutFaceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCutFaceBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers never deal with the component argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCutFaceBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because this layout's id resolves to a binding of this type. With
        // attachToRoot true, the inflated tree is added to root.
        return (FragmentCutFaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cut_face, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCutFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCutFaceBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root view's layout_ attributes are not
        // resolved against a parent.
        return (FragmentCutFaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cut_face, null, false, component);
    }

    public static FragmentCutFaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCutFaceBinding bind(@NonNull View view,
          @Nullable Object component) {
        // Binds a view tree that was already inflated from fragment_cut_face, instead of inflating
        // a new one.
        return (FragmentCutFaceBinding)ViewDataBinding.bind(component, view, R.layout.fragment_cut_face);
    }
}
