/*
 * Binds a HomeViewModel to home_activity by attaching click commands to the two RelativeLayouts at
 * slots 1 and 2. The images and texts are only located by id and exposed through the base class. A
 * two-bit dirty mask records a new view model (0x1) or a full rebind (0x2). executeBindings
 * snapshots and clears the mask, and if either bit is set it reattaches both click commands.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.HomeViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class HomeActivityBindingImpl extends HomeActivityBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 3 through 6. Slot 0 is the root, and slots 1 and 2 have no id entry.
    sViewsWithIds.put(R.id.img1, 3);
    sViewsWithIds.put(R.id.text1, 4);
    sViewsWithIds.put(R.id.img2, 5);
    sViewsWithIds.put(com.youth.banner.R.id.text2, 6);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final RelativeLayout layoutFirst;
  @NonNull
  private final RelativeLayout layoutSecond;

  public HomeActivityBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root, the two click layouts and the four id views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
        7, sIncludes, sViewsWithIds));
  }
  private HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from field order: imageTwo comes from slot 5 and textOne from slot 4.
    super(bindingComponent, root, 0
      , (ImageView) bindings[3]
      , (ImageView) bindings[5]
      , (TextView) bindings[4]
      , (TextView) bindings[6]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.layoutFirst = (RelativeLayout) bindings[1];
    this.layoutFirst.setTag(null);
    this.layoutSecond = (RelativeLayout) bindings[2];
    this.layoutSecond.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit, so the first pass attaches the click commands even if no model has
    // been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 9 is routed to setViewModel; any other id returns false.
    if (9 == variableId) {
      setViewModel((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HomeViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 together with the full-rebind bit 0x2 makes up the 0x3 test in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the mask together under the lock keeps later changes for the next
      // pass.
      mDirtyFlags = 0;
    }
    HomeViewModel viewModel = this.viewModel;
    // 0x3 covers both bits. For example, after setViewModel only 0x1 is set, and 0x1 & 0x3 = 1, so
    // the clicks are rebound.
    if ((dirtyFlags & 0x3L) != 0) {
        // read viewModel.tabBarCommand
        BindingCommand viewModelTabBarCommand = null;
        // read viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // read viewModel
        HomeViewModel viewModel_ = viewModel;
        // read viewModel.bluetoothCommand
        BindingCommand viewModelBluetoothCommand = null;
        // When the model is null, both commands stay null and are still passed to onClickCommand
        // below.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // read viewModel.tabBarCommand
            viewModelTabBarCommand = viewModel_.tabBarCommand;
            // read viewModel.bluetoothCommand
            viewModelBluetoothCommand = viewModel_.bluetoothCommand;
        }

        // layoutFirst gets bluetoothCommand and layoutSecond gets tabBarCommand, each with false
        // as the third argument.
        ViewAdapter.onClickCommand(this.layoutFirst, viewModelBluetoothCommand, false);
        ViewAdapter.onClickCommand(this.layoutSecond, viewModelTabBarCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
      flag mapping end*/
}
