/*
 * Fills a network list row from a NetWorkItemViewModel. The observable entity supplies the image
 * URL and the name, while plain view-model fields supply a background drawable and the click and
 * long-click commands. Bit 0x1 marks an entity change, 0x2 a new view model and 0x4 a full
 * refresh. executeBindings re-reads the entity on any of these but the plain fields only on 0x2 or
 * 0x4, since nothing notifies when those change. An entity id of -1 selects a second naming path
 * that also reads the view model's position.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemNetworkBindingImpl extends ItemNetworkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: slot 0 is the root LinearLayout, slot 1 the ImageView, slot 2 tvName,
        // which is handed to the base class. No views are mapped by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0, which tracks the view model's entity.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x7 and 0x6 masks, so the first pass binds everything.
                mDirtyFlags = 0x4L;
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
        // Only id 9 sets the view model; any other id returns false and changes nothing.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.network.NetWorkItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.network.NetWorkItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 re-reads both the entity and the plain fields, and re-registers slot 0
            // against the new view model's entity.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.zentato.pelbelia.entity.DemoEntity.ItemsEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.zentato.pelbelia.entity.DemoEntity.ItemsEntity> ViewModelEntity, int fieldId) {
        // Only a notification with field id 0 sets 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes made during the pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEntityId = 0;
        com.zentato.pelbelia.entity.DemoEntity.ItemsEntity viewModelEntityGetValue = null;
        com.zentato.pelbelia.ui.network.NetWorkItemViewModel viewModel = mViewModel;
        int viewModelPosition = 0;
        androidx.databinding.ObservableField<com.zentato.pelbelia.entity.DemoEntity.ItemsEntity> viewModelEntity = null;
        java.lang.String viewModelEntityName = null;
        java.lang.String viewModelEntityImg = null;
        android.graphics.drawable.Drawable viewModelBgColor = null;
        boolean booleanviewModelEntityId = false;
        java.lang.String viewModelPositionName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLongClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnClickCommand = null;

        // The entity id stays 0 when the view model, the entity field or its value is null. A
        // missing entity therefore never takes the -1 path and ends with a null name and a null
        // image URL.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGetValue = viewModelEntity.get();
                }


                if (viewModelEntityGetValue != null) {
                    // read viewModel.entity.get().id
                    viewModelEntityId = viewModelEntityGetValue.getId();
                    // read viewModel.entity.get().img
                    viewModelEntityImg = viewModelEntityGetValue.getImg();
                }


                // read viewModel.entity.get().id == -1
                booleanviewModelEntityId = (viewModelEntityId) == (-1);
            // The id test is recorded in the local flags, 0x10 for id == -1 and 0x8 otherwise; the
            // later blocks test these bits rather than the boolean.
            if((dirtyFlags & 0x7L) != 0) {
                if(booleanviewModelEntityId) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // bgColor and the two commands are plain fields, so they are read on a view-model
            // change or a full refresh but not on an entity-only change.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bgColor
                        viewModelBgColor = viewModel.bgColor;
                        // read viewModel.onLongClickCommand
                        viewModelOnLongClickCommand = viewModel.onLongClickCommand;
                        // read viewModel.onClickCommand
                        viewModelOnClickCommand = viewModel.onClickCommand;
                    }
            }
        }
        // The position is read only on the -1 path.
        if ((dirtyFlags & 0x10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.position
                    viewModelPosition = viewModel.getPosition();
                }
        }
        // One of 0x8 or 0x10 is set in every pass that ran the 0x7 block, so the name is read
        // whichever branch was taken.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModelEntityGetValue != null) {
                    // read viewModel.entity.get().name
                    viewModelEntityName = viewModelEntityGetValue.getName();
                }
                // Example: position 3 and name "Lobby" give "3Lobby"; the int is concatenated with
                // no separator, and a null name gives "3null".
                if ((dirtyFlags & 0x10L) != 0) {
                    // read viewModel.position + viewModel.entity.get().name
                    viewModelPositionName = viewModelPosition + viewModelEntityName;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // entries with id -1 show the position in front of the name
                viewModelEntityName = ((booleanviewModelEntityId ? (viewModelPositionName) : (viewModelEntityName)));
        }
        // Attaches the click and long-click commands to the row root and sets the bgColor drawable
        // on the ImageView before the image URL call below runs on the same view.
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.mboundView0, viewModelOnLongClickCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnClickCommand, false);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelBgColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes 0 as the resource argument to the image adapter. tvName gets either the plain
            // entity name or the position-prefixed one chosen above.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelEntityImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelEntityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.entity.get().id == -1 false
        flag 4 (0x10L): viewModel.entity.get().id == -1 true
    flag mapping end*/
}
