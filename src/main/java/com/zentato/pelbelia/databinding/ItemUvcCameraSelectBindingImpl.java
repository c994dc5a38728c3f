/*
 * Binds one camera-choice row to an UvcCameraItemViewModel. The selected flag switches the row
 * background and a radio image, the label shows the display name, the disabled flag fades and
 * disables the row, and a click runs the item's command. Observable callbacks and setViewModel OR
 * bits into mDirtyFlags. executeBindings copies and clears them under the lock, then recomputes
 * only the view groups those bits cover. Slots 0 to 2 hold the selected, displayName and disabled
 * observables, in that order.
 */
package com.zentato.pelbelia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.popup.UvcCameraItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemUvcCameraSelectBindingImpl extends ItemUvcCameraSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views and no included layouts, so mapBindings finds all three views
        // from their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemUvcCameraSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root row at 0, the radio image at 1 and the label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUvcCameraSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 listener slots match the three cases in onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the background, image, alpha, enabled
        // state and label, even with no view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask used in executeBindings (0x19, 0x18, 0x1a, 0x1c), so this
                // bit alone refreshes every view.
                mDirtyFlags = 0x10L;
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
        // Only id 9 is accepted. Other ids return false and leave the binding unchanged.
        if (9 == variableId) {
            setViewModel((UvcCameraItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UvcCameraItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every group mask. With a null view model the row gets the unchecked
            // image, the normal background, alpha 1.0, enabled true, null text and no click
            // command.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Slot 0 is selected, slot 1 is displayName and slot 2 is disabled, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDisabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        // Only fieldId 0, a change to the whole value, marks bit 0x1. Returning true makes the
        // base class schedule a rebind.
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
    private boolean onChangeViewModelDisplayName(ObservableField<String> ViewModelDisplayName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 is in mask 0x1a only, so it refreshes just the label.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(ObservableBoolean ViewModelDisabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x4 is in mask 0x1c only, so it refreshes the alpha and enabled state.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change that arrives mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSelectedGet = false;
        BindingCommand viewModelClickCommand = null;
        float viewModelDisabledAlpha = 0f;
        boolean viewModelDisabledGet = false;
        boolean viewModelEnabled = false;
        ObservableField<String> viewModelDisplayName = null;
        Drawable viewModelSelectedBgNetworkCameraItemSelectedBgNetworkCameraItemNormal = null;
        ObservableBoolean viewModelDisabled = null;
        String viewModelDisplayNameGet = null;
        UvcCameraItemViewModel viewModel = this.viewModel;
        Drawable viewModelSelectedBoolean1 = null;
        ObservableBoolean viewModelSelected = null;


        // The low five bits are 0x1 selected, 0x2 displayName, 0x4 disabled, 0x8 view model and
        // 0x10 invalidate-all. Bits from 0x20 up only record which branch a flag took.
        if ((dirtyFlags & 0x1fL) != 0) {




                if ((dirtyFlags & 0x18L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.clickCommand
                            viewModelClickCommand = viewModel.clickCommand;
                        }
                }

                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selected
                            viewModelSelected = viewModel.selected;
                        }
                        // Registering again on each read keeps slot 0 on the current view model's
                        // observable, or on none if the view model is null.
                        updateRegistration(0, viewModelSelected);


                        if (viewModelSelected != null) {
                            // read viewModel.selected.get()
                            viewModelSelectedGet = viewModelSelected.get();
                        }
                    // Both drawables follow the same flag. True gives the checked radio image and
                    // the selected row background; false gives the unchecked image and the normal
                    // background. Each drawable is loaded with the context of the view that shows
                    // it.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelSelectedGet) {
                                dirtyFlags |= 0x500L;
                        }
                        else {
                                dirtyFlags |= 0x280L;
                        }
                    }


                        // read viewModelSelected.get() ? @drawable/bg_checkin_route_radio_checked : @drawable/bg_checkin_route_radio_unchecked
                        viewModelSelectedBoolean1 = ((viewModelSelectedGet) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_checkin_route_radio_checked)) : (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_checkin_route_radio_unchecked)));
                        // read viewModelSelected.get() ? @drawable/bg_network_camera_item_selected : @drawable/bg_network_camera_item_normal
                        viewModelSelectedBgNetworkCameraItemSelectedBgNetworkCameraItemNormal = ((viewModelSelectedGet) ? (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_network_camera_item_selected)) : (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_network_camera_item_normal)));
                }

                if ((dirtyFlags & 0x1aL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.displayName
                            viewModelDisplayName = viewModel.displayName;
                        }
                        // Slot 1 follows the current displayName observable, so a later change to
                        // its value marks bit 0x2.
                        updateRegistration(1, viewModelDisplayName);


                        if (viewModelDisplayName != null) {
                            // read viewModel.displayName.get()
                            viewModelDisplayNameGet = viewModelDisplayName.get();
                        }
                }

                if ((dirtyFlags & 0x1cL) != 0) {




                        if (viewModel != null) {
                            // read viewModel.disabled
                            viewModelDisabled = viewModel.disabled;
                        }
                        // Slot 2 follows the current disabled observable.
                        updateRegistration(2, viewModelDisabled);


                        if (viewModelDisabled != null) {
                            // read viewModel.disabled.get()
                            viewModelDisabledGet = viewModelDisabled.get();
                        }
                    // Disabled true gives alpha 0.45 and enabled false. Disabled false gives alpha
                    // 1.0 and enabled true. So a disabled row is both faded and disabled.
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelDisabledGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read viewModel.disabled.get() ? 0.45f : 1.0f
                        viewModelDisabledAlpha = ((viewModelDisabledGet) ? (0.45f) : (1.0f));
                        viewModelEnabled = !viewModelDisabledGet;
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // View.setAlpha exists only from API 11. Older platforms skip the fade, but setEnabled
            // below still applies.
            if (getBuildSdkInt() >= 11) {

                    this.mboundView0.setAlpha(viewModelDisabledAlpha);
            }
            this.mboundView0.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The background and the radio image share mask 0x19, so they always change together.
            ViewBindingAdapter.setBackground(this.mboundView0, viewModelSelectedBgNetworkCameraItemSelectedBgNetworkCameraItemNormal);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelSelectedBoolean1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Attaches the row's click to clickCommand, which is null when no view model is set.
            ViewAdapter.onClickCommand(this.mboundView0, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The text is null when either the view model or its displayName value is null.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDisplayNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
