/*
 * Declares the views and view model slot for the task screen binding, and offers factories that
 * inflate or bind R.layout.task_fragment. The concrete subclass fills the fields through the
 * constructor and implements setViewModel. Fields are final and set once, so a binding always
 * refers to the views it was created with.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.task.vm.TaskViewModel;

public abstract class TaskFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final ImageView nextImage;
    @NonNull
    public final TextView watchText;
    /**
     * Marked bindable so replacing it can be announced by property id; the subclass's setViewModel
     * writes it and triggers a rebind.
     */
    @Bindable
    protected TaskViewModel viewModel;

    /**
     * The local field count sizes the set of observer slots the subclass registers objects under.
     */
    protected TaskFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout panelLayout
        , LayoutToolbarBinding toolbar
        , ImageView nextImage
        , TextView watchText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panelLayout = panelLayout;
        this.toolbar = toolbar;
        this.nextImage = nextImage;
        this.watchText = watchText;
    }

    public abstract void setViewModel(@Nullable TaskViewModel viewModel);

    @Nullable
    public TaskViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the app-wide default binding component. The parent supplies layout params and is
     * attached to only when attachToRoot is true.
     */
    @NonNull
    public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (TaskFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.task_fragment, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TaskFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.task_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an already inflated view, which must come from task_fragment for the cast to succeed.
     */
    public static TaskFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TaskFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TaskFragmentBinding)bind(bindingComponent, view, R.layout.task_fragment);
    }
}
