/*
 * Abstract binding for the fragment_douyin layout that holds the container, the avatar image and
 * the included toolbar as final view fields, plus the bindable DouyinViewModel. The static inflate
 * and bind helpers inflate or attach that layout through ViewDataBinding and cast the result to
 * this type. A subclass implements setViewModel, while getViewModel returns whatever mViewModel
 * currently holds.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.pelbelia.ui.tab_bar.fragment.sdk.vm.DouyinViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentDouyinBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final LayoutToolbarBinding toolbarLayout;
    @Bindable
    protected DouyinViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers; the
     * three views arrive already mapped from the layout.
     */
    protected FragmentDouyinBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout containerLayout,
        LayoutToolbarBinding toolbarLayout, CircleImageView avatarImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.toolbarLayout = toolbarLayout;
        this.avatarImage = avatarImage;
    }

    public abstract void setViewModel(@Nullable DouyinViewModel viewModel);

    @Nullable
    public DouyinViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentDouyinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDouyinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDouyinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates with no parent and unattached, so the root view gets no layout
        // parameters from a container.
        return (FragmentDouyinBinding)ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.fragment_douyin, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentDouyinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (FragmentDouyinBinding)ViewDataBinding.inflateInternal(inflater, com.zentato.taotv.R.layout.fragment_douyin, root, attachToRoot, component);
    }

    /**
     * The view must be the root of a fragment_douyin layout; the result is cast to this type.
     */
    public static FragmentDouyinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDouyinBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDouyinBinding)ViewDataBinding.bind(component, view, com.zentato.taotv.R.layout.fragment_douyin);
    }
}
