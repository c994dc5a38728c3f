/*
 * Declares the binding for the item_device_card layout. It holds the imageDevice view and the
 * bindable DeviceCardItem, and offers static inflate and bind entry points. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding to inflate or bind the layout and return the concrete binding that implements
 * setItem.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.DeviceCardItem;

public abstract class ItemDeviceCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageDevice;

    /**
     * The current item, stored by the subclass's setItem and returned by getItem; it is null until
     * set.
     */
    @Bindable
    protected DeviceCardItem item;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; imageDevice comes
     * from the subclass's view mapping.
     */
    protected ItemDeviceCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageDevice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageDevice = imageDevice;
    }

    /**
     * Implementations store the item, watch it for changes and request a rebind.
     */
    public abstract void setItem(@Nullable DeviceCardItem item);

    @Nullable
    public DeviceCardItem getItem() {
        return item;
    }

    @NonNull
    public static ItemDeviceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated card is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDeviceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.item_device_card and builds its binding with the given component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_device_card, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the card's layout parameters are not
        // resolved against any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_device_card, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemDeviceCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the binding for a view that was already inflated from item_device_card.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.item_device_card);
    }
}
