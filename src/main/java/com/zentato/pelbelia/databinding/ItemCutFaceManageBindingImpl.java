/*
 * Fills in the face-row binding by finding the seven views and keeping four observable strings of
 * the view model (email, time text, image URL and name) in step with three TextViews and the
 * avatar. It also routes add and delete clicks to the model. State lives in the bit set
 * mDirtyFlags. invalidateAll, setViewModel and the field-change handlers write it under the
 * object's lock, and executeBindings reads and clears it, touching only the views whose bits are
 * set. Each field block re-registers its observable, which is how later changes come back through
 * onFieldChange.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentato.taotv.R;

public class ItemCutFaceManageBindingImpl extends ItemCutFaceManageBinding implements com.zentato.pelbelia.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra views looked up
     * by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * The CardView at binding index 0. It has no public field, and only its tag is cleared.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The click listeners are built once in the constructor. The number given to each (1 here, 2
     * for mCallback2) is the sourceId later seen in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemCutFaceManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: index 0 is the card and indexes 1 to 6 are the
        // row's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCutFaceManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 4 reserves one observable slot per model field, matching updateRegistration
        // ids 0 to 3 and the cases in onFieldChange. The casts fix each index to its view; for
        // example, index 6 is addButton and index 5 is deleteButton.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (com.zentato.pelbelia.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once the views are mapped, and setRootTag marks the root with this
        // binding.
        this.addButton.setTag(null);
        this.avatarImage.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.emailText.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 1);
        // This must run after the callbacks exist, because the first pass attaches them to the
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only 0x20 still refreshes everything, because every mask tested in
                // executeBindings (0x31, 0x32, 0x34, 0x38 and 0x20) contains that bit. It also
                // overwrites the all-ones start value.
                mDirtyFlags = 0x20L;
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
        // 9 is the binding id of the "viewModel" variable
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutFaceItemVIewModel) variable);
        }
        else {
            // Unknown ids leave the binding untouched and return false, so the caller can tell
            // this binding does not declare that variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutFaceItemVIewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in all four field masks but not in 0x20. A new model therefore
            // refreshes the texts and avatar without reattaching the click listeners.
            mDirtyFlags |= 0x10L;
        }
        // Views are not updated inside this call; they change on the next executeBindings pass
        // that requestRebind leads to.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is email, 1 time text, 2 image
        // URL and 3 name.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        // Sets bit 0x1 and returns true. The other three handlers follow the same pattern with
        // 0x2, 0x4 and 0x8, and returning false leaves the binding clean.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change that arrives during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelTimeGet = null;
        java.lang.String viewModelAvatarGet = null;
        // Reading the model once keeps every block of this pass on the same instance. A null model
        // leaves all four strings null.
        com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutFaceItemVIewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: an email change sets only 0x1, so 0x1 & 0x31 is nonzero while 0x32, 0x34
            // and 0x38 give zero. Only this block and the emailText update run.
            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    // This runs even when the field is null, so slot 0 always follows the current
                    // model's email field, or none. A replaced model's field then no longer marks
                    // this row dirty.
                    updateRegistration(0, viewModelEmail);

                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;
                    if (viewModel != null) {
                        // read viewModel.timeText
                        viewModelTime = viewModel.timeText;
                    }
                    updateRegistration(1, viewModelTime);

                    if (viewModelTime != null) {
                        // read viewModel.timeText.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelAvatar = viewModel.imageUrl;
                    }
                    updateRegistration(2, viewModelAvatar);

                    if (viewModelAvatar != null) {
                        // read viewModel.imageUrl.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(3, viewModelName);

                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        // Only invalidateAll sets 0x20, so the listeners are attached once. They look up the model
        // when clicked and need no rebinding when it changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.addButton.setOnClickListener(mCallback2);
            this.deleteButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives the URL string, which is null when the model or its field is missing,
            // together with R.mipmap.dyuserhead as the third argument.
            com.zentato.pelbelia.ui.adapter.ImageViewBindingAdapter.setImageUris(this.avatarImage, viewModelAvatarGet, R.mipmap.dyuserhead);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTimeGet);
        }
    }

    /**
     * Both listeners end here with their own sourceId. The model is copied into a local once, so
     * the null check and the call see the same object, and a click with no model does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 belongs to mCallback2, which executeBindings attaches to addButton.
            case 2: {
                // localize variables for thread safety
                com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutFaceItemVIewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.addFace();
                }
                break;
            }
            // Id 1 belongs to mCallback1, which is set on deleteButton.
            case 1: {
                // localize variables for thread safety
                com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutFaceItemVIewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.deleteFace();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.timeText
        flag 2 (0x4L): viewModel.imageUrl
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
