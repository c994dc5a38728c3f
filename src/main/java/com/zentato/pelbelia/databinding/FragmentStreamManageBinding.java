/*
 * Declares the typed view handles and the bindable view model for the stream-management screen
 * layout, plus static methods that create a binding for it. The inflate overloads build a new view
 * tree from fragment_stream_manage, while bind wraps a view that was already inflated from that
 * layout. Overloads that take no component pass the default one from DataBindingUtil. A concrete
 * subclass fills the final fields through the constructor and implements setViewModel, which
 * stores the model that getViewModel returns.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.vm.StreamManageViewModel;

public abstract class FragmentStreamManageBinding extends ViewDataBinding {
  @NonNull
  public final EditText editDevIp;

  @NonNull
  public final RelativeLayout rlStreamArea;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final LinearLayout llPhone;

  @Bindable
  protected StreamManageViewModel viewModel;

  /**
   * Views are passed by position in this order, which differs from the field order. rlTop and
   * rlStreamArea share a type, so swapping them would still compile but bind each field to the
   * other view.
   */
  protected FragmentStreamManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editDevIp, RelativeLayout rlTop, LayoutToolbarBinding toolbar,
      RelativeLayout rlStreamArea, LinearLayout llPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editDevIp = editDevIp;
    this.rlTop = rlTop;
    this.toolbar = toolbar;
    this.rlStreamArea = rlStreamArea;
    this.llPhone = llPhone;
  }

  /**
   * The subclass stores the model and marks its bindings dirty so the views refresh from it. Null
   * is accepted and clears the model.
   */
  public abstract void setViewModel(@Nullable StreamManageViewModel viewModel);

  @Nullable
  public StreamManageViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentStreamManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStreamManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStreamManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStreamManageBinding>inflateInternal(inflater, R.layout.fragment_stream_manage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStreamManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStreamManageBinding>inflateInternal(inflater, R.layout.fragment_stream_manage, null, false, component);
  }

  public static FragmentStreamManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStreamManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build. view must be the root of a tree
    // inflated from fragment_stream_manage for this cast to match.
    return (FragmentStreamManageBinding)bind(component, view, R.layout.fragment_stream_manage);
  }
}
