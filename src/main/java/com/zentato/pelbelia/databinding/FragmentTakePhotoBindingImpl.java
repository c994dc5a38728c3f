/*
 * Binds the take-photo fragment layout. Its linear root holds an included toolbar layout, a camera
 * PreviewView and two FrameLayout buttons, and part of the view model is forwarded to the
 * toolbar's own binding. mapBindings fills a five-slot array that the private constructor unpacks:
 * root at 0, toolbar include at 1, and the three id-tagged views at 2 to 4. Setting the view model
 * or invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings later consumes
 * those bits, hands the toolbar its view model and runs the toolbar binding's pending work in the
 * same pass.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm.TakePhotoViewModel;

public class FragmentTakePhotoBindingImpl extends FragmentTakePhotoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // The include table has five slots, the same count passed to mapBindings, and places
        // layout_toolbar in slot 1 under the root at index 0.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"layout_toolbar"}
                , new int[]{1}
                , new int[]{R.layout.layout_toolbar});
        // These views are found by id only, with no binding expression; each number is the view's
        // slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewView, 2);
        sViewsWithIds.put(R.id.btnCapture, 3);
        sViewsWithIds.put(R.id.btnSwitch, 4);
    }

    public FragmentTakePhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentTakePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: slot 0, the included toolbar binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[4]
                , (LayoutToolbarBinding) bindings[1]
                , (PreviewView) bindings[2]
        );
        // Registers the toolbar binding as a child, so its field changes reach onFieldChange and
        // its pending state counts here.
        setContainedBinding(this.toolbarBinding);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings already hands the view model's
        // toolbar part to the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 is the full-rebind bit, so any smaller pending bits are
            // covered by it. The toolbar binding is invalidated too.
            mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included toolbar counts as pending here, even when this
        // binding's own bits are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((TakePhotoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TakePhotoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 marks a new view model. executeBindings reacts to either 0x2 or the
            // full-rebind bit 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar include, is watched; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeInclude((LayoutToolbarBinding) object, fieldId);
    }

    private boolean onChangeInclude(LayoutToolbarBinding toolbar, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 records the toolbar change. It is outside the 0x6 mask in
                // executeBindings, so on its own it does not resend the toolbar view model.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock, so a change that arrives during binding
            // stays queued for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel javaDataToolbarViewModel = null;
        TakePhotoViewModel viewModel = this.mViewModel;

        // Example: after setViewModel, bit 0x2 & 0x6 is nonzero, so the value is read from the
        // view model's field self. With a null view model, null is passed to the toolbar.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.toolbarViewModel
                javaDataToolbarViewModel = viewModel.self;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setToolbarViewModel(javaDataToolbarViewModel);
        }
        // Flushes the toolbar binding's own pending bindings now, so both layouts update together.
        executeBindingsOn(this.toolbarBinding);
    }
}
