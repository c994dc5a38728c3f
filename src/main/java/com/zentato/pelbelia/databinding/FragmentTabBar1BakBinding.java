/*
 * Declares the binding for layout fragment_tab_bar_1_bak: final references to a banner view, a
 * text view, nine linear layouts and a scroll view, plus a protected tab bar 1 view model field.
 * Static inflate and bind methods create it with the default binding component or a passed one,
 * and cast the result to this type.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;

public abstract class FragmentTabBar1BakBinding extends ViewDataBinding {

    /**
     * Takes every view already resolved by a subclass and stores it; no view is looked up here.
     */
    protected FragmentTabBar1BakBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner banner
        , android.widget.TextView textView
        , android.widget.LinearLayout firstLayout
        , android.widget.LinearLayout secondLayout
        , android.widget.LinearLayout thirdLayout
        , android.widget.LinearLayout fourthLayout
        , android.widget.LinearLayout fifthLayout
        , android.widget.LinearLayout sixthLayout
        , android.widget.LinearLayout seventhLayout
        , android.widget.LinearLayout eighthLayout
        , android.widget.LinearLayout ninthLayout
        , android.widget.ScrollView scrollView
        ) {
        // _localFieldCount sets how many observable slots ViewDataBinding keeps for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.textView = textView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.seventhLayout = seventhLayout;
        this.eighthLayout = eighthLayout;
        this.ninthLayout = ninthLayout;
        this.scrollView = scrollView;
    }

    /**
     * Null until a subclass's setViewModel stores a value; getViewModel returns it as is.
     */
    protected com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar1ViewModel viewModel;

    /**
     * Final and public, so screen code can reach these views directly without findViewById.
     */
    public final com.youth.banner.Banner banner;
    public final android.widget.TextView textView;
    public final android.widget.LinearLayout firstLayout;
    public final android.widget.LinearLayout secondLayout;
    public final android.widget.LinearLayout thirdLayout;
    public final android.widget.LinearLayout fourthLayout;
    public final android.widget.LinearLayout fifthLayout;
    public final android.widget.LinearLayout sixthLayout;
    public final android.widget.LinearLayout seventhLayout;
    public final android.widget.LinearLayout eighthLayout;
    public final android.widget.LinearLayout ninthLayout;
    public final android.widget.ScrollView scrollView;

    public com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar1ViewModel getViewModel() {
        return viewModel;
    }
    /**
     * Abstract, so what happens after a new view model is assigned is left to the concrete
     * binding.
     */
    public abstract void setViewModel(com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar1ViewModel viewModel);

    /**
     * Uses the default component; with attachToRoot false, a non-null root only provides layout
     * parameters.
     */
    public static FragmentTabBar1BakBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTabBar1BakBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the layout producing a binding of this type.
        return (FragmentTabBar1BakBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_bar_1_bak, root, attachToRoot, component);
    }

    /**
     * With no parent, the inflated root is detached.
     */
    public static FragmentTabBar1BakBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTabBar1BakBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentTabBar1BakBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_bar_1_bak, null, false, component);
    }

    /**
     * Binds a view already inflated from fragment_tab_bar_1_bak.
     */
    public static FragmentTabBar1BakBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTabBar1BakBinding bind(View view, Object component) {
        // The same cast rule as in the inflate methods applies here.
        return (FragmentTabBar1BakBinding)ViewDataBinding.bind(component, view, R.layout.fragment_tab_bar_1_bak);
    }
}
