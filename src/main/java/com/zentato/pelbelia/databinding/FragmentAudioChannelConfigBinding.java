/*
 * Holds typed references to every view with an id in the audio channel configuration layout, plus
 * a bindable slot for the screen's AudioChannelConfigViewModel, and offers static bind and inflate
 * entry points. Each factory method ends in the Android data binding library's bind or
 * inflateInternal with the fixed layout id R.layout.fragment_audio_channel_config, and casts the
 * result to this type. The concrete subclass supplies the view references through the long
 * constructor and implements setViewModel. Callers inflate or bind first, then set the view model
 * and usually a lifecycle owner. The view fields are final and set once, while viewModel can
 * change over the binding's life.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.AudioChannelConfigViewModel;
import com.zentato.pelbelia.widget.CompressorCurveView;
import com.zentato.pelbelia.widget.EQCurveView;

/**
 * setViewModel is left abstract and the views arrive only through the constructor. Adding a view
 * with an id to the layout therefore means adding a field here, a constructor parameter in the
 * matching position, and the matching argument in the subclass, because the constructor assigns
 * purely by parameter order.
 */
public abstract class FragmentAudioChannelConfigBinding extends ViewDataBinding {
  /**
   * Every view field below is final and filled once by the constructor from the subclass's mapped
   * views array. The NonNull mark relies on that array holding a view for each id, since nothing
   * here checks for null.
   */
  @NonNull
  public final ImageView btnGainMinus;

  @NonNull
  public final ImageView btnGainPlus;

  /**
   * Typed as a LinearLayout rather than a button widget, so a click listener set on it covers the
   * whole container.
   */
  @NonNull
  public final LinearLayout btnRestoreDefault;

  /**
   * CompressorCurveView and EQCurveView are held by their exact widget types, so callers can reach
   * their own methods without casting.
   */
  @NonNull
  public final CompressorCurveView compressorCurveView;

  @NonNull
  public final EQCurveView eqCurveView;

  @NonNull
  public final ImageView ivRestoreDefault;

  @NonNull
  public final LinearLayout llCompressorSettings;

  @NonNull
  public final LinearLayout llEqSettings;

  @NonNull
  public final LinearLayout llHighPassFilterSettings;

  @NonNull
  public final LinearLayout llLimiterSettings;

  @NonNull
  public final LinearLayout llModuleNameSwitch;

  @NonNull
  public final LinearLayout llNoiseGateSettings;

  @NonNull
  public final LinearLayout llNoiseReductionSettings;

  @NonNull
  public final LinearLayout llReverbSettings;

  /**
   * The subclass fills this field from the view whose id is ll_voice_processing_content, so the
   * field name and the layout id differ; search the layout by that id.
   */
  @NonNull
  public final LinearLayout llExtraSettings;

  @NonNull
  public final LinearLayout llCompressorCurveView;

  @NonNull
  public final LinearLayout llEqBolang;

  @NonNull
  public final LinearLayout llNoteGate;

  /**
   * Filled from the view with id recycler_view_modules; this class sets neither an adapter nor a
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView rvModules;

  /**
   * Each SeekBar field has a TextView field of the same stem ending in Value, covering compressor,
   * limiter, noise reduction, high-pass filter, EQ, reverb and the depth, sparkle and punch
   * controls. This class sets no listener, range or progress on any of them.
   */
  @NonNull
  public final SeekBar seekBarCompressorAttack;

  @NonNull
  public final SeekBar seekBarCompressorGain;

  @NonNull
  public final SeekBar seekBarCompressorRatio;

  @NonNull
  public final SeekBar seekBarCompressorRelease;

  @NonNull
  public final SeekBar seekBarCompressorThreshold;

  @NonNull
  public final SeekBar seekBarDamp;

  @NonNull
  public final SeekBar seekBarDepth;

  @NonNull
  public final SeekBar seekBarDry;

  @NonNull
  public final SeekBar seekBarHighBell;

  @NonNull
  public final SeekBar seekBarHighGain;

  @NonNull
  public final SeekBar seekBarHighPassFilterFreq;

  @NonNull
  public final SeekBar seekBarHighPassFilterSlope;

  @NonNull
  public final SeekBar seekBarLimiterAttack;

  @NonNull
  public final SeekBar seekBarLimiterHold;

  @NonNull
  public final SeekBar seekBarLimiterLookahead;

  @NonNull
  public final SeekBar seekBarLimiterRelease;

  @NonNull
  public final SeekBar seekBarLimiterThreshold;

  @NonNull
  public final SeekBar seekBarLowBell;

  @NonNull
  public final SeekBar seekBarLowGain;

  @NonNull
  public final SeekBar seekBarMidBell;

  @NonNull
  public final SeekBar seekBarMidGain;

  @NonNull
  public final SeekBar seekBarNoiseReductionAttack;

  @NonNull
  public final SeekBar seekBarNoiseReductionHold;

  @NonNull
  public final SeekBar seekBarNoiseReductionHysteresis;

  @NonNull
  public final SeekBar seekBarNoiseReductionRange;

  @NonNull
  public final SeekBar seekBarNoiseReductionRelease;

  @NonNull
  public final SeekBar seekBarNoiseReductionThreshold;

  @NonNull
  public final SeekBar seekBarPunch;

  @NonNull
  public final SeekBar seekBarRoomsize;

  @NonNull
  public final SeekBar seekBarSparkle;

  @NonNull
  public final SeekBar seekBarWet;

  /**
   * The four Switch fields come from the ids switch_instrument_mode, switch_noise_gate,
   * switch_phantom_power and switch_voice_processing. No checked state is bound here, so code
   * holding the binding has to read and set it.
   */
  @NonNull
  public final Switch switchInstrumentMode;

  @NonNull
  public final Switch switchNoiseGate;

  @NonNull
  public final Switch switchPhantomPower;

  @NonNull
  public final Switch switchVoiceProcessing;

  @NonNull
  public final TextView tvCompressorAttackValue;

  @NonNull
  public final TextView tvCompressorGainValue;

  @NonNull
  public final TextView tvCompressorRatioValue;

  @NonNull
  public final TextView tvCompressorReleaseValue;

  @NonNull
  public final TextView tvCompressorThresholdValue;

  @NonNull
  public final TextView tvDampValue;

  @NonNull
  public final TextView tvDepthValue;

  @NonNull
  public final TextView tvDryValue;

  /**
   * Gain has no SeekBar field, only the plus and minus ImageView fields and these two TextView
   * fields.
   */
  @NonNull
  public final TextView tvGainUnit;

  @NonNull
  public final TextView tvGainValue;

  @NonNull
  public final TextView tvHighBellValue;

  @NonNull
  public final TextView tvHighGainValue;

  @NonNull
  public final TextView tvHighPassFilterFreqValue;

  @NonNull
  public final TextView tvHighPassFilterSlopeValue;

  @NonNull
  public final TextView tvLimiterAttackValue;

  @NonNull
  public final TextView tvLimiterHoldValue;

  @NonNull
  public final TextView tvLimiterLookaheadValue;

  @NonNull
  public final TextView tvLimiterReleaseValue;

  @NonNull
  public final TextView tvLimiterThresholdValue;

  @NonNull
  public final TextView tvLowBellValue;

  @NonNull
  public final TextView tvLowGainValue;

  @NonNull
  public final TextView tvMidBellValue;

  @NonNull
  public final TextView tvMidGainValue;

  @NonNull
  public final TextView tvModuleName;

  @NonNull
  public final TextView tvNoiseReductionAttackValue;

  @NonNull
  public final TextView tvNoiseReductionHoldValue;

  @NonNull
  public final TextView tvNoiseReductionHysteresisValue;

  @NonNull
  public final TextView tvNoiseReductionRangeValue;

  @NonNull
  public final TextView tvNoiseReductionReleaseValue;

  @NonNull
  public final TextView tvNoiseReductionThresholdValue;

  @NonNull
  public final TextView tvPunchValue;

  @NonNull
  public final TextView tvRestoreDefault;

  @NonNull
  public final TextView tvRoomsizeValue;

  @NonNull
  public final TextView tvSparkleValue;

  @NonNull
  public final TextView tvWetValue;

  /**
   * Protected and Bindable so the subclass can write it in setViewModel and raise a change for its
   * binding id. It stays null until setViewModel is called, and getViewModel returns whatever was
   * last set, including null.
   */
  @Bindable
  protected AudioChannelConfigViewModel viewModel;

  /**
   * Takes the binding component, the root view and the count of observed local fields, then every
   * view in field declaration order. Swapping two arguments of the same type still compiles but
   * wires the wrong view to a field.
   */
  protected FragmentAudioChannelConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnGainMinus, ImageView btnGainPlus,
      LinearLayout btnRestoreDefault, CompressorCurveView compressorCurveView,
      EQCurveView eqCurveView, ImageView ivRestoreDefault, LinearLayout llCompressorSettings,
      LinearLayout llEqSettings, LinearLayout llHighPassFilterSettings,
      LinearLayout llLimiterSettings, LinearLayout llModuleNameSwitch,
      LinearLayout llNoiseGateSettings, LinearLayout llNoiseReductionSettings,
      LinearLayout llReverbSettings, LinearLayout llExtraSettings,
      LinearLayout llCompressorCurveView, LinearLayout llEqBolang, LinearLayout llNoteGate,
      RecyclerView rvModules, SeekBar seekBarCompressorAttack,
      SeekBar seekBarCompressorGain, SeekBar seekBarCompressorRatio, SeekBar seekBarCompressorRelease,
      SeekBar seekBarCompressorThreshold, SeekBar seekBarDamp, SeekBar seekBarDepth,
      SeekBar seekBarDry, SeekBar seekBarHighBell, SeekBar seekBarHighGain,
      SeekBar seekBarHighPassFilterFreq, SeekBar seekBarHighPassFilterSlope,
      SeekBar seekBarLimiterAttack, SeekBar seekBarLimiterHold, SeekBar seekBarLimiterLookahead,
      SeekBar seekBarLimiterRelease, SeekBar seekBarLimiterThreshold, SeekBar seekBarLowBell,
      SeekBar seekBarLowGain, SeekBar seekBarMidBell, SeekBar seekBarMidGain,
      SeekBar seekBarNoiseReductionAttack, SeekBar seekBarNoiseReductionHold,
      SeekBar seekBarNoiseReductionHysteresis, SeekBar seekBarNoiseReductionRange,
      SeekBar seekBarNoiseReductionRelease, SeekBar seekBarNoiseReductionThreshold,
      SeekBar seekBarPunch, SeekBar seekBarRoomsize, SeekBar seekBarSparkle, SeekBar seekBarWet,
      Switch switchInstrumentMode, Switch switchNoiseGate, Switch switchPhantomPower,
      Switch switchVoiceProcessing, TextView tvCompressorAttackValue, TextView tvCompressorGainValue,
      TextView tvCompressorRatioValue, TextView tvCompressorReleaseValue,
      TextView tvCompressorThresholdValue, TextView tvDampValue, TextView tvDepthValue,
      TextView tvDryValue, TextView tvGainUnit, TextView tvGainValue, TextView tvHighBellValue,
      TextView tvHighGainValue, TextView tvHighPassFilterFreqValue,
      TextView tvHighPassFilterSlopeValue, TextView tvLimiterAttackValue,
      TextView tvLimiterHoldValue, TextView tvLimiterLookaheadValue,
      TextView tvLimiterReleaseValue, TextView tvLimiterThresholdValue, TextView tvLowBellValue,
      TextView tvLowGainValue, TextView tvMidBellValue, TextView tvMidGainValue,
      TextView tvModuleName, TextView tvNoiseReductionAttackValue,
      TextView tvNoiseReductionHoldValue, TextView tvNoiseReductionHysteresisValue,
      TextView tvNoiseReductionRangeValue, TextView tvNoiseReductionReleaseValue,
      TextView tvNoiseReductionThresholdValue, TextView tvPunchValue, TextView tvRestoreDefault,
      TextView tvRoomsizeValue, TextView tvSparkleValue, TextView tvWetValue) {
    // The base class stores the root and component and sizes its observed-field tracking from
    // _localFieldCount, which the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGainMinus = btnGainMinus;
    this.btnGainPlus = btnGainPlus;
    this.btnRestoreDefault = btnRestoreDefault;
    this.compressorCurveView = compressorCurveView;
    this.eqCurveView = eqCurveView;
    this.ivRestoreDefault = ivRestoreDefault;
    this.llCompressorSettings = llCompressorSettings;
    this.llEqSettings = llEqSettings;
    this.llHighPassFilterSettings = llHighPassFilterSettings;
    this.llLimiterSettings = llLimiterSettings;
    this.llModuleNameSwitch = llModuleNameSwitch;
    this.llNoiseGateSettings = llNoiseGateSettings;
    this.llNoiseReductionSettings = llNoiseReductionSettings;
    this.llReverbSettings = llReverbSettings;
    this.llExtraSettings = llExtraSettings;
    this.llCompressorCurveView = llCompressorCurveView;
    this.llEqBolang = llEqBolang;
    this.llNoteGate = llNoteGate;
    this.rvModules = rvModules;
    this.seekBarCompressorAttack = seekBarCompressorAttack;
    this.seekBarCompressorGain = seekBarCompressorGain;
    this.seekBarCompressorRatio = seekBarCompressorRatio;
    this.seekBarCompressorRelease = seekBarCompressorRelease;
    this.seekBarCompressorThreshold = seekBarCompressorThreshold;
    this.seekBarDamp = seekBarDamp;
    this.seekBarDepth = seekBarDepth;
    this.seekBarDry = seekBarDry;
    this.seekBarHighBell = seekBarHighBell;
    this.seekBarHighGain = seekBarHighGain;
    this.seekBarHighPassFilterFreq = seekBarHighPassFilterFreq;
    this.seekBarHighPassFilterSlope = seekBarHighPassFilterSlope;
    this.seekBarLimiterAttack = seekBarLimiterAttack;
    this.seekBarLimiterHold = seekBarLimiterHold;
    this.seekBarLimiterLookahead = seekBarLimiterLookahead;
    this.seekBarLimiterRelease = seekBarLimiterRelease;
    this.seekBarLimiterThreshold = seekBarLimiterThreshold;
    this.seekBarLowBell = seekBarLowBell;
    this.seekBarLowGain = seekBarLowGain;
    this.seekBarMidBell = seekBarMidBell;
    this.seekBarMidGain = seekBarMidGain;
    this.seekBarNoiseReductionAttack = seekBarNoiseReductionAttack;
    this.seekBarNoiseReductionHold = seekBarNoiseReductionHold;
    this.seekBarNoiseReductionHysteresis = seekBarNoiseReductionHysteresis;
    this.seekBarNoiseReductionRange = seekBarNoiseReductionRange;
    this.seekBarNoiseReductionRelease = seekBarNoiseReductionRelease;
    this.seekBarNoiseReductionThreshold = seekBarNoiseReductionThreshold;
    this.seekBarPunch = seekBarPunch;
    this.seekBarRoomsize = seekBarRoomsize;
    this.seekBarSparkle = seekBarSparkle;
    this.seekBarWet = seekBarWet;
    this.switchInstrumentMode = switchInstrumentMode;
    this.switchNoiseGate = switchNoiseGate;
    this.switchPhantomPower = switchPhantomPower;
    this.switchVoiceProcessing = switchVoiceProcessing;
    this.tvCompressorAttackValue = tvCompressorAttackValue;
    this.tvCompressorGainValue = tvCompressorGainValue;
    this.tvCompressorRatioValue = tvCompressorRatioValue;
    this.tvCompressorReleaseValue = tvCompressorReleaseValue;
    this.tvCompressorThresholdValue = tvCompressorThresholdValue;
    this.tvDampValue = tvDampValue;
    this.tvDepthValue = tvDepthValue;
    this.tvDryValue = tvDryValue;
    this.tvGainUnit = tvGainUnit;
    this.tvGainValue = tvGainValue;
    this.tvHighBellValue = tvHighBellValue;
    this.tvHighGainValue = tvHighGainValue;
    this.tvHighPassFilterFreqValue = tvHighPassFilterFreqValue;
    this.tvHighPassFilterSlopeValue = tvHighPassFilterSlopeValue;
    this.tvLimiterAttackValue = tvLimiterAttackValue;
    this.tvLimiterHoldValue = tvLimiterHoldValue;
    this.tvLimiterLookaheadValue = tvLimiterLookaheadValue;
    this.tvLimiterReleaseValue = tvLimiterReleaseValue;
    this.tvLimiterThresholdValue = tvLimiterThresholdValue;
    this.tvLowBellValue = tvLowBellValue;
    this.tvLowGainValue = tvLowGainValue;
    this.tvMidBellValue = tvMidBellValue;
    this.tvMidGainValue = tvMidGainValue;
    this.tvModuleName = tvModuleName;
    this.tvNoiseReductionAttackValue = tvNoiseReductionAttackValue;
    this.tvNoiseReductionHoldValue = tvNoiseReductionHoldValue;
    this.tvNoiseReductionHysteresisValue = tvNoiseReductionHysteresisValue;
    this.tvNoiseReductionRangeValue = tvNoiseReductionRangeValue;
    this.tvNoiseReductionReleaseValue = tvNoiseReductionReleaseValue;
    this.tvNoiseReductionThresholdValue = tvNoiseReductionThresholdValue;
    this.tvPunchValue = tvPunchValue;
    this.tvRestoreDefault = tvRestoreDefault;
    this.tvRoomsizeValue = tvRoomsizeValue;
    this.tvSparkleValue = tvSparkleValue;
    this.tvWetValue = tvWetValue;
  }

  /**
   * Binds to an already inflated view using the default component from DataBindingUtil, which is
   * null when none was set.
   */
  @NonNull
  public static FragmentAudioChannelConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent, when given, supplies layout parameters for the layout's root. When attachToRoot is
   * true, the inflated views are also added to that parent.
   */
  @NonNull
  public static FragmentAudioChannelConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public AudioChannelConfigViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The subclass implementation marks the binding dirty and schedules a rebind, so the toolbar
   * picks up the new view model on the next binding pass rather than during the call.
   */
  public abstract void setViewModel(@Nullable AudioChannelConfigViewModel viewModel);

  /**
   * Deprecated overload that takes an explicit binding component. It casts the base bind result to
   * this type, which assumes the view is the root of fragment_audio_channel_config.
   */
  @NonNull
  @Deprecated
  public static FragmentAudioChannelConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAudioChannelConfigBinding)bind(component, view, R.layout.fragment_audio_channel_config);
  }

  /**
   * Same as the three-argument inflate but with an explicit component. The layout id is fixed, so
   * every inflate path builds the same layout.
   */
  @NonNull
  @Deprecated
  public static FragmentAudioChannelConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAudioChannelConfigBinding)inflateInternal(inflater, R.layout.fragment_audio_channel_config, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, because root is null and attachToRoot false. The caller must add
   * getRoot() to a container itself, and XML root layout attributes that need a parent are not
   * turned into layout parameters here.
   */
  @NonNull
  public static FragmentAudioChannelConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioChannelConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAudioChannelConfigBinding)inflateInternal(inflater, R.layout.fragment_audio_channel_config, null, false, component);
  }
}
