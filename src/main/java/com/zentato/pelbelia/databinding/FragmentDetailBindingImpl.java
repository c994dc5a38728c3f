/*
 * Registers the view model's demoEntity field so the binding is told when its value is replaced.
 * Each pass clears the pending bits and shows the entity's image and name. Any pending bit
 * refreshes both views together.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.pelbelia.entity.DemoEntity;

/**
 * Binds fragment_detail to DetailViewModel.demoEntity. Bit 0x1 marks a change of demoEntity, 0x2 a
 * new view model and 0x4 a full rebind.
 */
public class FragmentDetailBindingImpl extends FragmentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No includes and no id-only views, so all three views come from the binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the image and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field id, used for viewModel.demoEntity.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone falls inside the 0x7 mask, so the next pass rebinds both views.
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
        // There are no child bindings, so only this binding's flags decide.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the one variable id routed to setViewModel; any other id is reported as not set.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.network.detail.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.network.detail.DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass read demoEntity from the new view model and register it
            // again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is ever registered; every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDemoEntity((androidx.databinding.ObservableField<DemoEntity.ItemsEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDemoEntity(androidx.databinding.ObservableField<DemoEntity.ItemsEntity> ViewModelDemoEntity, int fieldId) {
        // Field id 0 means the ObservableField's value was replaced through set. This sets 0x1,
        // and returning true makes the base class request a rebind.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change made during the pass schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zentato.pelbelia.ui.network.detail.DetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<DemoEntity.ItemsEntity> viewModelDemoEntity = null;
        DemoEntity.ItemsEntity viewModelDemoEntityGet = null;
        java.lang.String viewModelDemoEntityName = null;
        java.lang.String viewModelDemoEntityImg = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.demoEntity
                    viewModelDemoEntity = viewModel.demoEntity;
                }
                // Runs even when demoEntity is null. Registering null drops the listener on the
                // previous field, so a replaced view model no longer triggers passes.
                updateRegistration(0, viewModelDemoEntity);
                if (viewModelDemoEntity != null) {
                    viewModelDemoEntityGet = viewModelDemoEntity.get();
                }
                // Without an entity, name and image stay null and are still passed on below. The
                // text is emptied rather than left showing the previous item, and the image
                // adapter receives null.
                if (viewModelDemoEntityGet != null) {
                    // read viewModel.demoEntity.get().name
                    viewModelDemoEntityName = viewModelDemoEntityGet.getName();
                    // read viewModel.demoEntity.get().img
                    viewModelDemoEntityImg = viewModelDemoEntityGet.getImg();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelDemoEntityImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDemoEntityName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.demoEntity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
