/*
 * Binds one phone album category row to its item view model. The root takes the model's click
 * command; an inner LinearLayout and two TextViews follow the selected state; an ImageView loads
 * an image from one string observable; and the TextViews show a title string and a count formatted
 * through a string resource. Four observables (slots 0 to 3) set bits 0x1 to 0x8 of mDirtyFlags, a
 * new model sets 0x10 and a full invalidation sets 0x20. Setters and change callbacks only set
 * bits and request a rebind, and executeBindings takes the bits and updates just the views behind
 * them.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;

public class ItemPhoneAlbumCategoryBindingImpl extends ItemPhoneAlbumCategoryBinding {

    /**
     * With no includes and no id-only views, only tagged views are collected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Five views are collected, at indexes 0 to 4, while the superclass is told about four
     * observable slots.
     */
    public ItemPhoneAlbumCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPhoneAlbumCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four slots are 0 for count, 1 for selected, and 2 and 3 for the two strings read in
        // executeBindings.
        super(bindingComponent, root, 4
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // This is the last step, so the first pass sees 0x20 and fills all five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone matches every mask tested in executeBindings (0x31, 0x32, 0x34, 0x38,
            // 0x30), so a full invalidation redraws the whole row.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, counts as pending work.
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
        // Only variable id 9 is accepted. A value of another type under that id fails the cast
        // with a ClassCastException.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumCategoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumCategoryItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside every mask, so a new model refreshes every view and re-registers all
            // four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false and nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCoverPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCategoryName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        // Only fieldId 0 sets this observable's bit; any other id leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverPath(androidx.databinding.ObservableField<java.lang.String> ViewModelCoverPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryName(androidx.databinding.ObservableField<java.lang.String> ViewModelCategoryName, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock keeps a change that lands during the pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSelectedGet = false;
        int viewModelCountGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand ViewModelClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCategoryName = null;
        androidx.databinding.ObservableInt viewModelCount = null;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCoverPath = null;
        int viewModelSelectedViewMBoundView3AndroidTextColorColorRGB5AB546ViewMBoundView3AndroidTextColorColor333333 = 0;
        android.graphics.drawable.Drawable viewModelSelectedViewAndroidDrawableBgPhoneCategorySelectedViewBindingAdapterImageViewImageViewContextZentatoTaotvR2drawableBgPhoneCategoryNormal = null;
        java.lang.String viewModelCoverPathGet = null;
        java.lang.String viewModelCategoryNameGet = null;
        int viewModelSelectedViewMBoundView4AndroidTextColorColorRGB5AB546ViewMBoundView4AndroidTextColorColor999999 = 0;
        java.lang.String viewModelCountToStringResourcesGetStringZentatoTaotvR3StringPublicIntBracketViewDataBindingSafeUnboxViewModelCountGetInt0ToString = null;
        com.zentato.pelbelia.ui.tab_bar.activity.vm.PhoneAlbumCategoryItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is count (0x1), new model (0x10) or full invalidation (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.count;
                }
                // This runs even for a null model, so the slot-0 listener always follows the
                // current count observable, or none.
                updateRegistration(0, viewModelCount);


                // A null model or null count leaves the value at 0. The string resource is then
                // formatted with that int as its only argument; for example, count 12 is formatted
                // with 12, and a missing model with 0.
                if (viewModelCount != null) {
                    // read viewModel.count.get()
                    viewModelCountGet = viewModelCount.get();
                }


                // read @string/public_int_bracket
                viewModelCountToStringResourcesGetStringZentatoTaotvR3StringPublicIntBracketViewDataBindingSafeUnboxViewModelCountGetInt0ToString = mboundView4.getResources().getString(R.string.public_int_bracket, viewModelCountGet);
            }
            // 0x32 is selected (0x2), new model or full invalidation; one read of selected drives
            // the background and both text colours.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.selected;
                    }
                    // Re-points slot 1 at the current selected observable so its changes reach
                    // onChangeViewModelSelected.
                    updateRegistration(1, viewModelSelected);


                    if (viewModelSelected != null) {
                        // read viewModel.selected.get()
                        viewModelSelectedGet = viewModelSelected.get();
                    }
                // Bits 0x40 to 0x800 record which side of the selected test was taken. false,
                // which is also the result for a null model, picks the normal background and each
                // TextView's own unselected colour.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.selected.get() ? @color/RGB_5AB546 : @color/color_999999
                    viewModelSelectedViewMBoundView4AndroidTextColorColorRGB5AB546ViewMBoundView4AndroidTextColorColor999999 = viewModelSelectedGet ? androidx.databinding.ViewDataBinding.getColorFromResource(mboundView4, R.color.RGB_5AB546) : androidx.databinding.ViewDataBinding.getColorFromResource(mboundView4, R.color.color_999999);
                    // read viewModel.selected.get() ? @color/RGB_5AB546 : @color/color_333333
                    viewModelSelectedViewMBoundView3AndroidTextColorColorRGB5AB546ViewMBoundView3AndroidTextColorColor333333 = viewModelSelectedGet ? androidx.databinding.ViewDataBinding.getColorFromResource(mboundView3, R.color.RGB_5AB546) : androidx.databinding.ViewDataBinding.getColorFromResource(mboundView3, R.color.color_333333);
                    // read viewModel.selected.get() ? @drawable/bg_phone_category_selected : @drawable/bg_phone_category_normal
                    viewModelSelectedViewAndroidDrawableBgPhoneCategorySelectedViewBindingAdapterImageViewImageViewContextZentatoTaotvR2drawableBgPhoneCategoryNormal = viewModelSelectedGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_phone_category_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_phone_category_normal);
            }
            // 0x34 covers slot 2, a new model or full invalidation; the string read here is handed
            // to the image loader below.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.coverPath
                        viewModelCoverPath = viewModel.subtitle;
                    }
                    // Slot 2 follows whichever observable was just read, or none when the model is
                    // null.
                    updateRegistration(2, viewModelCoverPath);


                    if (viewModelCoverPath != null) {
                        // read viewModel.coverPath.get()
                        viewModelCoverPathGet = viewModelCoverPath.get();
                    }
            }
            // 0x38 covers slot 3, a new model or full invalidation; the string read here becomes
            // the text of the first TextView.
            if ((dirtyFlags & 0x38L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.categoryName
                        viewModelCategoryName = viewModel.title;
                    }
                    // Slot 3 follows whichever observable was just read, or none when the model is
                    // null.
                    updateRegistration(3, viewModelCategoryName);


                    if (viewModelCategoryName != null) {
                        // read viewModel.categoryName.get()
                        viewModelCategoryNameGet = viewModelCategoryName.get();
                    }
            }
            // 0x30 covers only a new model or full invalidation, because the click command is a
            // plain field with no observable slot.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickCommand
                        ViewModelClickCommand = viewModel.clickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null model passes a null command to the root's click adapter.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, ViewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The background goes on the inner LinearLayout, not the root, while the click command
            // sits on the root.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelSelectedViewAndroidDrawableBgPhoneCategorySelectedViewBindingAdapterImageViewImageViewContextZentatoTaotvR2drawableBgPhoneCategoryNormal);
            // Both TextViews take their colour from the same selected read: each uses the shared
            // selected colour resource when selected and its own colour resource when not.
            this.mboundView3.setTextColor(viewModelSelectedViewMBoundView3AndroidTextColorColorRGB5AB546ViewMBoundView3AndroidTextColorColor333333);
            this.mboundView4.setTextColor(viewModelSelectedViewMBoundView4AndroidTextColorColorRGB5AB546ViewMBoundView4AndroidTextColorColor999999);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The string is passed as read, null included, together with a fixed 0 third argument.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView2, viewModelCoverPathGet, 0);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Null text is set when the model or its slot-3 field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCategoryNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The count text changes only on count, model or full-invalidation bits, independent
            // of the selected colour updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCountToStringResourcesGetStringZentatoTaotvR3StringPublicIntBracketViewDataBindingSafeUnboxViewModelCountGetInt0ToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
