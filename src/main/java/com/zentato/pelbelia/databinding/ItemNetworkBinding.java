/*
 * Declares the binding type for the item_network list row: it exposes the name TextView and holds
 * the NetWorkItemViewModel that a subclass pushes into the views. Every static inflate and bind
 * method resolves to the item_network layout. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones that take it, and each result is cast
 * to this type.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.pelbelia.ui.network.NetWorkItemViewModel;

public abstract class ItemNetworkBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvName;
    /**
     * Bindable property returned by getViewModel and assigned through the subclass's setViewModel.
     */
    @Bindable
    protected NetWorkItemViewModel mViewModel;

    protected ItemNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    public abstract void setViewModel(@Nullable NetWorkItemViewModel viewModel);

    @Nullable
    public NetWorkItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the row is added to
        // root right away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemNetworkBinding)ViewDataBinding.inflate(inflater, com.zentato.taotv.R.layout.item_network, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return (ItemNetworkBinding)ViewDataBinding.<ItemNetworkBinding>inflate(inflater, com.zentato.taotv.R.layout.item_network, null, false, bindingComponent);
    }

    public static ItemNetworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNetworkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view that is expected to be the root of an item_network
        // layout, and casts the result to this type.
        return (ItemNetworkBinding)bind(bindingComponent, view, com.zentato.taotv.R.layout.item_network);
    }
}
