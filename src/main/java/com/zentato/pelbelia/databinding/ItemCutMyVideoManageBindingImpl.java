/*
 * Binds one list item of a user's video cut jobs to a CutMyVideoItemVIewModel. Thirteen observable
 * fields on the view model feed text, images, colors and visibilities on eighteen views, and three
 * text views forward clicks to delete, download and share. A change arrives through onFieldChange,
 * which only sets a bit in mDirtyFlags; setViewModel and invalidateAll set higher bits and ask for
 * a rebind. executeBindings later takes and clears those bits, reads just the fields whose bits
 * are set, re-registers listeners on them and pushes the results to the views. Derived values,
 * such as the progress label and the status dot, depend on several fields at once, so their
 * conditions combine several bits.
 */
package com.zentato.pelbelia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutMyVideoItemVIewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

/**
 * Implements the callback listener interface so the three click listeners built in the constructor
 * route back into _internalCallbackOnClick with their source id.
 */
public class ItemCutMyVideoManageBindingImpl extends ItemCutMyVideoManageBinding implements com.zentato.pelbelia.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts and no views known only by id, so both lookup tables
     * stay null and mapBindings finds all eighteen views by their binding tags.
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
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Each field keeps the index its view has in the bindings array, so mboundView10 is
     * bindings[10]; indices 1 and 8 are handed to the base class instead.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1, mCallback2 and mCallback3 carry source ids 1, 2 and 3 and are attached to
     * mboundView15, mboundView16 and mboundView17 in executeBindings; _internalCallbackOnClick
     * decides what each id does.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root and returns an array of eighteen slots, one per tagged view index
     * from 0 to 17, which the private constructor then unpacks.
     */
    public ItemCutMyVideoManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Takes each view from its slot and clears the tag that marked it for binding, then builds the
     * click listeners before invalidateAll schedules the first full bind.
     */
    private ItemCutMyVideoManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 13 is the number of observable slots, matching the local field ids 0 to 12
        // handled in onFieldChange and passed to updateRegistration.
        super(bindingComponent, root, 13
            , (com.zentato.pelbelia.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            );
        this.videoCover.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.videoIcon.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 3);
        // Must come last: executeBindings, which this schedules, reads the listener fields
        // assigned just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with flag 14 alone; every view-update condition in
                // executeBindings includes 0x4000, so this still rewrites every view, and it is
                // the only path that attaches the click listeners.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting; this layout has no nested bindings whose pending
            // state would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 9, so the caller learns this layout has no such
        // variable.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutMyVideoItemVIewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutMyVideoItemVIewModel ViewModel) {
        // The reference is stored before the bit is raised, so the next executeBindings sees the
        // new view model; flag 13 (0x2000) is part of every field mask, so a new view model
        // re-reads and re-registers all thirteen observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(9);
        // Schedules executeBindings; several setViewModel calls before it runs merge into one pass
        // because the bits accumulate.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so these case
        // numbers must stay in step with those calls and with the flag mapping, where slot n sets
        // bit 1 << n; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFileInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRemainTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelStatusColor((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelCreateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelShowComplete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelShowFailed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelShowProcessing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableInt reports on set, marks the
        // progress bit; true makes the base class schedule a rebind, false leaves the views
        // untouched. Each handler below repeats this for its own bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCover(androidx.databinding.ObservableField<java.lang.String> ViewModelCover, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFileInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelFileInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRemainTime(androidx.databinding.ObservableField<java.lang.String> ViewModelRemainTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatusColor(androidx.databinding.ObservableInt ViewModelStatusColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCreateTime(androidx.databinding.ObservableField<java.lang.String> ViewModelCreateTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowComplete(androidx.databinding.ObservableBoolean ViewModelShowComplete, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowFailed(androidx.databinding.ObservableBoolean ViewModelShowFailed, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowProcessing(androidx.databinding.ObservableBoolean ViewModelShowProcessing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * faceName feeds mboundView2 through bit 12; for example, a new name sets 0x1000, and in
     * executeBindings only the branches tested with 0x7000 then run.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so changes that arrive while views are being
        // updated set fresh bits and get their own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every branch below works on the same view model even if
        // setViewModel runs meanwhile; a null view model leaves every read at null, 0 or false,
        // which the branches below turn into null texts and GONE visibilities.
        CutMyVideoItemVIewModel viewModel = mViewModel;
        ObservableField<String> viewModelCover = null;
        String viewModelCoverGet = null;
        ObservableField<String> viewModelStatusText = null;
        String viewModelStatusTextGet = null;
        ObservableField<String> viewModelFileInfo = null;
        String viewModelFileInfoGet = null;
        ObservableField<String> viewModelRemainTime = null;
        String viewModelRemainTimeGet = null;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        ObservableInt viewModelStatusColor = null;
        int viewModelStatusColorGet = 0;
        ObservableField<String> viewModelCreateTime = null;
        String viewModelCreateTimeGet = null;
        BindingCommand viewModelPlayCommand = null;
        ObservableBoolean viewModelShowComplete = null;
        boolean viewModelShowCompleteGet = false;
        int viewModelShowCompleteViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelShowFailed = null;
        boolean viewModelShowFailedGet = false;
        Drawable viewModelShowFailedCircleRedCircleOrange = null;
        ObservableBoolean viewModelShowProcessing = null;
        boolean viewModelShowProcessingGet = false;
        int viewModelShowProcessingViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelAvatar = null;
        String viewModelAvatarGet = null;
        ObservableField<String> viewModelName = null;
        String viewModelNameGet = null;
        ObservableInt viewModelProgress = null;
        int viewModelProgressGet = 0;
        String viewModelProgressGetString = null;
        String viewModelShowProcessingProgressText = null;
        boolean viewModelShowProcessingOrFailed = false;
        int viewModelShowProcessingOrFailedViewVISIBLEViewGONE = 0;

        // 0x7fff covers the input flags 0 to 14; the bits above them are only set inside this
        // method to record which side of a condition was taken, so they never reach mDirtyFlags.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each mask pairs one field bit with flags 13 and 14, e.g. 0x6002 means coverUrl
            // changed, the view model was replaced or everything was invalidated;
            // updateRegistration moves the listener in slot 1 to the current field, or drops it
            // when the field is null.
            if ((dirtyFlags & 0x6002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.coverUrl
                    viewModelCover = viewModel.coverUrl;
                }
                updateRegistration(1, viewModelCover);

                if (viewModelCover != null) {
                    viewModelCoverGet = viewModelCover.get();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.statusText;
                }
                updateRegistration(2, viewModelStatusText);

                if (viewModelStatusText != null) {
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sizeAndResolution
                    viewModelFileInfo = viewModel.sizeAndResolution;
                }
                updateRegistration(3, viewModelFileInfo);

                if (viewModelFileInfo != null) {
                    viewModelFileInfoGet = viewModelFileInfo.get();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.estimatedMinutes
                    viewModelRemainTime = viewModel.estimatedMinutes;
                }
                updateRegistration(4, viewModelRemainTime);

                if (viewModelRemainTime != null) {
                    viewModelRemainTimeGet = viewModelRemainTime.get();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fileName
                    viewModelTitle = viewModel.fileName;
                }
                updateRegistration(5, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusColor
                    viewModelStatusColor = viewModel.statusColor;
                }
                updateRegistration(6, viewModelStatusColor);

                if (viewModelStatusColor != null) {
                    viewModelStatusColorGet = viewModelStatusColor.get();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.createTime
                    viewModelCreateTime = viewModel.createTime;
                }
                updateRegistration(7, viewModelCreateTime);

                if (viewModelCreateTime != null) {
                    viewModelCreateTimeGet = viewModelCreateTime.get();
                }
            }
            // playCommand is a plain field with no listener, so it is picked up only when the view
            // model is set or everything is invalidated, not when the view model later replaces
            // the command.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                // read viewModel.playCommand
                viewModelPlayCommand = viewModel.playCommand;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.completed
                    viewModelShowComplete = viewModel.completed;
                }
                updateRegistration(8, viewModelShowComplete);

                if (viewModelShowComplete != null) {
                    viewModelShowCompleteGet = viewModelShowComplete.get();
                }
                if ((dirtyFlags & 0x6100L) != 0) {
                        dirtyFlags |= viewModelShowCompleteGet ? 0x10000L : 0x8000L;
                }

                // read viewModel.completed.get() ? View.VISIBLE : View.GONE
                viewModelShowCompleteViewVISIBLEViewGONE = viewModelShowCompleteGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.failed
                    viewModelShowFailed = viewModel.failed;
                }
                updateRegistration(9, viewModelShowFailed);

                if (viewModelShowFailed != null) {
                    viewModelShowFailedGet = viewModelShowFailed.get();
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                    if (viewModelShowFailedGet) {
                            dirtyFlags |= 0x100000L;
                    } else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read viewModel.failed.get() ? circle_red : circle_orange
                if (viewModelShowFailedGet) {
                    // The drawable is loaded with the context of mboundView3, the status dot it
                    // will be set on; failed true gives circle_red, false gives circle_orange.
                    viewModelShowFailedCircleRedCircleOrange = AppCompatResources.getDrawable(mboundView3.getContext(), com.zentato.taotv.R.drawable.circle_red);
                } else {
                    viewModelShowFailedCircleRedCircleOrange = AppCompatResources.getDrawable(mboundView3.getContext(), com.zentato.taotv.R.drawable.circle_orange);
                }
            }
            // inProgress is read when progress (0x1), failed (0x200) or inProgress (0x400)
            // changes, because the progress label and the dot visibility combine it with those
            // fields; a change to failed alone therefore still refreshes inProgress.
            if ((dirtyFlags & 0x6601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelShowProcessing = viewModel.inProgress;
                }
                updateRegistration(10, viewModelShowProcessing);

                if (viewModelShowProcessing != null) {
                    viewModelShowProcessingGet = viewModelShowProcessing.get();
                }
                // 0x6401 means the progress label is dirty; bit 18 (inProgress true) asks for
                // progress to be read below, bit 17 (false) means the label becomes empty.
                if ((dirtyFlags & 0x6401L) != 0) {
                    if (viewModelShowProcessingGet) {
                            dirtyFlags |= 0x40000L;
                    } else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // For the dot visibility, bit 23 (inProgress false) asks for failed to be read
                // below, since with inProgress true the result is VISIBLE without it.
                if ((dirtyFlags & 0x6600L) != 0) {
                        dirtyFlags |= viewModelShowProcessingGet ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x6400L) != 0) {
                        dirtyFlags |= viewModelShowProcessingGet ? 0x4000000L : 0x2000000L;
                }
                // Only inProgress itself, not progress or failed, changes the visibility shared by
                // mboundView13 and the progress bar mboundView5.
                if ((dirtyFlags & 0x6400L) != 0) {
                    // read viewModel.inProgress.get() ? View.VISIBLE : View.GONE
                    viewModelShowProcessingViewVISIBLEViewGONE = viewModelShowProcessingGet ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelAvatar = viewModel.imageUrl;
                }
                updateRegistration(11, viewModelAvatar);

                if (viewModelAvatar != null) {
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.faceName
                    viewModelName = viewModel.faceName;
                }
                updateRegistration(12, viewModelName);

                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        // Progress is read and its listener registered in slot 0 only when bit 18 says inProgress
        // is true; for example, progress 42 gives the label "42%".
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModel != null) {
                // read viewModel.progress
                viewModelProgress = viewModel.progress;
            }
            updateRegistration(0, viewModelProgress);

            if (viewModelProgress != null) {
                viewModelProgressGet = viewModelProgress.get();
            }

            // read viewModel.progress.get() + "%"
            viewModelProgressGetString = String.valueOf(viewModelProgressGet) + "%";
        }
        // Reached when inProgress is false and the dot visibility is dirty; failed is read here
        // because the 0x6200 branch above may not have run, e.g. when only inProgress changed.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (viewModel != null) {
                // read viewModel.failed
                viewModelShowFailed = viewModel.failed;
            }
            updateRegistration(9, viewModelShowFailed);

            if (viewModelShowFailed != null) {
                viewModelShowFailedGet = viewModelShowFailed.get();
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                dirtyFlags |= viewModelShowFailedGet ? 0x100000L : 0x80000L;
            }
        }
        // Example: inProgress true with progress 42 shows "42%" on mboundView6; inProgress false
        // shows an empty string whatever progress holds.
        if ((dirtyFlags & 0x6401L) != 0) {
            // read viewModel.inProgress.get() ? viewModel.progress.get() + "%" : ""
            viewModelShowProcessingProgressText = viewModelShowProcessingGet ? viewModelProgressGetString : "";
        }
        // The dot shows while processing or after a failure: inProgress true gives VISIBLE,
        // inProgress false with failed true gives VISIBLE, both false give GONE.
        if ((dirtyFlags & 0x6600L) != 0) {
            // read viewModel.inProgress.get() ? true : viewModel.failed.get()
            viewModelShowProcessingOrFailed = viewModelShowProcessingGet ? true : viewModelShowFailedGet;
            if ((dirtyFlags & 0x6600L) != 0) {
                dirtyFlags |= viewModelShowProcessingOrFailed ? 0x400000L : 0x200000L;
            }

            viewModelShowProcessingOrFailedViewVISIBLEViewGONE = viewModelShowProcessingOrFailed ? View.VISIBLE : View.GONE;
        }
        // batch finished

        if ((dirtyFlags & 0x6800L) != 0) {
            // videoCover shows imageUrl with placeholder resource 0, while videoIcon at the end of
            // this method shows coverUrl with the placevideo placeholder.
            ViewAdapter.setImageUri(this.videoCover, viewModelAvatarGet, 0);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelFileInfoGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, viewModelCreateTimeGet);
        }
        // mboundView13 and the progress bar mboundView5 share one visibility, both shown only
        // while inProgress is true.
        if ((dirtyFlags & 0x6400L) != 0) {
            this.mboundView13.setVisibility(viewModelShowProcessingViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelShowProcessingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelRemainTimeGet);
        }
        // Click listeners are attached only on invalidateAll, not on each change; they read
        // mViewModel at click time, so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.mboundView15.setOnClickListener(mCallback1);
            this.mboundView16.setOnClickListener(mCallback2);
            this.mboundView17.setOnClickListener(mCallback3);
        }
        // mboundView16, mboundView17 and mboundView9 appear only when completed is true, so the
        // download and share listeners are reachable only then; mboundView15, which carries
        // delete, gets no visibility binding here.
        if ((dirtyFlags & 0x6100L) != 0) {
            this.mboundView16.setVisibility(viewModelShowCompleteViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(viewModelShowCompleteViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelShowCompleteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelNameGet);
        }
        // The status dot mboundView3 takes its background from the failed branch and its
        // visibility from the combined processing-or-failed value below.
        if ((dirtyFlags & 0x6200L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView3, viewModelShowFailedCircleRedCircleOrange);
        }
        if ((dirtyFlags & 0x6600L) != 0) {
            this.mboundView3.setVisibility(viewModelShowProcessingOrFailedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // statusColor goes straight to setTextColor, so it must hold a color value rather than
            // a resource id; it stays 0 when the view model is null.
            this.mboundView4.setTextColor(viewModelStatusColorGet);
        }
        if ((dirtyFlags & 0x6401L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelShowProcessingProgressText);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // Binds playCommand to clicks on mboundView7; with a null view model the command
            // passed is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelPlayCommand, false);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            ViewAdapter.setImageUri(this.videoIcon, viewModelCoverGet, com.zentato.taotv.R.mipmap.placevideo);
        }
    }
    // Listener Stub Implementations
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given to the listeners in the constructor: 1 deletes, 2
        // downloads, 3 shares; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CutMyVideoItemVIewModel viewModel = mViewModel;
                // A click that arrives while no view model is set is ignored.
                if (viewModel != null) {
                    viewModel.deleteVideo();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CutMyVideoItemVIewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.downloadVideo();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                CutMyVideoItemVIewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.shareVideo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.coverUrl
        flag 2 (0x4L): viewModel.statusText
        flag 3 (0x8L): viewModel.sizeAndResolution
        flag 4 (0x10L): viewModel.estimatedMinutes
        flag 5 (0x20L): viewModel.fileName
        flag 6 (0x40L): viewModel.statusColor
        flag 7 (0x80L): viewModel.createTime
        flag 8 (0x100L): viewModel.completed
        flag 9 (0x200L): viewModel.failed
        flag 10 (0x400L): viewModel.inProgress
        flag 11 (0x800L): viewModel.imageUrl
        flag 12 (0x1000L): viewModel.faceName
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): viewModel.completed.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.completed.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.inProgress.get() ? viewModel.progress.get() + "%" : ""
        flag 18 (0x40000L): viewModel.inProgress.get() ? viewModel.progress.get() + "%" : ""
        flag 19 (0x80000L): viewModel.failed.get() ? circle_red : circle_orange
        flag 20 (0x100000L): viewModel.failed.get() ? circle_red : circle_orange
        flag 21 (0x200000L): (viewModel.inProgress.get() ? true : viewModel.failed.get()) ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): (viewModel.inProgress.get() ? true : viewModel.failed.get()) ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewModel.inProgress.get() ? true : viewModel.failed.get()
        flag 24 (0x1000000L): viewModel.inProgress.get() ? true : viewModel.failed.get()
        flag 25 (0x2000000L): viewModel.inProgress.get() ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): viewModel.inProgress.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
