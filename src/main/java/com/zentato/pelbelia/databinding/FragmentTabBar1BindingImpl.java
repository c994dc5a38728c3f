/*
 * Implements the fragment_tab_bar_1 binding by attaching the view model's startCommand as the
 * click handler of tvTitle; every other view is exposed only through its field. setViewModel and
 * invalidateAll set bits in mDirtyFlags and schedule a rebind, and executeBindings clears those
 * bits and rewires that one handler.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar1ViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentTabBar1BindingImpl extends FragmentTabBar1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 2 to 8 are filled by view id; slot 0 is the root and slot 1 is tvTitle, the only view
    // with a binding.
    sViewsWithIds.put(R.id.scroll, 2);
    sViewsWithIds.put(R.id.ll_device_type, 3);
    sViewsWithIds.put(R.id.tv_device_type, 4);
    sViewsWithIds.put(R.id.viewpager_device, 5);
    sViewsWithIds.put(R.id.ll_page_indicator, 6);
    sViewsWithIds.put(R.id.recycler_functions, 7);
    sViewsWithIds.put(R.id.ll_network_error, 8);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Bit 0x1 means the model changed and 0x2 means a full invalidate; the all-ones start value is
   * replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentTabBar1BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root, tvTitle and the seven id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentTabBar1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[8], (LinearLayout) bindings[6], (RecyclerView) bindings[7], (LinearLayout) bindings[2], (TextView) bindings[4], (ViewPager2) bindings[5]);
    // Only tvTitle and the root have their tags cleared; the id-mapped views are found through
    // sViewsWithIds.
    this.tvTitle.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (9 == variableId) {
      setViewModel((TabBar1ViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable
      TabBar1ViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes a local field count of 0, so every id falls to the default case and
    // nothing is rebound.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Bits set during this pass survive for the next one because the snapshot and the reset
      // share the lock.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TabBar1ViewModel viewModel = mViewModel;
    BindingCommand viewModelOnClickStartButton = null;
    // Example: after the constructor the flags are 0x2, so the first pass binds startCommand, or
    // null if no model is set yet. A later setViewModel ORs in 0x1, and the next pass rebinds with
    // the new model's command.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelOnClickStartButton = viewModel.startCommand;
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      ViewAdapter.onClickCommand(this.tvTitle, viewModelOnClickStartButton, false);
    }
  }
}
