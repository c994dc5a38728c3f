/*
 * Declares the recording layout's public view handles, its bindable view-model slot and the static
 * factories that either inflate R.layout.fragment_record or bind an already inflated view,
 * returning the concrete binding for that layout. Callers inflate or bind, then pass a
 * RecordViewModel to setViewModel, whose implementation stores it and schedules the views'
 * refresh.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.RecordViewModel;

public abstract class FragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  /**
   * The toolbar is an included layout held as its own binding, so its views are reached through
   * that object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView leftLanguageText;

  @NonNull
  public final TextView rightLanguageText;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a model is
   * supplied.
   */
  @Bindable
  protected RecordViewModel mViewModel;

  protected FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintText, LayoutToolbarBinding toolbar, TextView leftLanguageText,
      TextView rightLanguageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.toolbar = toolbar;
    this.leftLanguageText = leftLanguageText;
    this.rightLanguageText = rightLanguageText;
  }

  public abstract void setViewModel(@Nullable RecordViewModel viewModel);

  @Nullable
  public RecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads fill in the default binding component, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, com.zentato.taotv.R.layout.fragment_record, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated view comes back unattached for the
    // caller to place.
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, com.zentato.taotv.R.layout.fragment_record, null, false, bindingComponent);
  }

  public static FragmentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast expects a view inflated from fragment_record.
    return (FragmentRecordBinding)bind(bindingComponent, view, com.zentato.taotv.R.layout.fragment_record);
  }
}
