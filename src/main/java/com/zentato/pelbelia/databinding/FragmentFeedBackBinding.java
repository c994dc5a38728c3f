/*
 * Declares final references to the feedback form's thirteen views, with the included toolbar
 * exposed as its own binding, and holds the current FeedBackViewModel. The static inflate
 * overloads without a component fill in DataBindingUtil's default component and end in
 * inflateInternal with fragment_feed_back. bind attaches to a view already inflated from that
 * layout. The abstract setViewModel and the rebinding logic come from a subclass, which passes the
 * views in through the protected constructor.
 */
package com.zentato.pelbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.FeedBackViewModel;

public abstract class FragmentFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView deleteAreaText;

  @NonNull
  public final LinearLayout deleteAreaView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etTopicTitle;

  /**
   * The included toolbar layout is exposed as its binding object, not as a plain view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView picRv;

  @NonNull
  public final RelativeLayout rlDesc;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDescCount;

  @NonNull
  public final TextView tvTopicCount;

  /**
   * Stays null until setViewModel stores a value; getViewModel returns it as-is.
   */
  protected FeedBackViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass watches; each view
   * argument is stored unchanged in the matching field.
   */
  protected FragmentFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCommit, TextView deleteAreaText, LinearLayout deleteAreaView, EditText etDesc,
      EditText etTopicTitle, LayoutToolbarBinding toolbar, View line, LinearLayout llMain,
      RecyclerView picRv, RelativeLayout rlDesc, NestedScrollView scrollView, TextView tvDescCount,
      TextView tvTopicCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.deleteAreaText = deleteAreaText;
    this.deleteAreaView = deleteAreaView;
    this.etDesc = etDesc;
    this.etTopicTitle = etTopicTitle;
    this.toolbar = toolbar;
    this.line = line;
    this.llMain = llMain;
    this.picRv = picRv;
    this.rlDesc = rlDesc;
    this.scrollView = scrollView;
    this.tvDescCount = tvDescCount;
    this.tvTopicCount = tvTopicCount;
  }

  /**
   * FragmentFeedBackBindingImpl stores the value in mViewModel, sets a dirty bit and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable FeedBackViewModel viewModel);

  @Nullable
  public FeedBackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_feed_back through the base class, taking the component as a plain Object.
    return ViewDataBinding.<FragmentFeedBackBinding>inflateInternal(inflater, R.layout.fragment_feed_back, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedBackBinding>inflateInternal(inflater, R.layout.fragment_feed_back, null, false, component);
  }

  public static FragmentFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_feed_back; the cast depends on
    // that layout.
    return (FragmentFeedBackBinding)bind(component, view, R.layout.fragment_feed_back);
  }
}
