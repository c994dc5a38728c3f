/*
 * Holds the data-binding views for the fragment_phone_album_sub layout and its bound
 * PhoneAlbumViewModel. The views are three tab radio buttons in a segment group and two
 * RecyclerViews. A subclass passes the views in through the protected constructor and implements
 * setViewModel. The static inflate and bind overloads get instances from ViewDataBinding using
 * this layout's resource id.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.PhoneAlbumViewModel;

public abstract class FragmentPhoneAlbumSubBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton firstTabButton;

    @NonNull
    public final RecyclerView firstRecycler;

    /**
     * Null until setViewModel runs; getViewModel returns it unchanged.
     */
    @Bindable
    protected PhoneAlbumViewModel mViewModel;

    @NonNull
    public final RadioButton secondTabButton;

    @NonNull
    public final RecyclerView secondRecycler;

    @NonNull
    public final RadioGroup segmentGroup;

    @NonNull
    public final RadioButton thirdTabButton;

    /**
     * Implementations must store the model in mViewModel and schedule a rebind for the views to
     * reflect it.
     */
    public abstract void setViewModel(@Nullable PhoneAlbumViewModel mViewModel);

    @Nullable
    public PhoneAlbumViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The views are passed as tabs first, then recyclers, then the group. This differs from the
     * field order, and a subclass must follow the parameter order exactly.
     */
    protected FragmentPhoneAlbumSubBinding(Object bindingComponent, View root, int localFieldCount, RadioButton firstTabButton, RadioButton secondTabButton, RadioButton thirdTabButton, RecyclerView firstRecycler, RecyclerView secondRecycler, RadioGroup segmentGroup) {
        super(bindingComponent, root, localFieldCount);
        this.firstTabButton = firstTabButton;
        this.secondTabButton = secondTabButton;
        this.thirdTabButton = thirdTabButton;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.segmentGroup = segmentGroup;
    }

    @NonNull
    public static FragmentPhoneAlbumSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the global default binding component; attachToRoot decides whether the inflated
        // tree joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhoneAlbumSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_phone_album_sub, and the runtime returns the binding class registered
        // for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone_album_sub, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPhoneAlbumSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhoneAlbumSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone_album_sub, (ViewGroup) null, false, component);
    }

    public static FragmentPhoneAlbumSubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhoneAlbumSubBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_phone_album_sub layout for this cast
        // to hold.
        return (FragmentPhoneAlbumSubBinding) ViewDataBinding.bind(component, view, R.layout.fragment_phone_album_sub);
    }
}
