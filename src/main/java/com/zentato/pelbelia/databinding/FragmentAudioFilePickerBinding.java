/*
 * Declares the typed view holder for the audio file picker screen layout: eight public view
 * references, a nested toolbar binding and the AudioFilePickerViewModel variable. Concrete
 * subclasses fill the fields through the protected constructor and implement setViewModel. The
 * static inflate and bind methods all end in the library's inflateInternal or bind with
 * R.layout.fragment_audio_file_picker, so callers get a fully mapped instance without looking up
 * views themselves.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.AudioFilePickerViewModel;

public abstract class FragmentAudioFilePickerBinding extends ViewDataBinding {
  public final TextView cancelButton;

  public final LinearLayout emptyLayout;

  public final TextView confirmButton;

  public final RecyclerView audioList;

  public final LinearLayout loadingLayout;

  public final EditText searchInput;

  public final TextView searchButton;

  public final LayoutToolbarBinding toolbar;

  protected AudioFilePickerViewModel mViewModel;

  /**
   * The parameter order differs from the field order, and there are three TextView and two
   * LinearLayout arguments, so a swapped argument still compiles but wires the wrong view;
   * subclasses pass each one from its own bindings slot.
   */
  protected FragmentAudioFilePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton, EditText searchInput,
      LayoutToolbarBinding toolbar, LinearLayout emptyLayout, LinearLayout loadingLayout,
      RecyclerView audioList, TextView searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.emptyLayout = emptyLayout;
    this.confirmButton = confirmButton;
    this.audioList = audioList;
    this.loadingLayout = loadingLayout;
    this.searchInput = searchInput;
    this.searchButton = searchButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(AudioFilePickerViewModel viewModel);

  public AudioFilePickerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the inflated tree to root, while
   * false uses root only for layout parameters.
   */
  public static FragmentAudioFilePickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAudioFilePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioFilePickerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentAudioFilePickerBinding>inflateInternal(inflater, R.layout.fragment_audio_file_picker, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentAudioFilePickerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentAudioFilePickerBinding>inflateInternal(inflater, R.layout.fragment_audio_file_picker, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentAudioFilePickerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioFilePickerBinding bind(View view, Object component) {
    return (FragmentAudioFilePickerBinding)bind(component, view, R.layout.fragment_audio_file_picker);
  }
}
