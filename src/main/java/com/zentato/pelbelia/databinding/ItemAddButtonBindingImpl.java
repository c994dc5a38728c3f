/*
 * Binds an AddButtonItemViewModel's addButtonCommand as the click handler of the inner
 * RelativeLayout in item_add_button. There are no ids and no includes, so the two views are found
 * purely by slot: the CardView root at 0 and the RelativeLayout at 1. setViewModel sets bit 0x1
 * and invalidateAll sets bit 0x2. executeBindings clears the mask and rebinds the click when
 * either bit is set.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.pelbelia.ui.tab_bar.fragment.oneClickPublish.vm.AddButtonItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemAddButtonBindingImpl extends ItemAddButtonBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id table, both views come from slot order alone.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final CardView cardView;
  @NonNull
  private final RelativeLayout contentLayout;

  public ItemAddButtonBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root CardView and contentLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
        2, sIncludes, sViewsWithIds));
  }
  private ItemAddButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No views are passed up, and the local field count of 0 means nothing is observed.
    super(bindingComponent, root, 0
      );
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.contentLayout = (RelativeLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Sets 0x2, so the first pass attaches the click even before any model is set.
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
      setViewModel((AddButtonItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AddButtonItemViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Marks a new model; executeBindings tests this bit together with 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The mask is read and reset in one locked step.
      mDirtyFlags = 0;
    }
    AddButtonItemViewModel viewModel = this.viewModel;
    // 0x3 covers a new model (0x1) and a full rebind (0x2). For example, 0x1 & 0x3 = 1, so setting
    // a model rebinds the click.
    if ((dirtyFlags & 0x3L) != 0) {
        // read viewModel.addButtonCommand
        BindingCommand viewModelAddButtonCommand = null;
        // read viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // read viewModel
        AddButtonItemViewModel viewModel_ = viewModel;

        // A null model leaves the command null, and it is still passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelAddButtonCommand = viewModel_.addButtonCommand;
        }

        // The click goes on contentLayout, not on the CardView root.
        ViewAdapter.onClickCommand(this.contentLayout, viewModelAddButtonCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
      flag mapping end*/
}
