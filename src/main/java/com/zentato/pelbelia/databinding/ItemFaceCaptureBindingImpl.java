/*
 * Fills a face-capture list row from one observable FaceRecord held by its view model. Three dirty
 * bits drive it: 0x1 when the record observable changes, 0x2 when the view model is replaced, and
 * 0x4 for a full invalidation. executeBindings tests only the combined mask 0x7, so any of them
 * rereads the whole record and rewrites all six child views: ID, photo, name, email, time and
 * synced label.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ItemFaceCaptureBindingImpl extends ItemFaceCaptureBinding {

    /**
     * Both stay null and go unchanged to mapBindings, which returns the seven views at slots 0 to
     * 6.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView idText;
    @NonNull
    private final android.widget.ImageView photoImage;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView emailText;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.TextView syncedText;

    public ItemFaceCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private ItemFaceCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 is the view model's faceRecord field.
        super(bindingComponent, root, 1);
        // Slots: 0 root layout, 1 ID, 2 photo, 3 name, 4 email, 5 time, 6 synced label; each tag
        // is cleared after its view is stored.
        this.emailText = (android.widget.TextView) bindings[4];
        this.emailText.setTag(null);
        this.idText = (android.widget.TextView) bindings[1];
        this.idText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.photoImage = (android.widget.ImageView) bindings[2];
        this.photoImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.syncedText = (android.widget.TextView) bindings[6];
        this.syncedText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[5];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because the single mask 0x7 in executeBindings includes it.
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
        // Ids other than 9 return false without changing anything.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm.FaceCaptureItemViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm.FaceCaptureItemViewModel ViewModel) {
        // Setting 0x2 is enough to reread faceRecord, since the only read path tests 0x7.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; the cast matches the ObservableField registered at slot 0 in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.zentato.pelbelia.entity.FaceRecord>) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.zentato.pelbelia.entity.FaceRecord> ViewModelEntity, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other property id returns false and marks nothing.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so that a record change during this pass triggers
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        long viewModelEntityGetTime = 0;
        java.lang.String idInt = null;
        int viewModelEntityGetId = 0;
        java.lang.String stringSynced = null;
        java.lang.String viewModelEntityGetPhotoPath = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo.vm.FaceCaptureItemViewModel viewModel = mViewModel;
        java.lang.String viewModelEntityGetName = null;
        int viewModelEntityGetSynced = 0;
        java.lang.String viewModelEntityGetEmail = null;
        androidx.databinding.ObservableField<com.zentato.pelbelia.entity.FaceRecord> viewModelEntity = null;
        boolean javaLangStringViewModelEntityGetSynced1 = false;
        com.zentato.pelbelia.entity.FaceRecord viewModelEntityGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.faceRecord;
                }
                // Re-registering on every pass moves the listener to the current view model's
                // faceRecord, or to nothing when it is null.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }


                // With no view model or no record, the strings stay null and the numbers 0, so the
                // ID text becomes "0", the time gets 0 and the synced label takes its second form;
                // a record with id 42 gives the ID text "42".
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().email
                    viewModelEntityGetEmail = viewModelEntityGet.email;
                    // read viewModel.entity.get().time
                    viewModelEntityGetTime = viewModelEntityGet.time;
                    // read viewModel.entity.get().id
                    viewModelEntityGetId = viewModelEntityGet.id;
                    // read viewModel.entity.get().photoPath
                    viewModelEntityGetPhotoPath = viewModelEntityGet.photoPath;
                    // read viewModel.entity.get().name
                    viewModelEntityGetName = viewModelEntityGet.name;
                    // read viewModel.entity.get().synced
                    viewModelEntityGetSynced = viewModelEntityGet.synced;
                }


                // read viewModel.entity.get().id + ""
                idInt = (viewModelEntityGetId)+"";


                // read viewModel.entity.get().synced == 1
                javaLangStringViewModelEntityGetSynced1 = (viewModelEntityGetSynced) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(javaLangStringViewModelEntityGetSynced1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.entity.get().synced == 1 ? "已同步" : "未同步"
                stringSynced = ((javaLangStringViewModelEntityGetSynced1) ? ("已同步") : ("未同步"));
        }
        // All six views are written together. Only synced == 1 picks the first fixed label, while
        // 0, 2 or any other value picks the second.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelEntityGetEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idText, idInt);
            // photoPath, possibly null, and a 0 are handed to the library image adapter.
            ViewAdapter.setImageUri(this.photoImage, viewModelEntityGetPhotoPath, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelEntityGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.syncedText, stringSynced);
            // The raw long time is passed to the library's time formatter, which sets the text of
            // timeText.
            me.goldze.mvvmhabit.binding.viewadapter.formatTime.FTime.formatTime(this.timeText, viewModelEntityGetTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
