/*
 * Declares the binding for the fragment_douyin_stream layout: it holds the toolbar binding, the
 * avatar, title and container views, and a DouyinStreamViewModel, and leaves setViewModel to a
 * concrete subclass. The static inflate and bind helpers fill in the default binding component,
 * delegate to ViewDataBinding and cast the returned binding to this type.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.more.DouyinStreamViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentDouyinStreamBinding extends ViewDataBinding {
    public final LayoutToolbarBinding toolbar;
    public final CircleImageView avatarView;
    public final TextView titleView;
    public final View containerView;
    protected DouyinStreamViewModel mViewModel;

    /**
     * Called by a concrete subclass with views already found in the inflated tree; the local field
     * count tells the base class how many observable fields it may register.
     */
    protected FragmentDouyinStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View containerView, LayoutToolbarBinding toolbarBinding, CircleImageView avatarView,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerView = containerView;
        this.toolbar = toolbarBinding;
        this.avatarView = avatarView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(DouyinStreamViewModel viewModel);

    /**
     * Returns the protected mViewModel field, which is null until something assigns it.
     */
    public DouyinStreamViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentDouyinStreamBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDouyinStreamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDouyinStreamBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentDouyinStreamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_douyin_stream into root, adding the new view to root only when
        // attachToRoot is true.
        return (FragmentDouyinStreamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_douyin_stream, root, attachToRoot, component);
    }


    @Deprecated
    public static FragmentDouyinStreamBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and no attachment, so the caller must add the returned root view to
        // a parent itself.
        return (FragmentDouyinStreamBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_douyin_stream, null, false,
            component);
    }

    @Deprecated
    public static FragmentDouyinStreamBinding bind(View view, Object component) {
        // view must be the root of a fragment_douyin_stream layout for the cast to this type to
        // hold.
        return (FragmentDouyinStreamBinding)ViewDataBinding.bind(component, view, R.layout.fragment_douyin_stream);
    }
}
