/*
 * Holds the tab strip and pager of the fragment_viewpager layout along with two bindable values,
 * an adapter and a view model. It offers static factories that either inflate that layout or
 * attach to a view already inflated from it. The factories without a component argument pass the
 * default binding component to their deprecated counterparts, and those call the data binding
 * library with this layout's id. The implementing subclass supplies the two setters, and the
 * getters only return what those setters stored.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.viewpager.adapter.ViewPagerBindingAdapter;
import com.zentato.pelbelia.ui.viewpager.vm.ViewPagerViewModel;

public abstract class FragmentViewpagerBinding extends ViewDataBinding {

    /**
     * Holds the last adapter given to setAdapter and is null until one is set; it is protected so
     * the implementing subclass can write it.
     */
    @Bindable
    protected ViewPagerBindingAdapter mAdapter;
    @Bindable
    protected ViewPagerViewModel mViewModel;

    /**
     * Receives views the subclass has already located and stores them in the final fields before
     * anything can read them.
     */
    protected FragmentViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabs, ViewPager pager){ 
        super(_bindingComponent, _root, _localFieldCount);
        this.tabs = tabs;
        this.pager = pager;
    } 

    @NonNull() 
    public final TabLayout tabs;
    @NonNull() 
    public final ViewPager pager;


    /**
     * Abstract so the implementation can record which value changed and schedule a rebind; null is
     * accepted.
     */
    public abstract void setAdapter(@Nullable ViewPagerBindingAdapter adapter);

    public abstract void setViewModel(@Nullable ViewPagerViewModel viewModel);

    @Nullable 
    public ViewPagerBindingAdapter getAdapter() {
        return mAdapter;
    }
    @Nullable 
    public ViewPagerViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default component; when attachToRoot is true the new views are added to
     * root, otherwise root only supplies layout parameters.
     */
    public static FragmentViewpagerBinding inflate(@NonNull() LayoutInflater inflater, @Nullable() ViewGroup root, @NonNull() 
        boolean attachToRoot) { 
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentViewpagerBinding inflate(@NonNull() LayoutInflater inflater) { 
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to a view already inflated from fragment_viewpager instead of inflating a new tree.
     */
    public static FragmentViewpagerBinding bind(@NonNull() View view) { 
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes this layout's id so the library inflates fragment_viewpager and builds the matching
     * binding for the given component.
     */
    @Deprecated() 
    public static FragmentViewpagerBinding inflate(@NonNull() LayoutInflater inflater, @Nullable() ViewGroup root, @NonNull() boolean attachToRoot, @Nullable() Object component) { 
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_viewpager, root, attachToRoot, component);
    }
    @Deprecated() 
    public static FragmentViewpagerBinding inflate(@NonNull() LayoutInflater inflater, @Nullable() Object component) { 
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_viewpager, null, false, component);
    }
    @Deprecated() 
    public static FragmentViewpagerBinding bind(@NonNull() View view, @Nullable() Object component) { 
        return (FragmentViewpagerBinding)bind(component, view, R.layout.fragment_viewpager);
    }
 }
