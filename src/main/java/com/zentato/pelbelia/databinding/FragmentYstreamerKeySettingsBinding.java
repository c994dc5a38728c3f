/*
 * Declares the abstract binding for the fragment_ystreamer_key_settings layout. It exposes each
 * bound view of that layout as a public final field, along with the included toolbar's binding and
 * the current view model. A concrete subclass passes each view to the constructor in parameter
 * order, and the constructor assigns them once; callers then reach views through these fields
 * instead of findViewById. The static inflate and bind factories go through the data binding
 * library with the default component, and setViewModel is left to the subclass.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.YstreamerKeySettingsViewModel;
import com.zentato.pelbelia.widget.ConfigurableSectorProgressView;

/**
 * The view fields are public and final: they are fixed at construction and shared with every
 * holder of the binding, so callers read them but cannot replace them.
 */
public abstract class FragmentYstreamerKeySettingsBinding extends ViewDataBinding {
  public final ImageView imageView1;

  public final FrameLayout frameLayout1;

  public final FrameLayout frameLayout2;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  public final LinearLayout linearLayout6;

  public final LinearLayout linearLayout7;

  public final LinearLayout linearLayout8;

  public final LinearLayout linearLayout9;

  public final LinearLayout linearLayout10;

  public final LinearLayout linearLayout11;

  public final LinearLayout linearLayout12;

  public final LinearLayout linearLayout13;

  public final LinearLayout linearLayout14;

  public final FrameLayout frameLayout3;

  public final FrameLayout frameLayout4;

  public final LinearLayout linearLayout15;

  public final LinearLayout linearLayout16;

  public final LinearLayout linearLayout17;

  public final LinearLayout linearLayout18;

  public final LinearLayout linearLayout19;

  public final LinearLayout linearLayout20;

  public final LinearLayout linearLayout21;

  public final LinearLayout linearLayout22;

  public final TextView btnNextPage;

  public final TextView btnPrevPage;

  public final FrameLayout frameLayout5;

  public final FrameLayout frameLayout6;

  /**
   * A plain LinearLayout field; nothing in this class attaches behaviour to it.
   */
  public final LinearLayout layoutKeySettings;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final ImageView imageView8;

  public final ImageView imageView9;

  public final LinearLayout linearLayout24;

  public final LinearLayout linearLayout25;

  public final LinearLayout linearLayout26;

  public final LinearLayout linearLayout27;

  public final LinearLayout linearLayout28;

  /**
   * Typed as the platform android.widget.GridLayout, as imported.
   */
  public final GridLayout gridLayout1;

  public final ImageView imageView10;

  public final ImageView imageView11;

  public final ImageView imageView12;

  public final ImageView imageView13;

  public final ImageView imageView14;

  public final ImageView imageView15;

  /**
   * Unlike its neighbours this field is the binding of an included layout, not a view; that
   * layout's views are reached through it.
   */
  public final LayoutToolbarBinding toolbar;

  public final ImageView imageView16;

  public final LinearLayout linearLayout29;

  public final ImageView imageView17;

  public final ImageView imageView18;

  public final ImageView imageView19;

  public final ImageView imageView20;

  public final ImageView imageView21;

  public final ImageView imageView22;

  public final ImageView imageView23;

  public final ImageView imageView24;

  public final ImageView imageView25;

  public final ImageView imageView26;

  public final ImageView imageView27;

  public final ImageView imageView28;

  public final ImageView imageView29;

  public final ImageView imageView30;

  public final ImageView imageView31;

  public final ImageView imageView32;

  public final ImageView imageView33;

  public final ImageView imageView34;

  public final ImageView imageView35;

  public final ImageView imageView36;

  public final ImageView imageView37;

  public final ImageView imageView38;

  /**
   * Declared as a LinearLayout despite the btn prefix, so a listener set on it applies to the
   * whole container.
   */
  public final LinearLayout btnRestoreDefaults;

  /**
   * Typed as the app's ConfigurableSectorProgressView rather than View, so that widget's own
   * methods can be called on it without a cast.
   */
  public final ConfigurableSectorProgressView sectorProgressView1;

  public final ConfigurableSectorProgressView sectorProgressView2;

  public final ConfigurableSectorProgressView sectorProgressView3;

  public final ConfigurableSectorProgressView sectorProgressView4;

  public final ConfigurableSectorProgressView sectorProgressView5;

  public final ConfigurableSectorProgressView sectorProgressView6;

  /**
   * seekBarBrightness and tvBrightness are separate fields, and nothing in this class links the
   * bar's position to the text.
   */
  public final SeekBar seekBarBrightness;

  public final Switch switchLoading;

  /**
   * Each of tabFx, tabInput, tabMode and tabMute is declared just before one ImageView and one
   * TextView (imageView39/textView3 through imageView42/textView6); the layout decides how they
   * nest.
   */
  public final LinearLayout tabFx;

  public final ImageView imageView39;

  public final TextView textView3;

  public final LinearLayout tabInput;

  public final ImageView imageView40;

  public final TextView textView4;

  public final LinearLayout tabMode;

  public final ImageView imageView41;

  public final TextView textView5;

  public final LinearLayout tabMute;

  public final ImageView imageView42;

  public final TextView textView6;

  public final TextView tvBrightness;

  public final LinearLayout btnClearKey;

  public final TextView textView8;

  public final TextView textView9;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView13;

  public final TextView tvPageNumber;

  public final TextView tvSelectedKeyName;

  /**
   * Named mViewModel here. getViewModel returns exactly this field, so a setViewModel that does
   * not assign it leaves the getter returning null.
   */
  protected YstreamerKeySettingsViewModel mViewModel;

  /**
   * Parameters arrive by position. Swapping two of the same type, such as two LinearLayouts or two
   * ImageViews, still compiles but binds the wrong views, so the caller's argument order must
   * match this list exactly.
   */
  protected FragmentYstreamerKeySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView1, FrameLayout frameLayout1,
      FrameLayout frameLayout2, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
      LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8,
      LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11,
      LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14,
      FrameLayout frameLayout3, FrameLayout frameLayout4, LinearLayout linearLayout15,
      LinearLayout linearLayout16, LinearLayout linearLayout17, LinearLayout linearLayout18,
      LinearLayout linearLayout19, LinearLayout linearLayout20, LinearLayout linearLayout21,
      LinearLayout linearLayout22, TextView btnNextPage, TextView btnPrevPage,
      FrameLayout frameLayout5, FrameLayout frameLayout6, LinearLayout layoutKeySettings,
      ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
      ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9,
      LinearLayout linearLayout24, LinearLayout linearLayout25, LinearLayout linearLayout26,
      LinearLayout linearLayout27, LinearLayout linearLayout28, GridLayout gridLayout1,
      ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13,
      ImageView imageView14, ImageView imageView15, LayoutToolbarBinding toolbar,
      ImageView imageView16, LinearLayout linearLayout29, ImageView imageView17,
      ImageView imageView18, ImageView imageView19, ImageView imageView20, ImageView imageView21,
      ImageView imageView22, ImageView imageView23, ImageView imageView24, ImageView imageView25,
      ImageView imageView26, ImageView imageView27, ImageView imageView28, ImageView imageView29,
      ImageView imageView30, ImageView imageView31, ImageView imageView32, ImageView imageView33,
      ImageView imageView34, ImageView imageView35, ImageView imageView36, ImageView imageView37,
      ImageView imageView38, LinearLayout btnRestoreDefaults,
      ConfigurableSectorProgressView sectorProgressView1,
      ConfigurableSectorProgressView sectorProgressView2,
      ConfigurableSectorProgressView sectorProgressView3,
      ConfigurableSectorProgressView sectorProgressView4,
      ConfigurableSectorProgressView sectorProgressView5,
      ConfigurableSectorProgressView sectorProgressView6, SeekBar seekBarBrightness, Switch switchLoading,
      LinearLayout tabFx, ImageView imageView39, TextView textView3,
      LinearLayout tabInput, ImageView imageView40, TextView textView4,
      LinearLayout tabMode, ImageView imageView41, TextView textView5,
      LinearLayout tabMute, ImageView imageView42, TextView textView6, TextView tvBrightness,
      LinearLayout btnClearKey, TextView textView8, TextView textView9, TextView textView10,
      TextView textView11, TextView textView12, TextView textView13, TextView tvPageNumber,
      TextView tvSelectedKeyName) {
    // _localFieldCount tells the base class how many observable fields the subclass will track;
    // this class tracks none itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    this.linearLayout19 = linearLayout19;
    this.linearLayout20 = linearLayout20;
    this.linearLayout21 = linearLayout21;
    this.linearLayout22 = linearLayout22;
    this.btnNextPage = btnNextPage;
    this.btnPrevPage = btnPrevPage;
    this.frameLayout5 = frameLayout5;
    this.frameLayout6 = frameLayout6;
    this.layoutKeySettings = layoutKeySettings;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.linearLayout24 = linearLayout24;
    this.linearLayout25 = linearLayout25;
    this.linearLayout26 = linearLayout26;
    this.linearLayout27 = linearLayout27;
    this.linearLayout28 = linearLayout28;
    this.gridLayout1 = gridLayout1;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    // toolbar is stored like a view; this constructor does not link it as a child binding.
    this.toolbar = toolbar;
    this.imageView16 = imageView16;
    this.linearLayout29 = linearLayout29;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView25 = imageView25;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imageView28 = imageView28;
    this.imageView29 = imageView29;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.imageView36 = imageView36;
    this.imageView37 = imageView37;
    this.imageView38 = imageView38;
    this.btnRestoreDefaults = btnRestoreDefaults;
    this.sectorProgressView1 = sectorProgressView1;
    this.sectorProgressView2 = sectorProgressView2;
    this.sectorProgressView3 = sectorProgressView3;
    this.sectorProgressView4 = sectorProgressView4;
    this.sectorProgressView5 = sectorProgressView5;
    this.sectorProgressView6 = sectorProgressView6;
    this.seekBarBrightness = seekBarBrightness;
    this.switchLoading = switchLoading;
    this.tabFx = tabFx;
    this.imageView39 = imageView39;
    this.textView3 = textView3;
    this.tabInput = tabInput;
    this.imageView40 = imageView40;
    this.textView4 = textView4;
    this.tabMode = tabMode;
    this.imageView41 = imageView41;
    this.textView5 = textView5;
    this.tabMute = tabMute;
    this.imageView42 = imageView42;
    this.textView6 = textView6;
    this.tvBrightness = tvBrightness;
    this.btnClearKey = btnClearKey;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.tvPageNumber = tvPageNumber;
    this.tvSelectedKeyName = tvSelectedKeyName;
  }

  /**
   * Abstract: only a subclass decides how the model reaches the views and whether a rebind is
   * requested.
   */
  public abstract void setViewModel(YstreamerKeySettingsViewModel viewModel);

  /**
   * Returns whatever was last stored in mViewModel, or null if nothing has been stored.
   */
  public YstreamerKeySettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates against root's layout params; when attachToRoot is false the caller must still add
   * the returned view.
   */
  public static FragmentYstreamerKeySettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout attributes have nothing to build params from until
   * the view is added somewhere.
   */
  public static FragmentYstreamerKeySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the non-deprecated factories pass
   * DataBindingUtil.getDefaultComponent() to them.
   */
  @Deprecated
  public static FragmentYstreamerKeySettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout resource and returns its binding, typed by the explicit
    // generic argument.
    return ViewDataBinding.<FragmentYstreamerKeySettingsBinding>inflateInternal(inflater, R.layout.fragment_ystreamer_key_settings, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentYstreamerKeySettingsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the overload above, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentYstreamerKeySettingsBinding>inflateInternal(inflater, R.layout.fragment_ystreamer_key_settings, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, for example one inflated by a plain
   * LayoutInflater.
   */
  public static FragmentYstreamerKeySettingsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYstreamerKeySettingsBinding bind(View view,
      Object component) {
    // The base bind builds the binding for this layout id on view; the cast narrows the returned
    // ViewDataBinding to this type.
    return (FragmentYstreamerKeySettingsBinding)bind(component, view, R.layout.fragment_ystreamer_key_settings);
  }
}
