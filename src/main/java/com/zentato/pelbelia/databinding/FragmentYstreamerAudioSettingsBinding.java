/*
 * Holds the views of the fragment_ystreamer_audio_settings layout, namely five option text views,
 * a row named llMicGain, a channel list and a speaker switch, along with the binding of an
 * included toolbar layout and one bindable view model. Static factories inflate the layout or bind
 * an existing view; those without a component argument pass the default component to deprecated
 * overloads that call the data binding library with this layout's id. The subclass implements
 * setViewModel and drives the included toolbar binding.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerAudioSettingsViewModel;

public abstract class FragmentYstreamerAudioSettingsBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel; getViewModel returns it, and it is null until set.
     */
    @Bindable
    protected YstreamerAudioSettingsViewModel mViewModel;

    /**
     * The toolbar argument is a nested binding for an included layout rather than a view, so the
     * toolbar's own views are reached through it.
     */
    protected FragmentYstreamerAudioSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textOption1, TextView textOption2, TextView textOption3, TextView textOption4
        , TextView textOption5, LayoutToolbarBinding toolbar, LinearLayout llMicGain, RecyclerView rvChannels
        , Switch speakerSwitch){ 
        super(_bindingComponent, _root, _localFieldCount);
        this.textOption1 = textOption1;
        this.textOption2 = textOption2;
        this.textOption3 = textOption3;
        this.textOption4 = textOption4;
        this.textOption5 = textOption5;
        this.toolbar = toolbar;
        // llMicGain and rvChannels are stored under the names micGainLayout and channelList.
        this.micGainLayout = llMicGain;
        this.channelList = rvChannels;
        this.speakerSwitch = speakerSwitch;
    } 

    @NonNull() 
    public final TextView textOption1;
    @NonNull() 
    public final TextView textOption2;
    @NonNull() 
    public final TextView textOption3;
    @NonNull() 
    public final TextView textOption4;
    @NonNull() 
    public final TextView textOption5;
    /**
     * Its variables are set by the subclass during each binding pass, not by callers of this
     * class.
     */
    @NonNull() 
    public final LayoutToolbarBinding toolbar;
    @NonNull() 
    public final LinearLayout micGainLayout;
    @NonNull() 
    public final RecyclerView channelList;
    @NonNull() 
    public final Switch speakerSwitch;


    /**
     * Null is accepted: the subclass then gives the toolbar a null view model, and taps on the
     * option texts do nothing.
     */
    public abstract void setViewModel(@Nullable YstreamerAudioSettingsViewModel viewModel);

    @Nullable 
    public YstreamerAudioSettingsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default component; when attachToRoot is true the views are added to root.
     */
    public static FragmentYstreamerAudioSettingsBinding inflate(@NonNull() LayoutInflater inflater, @Nullable() ViewGroup root, @NonNull() 
        boolean attachToRoot) { 
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentYstreamerAudioSettingsBinding inflate(@NonNull() LayoutInflater inflater) { 
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentYstreamerAudioSettingsBinding bind(@NonNull() View view) { 
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The type witness pins the generic result of inflateInternal to this binding type.
     */
    @Deprecated() 
    public static FragmentYstreamerAudioSettingsBinding inflate(@NonNull() LayoutInflater inflater, @Nullable() ViewGroup root, @NonNull() boolean attachToRoot, @Nullable() Object component) { 
        return ViewDataBinding.<FragmentYstreamerAudioSettingsBinding>inflateInternal(inflater, R.layout.fragment_ystreamer_audio_settings, root, attachToRoot, component);
    }
    @Deprecated() 
    public static FragmentYstreamerAudioSettingsBinding inflate(@NonNull() LayoutInflater inflater, @Nullable() Object component) { 
        return ViewDataBinding.<FragmentYstreamerAudioSettingsBinding>inflateInternal(inflater, R.layout.fragment_ystreamer_audio_settings, null, false, component);
    }
    @Deprecated() 
    public static FragmentYstreamerAudioSettingsBinding bind(@NonNull() View view, @Nullable() Object component) { 
        return (FragmentYstreamerAudioSettingsBinding)bind(component, view, R.layout.fragment_ystreamer_audio_settings);
    }
 }
