/*
 * Abstract holder for the stream screen layout. It keeps final references to eight of that
 * layout's views and a slot for a StreamScreenViewModel. Its static factories either inflate the
 * layout or attach to a view that is already inflated. The short inflate and bind overloads fill
 * in the library's default binding component and forward to the overloads that take a component.
 * Those overloads call into ViewDataBinding to create the binding, and a subclass supplies
 * setViewModel.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.stream.vm.StreamScreenViewModel;

public abstract class ActivityStreamScreenBinding extends ViewDataBinding {
  public final ImageButton btnStartLive;

  public final ImageButton ibMicrophone;

  public final ImageView ivCloseLive;

  public final LinearLayout llBottomMenu;

  public final RelativeLayout rlTitle;

  public final RelativeLayout rootLayout;

  public final LinearLayout taoLive;

  public final TextView tvBgTips;

  /**
   * Filled only through the subclass's setViewModel; getViewModel returns null until a model has
   * been set.
   */
  protected StreamScreenViewModel viewModel;

  protected ActivityStreamScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnStartLive, ImageButton ibMicrophone, ImageView ivCloseLive,
      LinearLayout llBottomMenu, RelativeLayout rlTitle, RelativeLayout rootLayout,
      LinearLayout taoLive, TextView tvBgTips) {
    // The base class receives the count of observed fields. Each view parameter is then stored in
    // the final field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartLive = btnStartLive;
    this.ibMicrophone = ibMicrophone;
    this.ivCloseLive = ivCloseLive;
    this.llBottomMenu = llBottomMenu;
    this.rlTitle = rlTitle;
    this.rootLayout = rootLayout;
    this.taoLive = taoLive;
    this.tvBgTips = tvBgTips;
  }

  public abstract void setViewModel(StreamScreenViewModel viewModel);

  public StreamScreenViewModel getViewModel() {
    return viewModel;
  }

  public static ActivityStreamScreenBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root as a child; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStreamScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStreamScreenBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityStreamScreenBinding>inflateInternal(inflater, R.layout.activity_stream_screen, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityStreamScreenBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityStreamScreenBinding>inflateInternal(inflater, R.layout.activity_stream_screen, null, false, component);
  }

  public static ActivityStreamScreenBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStreamScreenBinding bind(View view, Object component) {
    // Attaches to a view already inflated from the stream screen layout. The cast holds only when
    // the view came from that layout.
    return (ActivityStreamScreenBinding)bind(component, view, R.layout.activity_stream_screen);
  }
}
