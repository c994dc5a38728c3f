/*
 * Declares the binding for the audio-file row layout. It holds the check box, icon, name, size and
 * duration views as public final fields and keeps an AudioFileItemViewModel reference. Each
 * inflate and bind overload goes through the base class's inflateInternal or bind with
 * R.layout.item_audio_file, and takes the binding component from DataBindingUtil when none is
 * given. setViewModel is abstract, while getViewModel reads mAudioFileItemViewModel.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.AudioFileItemViewModel;

public abstract class ItemAudioFileBinding extends ViewDataBinding {
  /**
   * getViewModel reads this field, but this class never assigns it, so it stays null unless a
   * subclass's setViewModel sets it.
   */
  protected AudioFileItemViewModel mAudioFileItemViewModel;

  /**
   * The five views are fixed at construction, so callers can keep references to them for the
   * binding's lifetime.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView durationText;

  protected ItemAudioFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView imageView, TextView nameText, TextView sizeText,
      TextView durationText) {
    // super receives the observable slot count; the five views are then stored exactly as passed,
    // and nothing here checks them for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.durationText = durationText;
  }

  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioFileBinding>inflateInternal(inflater, R.layout.item_audio_file, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must attach the
    // returned root view.
    return ViewDataBinding.<ItemAudioFileBinding>inflateInternal(inflater, R.layout.item_audio_file, null, false, component);
  }

  @NonNull
  public static ItemAudioFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAudioFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_audio_file.
    return (ItemAudioFileBinding)bind(component, view, R.layout.item_audio_file);
  }

  @Nullable
  public AudioFileItemViewModel getViewModel() {
    return mAudioFileItemViewModel;
  }

  public abstract void setViewModel(@Nullable AudioFileItemViewModel viewModel);
}
