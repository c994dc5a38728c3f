/*
 * Abstract binding for the item_file_list layout. It exposes the more-button ImageView and the
 * name TextView, holds the TabBar2ItemViewModel that a subclass binds through setViewModel, and
 * provides static inflate and bind factories. The short overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which hand R.layout.item_file_list
 * to ViewDataBinding.inflateInternal or bind.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar2ItemViewModel;

public abstract class ItemFileListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mMoreView;

  @NonNull
  public final TextView mNameView;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns null until then.
   */
  protected TabBar2ItemViewModel mViewModel;

  protected ItemFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mMoreView, TextView mNameView) {
    // _localFieldCount sizes the set of observable slots the subclass can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.mMoreView = mMoreView;
    this.mNameView = mNameView;
  }

  public abstract void setViewModel(@Nullable TabBar2ItemViewModel viewModel);

  @Nullable
  public TabBar2ItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; a null root is allowed only in these
    // deprecated overloads.
    return ViewDataBinding.<ItemFileListBinding>inflateInternal(inflater, R.layout.item_file_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFileListBinding>inflateInternal(inflater, R.layout.item_file_list, null, false, component);
  }

  @Nullable
  @Deprecated
  public static ItemFileListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFileListBinding)bind(component, view, R.layout.item_file_list);
  }
}
