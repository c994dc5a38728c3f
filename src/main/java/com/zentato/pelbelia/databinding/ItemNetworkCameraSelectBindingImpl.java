/*
 * Keeps one row of a network camera list in step with its item view model. The row has a
 * LinearLayout root whose background, alpha, enabled state and click command follow the model, an
 * ImageView that shows a radio drawable, and a TextView that shows the display name. Setting the
 * model, or a change in one of its three observables (selected, displayName, disabled), sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views that depend on them. Bits 0x1, 0x2 and 0x4 mark the three observables,
 * 0x8 a new model and 0x10 a full invalidation.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;

public class ItemNetworkCameraSelectBindingImpl extends ItemNetworkCameraSelectBinding {

    /**
     * With no included layouts and no id-only views, mapBindings only collects the tagged views of
     * the row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * mapBindings walks root and returns three tagged views, indexed 0 to 2, which the private
     * constructor casts and stores.
     */
    public ItemNetworkCameraSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNetworkCameraSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here is the number of observable slots, one each for selected, displayName and
        // disabled, matching the slot ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been looked up and stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll runs last so that the first executeBindings sees 0x10 and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are replaced, not ORed: 0x10 alone matches every mask tested in
            // executeBindings (0x19, 0x18, 0x1a, 0x1c), so every view is refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id under which this binding takes its view model; any other id returns
        // false, meaning the variable was not set here.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.NetworkCameraItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.NetworkCameraItemViewModel ViewModel) {
        // The field is written before the flag, so the next executeBindings reads the new model.
        // The model itself is not observed, only its three fields once executeBindings registers
        // them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is inside every mask in executeBindings, so a new model refreshes all views and
            // re-registers all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is selected, 1 is displayName
        // and 2 is disabled. Returning true asks for a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        // Only fieldId 0 is acted on, by setting this observable's bit; any other id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayName(androidx.databinding.ObservableField<java.lang.String> ViewModelDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableBoolean ViewModelDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the same lock the setters use, so a change
            // that arrives while views are being updated sets fresh bits for the next pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSelectedGet = false;
        boolean viewModelDisabledGet = false;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.NetworkCameraItemViewModel viewModel = this.mViewModel;
        android.graphics.drawable.Drawable viewModelSelectedBackground = null;
        android.graphics.drawable.Drawable viewModelSelectedRadioDrawable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisplayName = null;
        java.lang.String viewModelDisplayNameGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand ViewModelClickCommand = null;
        androidx.databinding.ObservableBoolean viewModelDisabled = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is selected (0x1), new model (0x8) or full invalidation (0x10). For example, a
            // selected change alone leaves dirtyFlags at 0x1, which enters this block but none of
            // the 0x18, 0x1a or 0x1c blocks.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.selected;
                }
                // This runs even when the model is null, so the slot-0 listener always follows the
                // current selected observable, or none.
                updateRegistration(0, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
                // Bits 0x80 to 0x400 record which side of the selected test was taken. false,
                // which is also the result for a null model or a null field, picks the normal
                // background and the unchecked radio.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSelectedGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.selected.get() ? @drawable/bg_network_camera_item_selected : @drawable/bg_network_camera_item_normal
                viewModelSelectedBackground = viewModelSelectedGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_network_camera_item_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_network_camera_item_normal);
                // read viewModel.selected.get() ? @drawable/bg_checkin_route_radio_checked : @drawable/bg_checkin_route_radio_unchecked
                viewModelSelectedRadioDrawable = viewModelSelectedGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_checkin_route_radio_checked) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_checkin_route_radio_unchecked);
            }
        }
        // 0x18 covers only a new model or a full invalidation, because the click command is a
        // plain field with no observable slot.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickCommand
                    ViewModelClickCommand = viewModel.clickCommand;
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                // A null model leaves viewModelDisplayName null, so the text below is set to null.
                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.displayName;
                }
                updateRegistration(1, viewModelDisplayName);


                if (viewModelDisplayName != null) {
                    // read viewModel.displayName.get()
                    viewModelDisplayNameGet = viewModelDisplayName.get();
                }
        }
        // A null model or a null disabled field leaves viewModelDisabledGet false, which keeps the
        // row enabled and fully opaque.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.disabled
                    viewModelDisabled = viewModel.disabled;
                }
                updateRegistration(2, viewModelDisabled);


                if (viewModelDisabled != null) {
                    // read viewModel.disabled.get()
                    viewModelDisabledGet = viewModelDisabled.get();
                }
            // 0x40 marks disabled true and 0x20 marks it false; only 0x40 is read when alpha is
            // set below.
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelDisabledGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // setAlpha is guarded by build SDK 11. With disabled true the root drops to 0.45
            // opacity; otherwise it is 1.0.
            if (getBuildSdkInt() >= 11) {
                this.mboundView0.setAlpha(((dirtyFlags & 0x40L) != 0) ? 0.45f : 1.0f);
            }
            // The enabled state is the inverse of disabled, and it is applied in the same 0x1c
            // pass as the alpha, so the two always agree.
            this.mboundView0.setEnabled(!viewModelDisabledGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Background and radio drawable are set together from one selected read, so they
            // cannot show different states.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelSelectedBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelSelectedRadioDrawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // This is applied only when the model changes or everything is invalidated; a null
            // model passes a null command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, ViewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The text follows displayName changes through slot 1, as well as model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDisplayNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
