/*
 * Binds one cut-video route list item to a CutVideoRouteItemViewModel. The constructor captures
 * the layout's views. setViewModel and the observable change handlers set bits in mDirtyFlags and
 * request a rebind, and executeBindings later takes and clears those bits and pushes only the
 * affected values into the views. Eleven view-model observables are tracked through numbered
 * registration slots, each owning one low dirty bit, while the view model itself owns 0x800 and a
 * full refresh owns 0x1000. Higher bits, added locally during executeBindings, record which side
 * of a boolean test was taken so that dependent observables are read only on the branch that needs
 * them.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutVideoRouteItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

/**
 * Concrete binding for the item layout; mViewModel lives in the superclass, which also receives
 * the drag-handle ImageView found at bindings index 15.
 */
public class ItemCutVideoRouteBindingImpl extends ItemCutVideoRouteBinding  {

    /**
     * Null because the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id iv_drag_handle is stored at index 15 of the bindings array, which is
        // why the constructor hands bindings[15] to the superclass; indices 0 to 14 are the views
        // located by their binding tags.
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_drag_handle, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.zentato.pelbelia.widget.VerticalDashedLineView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.EditText mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @Nullable
    private androidx.databinding.InverseBindingListener mboundView14androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.text.get()
            //         is viewModel.text.set((java.lang.String) callbackArg_0)
            java.lang.String viewModelTextGet = null;
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.text
            androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
            // viewModel
            com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutVideoRouteItemViewModel viewModel = mViewModel;
            // viewModel.text != null
            boolean viewModelTextJavaLangObjectNull = false;



            viewModelTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView14);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelText = viewModel.text;
                viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                if (viewModelTextJavaLangObjectNull) {




                    viewModelText.set(((java.lang.String) (viewModelTextGet)));
                }
            }
        }
    };

    // fields
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills a 16-slot array, one entry per tagged view
     * plus the id-mapped drag handle.
     */
    public ItemCutVideoRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemCutVideoRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable registration slots (0 to 10) used by updateRegistration
        // in executeBindings.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the binding tag the layout used to locate the view, once the
        // reference has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zentato.pelbelia.widget.VerticalDashedLineView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.EditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until then mDirtyFlags still holds its initial -1L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1000 is part of every top-level mask in
                // executeBindings, so this single bit recomputes and reapplies everything.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a handler, setViewModel or invalidateAll counts as pending;
            // executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the binding id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutVideoRouteItemViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout, so false tells the caller nothing was
            // set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutVideoRouteItemViewModel ViewModel) {
        // The reference is stored before the dirty bit so the next executeBindings reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 appears in every top-level mask, so replacing the view model re-reads every
            // observable and re-registers each slot against the new instances.
            mDirtyFlags |= 0x800L;
        }
        // Lets listeners registered on this binding know that variable 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration; each case marks that
        // slot's dirty bit, and the boolean result tells the framework whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSourceDisplayName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDurationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasLocalVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowLastConnector((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsUvcType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelPathShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelHasIpcSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIsIpcType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelHasUvcSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that every property of the observable changed
    private boolean onChangeViewModelShowLastConnector(androidx.databinding.ObservableBoolean ViewModelShowLastConnector, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: reapplies viewModel.text to the EditText mboundView14.
     */
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: hasUvcSource affects the status text and its colour through the
     * isNetworkType branch.
     */
    private boolean onChangeViewModelHasUvcSelected(androidx.databinding.ObservableBoolean ViewModelHasUvcSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: isUvcType affects the visibility of mboundView5 and mboundView7 and the
     * status colour, but is outside the 0x1b81 text mask.
     */
    private boolean onChangeViewModelIsUvcType(androidx.databinding.ObservableBoolean ViewModelIsUvcType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: isNetworkType gates almost all status logic, so it appears in the 0x1b91,
     * 0x1910 and 0x1b90 masks.
     */
    private boolean onChangeViewModelIsIpcType(androidx.databinding.ObservableBoolean ViewModelIsIpcType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: switches mboundView8 and mboundView9 between each other.
     */
    private boolean onChangeViewModelHasLocalVideo(androidx.databinding.ObservableBoolean ViewModelHasLocalVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: reapplies viewModel.name to mboundView2.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: reloads viewModel.coverUrl into the ImageView mboundView10.
     */
    private boolean onChangeViewModelPathShow(androidx.databinding.ObservableField<java.lang.String> ViewModelPathShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: reapplies viewModel.durationText to mboundView13.
     */
    private boolean onChangeViewModelDurationText(androidx.databinding.ObservableField<java.lang.String> ViewModelDurationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: hasIpcSource feeds the status text and colour for network-type items.
     */
    private boolean onChangeViewModelHasIpcSelected(androidx.databinding.ObservableBoolean ViewModelHasIpcSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1: sourceLabel is the status text shown once a source is selected.
     */
    private boolean onChangeViewModelSourceDisplayName(androidx.databinding.ObservableField<java.lang.String> ViewModelSourceDisplayName, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits up to 0x1000 mark changed observables, the view model and a full rebind;
        // higher bits select which branch-dependent values have to be recomputed.
        CutVideoRouteItemViewModel viewModel = mViewModel;
        // Defaults used when the view model or a field is null: null strings, false booleans, and
        // int 0, which equals View.VISIBLE.
        String viewModelNameGet = null;
        String viewModelDurationTextGet = null;
        String viewModelPathShowGet = null;
        String viewModelTextGet = null;
        BindingCommand viewModelDeleteCommand = null;
        BindingCommand viewModelMoveUpCommand = null;
        BindingCommand viewModelSelectSourceCommand = null;
        BindingCommand viewModelFirstActionCommand = null;
        BindingCommand viewModelSecondActionCommand = null;
        int viewModelShowLastConnectorViewBindingVisibleViewBindingGone = 0;
        int viewModelHasLocalVideoViewBindingGoneViewBindingVisible = 0;
        int viewModelHasLocalVideoViewBindingVisibleViewBindingGone = 0;
        boolean viewModelIsIpcTypeGet = false;
        boolean viewModelIsUvcTypeGet = false;
        boolean viewModelHasIpcSelectedGet = false;
        boolean viewModelHasUvcSelectedGet = false;
        ObservableBoolean viewModelIsUvcType = null;
        ObservableBoolean viewModelHasUvcSelected = null;
        ObservableField<String> viewModelSourceDisplayName = null;
        int mboundView7Visibility = 0;

        // 0x1fff covers all slot bits plus 0x800 and 0x1000; with none set, only derived-bit work
        // below can run.
        if ((dirtyFlags & 0x1fffL) != 0) {

            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<String> viewModelDurationText = null;
                if (viewModel != null) {
                    // read viewModel.durationText
                    viewModelDurationText = viewModel.durationText;
                }
                // Registers a listener on the field in slot 1, replacing any earlier one; a null
                // field unregisters the slot.
                updateRegistration(1, viewModelDurationText);
                if (viewModelDurationText != null) {
                    viewModelDurationTextGet = viewModelDurationText.get();
                }
            }
            // Commands are plain fields, not observables, so they are read only when the view
            // model is replaced or on a full refresh.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                viewModelDeleteCommand = viewModel.deleteCommand;
                viewModelSecondActionCommand = viewModel.cropCommand;
                viewModelFirstActionCommand = viewModel.clearVideoCommand;
                viewModelSelectSourceCommand = viewModel.selectSourceCommand;
                viewModelMoveUpCommand = viewModel.editCommand;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableBoolean viewModelHasLocalVideo = null;
                boolean viewModelHasLocalVideoGet = false;
                if (viewModel != null) {
                    // read viewModel.hasLocalVideo
                    viewModelHasLocalVideo = viewModel.hasLocalVideo;
                }
                updateRegistration(2, viewModelHasLocalVideo);
                if (viewModelHasLocalVideo != null) {
                    viewModelHasLocalVideoGet = viewModelHasLocalVideo.get();
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                    if (viewModelHasLocalVideoGet) {
                            dirtyFlags |= 0x4400000000L;
                    }
                    else {
                            dirtyFlags |= 0x2200000000L;
                    }
                }
                // The two values are opposites: with a local video mboundView8 is gone and
                // mboundView9 visible, and without one the reverse.
                viewModelHasLocalVideoViewBindingGoneViewBindingVisible = viewModelHasLocalVideoGet ? View.GONE : View.VISIBLE;
                viewModelHasLocalVideoViewBindingVisibleViewBindingGone = viewModelHasLocalVideoGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableBoolean viewModelShowLastConnector = null;
                boolean viewModelShowLastConnectorGet = false;
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelShowLastConnector = viewModel.enabled;
                }
                updateRegistration(3, viewModelShowLastConnector);
                if (viewModelShowLastConnector != null) {
                    viewModelShowLastConnectorGet = viewModelShowLastConnector.get();
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                    if (viewModelShowLastConnectorGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // Connector line mboundView1 is shown only while enabled is true.
                viewModelShowLastConnectorViewBindingVisibleViewBindingGone = viewModelShowLastConnectorGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableField<String> viewModelPathShow = null;
                if (viewModel != null) {
                    // read viewModel.coverUrl
                    viewModelPathShow = viewModel.coverUrl;
                }
                updateRegistration(5, viewModelPathShow);
                if (viewModelPathShow != null) {
                    viewModelPathShowGet = viewModelPathShow.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableField<String> viewModelText = null;
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
                updateRegistration(6, viewModelText);
                if (viewModelText != null) {
                    viewModelTextGet = viewModelText.get();
                }
            }
            // 0x1b91 joins isNetworkType's own bit with those of isUvcType, hasIpcSource,
            // hasUvcSource and sourceLabel plus 0x800 and 0x1000, because every one of them is
            // interpreted through isNetworkType.
            if ((dirtyFlags & 0x1b91L) != 0) {
                ObservableBoolean viewModelIsIpcType = null;
                if (viewModel != null) {
                    // read viewModel.isNetworkType
                    viewModelIsIpcType = viewModel.isNetworkType;
                }
                updateRegistration(8, viewModelIsIpcType);
                if (viewModelIsIpcType != null) {
                    viewModelIsIpcTypeGet = viewModelIsIpcType.get();
                }
                // Chooses the text branch: 0x10000 means the text comes from hasIpcSource, 0x8000
                // means it comes from hasUvcSource.
                if ((dirtyFlags & 0x1b81L) != 0) {
                    if (viewModelIsIpcTypeGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // When not a network type, 0x2020000 requests a read of isUvcType below; a
                // network-type item skips it because isNetworkType alone decides the view 5 and 7
                // visibility.
                if ((dirtyFlags & 0x1910L) != 0) {
                    if (viewModelIsIpcTypeGet) {
                            dirtyFlags |= 0x4040000L;
                    }
                    else {
                            dirtyFlags |= 0x2020000L;
                    }
                }
                // 0x1000000000 requests reading hasIpcSource for the colour decision.
                if ((dirtyFlags & 0x1b90L) != 0) {
                    if (viewModelIsIpcTypeGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateRegistration(10, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        // Second stage, driven by derived bits 0x1000000000, 0x2000000, 0x20000, 0x10000 and
        // 0x8000 set above.
        if ((dirtyFlags & 0x1002038000L) != 0) {
            // Example: isNetworkType false sets 0x2020000, so isUvcType is read into slot 4; with
            // isNetworkType true this block is skipped and viewModelIsUvcTypeGet stays false.
            if ((dirtyFlags & 0x2020000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isUvcType
                    viewModelIsUvcType = viewModel.isUvcType;
                }
                updateRegistration(4, viewModelIsUvcType);
                if (viewModelIsUvcType != null) {
                    viewModelIsUvcTypeGet = viewModelIsUvcType.get();
                }
                if ((dirtyFlags & 0x20000000L) != 0) {
                    if (viewModelIsUvcTypeGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x2000000L) != 0) {
                    if (viewModelIsUvcTypeGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // A non-network UVC item hides mboundView7.
                if ((dirtyFlags & 0x2000000L) != 0 && viewModelIsUvcTypeGet) {
                    mboundView7Visibility = View.GONE;
                }
            }
            // hasIpcSource is needed either for the text (0x10000) or for the colour
            // (0x1000000000).
            if ((dirtyFlags & 0x1000010000L) != 0) {
                ObservableBoolean viewModelHasIpcSelected = null;
                if (viewModel != null) {
                    // read viewModel.hasIpcSource
                    viewModelHasIpcSelected = viewModel.hasIpcSource;
                }
                updateRegistration(7, viewModelHasIpcSelected);
                if (viewModelHasIpcSelected != null) {
                    viewModelHasIpcSelectedGet = viewModelHasIpcSelected.get();
                }
                // 0x400000 means a selected network source, which leads to reading sourceLabel
                // further down; 0x200000 means none is selected.
                if ((dirtyFlags & 0x10000L) != 0) {
                    if (viewModelHasIpcSelectedGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            // Non-network item: hasUvcSource decides between showing sourceLabel (0x100000000) and
            // the select-UVC prompt (0x80000000).
            if ((dirtyFlags & 0x8000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasUvcSource
                    viewModelHasUvcSelected = viewModel.hasUvcSource;
                }
                updateRegistration(9, viewModelHasUvcSelected);
                if (viewModelHasUvcSelected != null) {
                    viewModelHasUvcSelectedGet = viewModelHasUvcSelected.get();
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    if (viewModelHasUvcSelectedGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
            }
        }
        int mboundView5Visibility = 0;
        if ((dirtyFlags & 0x1910L) != 0) {
            // Example: network type gives mboundView5 VISIBLE and mboundView7 GONE; UVC only gives
            // the same, with view 7 hidden at the earlier check; neither keeps view 5 GONE and
            // view 7 at 0, which is VISIBLE.
            boolean viewModelIsIpcTypeViewModelIsUvcType = viewModelIsIpcTypeGet || viewModelIsUvcTypeGet;
            if (viewModelIsIpcTypeGet) {
                mboundView7Visibility = View.GONE;
            }
            if ((dirtyFlags & 0x1910L) != 0) {
                if (viewModelIsIpcTypeViewModelIsUvcType) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
            mboundView5Visibility = viewModelIsIpcTypeViewModelIsUvcType ? View.VISIBLE : View.GONE;
        } else {
            // This value is not applied, because mboundView7 is only updated under the same 0x1910
            // mask.
            mboundView7Visibility = 0;
        }
        boolean viewModelIsIpcTypeViewModelHasIpcSelected = false;
        if ((dirtyFlags & 0x1b90L) != 0) {
            // True only for a network item with a network source selected; otherwise 0x20000000
            // makes the colour depend on the UVC state instead.
            viewModelIsIpcTypeViewModelHasIpcSelected = viewModelIsIpcTypeGet && viewModelHasIpcSelectedGet;
            if ((dirtyFlags & 0x1b90L) != 0) {
                if (viewModelIsIpcTypeViewModelHasIpcSelected) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        // first holds viewModel.sourceLabel.get(), then the text shown for an IPC source
        String ipcStatusText = null;
        if ((dirtyFlags & 0x20400000L) != 0) {
            // sourceLabel is read here only for a network item with a selected source.
            if ((dirtyFlags & 0x400000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sourceLabel
                    viewModelSourceDisplayName = viewModel.sourceLabel;
                }
                updateRegistration(0, viewModelSourceDisplayName);
                if (viewModelSourceDisplayName != null) {
                    ipcStatusText = viewModelSourceDisplayName.get();
                }
            }
            // isUvcType is read again here because network items skipped the earlier read but
            // still need it for the colour.
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (viewModel != null) {
                    viewModelIsUvcType = viewModel.isUvcType;
                }
                updateRegistration(4, viewModelIsUvcType);
                if (viewModelIsUvcType != null) {
                    viewModelIsUvcTypeGet = viewModelIsUvcType.get();
                }
                if ((dirtyFlags & 0x20000000L) != 0) {
                    if (viewModelIsUvcTypeGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x2000000L) != 0) {
                    if (viewModelIsUvcTypeGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
        }
        // Starts from the network source label or null; the UVC branch below may replace it.
        String statusText = ipcStatusText;
        if ((dirtyFlags & 0x10000L) != 0) {
            // Network item without a selected source shows the select-camera prompt; with a
            // source, the label read above stays.
            if (!viewModelHasIpcSelectedGet) {
                ipcStatusText = mboundView6.getResources().getString(com.zentato.taotv.R.string.cut_video_select_camera);
            }
        } else {
            ipcStatusText = null;
        }
        // 0x100000 was set when isUvcType is true, so hasUvcSource is read to decide the colour.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (viewModel != null) {
                viewModelHasUvcSelected = viewModel.hasUvcSource;
            }
            updateRegistration(9, viewModelHasUvcSelected);
            if (viewModelHasUvcSelected != null) {
                viewModelHasUvcSelectedGet = viewModelHasUvcSelected.get();
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (viewModelHasUvcSelectedGet) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }
        boolean statusTextSelected = false;
        // A UVC item counts as selected when it has a UVC source.
        if ((dirtyFlags & 0x20000000L) != 0 && viewModelIsUvcTypeGet) {
            statusTextSelected = viewModelHasUvcSelectedGet;
        }
        int mboundView6TextColor = 0;
        if ((dirtyFlags & 0x1b90L) != 0) {
            if (viewModelIsIpcTypeViewModelHasIpcSelected) {
                statusTextSelected = true;
            }
            if ((dirtyFlags & 0x1b90L) != 0) {
                if (statusTextSelected) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Dark RGB_333333 for a selected source, grey color_999999 otherwise; example:
            // isNetworkType false, isUvcType true, hasUvcSource false leaves statusTextSelected
            // false and picks the grey colour.
            mboundView6TextColor = getColorFromResource(mboundView6, statusTextSelected ? com.zentato.taotv.R.color.RGB_333333 : com.zentato.taotv.R.color.color_999999);
        }
        if ((dirtyFlags & 0x100000000L) != 0) {
            if (viewModel != null) {
                viewModelSourceDisplayName = viewModel.sourceLabel;
            }
            updateRegistration(0, viewModelSourceDisplayName);
            if (viewModelSourceDisplayName != null) {
                // Non-network item with a UVC source shows sourceLabel.
                statusText = viewModelSourceDisplayName.get();
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Non-network item without a UVC source shows the select-UVC prompt.
            if (!viewModelHasUvcSelectedGet) {
                statusText = mboundView6.getResources().getString(com.zentato.taotv.R.string.cut_video_select_uvc);
            }
        } else {
            statusText = null;
        }
        boolean statusTextChanged = (dirtyFlags & 0x1b81L) != 0;
        // Example: isNetworkType true and hasIpcSource false set 0x10000, so ipcStatusText is the
        // select-camera prompt and replaces statusText here.
        if (statusTextChanged) {
            if (viewModelIsIpcTypeGet) {
                statusText = ipcStatusText;
            }
        } else {
            statusText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x1808L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(viewModelShowLastConnectorViewBindingVisibleViewBindingGone);
        }
        // The trailing 0 is the third argument passed to the library's image adapter along with
        // the cover URL.
        if ((dirtyFlags & 0x1820L) != 0) {
            // api target 1

            ViewAdapter.setImageUri(this.mboundView10, viewModelPathShowGet, 0);
        }
        // Commands are rebound together; mboundView5 and mboundView8 share selectSourceCommand,
        // and mboundView9 and mboundView12 share cropCommand.
        if ((dirtyFlags & 0x1800L) != 0) {
            // api target 1

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelFirstActionCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelSecondActionCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelDeleteCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelMoveUpCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelSelectSourceCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelSelectSourceCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelSecondActionCommand, false);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView13, viewModelDurationTextGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelTextGet);
        }
        // 0x1000 is set only by invalidateAll, so the inverse text listener is attached on a full
        // refresh and not on ordinary rebinds.
        if ((dirtyFlags & 0x1000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView14androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, viewModelNameGet);
        }
        // Both visibilities come from the same isNetworkType and isUvcType decision, so they are
        // applied together.
        if ((dirtyFlags & 0x1910L) != 0) {
            // api target 1

            this.mboundView5.setVisibility(mboundView5Visibility);
            this.mboundView7.setVisibility(mboundView7Visibility);
        }
        // statusTextChanged reuses the 0x1b81 mask, so the text is not rewritten when only
        // isUvcType changes.
        if (statusTextChanged) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView6, statusText);
        }
        if ((dirtyFlags & 0x1b90L) != 0) {
            // api target 1

            this.mboundView6.setTextColor(mboundView6TextColor);
        }
        // Uses the two opposite values computed from hasLocalVideo, so exactly one of mboundView8
        // and mboundView9 is visible.
        if ((dirtyFlags & 0x1804L) != 0) {
            // api target 1

            this.mboundView8.setVisibility(viewModelHasLocalVideoViewBindingGoneViewBindingVisible);
            this.mboundView9.setVisibility(viewModelHasLocalVideoViewBindingVisibleViewBindingGone);
        }
    }
}
