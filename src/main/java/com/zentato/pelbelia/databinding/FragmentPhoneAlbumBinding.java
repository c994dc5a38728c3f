/*
 * Holds the data-binding views for the fragment_phone_album layout and its bound
 * PhoneAlbumViewModel. The views are a toolbar, a back icon, cancel and done texts, three tab
 * radio buttons in a segment group, and three RecyclerViews. A concrete subclass passes the views
 * in through the protected constructor and implements setViewModel. Callers get an instance from
 * the static inflate or bind factories, which call ViewDataBinding with this layout's resource id.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.PhoneAlbumViewModel;

public abstract class FragmentPhoneAlbumBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView doneText;

    @NonNull
    public final RecyclerView firstRecycler;

    @NonNull
    public final RadioButton firstTabButton;

    /**
     * Only subclasses write this, through setViewModel. getViewModel returns it unchanged, so it
     * stays null until a model has been set.
     */
    @Bindable
    protected PhoneAlbumViewModel mViewModel;

    @NonNull
    public final RecyclerView secondRecycler;

    @NonNull
    public final RadioButton secondTabButton;

    @NonNull
    public final RadioGroup segmentGroup;

    @NonNull
    public final RecyclerView thirdRecycler;

    @NonNull
    public final RadioButton thirdTabButton;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final ImageView backIcon;

    /**
     * Implementations must store the model in mViewModel and schedule a rebind so the views pick
     * up its values.
     */
    public abstract void setViewModel(@Nullable PhoneAlbumViewModel vm);

    @Nullable
    public PhoneAlbumViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The views arrive in a different order from the field declarations: cancel, done, back icon,
     * three tabs, three recyclers, group, toolbar. A subclass must pass them in exactly this
     * order, or same-typed widgets end up in each other's fields.
     */
    protected FragmentPhoneAlbumBinding(Object _bindingComponent,
                                        View _root, int _localFieldCount, TextView cancelText, TextView doneText, ImageView backIcon, RadioButton firstTabButton, RadioButton secondTabButton, RadioButton thirdTabButton, RecyclerView firstRecycler, RecyclerView secondRecycler, RecyclerView thirdRecycler, RadioGroup segmentGroup, LinearLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneText = doneText;
        this.cancelText = cancelText;
        this.backIcon = backIcon;
        this.firstTabButton = firstTabButton;
        this.secondTabButton = secondTabButton;
        this.thirdTabButton = thirdTabButton;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.thirdRecycler = thirdRecycler;
        this.segmentGroup = segmentGroup;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentPhoneAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the global default binding component; attachToRoot decides whether the inflated
        // tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhoneAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_phone_album through the binding runtime, which returns the binding
        // class registered for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone_album, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPhoneAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhoneAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone_album, (ViewGroup) null, false, component);
    }

    public static FragmentPhoneAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhoneAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_phone_album layout for this cast to
        // hold.
        return (FragmentPhoneAlbumBinding) ViewDataBinding.bind(component, view, R.layout.fragment_phone_album);
    }
}
