/*
 * Exposes the six named views of the fragment_vip_center layout and one bindable view model.
 * Static factories either inflate that layout or bind an existing view from it. The overloads
 * without a component argument forward to deprecated ones using the default binding component, and
 * those call the data binding library with this layout's id. The implementing subclass stores the
 * view model and schedules rebinds, while this class only hands the stored value back.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.vip.vm.VipCenterViewModel;

public abstract class FragmentVipCenterBinding extends ViewDataBinding {

    /**
     * Null until the subclass's setViewModel runs; protected so that implementation can write it.
     */
    @Bindable
    protected VipCenterViewModel mViewModel;

    /**
     * Parameter names follow the layout ids while the fields use other names: ivBack is stored as
     * backIcon, ivDeviceIcon as deviceIcon, rvDeviceList as deviceList, tvDeviceName as
     * deviceNameText and tvSign as signText.
     */
    protected FragmentVipCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout, ImageView ivBack, ImageView ivDeviceIcon, RecyclerView rvDeviceList
        , TextView tvDeviceName, TextView tvSign){ 
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.backIcon = ivBack;
        this.deviceIcon = ivDeviceIcon;
        this.deviceList = rvDeviceList;
        this.deviceNameText = tvDeviceName;
        this.signText = tvSign;
    } 

    @NonNull() 
    public final LinearLayout contentLayout;
    @NonNull() 
    public final ImageView backIcon;
    @NonNull() 
    public final ImageView deviceIcon;
    @NonNull() 
    public final RecyclerView deviceList;
    @NonNull() 
    public final TextView deviceNameText;
    @NonNull() 
    public final TextView signText;


    /**
     * The subclass marks the view model bit and requests a rebind; with null, the next pass sets
     * both texts to null and gives the list adapter null items.
     */
    public abstract void setViewModel(@Nullable VipCenterViewModel viewModel);

    @Nullable 
    public VipCenterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true the inflated views are added to root; otherwise root only provides
     * layout parameters.
     */
    public static FragmentVipCenterBinding inflate(@NonNull() LayoutInflater inflater, @Nullable() ViewGroup root, @NonNull() 
        boolean attachToRoot) { 
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentVipCenterBinding inflate(@NonNull() LayoutInflater inflater) { 
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from fragment_vip_center, using the default component.
     */
    public static FragmentVipCenterBinding bind(@NonNull() View view) { 
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The explicit type witness fixes the generic result of inflateInternal to this binding type.
     */
    @Deprecated() 
    public static FragmentVipCenterBinding inflate(@NonNull() LayoutInflater inflater, @Nullable() ViewGroup root, @NonNull() boolean attachToRoot, @Nullable() Object component) { 
        return ViewDataBinding.<FragmentVipCenterBinding>inflateInternal(inflater, R.layout.fragment_vip_center, root, attachToRoot, component);
    }
    @Deprecated() 
    public static FragmentVipCenterBinding inflate(@NonNull() LayoutInflater inflater, @Nullable() Object component) { 
        return ViewDataBinding.<FragmentVipCenterBinding>inflateInternal(inflater, R.layout.fragment_vip_center, null, false, component);
    }
    @Deprecated() 
    public static FragmentVipCenterBinding bind(@NonNull() View view, @Nullable() Object component) { 
        return (FragmentVipCenterBinding)bind(component, view, R.layout.fragment_vip_center);
    }
 }
