/*
 * Declares the FAQ screen's view references, a toolbar include and a WebView, along with a view
 * model slot and static helpers that inflate or bind R.layout.fragment_faq. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated ones that take it.
 * setViewModel is left to a subclass.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.FaqViewModel;

public abstract class FragmentFaqBinding extends ViewDataBinding {
    @NonNull
    public final LayoutToolbarBinding toolbarLayout;
    @NonNull
    public final WebView webView;
    protected FaqViewModel viewModel;

    /**
     * i is passed through to ViewDataBinding unchanged; the two views are stored as given.
     */
    protected FragmentFaqBinding(Object obj, View root, int i, LayoutToolbarBinding toolbarLayout, WebView webView) {
        super(obj, root, i);
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
    }

    @NonNull
    public static FragmentFaqBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFaqBinding bind(@NonNull View root, @Nullable Object obj) {
        // The cast holds only when root was inflated from fragment_faq.
        return (FragmentFaqBinding) ViewDataBinding.bind(obj, root, R.layout.fragment_faq);
    }

    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean container) {
        return inflate(inflater, parent, container, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean container, @Nullable Object obj) {
        // container is the attach-to-parent flag, passed straight to inflateInternal.
        return (FragmentFaqBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq, parent, container, obj);
    }

    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (FragmentFaqBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq, null, false, obj);
    }

    @Nullable
    public FaqViewModel getViewModel() {
        // Null until something assigns the protected field.
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable FaqViewModel faqViewModel);
}
