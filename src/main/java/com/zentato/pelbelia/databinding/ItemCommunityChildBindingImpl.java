/*
 * Binds one community grid cell to a CommunityChildItemViewModel. The image gets its scale type,
 * width, height and a load of imagePath; the video icon and the time text get visibility values;
 * the time text also gets its string; and a tap on the container runs itemClickCommand. Eight
 * observables are registered in slots 0 to 7, and a change in slot n sets bit 1<<n in mDirtyFlags.
 * setViewModel sets 0x100 and invalidateAll sets 0x200. executeBindings takes and clears the bits,
 * then re-reads and reapplies just the values whose bits are set.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentato.pelbelia.ui.tab_bar.fragment.community.vm.CommunityChildItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemCommunityChildBindingImpl extends ItemCommunityChildBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Both are null: there are no included layouts and no views looked up by id.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // dirty flag
  private long mDirtyFlags = -1;
  public ItemCommunityChildBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Four slots: container, image, videoIcon and timeText, in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemCommunityChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 8 is the number of observable slots used by updateRegistration in executeBindings.
    super(bindingComponent, root, 8
        , (android.widget.RelativeLayout) bindings[0]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.container.setTag(null);
    this.image.setTag(null);
    this.videoIcon.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    // Schedules the first full bind of the cell.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 512 is 0x200, the refresh bit. Every mask in executeBindings includes it, so all views
        // and the click handler are set on the next pass.
        mDirtyFlags = 512;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, the refresh bit included, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot order: 0 itemWidth, 1 imagePath, 2 firstVisibility, 3 itemHeight, 4 layoutType, 5
    // timeText, 6 scaleType, 7 secondVisibility. Each handler ORs in bit 1<<slot and returns true
    // so that a rebind is scheduled.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelImageWidth((ObservableField<Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelImagePath((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelVideoVisibility((ObservableField<Integer>) object, fieldId);
      case 3 :
        return onChangeViewModelImageHeight((ObservableField<Integer>) object, fieldId);
      case 4 :
        return onChangeViewModelViewType((ObservableInt) object, fieldId);
      case 5 :
        return onChangeViewModelStrTime((ObservableField<String>) object, fieldId);
      case 6 :
        return onChangeViewModelScaleType((ObservableField<ImageView.ScaleType>) object, fieldId);
      case 7 :
        return onChangeViewModelTextVisibility((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }

  // field id 0 means the whole observable changed
  private boolean onChangeViewModelImageWidth(ObservableField<Integer> ViewModelItemWidth,
      int fieldId) {
    // A nonzero fieldId means a property inside the observable changed, which this cell does not
    // show, so no bit is set.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelImagePath(ObservableField<String> ViewModelImagePath,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelVideoVisibility(ObservableField<Integer> ViewModelFirstVisibility,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelImageHeight(ObservableField<Integer> ViewModelItemHeight,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * layoutType is an ObservableInt, not an ObservableField, but it is marked the same way, with
   * bit 0x10.
   */
  private boolean onChangeViewModelViewType(ObservableInt ViewModelLayoutType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelStrTime(ObservableField<String> ViewModelTimeText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelScaleType(ObservableField<ImageView.ScaleType> ViewModelScaleType,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTextVisibility(
      ObservableField<Integer> ViewModelSecondVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes that arrive during the pass are kept for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer viewModelItemWidthViewModelWidth = null;
    ObservableField<Integer> viewModelItemWidth = null;
    Integer viewModelItemHeightViewModelHeight = null;
    String viewModelImagePathViewModelPath = null;
    int viewModelLayoutTypeCommunity_grid_item = 0;
    Integer viewModelSecondVisibilityViewModelFileViewVisibility = null;
    Integer viewModelFirstVisibilityViewModelVideoVisibility = null;
    ImageView.ScaleType viewModelScaleTypeViewModelScaleType = null;
    ObservableField<ImageView.ScaleType> viewModelScaleType = null;
    BindingCommand viewModelItemClickCommand = null;
    CommunityChildItemViewModel viewModel = mViewModel;
    ObservableInt viewModelLayoutType = null;
    ObservableField<String> viewModelImagePath = null;
    ObservableField<Integer> viewModelSecondVisibility = null;
    String viewModelTimeTextViewModelFileViewText = null;
    int viewModelFirstVisibilityViewModelVideoVisibilityViewVISIBLEViewGONE = 0;
    int viewModelSecondVisibilityViewModelFileViewVisibilityViewVISIBLEViewGONE = 0;
    ObservableField<Integer> viewModelFirstVisibility = null;
    ObservableField<Integer> viewModelItemHeight = null;
    ObservableField<String> viewModelTimeText = null;

    // 0x3ff covers all ten bits. Each block below reads a value only when a view that uses it will
    // be written.
    if ((dirtyFlags & 0x3ffL) != 0) {


      // Width and height have separate bits, so a width change (0x1) runs only the width setter
      // and leaves the height alone.
      if ((dirtyFlags & 0x301L) != 0) {

          if (viewModel != null) {
            // read viewModel.itemWidth
            viewModelItemWidth = viewModel.itemWidth;
          }
          updateRegistration(0, viewModelItemWidth);


          if (viewModelItemWidth != null) {
            // read viewModel.itemWidth.get()
            viewModelItemWidthViewModelWidth = viewModelItemWidth.get();
          }
      }
      // imagePath and layoutType share a mask because loadImage takes both. A change to either
      // bit, 0x2 or 0x10, reloads the image with the current value of the other.
      if ((dirtyFlags & 0x312L) != 0) {

          if (viewModel != null) {
            // read viewModel.imagePath
            viewModelImagePath = viewModel.imagePath;
            // read viewModel.layoutType
            viewModelLayoutType = viewModel.layoutType;
          }
          updateRegistration(1, viewModelImagePath);
          // Registering null in a slot drops any listener held there, so a cell without a model
          // stops following the old model.
          updateRegistration(4, viewModelLayoutType);


          if (viewModelImagePath != null) {
            // read viewModel.imagePath.get()
            viewModelImagePathViewModelPath = viewModelImagePath.get();
          }
          if (viewModelLayoutType != null) {
            // read viewModel.layoutType.get()
            viewModelLayoutTypeCommunity_grid_item = viewModelLayoutType.get();
          }
      }
      if ((dirtyFlags & 0x304L) != 0) {

          if (viewModel != null) {
            // read viewModel.firstVisibility
            viewModelFirstVisibility = viewModel.firstVisibility;
          }
          updateRegistration(2, viewModelFirstVisibility);


          if (viewModelFirstVisibility != null) {
            // read viewModel.firstVisibility.get()
            viewModelFirstVisibilityViewModelVideoVisibility = viewModelFirstVisibility.get();
          }


        // safeUnbox turns a null Integer into 0, and 0 is View.VISIBLE. A missing model or
        // visibility value therefore shows the video icon instead of hiding it.
        viewModelFirstVisibilityViewModelVideoVisibilityViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelFirstVisibilityViewModelVideoVisibility);
      }
      if ((dirtyFlags & 0x308L) != 0) {

          if (viewModel != null) {
            // read viewModel.itemHeight
            viewModelItemHeight = viewModel.itemHeight;
          }
          updateRegistration(3, viewModelItemHeight);


          if (viewModelItemHeight != null) {
            // read viewModel.itemHeight.get()
            viewModelItemHeightViewModelHeight = viewModelItemHeight.get();
          }
      }
      if ((dirtyFlags & 0x320L) != 0) {

          if (viewModel != null) {
            // read viewModel.timeText
            viewModelTimeText = viewModel.timeText;
          }
          updateRegistration(5, viewModelTimeText);


          if (viewModelTimeText != null) {
            // read viewModel.timeText.get()
            viewModelTimeTextViewModelFileViewText = viewModelTimeText.get();
          }
      }
      // itemClickCommand is a plain field, not an observable, so it is re-read only when the model
      // is replaced (0x100) or on a full refresh (0x200). A new command put on the same model is
      // not picked up before then.
      if ((dirtyFlags & 0x300L) != 0) {

          if (viewModel != null) {
            // read viewModel.itemClickCommand
            viewModelItemClickCommand = viewModel.itemClickCommand;
          }
      }
      if ((dirtyFlags & 0x340L) != 0) {

          if (viewModel != null) {
            // read viewModel.scaleType
            viewModelScaleType = viewModel.scaleType;
          }
          updateRegistration(6, viewModelScaleType);


          if (viewModelScaleType != null) {
            // read viewModel.scaleType.get()
            viewModelScaleTypeViewModelScaleType = viewModelScaleType.get();
          }
      }
      if ((dirtyFlags & 0x380L) != 0) {

          if (viewModel != null) {
            // read viewModel.secondVisibility
            viewModelSecondVisibility = viewModel.secondVisibility;
          }
          updateRegistration(7, viewModelSecondVisibility);


          if (viewModelSecondVisibility != null) {
            // read viewModel.secondVisibility.get()
            viewModelSecondVisibilityViewModelFileViewVisibility = viewModelSecondVisibility.get();
          }


        // Same unboxing as for the first visibility: null becomes 0, View.VISIBLE, so the time
        // text stays shown.
        viewModelSecondVisibilityViewModelFileViewVisibilityViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelSecondVisibilityViewModelFileViewVisibility);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x300L) != 0) {

      // Reattaches the container's click handling to the current command, which is null when there
      // is no model.
      ViewAdapter.onClickCommand(this.container, viewModelItemClickCommand, false);
    }
    if ((dirtyFlags & 0x340L) != 0) {

      // Scale type, width and height are applied before loadImage, so a pass that changes both the
      // size and the path resizes the view first.
      me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setScaleType(this.image, viewModelScaleTypeViewModelScaleType);
    }
    if ((dirtyFlags & 0x301L) != 0) {

      me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setLayoutWidth(this.image, viewModelItemWidthViewModelWidth);
    }
    if ((dirtyFlags & 0x308L) != 0) {

      me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setLayoutHeight(this.image, viewModelItemHeightViewModelHeight);
    }
    if ((dirtyFlags & 0x312L) != 0) {

      me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.loadImage(this.image, viewModelImagePathViewModelPath, viewModelLayoutTypeCommunity_grid_item);
    }
    if ((dirtyFlags & 0x304L) != 0) {

      this.videoIcon.setVisibility(viewModelFirstVisibilityViewModelVideoVisibilityViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x320L) != 0) {

      // timeText gets its text from bit 0x20 and its visibility from bit 0x80, so either one can
      // change without the other.
      TextViewBindingAdapter.setText(this.timeText, viewModelTimeTextViewModelFileViewText);
    }
    if ((dirtyFlags & 0x380L) != 0) {

      this.timeText.setVisibility(viewModelSecondVisibilityViewModelFileViewVisibilityViewVISIBLEViewGONE);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Any id other than 9 leaves the binding untouched and returns false.
    boolean variableSet = true;
    // 9 is the id of the viewModel variable
    if (9 == variableId) {
      setViewModel((CommunityChildItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CommunityChildItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x100 is in every mask, so a new model re-reads all eight observables, re-registers each
      // slot and picks up its click command.
      mDirtyFlags |= 0x100L;
    }
    // Notifies observers of this binding, then schedules executeBindings.
    notifyPropertyChanged(9);
    super.requestRebind();
  }
}
