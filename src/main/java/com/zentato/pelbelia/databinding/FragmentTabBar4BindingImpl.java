/*
 * Drives the fragment_tab_bar_4 views from a TabBar4ViewModel along two separate paths. On the
 * data path, setViewModel, invalidateAll and observers on hasNewVersion and userEntity set bits in
 * mDirtyFlags. executeBindings then clears those bits and updates the version label, the nickname
 * and mobile texts, and the action text's command. On the click path, eleven OnClickListener
 * objects, each built with a source id from 1 to 11, are attached to the header and ten menu views
 * on full invalidation. Each click returns through _internalCallbackOnClick, which reads the
 * current model and runs the matching BindingCommand.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar4ViewModel;

/**
 * Implements the callback OnClickListener's Listener interface, so every listener created below
 * can send its click back into this binding with its source id.
 */
public class FragmentTabBar4BindingImpl extends FragmentTabBar4Binding implements com.zentato.pelbelia.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The avatar and menu container are found by id into slots 16 and 17. Neither carries a
    // binding, so the constructor does not clear their tags.
    sViewsWithIds.put(R.id.iv_avatar, 16);
    sViewsWithIds.put(R.id.ll_menuList, 17);
  }

  // views
  private final RelativeLayout rootLayout;
  /**
   * These views are not exposed on the base class and are held here because bindings or listeners
   * are attached to them. Each one comes from a fixed slot of the bindings array.
   */
  private final RelativeLayout headerLayout;
  private final LinearLayout menuItem1;
  private final LinearLayout menuItem2;
  private final LinearLayout menuItem3;
  private final LinearLayout menuItem4;
  private final TextView versionText;
  private final TextView menuItem5;
  private final LinearLayout menuItem6;
  private final LinearLayout menuItem7;
  private final LinearLayout menuItem8;
  private final LinearLayout menuItem9;
  private final LinearLayout menuItem10;
  // listeners
  private final android.view.View.OnClickListener clickListener11;
  /**
   * One listener exists per clickable view, created once in the constructor. The number in each
   * name is the source id it was built with.
   */
  private final android.view.View.OnClickListener clickListener8;
  private final android.view.View.OnClickListener clickListener6;
  private final android.view.View.OnClickListener clickListener4;
  private final android.view.View.OnClickListener clickListener2;
  private final android.view.View.OnClickListener clickListener10;
  private final android.view.View.OnClickListener clickListener9;
  private final android.view.View.OnClickListener clickListener7;
  private final android.view.View.OnClickListener clickListener5;
  private final android.view.View.OnClickListener clickListener3;
  private final android.view.View.OnClickListener clickListener1;

  public FragmentTabBar4BindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills 18 slots, 0 to 17, and the constructor below reads every one of them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentTabBar4BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base-class views come from slots 15, 16, 17, 2 and 3. The 2 is the observable slot
    // count: slot 0 for hasNewVersion and slot 1 for userEntity.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[15]
        , (com.zentato.pelbelia.widget.RoundImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.actionText.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headerLayout = (android.widget.RelativeLayout) bindings[1];
    this.headerLayout.setTag(null);
    // The menu views occupy slots 4 to 13 and the version label slot 14. This slot-to-field
    // pairing decides which layout view receives which listener in executeBindings.
    this.menuItem1 = (android.widget.LinearLayout) bindings[10];
    this.menuItem1.setTag(null);
    this.menuItem2 = (android.widget.LinearLayout) bindings[11];
    this.menuItem2.setTag(null);
    this.menuItem3 = (android.widget.LinearLayout) bindings[12];
    this.menuItem3.setTag(null);
    this.menuItem4 = (android.widget.LinearLayout) bindings[13];
    this.menuItem4.setTag(null);
    this.versionText = (android.widget.TextView) bindings[14];
    this.versionText.setTag(null);
    this.menuItem5 = (android.widget.TextView) bindings[4];
    this.menuItem5.setTag(null);
    this.menuItem6 = (android.widget.LinearLayout) bindings[5];
    this.menuItem6.setTag(null);
    this.menuItem7 = (android.widget.LinearLayout) bindings[6];
    this.menuItem7.setTag(null);
    this.menuItem8 = (android.widget.LinearLayout) bindings[7];
    this.menuItem8.setTag(null);
    this.menuItem9 = (android.widget.LinearLayout) bindings[8];
    this.menuItem9.setTag(null);
    this.menuItem10 = (android.widget.LinearLayout) bindings[9];
    this.menuItem10.setTag(null);
    this.nicknameText.setTag(null);
    this.mobileText.setTag(null);
    setRootTag(root);
    // listeners
    clickListener11 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 11);
    // Each listener receives this binding and its own source id. _internalCallbackOnClick switches
    // on that id to choose the command.
    clickListener8 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 8);
    clickListener6 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 6);
    clickListener4 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 4);
    clickListener2 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 2);
    clickListener10 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 10);
    clickListener9 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 9);
    clickListener7 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 7);
    clickListener5 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 5);
    clickListener3 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 3);
    clickListener1 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 1);
    // The listeners must exist before this call, because the first pass attaches them under bit
    // 0x8.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 appears in every mask in executeBindings. A full invalidation therefore rewrites
        // every view and reattaches every click listener, no matter which bits were set before.
        mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 9: id of the viewModel variable
    if (9 == variableId) {
      // A value of another type under id 9 fails the cast with ClassCastException. Any other id is
      // reported as not set.
      setViewModel((TabBar4ViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(TabBar4ViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 lies in 0xc, 0xd and 0xe, so a new model refreshes the action command, the version
      // label and the user texts. Click listeners are not reattached; they read mViewModel at
      // click time instead.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is hasNewVersion and slot 1 is userEntity, as registered in executeBindings. Any
    // other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsNewVersion((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelUserEntity((androidx.databinding.ObservableField<com.zentato.pelbelia.entity.UserEntity>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsNewVersion(androidx.databinding.ObservableBoolean ViewModelIsNewVersion, int fieldId) {
    // Only field id 0 sets bit 0x1 and returns true. Any other id is ignored.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeViewModelUserEntity(androidx.databinding.ObservableField<com.zentato.pelbelia.entity.UserEntity> ViewModelUserEntity, int fieldId) {
    // A set() on userEntity reported with field id 0 sets bit 0x2, which is in mask 0xe, so both
    // user texts are rewritten on the next pass.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and clearing the flags under the lock keeps any change that arrives during
      // this pass for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelIsNewVersionGetResourcesUpdateFindNewViewModelIsNewVersionGet = null;
    com.zentato.pelbelia.entity.UserEntity viewModelUserEntityGet = null;
    java.lang.String viewModelUserEntityGetNicename = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTriggerExpanded = null;
    int viewModelIsNewVersionViewGetColorRGB5AB5460xFF5AB546ColorColor999999 = 0;
    androidx.databinding.ObservableField<com.zentato.pelbelia.entity.UserEntity> viewModelUserEntity = null;
    java.lang.String viewModelUserEntityGetMobile = null;
    TabBar4ViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelIsNewVersion = null;
    boolean viewModelIsNewVersionGet = false;

    // 0xf covers bits 0 to 3, and each mask below is a subset of it. With none of these bits set,
    // no view is touched.
    if ((dirtyFlags & 0xfL) != 0) {


        // Mask 0xc means the model was replaced or everything was invalidated. toggleExpandCommand
        // is read only then and is not observed.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.toggleExpandCommand
                    viewModelTriggerExpanded = viewModel.toggleExpandCommand;
                }
        }
        // Mask 0xd means hasNewVersion fired, the model was replaced, or everything was
        // invalidated.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasNewVersion
                    viewModelIsNewVersion = viewModel.hasNewVersion;
                }
                // Points slot 0 at the current hasNewVersion, or at none when the model is null,
                // before reading its value.
                updateRegistration(0, viewModelIsNewVersion);


                // A null model or field leaves the value false, which selects the color_999999
                // color and the update_cur_latest text.
                if (viewModelIsNewVersion != null) {
                    // read viewModel.hasNewVersion.get()
                    viewModelIsNewVersionGet = viewModelIsNewVersion.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsNewVersionGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.hasNewVersion.get() ? getColor(versionText,R.color.RGB_5AB546) : getColor(versionText,R.color.color_999999)
                viewModelIsNewVersionViewGetColorRGB5AB5460xFF5AB546ColorColor999999 = ((viewModelIsNewVersionGet) ? (getColorFromResource(versionText, R.color.RGB_5AB546)) : (getColorFromResource(versionText, R.color.color_999999)));

                // read viewModel.hasNewVersion.get() ? versionText.getResources().getString(R.string.update_find_new) : versionText.getResources().getString(R.string.update_cur_latest)
                if(viewModelIsNewVersionGet) {
                        // Example: true yields the RGB_5AB546 color with the update_find_new text;
                        // false yields color_999999 with update_cur_latest. Both come from one
                        // boolean, so the wording and the color switch together.
                        viewModelIsNewVersionGetResourcesUpdateFindNewViewModelIsNewVersionGet = versionText.getResources().getString(R.string.update_find_new);
                }
                else {
                        viewModelIsNewVersionGetResourcesUpdateFindNewViewModelIsNewVersionGet = versionText.getResources().getString(R.string.update_cur_latest);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.userEntity
                    viewModelUserEntity = viewModel.userEntity;
                }
                // Points slot 1 at the current userEntity field, so later set() calls on it reach
                // onChangeViewModelUserEntity.
                updateRegistration(1, viewModelUserEntity);


                if (viewModelUserEntity != null) {
                    // read viewModel.userEntity.get()
                    viewModelUserEntityGet = viewModelUserEntity.get();
                }


                // With no entity, the nickname and mobile stay null and are passed to setText as
                // null.
                if (viewModelUserEntityGet != null) {
                    // read viewModel.userEntity.get().mobile
                    viewModelUserEntityGetMobile = viewModelUserEntityGet.getMobile();
                    // read viewModel.userEntity.get().nicename
                    viewModelUserEntityGetNicename = viewModelUserEntityGet.getNicename();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {

        // Attaches toggleExpandCommand to actionText when the model is replaced or everything is
        // invalidated. A null model passes null.
        me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.actionText, viewModelTriggerExpanded, false);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Listeners are set only under bit 0x8. The header uses id 1 and menuItem1 to menuItem4
        // use ids 8 to 11. For N from 5 to 10, menuItemN uses id N minus 3; for example, menuItem5
        // uses 2 and menuItem10 uses 7.
        this.headerLayout.setOnClickListener(this.clickListener1);
        this.menuItem1.setOnClickListener(this.clickListener8);
        this.menuItem2.setOnClickListener(this.clickListener9);
        this.menuItem3.setOnClickListener(this.clickListener10);
        this.menuItem4.setOnClickListener(this.clickListener11);
        this.menuItem5.setOnClickListener(this.clickListener2);
        this.menuItem6.setOnClickListener(this.clickListener3);
        this.menuItem7.setOnClickListener(this.clickListener4);
        this.menuItem8.setOnClickListener(this.clickListener5);
        this.menuItem9.setOnClickListener(this.clickListener6);
        this.menuItem10.setOnClickListener(this.clickListener7);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // The version label's color and text are written together, both under mask 0xd.
        this.versionText.setTextColor(viewModelIsNewVersionViewGetColorRGB5AB5460xFF5AB546ColorColor999999);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelIsNewVersionGetResourcesUpdateFindNewViewModelIsNewVersionGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Both texts come from the same entity snapshot, so they always update together under mask
        // 0xe.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, viewModelUserEntityGetNicename);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, viewModelUserEntityGetMobile);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id given to the listener in the constructor. An id outside 1 to 11 matches
    // no case and does nothing.
    switch(sourceId) {
      // Id 1 comes from headerLayout's listener.
      case 1: {
        // localize variables for thread safety
        TabBar4ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel at click time rather than a value saved at bind time, so the model
        // current at the moment of the click is used. A null model makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.systemSetCommand
            me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSystemSetCommand = viewModel.systemSetCommand;


            // A null command is skipped, so an unset systemSetCommand leaves the header click
            // without effect.
            if (viewModelSystemSetCommand != null) {
                viewModelSystemSetCommand.execute();
            }
        }
        break;
      }
      // Id 2 comes from menuItem5's listener and uses the same two null checks as id 1.
      case 2: {
        // localize variables for thread safety
        TabBar4ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.vipCenterCommand
            me.goldze.mvvmhabit.binding.command.BindingCommand viewModelVipCenterCommand = viewModel.vipCenterCommand;


            if (viewModelVipCenterCommand != null) {
                viewModelVipCenterCommand.execute();
            }
        }
        break;
      }
      // Id 3 comes from menuItem6. A null model or a null myDeviceCommand makes the click do
      // nothing.
      case 3: {
        // localize variables for thread safety
        TabBar4ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.myDeviceCommand
            me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMenuItem6Command = viewModel.myDeviceCommand;


            if (viewModelMenuItem6Command != null) {
                viewModelMenuItem6Command.execute();
            }
        }
        break;
      }
      // Id 4 comes from menuItem7 and runs faqCommand only when both the model and the command are
      // present.
      case 4: {
        // localize variables for thread safety
        TabBar4ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.faqCommand
            me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMenuItem7Command = viewModel.faqCommand;


            if (viewModelMenuItem7Command != null) {
                viewModelMenuItem7Command.execute();
            }
        }
        break;
      }
      // Id 5 comes from menuItem8 and runs unusedCommandOne under the same null checks.
      case 5: {
        // localize variables for thread safety
        TabBar4ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.unusedCommandOne
            me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMenuItem8Command = viewModel.unusedCommandOne;


            if (viewModelMenuItem8Command != null) {
                viewModelMenuItem8Command.execute();
            }
        }
        break;
      }
      // Id 6 comes from menuItem9. A missing model or taskCommand makes the click do nothing.
      case 6: {
        // localize variables for thread safety
        TabBar4ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.taskCommand
            me.goldze.mvvmhabit.binding.command.BindingCommand viewModelTaskCommand = viewModel.taskCommand;


            if (viewModelTaskCommand != null) {
                viewModelTaskCommand.execute();
            }
        }
        break;
      }
      // Id 7 comes from menuItem10 and runs unusedCommandTwo when it is present.
      case 7: {
        // localize variables for thread safety
        TabBar4ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.unusedCommandTwo
            me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCallPhoneCommand = viewModel.unusedCommandTwo;


            if (viewModelCallPhoneCommand != null) {
                viewModelCallPhoneCommand.execute();
            }
        }
        break;
      }
      // Id 8 comes from menuItem1, the first of the four menu views whose ids run from 8 to 11.
      case 8: {
        // localize variables for thread safety
        TabBar4ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.userBookCommand
            me.goldze.mvvmhabit.binding.command.BindingCommand viewModelUserBookCommand = viewModel.userBookCommand;


            if (viewModelUserBookCommand != null) {
                viewModelUserBookCommand.execute();
            }
        }
        break;
      }
      // Id 9 comes from menuItem2 and runs devBleSetCommand under the same null checks.
      case 9: {
        // localize variables for thread safety
        TabBar4ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.devBleSetCommand
            me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDevBleSetCommand = viewModel.devBleSetCommand;


            if (viewModelDevBleSetCommand != null) {
                viewModelDevBleSetCommand.execute();
            }
        }
        break;
      }
      // Id 10 comes from menuItem3 and runs streamManageCommand when both the model and the
      // command are present.
      case 10: {
        // localize variables for thread safety
        TabBar4ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.streamManageCommand
            me.goldze.mvvmhabit.binding.command.BindingCommand viewModelStreamManageCommand = viewModel.streamManageCommand;


            if (viewModelStreamManageCommand != null) {
                viewModelStreamManageCommand.execute();
            }
        }
        break;
      }
      // Id 11 comes from menuItem4, the last listener, and runs versionUpdateCommand under the
      // same null checks.
      case 11: {
        // localize variables for thread safety
        TabBar4ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // read viewModel.versionUpdateCommand
            me.goldze.mvvmhabit.binding.command.BindingCommand viewModelVersionUpdateCommand = viewModel.versionUpdateCommand;


            if (viewModelVersionUpdateCommand != null) {
                viewModelVersionUpdateCommand.execute();
            }
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.hasNewVersion
      flag 1 (0x2L): viewModel.userEntity
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
      flags 4-7 (0x10L-0x80L): branches of the isNewVersion color and text expressions
    flag mapping end*/
}
