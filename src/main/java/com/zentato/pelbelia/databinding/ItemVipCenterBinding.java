package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.vip.vm.VipCenterItemViewModel;

/**
 * Base binding for item_vip_center. It exposes textView and the viewModel variable.
 */
@SuppressWarnings("unchecked")
public abstract class ItemVipCenterBinding extends ViewDataBinding  {

    // variables
    @Nullable
    public VipCenterItemViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Implementations store the value and request a rebind, so views change on a later binding
     * pass, not within this call.
     */
    public abstract void setViewModel(@Nullable VipCenterItemViewModel ViewModel);

    /**
     * Null until a view model is set. The getter returns it as last assigned, including null.
     */
    @Nullable
    protected VipCenterItemViewModel viewModel;

/**
 * Assigned once in the constructor from the bound layout and never reassigned.
 */
@NonNull public final TextView textView;

    /**
     * textView must belong to the hierarchy under _root. _localFieldCount is passed unchanged to
     * ViewDataBinding.
     */
    protected ItemVipCenterBinding(final Object _bindingComponent, @NonNull final View _root,
        final int _localFieldCount, 
        @NonNull final TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * Binds a new instance of {@link com.zentato.pelbelia.databinding.ItemVipCenterBinding}
     * to a view inflated from the item_vip_center layout.
     * @param view The view to bind.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemVipCenterBinding}.
     */
    @NonNull
    public static ItemVipCenterBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the item_vip_center layout, binds a new instance
     * of {@link com.zentato.pelbelia.databinding.ItemVipCenterBinding} from it, and optionally
     * adds the new view hierarchy to the specified parent view group.
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @param root The parent view group to add the new view hierarchy to.
     * @param attachToRoot Whether the new view hierarchy should be added to the parent view group.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemVipCenterBinding}.
     */
    @NonNull
    public static ItemVipCenterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
        final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a new instance of {@link com.zentato.pelbelia.databinding.ItemVipCenterBinding}
     * to a view inflated from the item_vip_center layout.
     * @param view The view to bind.
     * @param bindingComponent The bindingComponent to provide to the binding adapters.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemVipCenterBinding}.
     */
    @NonNull
    @Deprecated
    public static ItemVipCenterBinding bind(@NonNull final View view,
        @Nullable final Object bindingComponent) {
        // The cast holds only for a view inflated from item_vip_center.
        return (ItemVipCenterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_vip_center);
    }

    /**
     * Inflates the item_vip_center layout, binds a new instance
     * of {@link com.zentato.pelbelia.databinding.ItemVipCenterBinding} from it, and optionally
     * adds the new view hierarchy to the specified parent view group.
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @param root The parent view group to add the new view hierarchy to.
     * @param attachToRoot Whether the new view hierarchy should be added to the parent view group.
     * @param bindingComponent The bindingComponent to provide to the binding adapters.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemVipCenterBinding}.
     */
    @NonNull
    @Deprecated
    public static ItemVipCenterBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root, final boolean attachToRoot,
        @Nullable final Object bindingComponent) {
        return (ItemVipCenterBinding) ViewDataBinding.inflate(inflater, R.layout.item_vip_center,
        root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the item_vip_center layout and binds a new instance
     * of {@link com.zentato.pelbelia.databinding.ItemVipCenterBinding} from it.
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemVipCenterBinding}.
     */
    @NonNull
    public static ItemVipCenterBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the item_vip_center layout and binds a new instance
     * of {@link com.zentato.pelbelia.databinding.ItemVipCenterBinding} from it.
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @param bindingComponent The bindingComponent to provide to the binding adapters.
     * @return A new instance of {@link com.zentato.pelbelia.databinding.ItemVipCenterBinding}.
     */
    @NonNull
    @Deprecated
    public static ItemVipCenterBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final Object bindingComponent) {
        // With no parent, the layout_ attributes on the XML root are ignored. A caller attaching
        // the view later supplies its own layout params.
        return (ItemVipCenterBinding) ViewDataBinding.inflate(inflater, R.layout.item_vip_center,
        null, false, bindingComponent);
    }
}
