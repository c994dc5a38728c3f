/*
 * Keeps one work-list card in step with a MyWorksItemViewModel. Eleven observable fields of the
 * view model are watched, and their values become text, text colour, visibility, a cover image and
 * click handlers on views mapped from the layout. Changes reach the views in two steps:
 * setViewModel or an observable notification only sets a bit in mDirtyFlags and asks for a rebind,
 * and executeBindings later takes and clears those bits and refreshes just the views whose bits
 * are set. Bits 0x800 (view model replaced) and 0x1000 (full refresh) are in every value mask, so
 * either one rebuilds every value. Three footer views send clicks through _internalCallbackOnClick
 * to delete, download and share actions on whichever view model is current when the click happens.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentato.pelbelia.generated.callback.OnClickListener;

public class ItemMyWorkBindingImpl extends ItemMyWorkBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_progress is the one view mapped by id rather than by binding tag; it takes slot 16 of
        // the bindings array, and slots 0 to 15 come from the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zentato.taotv.R.id.ll_progress, 16);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Field suffixes match the view's slot in the bindings array. Views 1, 4, 5 and 12 share the
     * editing visibility, views 8, 14 and 15 share the completed visibility, and view 2 has the
     * failed visibility.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView tvTitle;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * The three callbacks carry source ids 2 (mCallback36 above), 3 (mCallback37) and 1
     * (mCallback35). These ids are the values _internalCallbackOnClick switches on, and the
     * callbacks are attached to views 14, 15 and 13.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public ItemMyWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 17-slot array, with slot 0 being the root
        // card; the private constructor then picks each view out of that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemMyWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local fields, slots 0 to 10, the same slots used by
        // updateRegistration and onFieldChange. Slot 16 and slot 7 are handed up as the base
        // class's progress layout and cover image.
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[7]
            );
        // Each mapped view's tag is cleared once the view has been found, since the tag only
        // served to locate it in the tree.
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[9];
        this.tvTitle.setTag(null);
        // Ties the root view to this binding object so the binding can later be found again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 2);
        mCallback37 = new OnClickListener(this, 3);
        mCallback35 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with the full-refresh bit and schedules the
        // first pass, so the views get view-model values, or defaults when none is set, in that
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1000 is set, yet it is part of every mask in executeBindings. One
                // pass therefore refreshes all views and also attaches the three click listeners,
                // whose block tests 0x1000 alone.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change that arrived after the
            // last pass had already cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 9 is known here. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.MyWorksItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.MyWorksItemViewModel ViewModel) {
        // The field is written before the flag, so the next pass reads the new view model. Bit
        // 0x800 is in every value mask, so each observable is read again and its slot is
        // re-registered against the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells listeners on this binding that its own bindable property 9 changed, before the
        // rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 progress, 1
        // coverUrl, 2 statusText, 3 sizeText, 4 estimatedTimeText, 5 name, 6 statusColor, 7
        // isCompleted, 8 isFailed, 9 isEditing, 10 dateText. An unknown slot returns false and
        // triggers nothing.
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
                return onChangeViewModelShowComplete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelShowFailed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelShowProcessing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelCreateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler follows one rule: only a notification with field id 0 sets its dirty
     * bit and returns true, which lets the base binding schedule a rebind; other ids return false
     * and leave the flags untouched. The bits double from 0x1 for slot 0 up to 0x400 for slot 10.
     */
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCover(androidx.databinding.ObservableField<java.lang.String> ViewModelCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFileInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelFileInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemainTime(androidx.databinding.ObservableField<java.lang.String> ViewModelRemainTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusColor(androidx.databinding.ObservableInt ViewModelStatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only the change bit 0x80 is recorded here; the VISIBLE or GONE choice is made in
     * executeBindings from the value read at that time.
     */
    private boolean onChangeViewModelShowComplete(androidx.databinding.ObservableBoolean ViewModelShowComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFailed(androidx.databinding.ObservableBoolean ViewModelShowFailed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProcessing(androidx.databinding.ObservableBoolean ViewModelShowProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreateTime(androidx.databinding.ObservableField<java.lang.String> ViewModelCreateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every computed value starts at a default of 0, false or null, so a missing view model or
        // missing observable still yields a defined result for the views.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet = 0;
        int viewModelShowFailedAndroidDatabindingViewDataBindingANDViewVISIBLEViewGONE = 0;
        int viewModelShowProcessingAndroidDatabindingViewDataBindingANDViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelShowComplete = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCover = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelCoverGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusText = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelStatusTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFileInfo = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelFileInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemainTime = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelRemainTimeGet = null;
        java.lang.String viewModelProgressInt = null;
        int viewModelShowCompleteAndroidDatabindingViewDataBindingANDViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCreateTime = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelCreateTimeGet = null;
        androidx.databinding.ObservableBoolean viewModelShowFailed = null;
        androidx.databinding.ObservableInt viewModelProgress = null;
        androidx.databinding.ObservableInt viewModelStatusColor = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStatusColorGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTitleGet = null;
        androidx.databinding.ObservableBoolean viewModelShowProcessing = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClickCommand = null;
        // mViewModel is read once into a local, so every read in this pass uses the same instance
        // even if setViewModel runs meanwhile.
        com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.MyWorksItemViewModel viewModel = mViewModel;

        // 0x1fff covers bits 0 to 12, which are all observable slots plus the view-model and
        // full-refresh bits; the branch bits from 0x2000 upward fall outside it.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Mask 0x1801 is the progress bit 0x1 plus 0x800 and 0x1000. updateRegistration runs
            // even when the observable is null, so slot 0 is pointed at the current view model's
            // progress, or at nothing when there is none.
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    updateRegistration(0, viewModelProgress);


                    // When the view model or its progress is null the number stays 0 and the text
                    // becomes "0%"; a progress of 42 gives "42%".
                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet = viewModelProgress.get();
                    }


                    // read (viewModel.progress.get()) + ("%")
                    viewModelProgressInt = (androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet) + ("%");
                }
            if ((dirtyFlags & 0x1802L) != 0) {

                    // The cover slot reads coverUrl; the image itself is applied to ivCover near
                    // the end of the pass.
                    if (viewModel != null) {
                        // read viewModel.cover
                        viewModelCover = viewModel.coverUrl;
                    }
                    updateRegistration(1, viewModelCover);


                    if (viewModelCover != null) {
                        // read viewModel.cover.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCoverGet = viewModelCover.get();
                    }
                }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.statusText;
                    }
                    updateRegistration(2, viewModelStatusText);


                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStatusTextGet = viewModelStatusText.get();
                    }
                }
            // The fileInfo slot reads sizeText, which later becomes the text of mboundView10.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fileInfo
                        viewModelFileInfo = viewModel.sizeText;
                    }
                    updateRegistration(3, viewModelFileInfo);


                    if (viewModelFileInfo != null) {
                        // read viewModel.fileInfo.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelFileInfoGet = viewModelFileInfo.get();
                    }
                }
            // The remainTime slot reads estimatedTimeText, which later becomes the text of
            // mboundView12.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remainTime
                        viewModelRemainTime = viewModel.estimatedTimeText;
                    }
                    updateRegistration(4, viewModelRemainTime);


                    if (viewModelRemainTime != null) {
                        // read viewModel.remainTime.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelRemainTimeGet = viewModelRemainTime.get();
                    }
                }
            // The title slot reads name, which later becomes the text of tvTitle.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.name;
                    }
                    updateRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTitleGet = viewModelTitle.get();
                    }
                }
            // The play command is a plain field, not an observable, so it has no slot. It is
            // re-read only when the view model is replaced (0x800) or on a full refresh (0x1000).
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemClickCommand
                        viewModelItemClickCommand = viewModel.playCommand;
                    }
                }
            // statusColor is an ObservableInt whose value is used directly as the text colour of
            // mboundView3; a null observable leaves the colour at 0.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusColor
                        viewModelStatusColor = viewModel.statusColor;
                    }
                    updateRegistration(6, viewModelStatusColor);


                    if (viewModelStatusColor != null) {
                        // read viewModel.statusColor.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStatusColorGet = viewModelStatusColor.get();
                    }
                }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showComplete
                        viewModelShowComplete = viewModel.isCompleted;
                    }
                    updateRegistration(7, viewModelShowComplete);


                    // The boolean starts false, so a missing view model or isCompleted field hides
                    // the completed views (GONE).
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowCompleteGet = false;
                    if (viewModelShowComplete != null) {
                        // read viewModel.showComplete.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowCompleteGet = viewModelShowComplete.get();
                    }
                    // The enclosing mask test is repeated and the result is stored in the local
                    // flag copy: 0x10000 for true and 0x8000 for false. The same pattern follows
                    // for failed (0x4000/0x2000) and editing (0x40000/0x20000).
                    if((dirtyFlags & 0x1880L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowCompleteGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showComplete.get()) ? View.VISIBLE : View.GONE
                    viewModelShowCompleteAndroidDatabindingViewDataBindingANDViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowCompleteGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // 0x1900 is the failed bit 0x100 plus 0x800 and 0x1000; isFailed drives only
            // mboundView2.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFailed
                        viewModelShowFailed = viewModel.isFailed;
                    }
                    updateRegistration(8, viewModelShowFailed);


                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowFailedGet = false;
                    if (viewModelShowFailed != null) {
                        // read viewModel.showFailed.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowFailedGet = viewModelShowFailed.get();
                    }
                    if((dirtyFlags & 0x1900L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowFailedGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showFailed.get()) ? View.VISIBLE : View.GONE
                    viewModelShowFailedAndroidDatabindingViewDataBindingANDViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowFailedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // 0x1a00 is the editing bit 0x200 plus 0x800 and 0x1000; isEditing drives four views.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProcessing
                        viewModelShowProcessing = viewModel.isEditing;
                    }
                    updateRegistration(9, viewModelShowProcessing);


                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProcessingGet = false;
                    if (viewModelShowProcessing != null) {
                        // read viewModel.showProcessing.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelShowProcessingGet = viewModelShowProcessing.get();
                    }
                    if((dirtyFlags & 0x1a00L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProcessingGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProcessing.get()) ? View.VISIBLE : View.GONE
                    viewModelShowProcessingAndroidDatabindingViewDataBindingANDViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProcessingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // 0x1c00 is the date bit 0x400 plus 0x800 and 0x1000; dateText goes to mboundView11.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.createTime
                        viewModelCreateTime = viewModel.dateText;
                    }
                    updateRegistration(10, viewModelCreateTime);


                    if (viewModelCreateTime != null) {
                        // read viewModel.createTime.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCreateTimeGet = viewModelCreateTime.get();
                    }
                }
        }
        // The apply phase uses the same masks as the read phase, so a view is touched only when a
        // value it depends on was recomputed in this pass.
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.mboundView1.setVisibility(viewModelShowProcessingAndroidDatabindingViewDataBindingANDViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelShowProcessingAndroidDatabindingViewDataBindingANDViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelShowProcessingAndroidDatabindingViewDataBindingANDViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelShowProcessingAndroidDatabindingViewDataBindingANDViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxViewModelFileInfoGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, androidxDatabindingViewDataBindingSafeUnboxViewModelCreateTimeGet);
        }
        // mboundView12 gets the remaining-time text here and the editing visibility above, so the
        // time is shown only while isEditing is true.
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, androidxDatabindingViewDataBindingSafeUnboxViewModelRemainTimeGet);
        }
        // Listeners are set only on a full refresh, not when the view model is replaced. That
        // still works because each callback looks up mViewModel at the moment of the click.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView13.setOnClickListener(mCallback35);
            this.mboundView14.setOnClickListener(mCallback36);
            this.mboundView15.setOnClickListener(mCallback37);
        }
        // The completed flag shows or hides views 14, 15 and 8 together; views 14 and 15 are the
        // download and share click targets wired just above.
        if ((dirtyFlags & 0x1880L) != 0) {

            this.mboundView14.setVisibility(viewModelShowCompleteAndroidDatabindingViewDataBindingANDViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(viewModelShowCompleteAndroidDatabindingViewDataBindingANDViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(viewModelShowCompleteAndroidDatabindingViewDataBindingANDViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.mboundView2.setVisibility(viewModelShowFailedAndroidDatabindingViewDataBindingANDViewVISIBLEViewGONE);
        }
        // Status text and status colour are separate slots on the same view, so a colour change
        // (0x40) recolours mboundView3 without resetting its text.
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.mboundView3.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelStatusColorGet);
        }
        // Shows the "N%" string built in the read phase on mboundView5, which is visible only
        // while editing.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelProgressInt);
        }
        // Attaches the play command to the RelativeLayout on view-model change or full refresh; a
        // null command is passed through as is.
        if ((dirtyFlags & 0x1800L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelItemClickCommand, false);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelTitleGet);
        }
        // Runs last, after all text and visibility updates, and passes the placevideo mipmap
        // resource to the image adapter along with the cover URL.
        if ((dirtyFlags & 0x1802L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.ivCover, androidxDatabindingViewDataBindingSafeUnboxViewModelCoverGet, com.zentato.taotv.R.mipmap.placevideo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when each callback was created: 1 comes from mCallback35 on
        // mboundView13, 2 from mCallback36 on mboundView14, 3 from mCallback37 on mboundView15.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.MyWorksItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The null check makes a click before setViewModel, or after it was set to null,
                // do nothing instead of throwing a NullPointerException.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Delete is wired to mboundView13, whose visibility this binding never
                    // changes, so it can be clicked in every state.
                    viewModel.deleteVideo();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.MyWorksItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Download can be reached only while mboundView14 is visible, which the
                    // isCompleted flag controls.
                    viewModel.downloadVideo();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.MyWorksItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Share sits on mboundView15, which shares the isCompleted visibility with the
                    // download view.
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
        flag 1 (0x2L): viewModel.cover
        flag 2 (0x4L): viewModel.statusText
        flag 3 (0x8L): viewModel.fileInfo
        flag 4 (0x10L): viewModel.remainTime
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.statusColor
        flag 7 (0x80L): viewModel.showComplete
        flag 8 (0x100L): viewModel.showFailed
        flag 9 (0x200L): viewModel.showProcessing
        flag 10 (0x400L): viewModel.createTime
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewModel.showFailed.get() false
        flag 14 (0x4000L): viewModel.showFailed.get() true
        flag 15 (0x8000L): viewModel.showComplete.get() false
        flag 16 (0x10000L): viewModel.showComplete.get() true
        flag 17 (0x20000L): viewModel.showProcessing.get() false
        flag 18 (0x40000L): viewModel.showProcessing.get() true
    flag mapping end*/
}
