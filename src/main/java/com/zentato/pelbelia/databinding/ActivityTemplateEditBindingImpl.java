/*
 * Connects the template-edit screen's views to a TemplateEditViewModel. The constructor picks 27
 * views out of the inflated tree. After that, setViewModel and the field-change callbacks set bits
 * in mDirtyFlags, and requestRebind leads to executeBindings, which reads the view model and
 * pushes text and click commands onto the views. The two ObservableField<String> values
 * templateName and layersCount are watched through registration slots 0 and 1, so a change to
 * either marks only its own bit and refreshes only its own TextView. Views are fixed at
 * construction; afterwards only the view model reference and the dirty bits change, and every
 * access to the bits synchronizes on this.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import com.zentato.taotv.R;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityTemplateEditBindingImpl extends ActivityTemplateEditBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to its slot in the bindings array, filling slots 16 through 26; the
     * views the bindings below write to sit in slots 0 through 15.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 16);
        sViewsWithIds.put(R.id.canvas_container, 17);
        sViewsWithIds.put(R.id.canvas_layout, 18);
        sViewsWithIds.put(R.id.ll_float_menu, 19);
        sViewsWithIds.put(R.id.ll_float_orientation, 20);
        sViewsWithIds.put(R.id.iv_float_orientation, 21);
        sViewsWithIds.put(R.id.tv_float_orientation, 22);
        sViewsWithIds.put(R.id.ll_setting, 23);
        sViewsWithIds.put(R.id.ll_orientation, 24);
        sViewsWithIds.put(R.id.iv_orientation, 25);
        sViewsWithIds.put(R.id.tv_orientation, 26);
    }
    // views
    private final android.widget.LinearLayout mboundView10;
    private final android.widget.LinearLayout mboundView11;
    private final android.widget.LinearLayout mboundView12;
    private final android.widget.LinearLayout mboundView13;
    private final android.widget.LinearLayout mboundView14;
    private final android.widget.LinearLayout mboundView15;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView8;
    private final android.widget.LinearLayout mboundView9;

    public ActivityTemplateEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 27 slots, one for each index 0 through 26 that the private
        // constructor reads; sIncludes is null, so no nested layout bindings are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityTemplateEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable registration slots, matching slots 0 and 1
        // used for templateName and layersCount in executeBindings. Each cast relies on the view
        // at that index having exactly that widget type, so a layout change that moves or retypes
        // a view fails here with a ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            );
        // Tags on the bound views are cleared once the views have been taken from bindings.
        // setRootTag then attaches this binding to the root, and invalidateAll queues the first
        // full pass, so views are written once even before any view model is set.
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageFourth.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.linearFifth.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textFourth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask tested in executeBindings (0xf, 0xc, 0xd and 0xe),
                // so setting it alone forces every view to be rewritten. Plain assignment is
                // enough here because that bit already covers the others.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit 0x8, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only id handled here; any other id returns false so the caller
        // knows it was not applied. The cast throws if the object given for id 9 is not a
        // TemplateEditViewModel.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.TemplateEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.TemplateEditViewModel ViewModel) {
        // The reference is stored before the bit is set, so the pass requested below reads the new
        // view model. Bit 0x4 falls in masks 0xc, 0xd and 0xe, so a new view model, or null,
        // re-reads all seven commands and both text fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for templateName and 1 for
        // layersCount. Returning true asks for a rebind; false leaves the views as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTemplateName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLayersCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTemplateName(androidx.databinding.ObservableField<java.lang.String> ViewModelTemplateName, int fieldId) {
        // Only fieldId 0 marks the name dirty. Bit 0x1 passes mask 0xd but not 0xc, so a name
        // change refreshes mboundView2 without rebinding any click command.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLayersCount(androidx.databinding.ObservableField<java.lang.String> ViewModelLayersCount, int fieldId) {
        // The same rule applies to the layer count: bit 0x2 passes mask 0xe only, so just
        // textFourth is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step. A change that arrives while views are
        // being written then sets a fresh bit and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null. With no view model they stay null, and the setters below are handed
        // null text and null commands.
        java.lang.String viewModelTemplateNameGet = null;
        java.lang.String viewModelLayersCountGet = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.cutsame.vm.TemplateEditViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand selectMusicCmdViewModel = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand saveCmdViewModel = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand selectFontCmdViewModel = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand addImageCmdViewModel = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand addTextCmdViewModel = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand thirdMenuCmdViewModel = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand layersCmdViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTemplateName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLayersCount = null;

        // 0xf is the union of all four bits; with none set there is nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {

                // Commands are plain fields read only when bit 2 or 3 is set (mask 0xc). They are
                // not observed, so replacing one on the same view model object shows up only after
                // setViewModel or invalidateAll.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.selectMusicCmd
                    selectMusicCmdViewModel = viewModel.selectMusicCmd;
                    // read viewModel.saveCmd
                    saveCmdViewModel = viewModel.saveCmd;
                    // read viewModel.selectFontCmd
                    selectFontCmdViewModel = viewModel.selectFontCmd;
                    // read viewModel.addImageCmd
                    addImageCmdViewModel = viewModel.addImageCmd;
                    // read viewModel.addTextCmd
                    addTextCmdViewModel = viewModel.addTextCmd;
                    // read viewModel.thirdMenuCmd
                    thirdMenuCmdViewModel = viewModel.thirdMenuCmd;
                    // read viewModel.layersCmd
                    layersCmdViewModel = viewModel.layersCmd;
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.templateName
                            viewModelTemplateName = viewModel.templateName;
                        }
                        // Registration runs even when the field is null, so slot 0 follows
                        // whichever field object the view model now holds; get() is read after the
                        // listener is in place.
                        updateRegistration(0, viewModelTemplateName);


                        if (viewModelTemplateName != null) {
                            // read viewModel.templateName.get()
                            viewModelTemplateNameGet = viewModelTemplateName.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.layersCount
                            viewModelLayersCount = viewModel.layersCount;
                        }
                        // Slot 1 follows layersCount the same way slot 0 follows templateName.
                        updateRegistration(1, viewModelLayersCount);


                        if (viewModelLayersCount != null) {
                            // read viewModel.layersCount.get()
                            viewModelLayersCountGet = viewModelLayersCount.get();
                        }
                }
        }
        // Besides the menu rows, imageFirst and imageSecond both run saveCmd, textFirst and
        // textSecond both run selectFontCmd, and imageFourth runs layersCmd. All thirteen calls
        // pass false as the last argument alike.
        if ((dirtyFlags & 0xcL) != 0) {
            // the float menu (8-11) and the setting menu (12-15) share the same commands
            ViewAdapter.onClickCommand(this.imageFirst, saveCmdViewModel, false);
            ViewAdapter.onClickCommand(this.imageSecond, saveCmdViewModel, false);
            ViewAdapter.onClickCommand(this.imageFourth, layersCmdViewModel, false);
            ViewAdapter.onClickCommand(this.mboundView10, thirdMenuCmdViewModel, false);
            ViewAdapter.onClickCommand(this.mboundView11, selectMusicCmdViewModel, false);
            ViewAdapter.onClickCommand(this.mboundView12, addImageCmdViewModel, false);
            ViewAdapter.onClickCommand(this.mboundView13, addTextCmdViewModel, false);
            ViewAdapter.onClickCommand(this.mboundView14, thirdMenuCmdViewModel, false);
            ViewAdapter.onClickCommand(this.mboundView15, selectMusicCmdViewModel, false);
            ViewAdapter.onClickCommand(this.mboundView8, addImageCmdViewModel, false);
            ViewAdapter.onClickCommand(this.mboundView9, addTextCmdViewModel, false);
            ViewAdapter.onClickCommand(this.textFirst, selectFontCmdViewModel, false);
            ViewAdapter.onClickCommand(this.textSecond, selectFontCmdViewModel, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model or a null templateName leaves viewModelTemplateNameGet null, and
            // that null is what setText receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTemplateNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // textFourth shows the layersCount string as it is; no formatting is applied here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFourth, viewModelLayersCountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.templateName
        flag 1 (0x2L): viewModel.layersCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
