/*
 * Binds the cut-clip settings screen to a CutClipSettingsViewModel. The model's observable fields
 * supply a cover image URL, a people count, a template name and a has-cover flag, and its commands
 * drive the decrease, increase and change-template clicks. Change callbacks and setViewModel only
 * set bits in mDirtyFlags: 0x1 cover URL, 0x2 count, 0x4 name, 0x8 has-cover, 0x10 new view model
 * and 0x20 full invalidation. executeBindings copies and clears the bits under the lock, re-reads
 * and re-registers each dirty field, then updates only the views whose masks match. These fields
 * are Observable types rather than LiveData, so they notify without a lifecycle owner.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutClipSettingsViewModel;

public class FragmentCutClipSettingsBindingImpl extends FragmentCutClipSettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, text views 1 to 3, frame 4, cover image 5, template text views 6 and
        // 7, and the toolbar include 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    private final LayoutToolbarBinding toolbar;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 is the click target for decreaseCommand.
     */
    private final android.widget.TextView mboundView1;
    /**
     * Slot 2 shows peopleNum as text.
     */
    private final android.widget.TextView mboundView2;
    /**
     * Slot 3 is the click target for increaseCommand.
     */
    private final android.widget.TextView mboundView3;
    /**
     * Slot 4 frame, shown only while hasCover is true.
     */
    private final android.widget.FrameLayout mboundView4;
    private final TextView tvCutVideoTemplate;
    private final TextView tvCutVideoTemplateChange;

    public FragmentCutClipSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCutClipSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields, matching cases 0 to 3 in onFieldChange. The toolbar is
        // contained but is not one of them.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            );
        this.coverImage.setTag(null);
        this.toolbar = (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[8];
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCutVideoTemplate = (TextView) bindings[6];
        this.tvCutVideoTemplate.setTag(null);
        this.tvCutVideoTemplateChange = (TextView) bindings[7];
        this.tvCutVideoTemplateChange.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask tested in executeBindings, so all expressions
                // rerun.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar counts, because executeBindings ends by running it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9 is the viewModel variable id. Any other id is reported as not set.
        if (9 == variableId) {
            setViewModel((CutClipSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CutClipSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 passes every field mask, so all four observables are re-read and re-registered
            // from the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the registration order: 0 templateCover, 1 peopleNum, 2 templateName, 3
        // hasCover.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTemplateCoverUrl((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPeopleNum((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTemplateName((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowTemplateCover((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTemplateCoverUrl(ObservableField<java.lang.String> ViewModelTemplateCoverUrl, int fieldId) {
        // Only fieldId 0, the id these observables report on any change, marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeopleNum(ObservableInt ViewModelPeopleNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemplateName(ObservableField<java.lang.String> ViewModelTemplateName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTemplateCover(ObservableBoolean ViewModelShowTemplateCover, int fieldId) {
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
        // Copying and zeroing the flags together keeps changes that arrive mid-bind for another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPeopleNumJavaLangString = null;
        com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel viewModelSelf = null;
        java.lang.String viewModelTemplateNameJavaLangString = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutClipSettingsViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelIncreaseCommand = null;
        int viewModelShowTemplateCoverViewVISIBLEViewGONE = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelDecreaseCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSelectTemplateCommand = null;
        androidx.databinding.ObservableBoolean viewModelShowTemplateCover = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTemplateName = null;
        androidx.databinding.ObservableInt viewModelPeopleNum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTemplateCoverUrl = null;
        java.lang.String viewModelTemplateCoverUrlJavaLangString = null;
        boolean viewModelShowTemplateCoverJavaLangBooleanFalse = false;
        java.lang.String tvCutVideoTemplateChangeAndroidStringCutVideoChangeTemplate = null;

        // 0x3f includes every bit, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a change to the cover URL alone gives flags 0x1. That passes only 0x31, so
            // coverImage is the only view that gets updated.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null ? viewModel.templateCover : null
                    viewModelTemplateCoverUrl = ((viewModel != null) ? viewModel.templateCover : null);

                    // Moves the slot 0 observer to the current model's templateCover. A null model
                    // leaves nothing observed in that slot.
                    updateRegistration(0, viewModelTemplateCoverUrl);
                if (viewModelTemplateCoverUrl != null) {
                    // read viewModel.templateCover.get()
                    viewModelTemplateCoverUrlJavaLangString = viewModelTemplateCoverUrl.get();
                }
            }
            // When peopleNum is null, the text becomes "0". When it holds 3, the text becomes "3".
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel != null ? viewModel.peopleNum : null
                    viewModelPeopleNum = ((viewModel != null) ? viewModel.peopleNum : null);

                    updateRegistration(1, viewModelPeopleNum);


                    // read String.valueOf(viewModel.peopleNum.get())
                    viewModelPeopleNumJavaLangString = java.lang.String.valueOf((viewModelPeopleNum != null) ? viewModelPeopleNum.get() : 0);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel != null ? viewModel.templateName : null
                    viewModelTemplateName = ((viewModel != null) ? viewModel.templateName : null);

                    // A null model or an empty field gives a null template name.
                    updateRegistration(2, viewModelTemplateName);


                    // read viewModel.templateName.get()
                    viewModelTemplateNameJavaLangString = (viewModelTemplateName != null) ? viewModelTemplateName.get() : null;
            }
            // A null or false hasCover hides both mboundView4 and tvCutVideoTemplate. Under this
            // same mask, the change-template label is reloaded from the string resources.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel != null ? viewModel.hasCover : null
                    viewModelShowTemplateCover = ((viewModel != null) ? viewModel.hasCover : null);

                    updateRegistration(3, viewModelShowTemplateCover);


                    // read viewModel.hasCover.get()
                    viewModelShowTemplateCoverJavaLangBooleanFalse = (viewModelShowTemplateCover != null) ? viewModelShowTemplateCover.get() : false;
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelShowTemplateCoverJavaLangBooleanFalse) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.hasCover.get() ? View.VISIBLE : View.GONE
                    viewModelShowTemplateCoverViewVISIBLEViewGONE = ((viewModelShowTemplateCoverJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read this.tvCutVideoTemplateChange.getResources()
                    tvCutVideoTemplateChangeAndroidStringCutVideoChangeTemplate = this.tvCutVideoTemplateChange.getResources().getString(R.string.cut_video_change_template);
            }
                // self and the commands are plain fields with no observer, so they are read only
                // when the model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {

                        // read viewModel.self
                        viewModelSelf = (viewModel).self;
                }

                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {

                        // read viewModel.increaseCommand
                        viewModelIncreaseCommand = (viewModel).increaseCommand;
                        // read viewModel.decreaseCommand
                        viewModelDecreaseCommand = (viewModel).decreaseCommand;
                        // read viewModel.selectTemplateCommand
                        viewModelSelectTemplateCommand = (viewModel).selectTemplateCommand;
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Sends the cover URL to the library's image adapter. With no model, the URL passed is
            // null.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.coverImage, viewModelTemplateCoverUrlJavaLangString, 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.toolbar.setToolbarViewModel(viewModelSelf);
            // Each click target is wired to its command. With no view model, null commands are
            // passed.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelDecreaseCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelIncreaseCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCutVideoTemplateChange, viewModelSelectTemplateCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPeopleNumJavaLangString);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView4.setVisibility(viewModelShowTemplateCoverViewVISIBLEViewGONE);
            // The template name text and the frame share one visibility value, so they always show
            // and hide together.
            this.tvCutVideoTemplate.setVisibility(viewModelShowTemplateCoverViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCutVideoTemplateChange, tvCutVideoTemplateChangeAndroidStringCutVideoChangeTemplate);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCutVideoTemplate, viewModelTemplateNameJavaLangString);
        }
        // Runs the toolbar's own pending bindings last, whichever of this binding's bits were set.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
