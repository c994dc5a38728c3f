package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.viewpager.vm.ViewPagerItemViewModel;

/**
 * Base binding for item_viewpager. button is the only view it exposes, next to the viewModel
 * variable.
 */
@SuppressWarnings("unchecked")
public abstract class ItemViewpagerBinding extends ViewDataBinding  {

    // variables
    @Nullable
    public ViewPagerItemViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The implementation stores the value and requests a rebind, so the button changes on a later
     * binding pass.
     */
    public abstract void setViewModel(@Nullable ViewPagerItemViewModel ViewModel);

    /**
     * Null until a view model is set. The getter returns it as last assigned.
     */
    @Nullable
    protected ViewPagerItemViewModel viewModel;

/**
 * Assigned once in the constructor from the bound layout and never reassigned.
 */
@NonNull public final Button button;

    /**
     * button must come from the same root that is passed as _root. _localFieldCount is handed
     * unchanged to ViewDataBinding.
     */
    protected ItemViewpagerBinding(final Object _bindingComponent, @NonNull final View _root,
        final int _localFieldCount, 
        @NonNull final Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    /**
     * Binds a new instance of {@link com.zentato.pelbelia.databinding.ItemViewpagerBinding}
     * to a view inflated from the item_viewpager layout.
     * @param view The view to bind.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemViewpagerBinding}.
     */
    @NonNull
    public static ItemViewpagerBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the item_viewpager layout, binds a new instance
     * of {@link com.zentato.pelbelia.databinding.ItemViewpagerBinding} from it, and optionally
     * adds the new view hierarchy to the specified parent view group.
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @param root The parent view group to add the new view hierarchy to.
     * @param attachToRoot Whether the new view hierarchy should be added to the parent view group.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemViewpagerBinding}.
     */
    @NonNull
    public static ItemViewpagerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
        final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a new instance of {@link com.zentato.pelbelia.databinding.ItemViewpagerBinding}
     * to a view inflated from the item_viewpager layout.
     * @param view The view to bind.
     * @param bindingComponent The bindingComponent to provide to the binding adapters.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemViewpagerBinding}.
     */
    @NonNull
    @Deprecated
    public static ItemViewpagerBinding bind(@NonNull final View view,
        @Nullable final Object bindingComponent) {
        // The cast holds only for a view inflated from item_viewpager.
        return (ItemViewpagerBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_viewpager);
    }

    /**
     * Inflates the item_viewpager layout, binds a new instance
     * of {@link com.zentato.pelbelia.databinding.ItemViewpagerBinding} from it, and optionally
     * adds the new view hierarchy to the specified parent view group.
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @param root The parent view group to add the new view hierarchy to.
     * @param attachToRoot Whether the new view hierarchy should be added to the parent view group.
     * @param bindingComponent The bindingComponent to provide to the binding adapters.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemViewpagerBinding}.
     */
    @NonNull
    @Deprecated
    public static ItemViewpagerBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root, final boolean attachToRoot,
        @Nullable final Object bindingComponent) {
        return (ItemViewpagerBinding) ViewDataBinding.inflate(inflater, R.layout.item_viewpager,
        root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the item_viewpager layout and binds a new instance
     * of {@link com.zentato.pelbelia.databinding.ItemViewpagerBinding} from it.
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemViewpagerBinding}.
     */
    @NonNull
    public static ItemViewpagerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the item_viewpager layout and binds a new instance
     * of {@link com.zentato.pelbelia.databinding.ItemViewpagerBinding} from it.
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @param bindingComponent The bindingComponent to provide to the binding adapters.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemViewpagerBinding}.
     */
    @NonNull
    @Deprecated
    public static ItemViewpagerBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final Object bindingComponent) {
        // With no parent, the layout_ attributes on the XML root are not applied until the view is
        // added somewhere.
        return (ItemViewpagerBinding) ViewDataBinding.inflate(inflater, R.layout.item_viewpager,
        null, false, bindingComponent);
    }
}
