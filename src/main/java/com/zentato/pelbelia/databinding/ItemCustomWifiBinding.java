/*
 * Declares the binding for the item_custom_wifi layout. It holds the lock icon, the
 * signal-strength icon, the name text and a CustomScanResult. Its static bind and inflate methods
 * resolve to that layout, using either DataBindingUtil's default component or a component the
 * caller supplies.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.CustomScanResult;

public abstract class ItemCustomWifiBinding extends ViewDataBinding {

    /**
     * Assigned only by the subclass's setViewModel and returned unchanged by getViewModel.
     */
    protected CustomScanResult viewModel;


    public final ImageView ivLock;

    public final ImageView ivSignalStrength;

    public final TextView tvWifiName;


    /**
     * _localFieldCount is the number of observable slots a subclass may register; the three views
     * arrive already resolved by the caller.
     */
    protected ItemCustomWifiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivLock, ImageView ivSignalStrength, TextView tvWifiName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLock = ivLock;
        this.ivSignalStrength = ivSignalStrength;
        this.tvWifiName = tvWifiName;
    }

    /**
     * Each entry point without a component falls back to DataBindingUtil's default component.
     */
    public static ItemCustomWifiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCustomWifiBinding bind(View view, Object component) {
        return (ItemCustomWifiBinding)bind(component, view, R.layout.item_custom_wifi);
    }

    public static ItemCustomWifiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCustomWifiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCustomWifiBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout into viewGroup, attaching only when attachToRoot is
        // true, and the result is cast to this type.
        return (ItemCustomWifiBinding)inflateInternal(inflater, R.layout.item_custom_wifi, viewGroup, attachToRoot, component);
    }

    @Deprecated
    public static ItemCustomWifiBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ItemCustomWifiBinding)inflateInternal(inflater, R.layout.item_custom_wifi, null, false, component);
    }

    /**
     * Each implementation decides whether storing the item also schedules a rebind.
     */
    public abstract void setViewModel(CustomScanResult viewModel);

    public CustomScanResult getViewModel() {
        return viewModel;
    }

}
