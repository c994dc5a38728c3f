/*
 * Keeps one device-management list row in sync with its view model. The constructor takes seven
 * views from the inflated layout, and each of ten observable view-model fields owns one dirty bit.
 * Observable callbacks and setViewModel only set bits in mDirtyFlags under the instance lock and
 * ask for a rebind. executeBindings later swaps the flags out, then re-reads and re-registers each
 * field whose own bit, the view-model bit or the full-invalidate bit is set, and writes only the
 * matching views. Bit 0x400 marks a new view model and 0x800 a full invalidation; both sit in
 * every mask, so either one refreshes the whole row.
 */
package com.zentato.pelbelia.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevicesManageItemVIewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

public class ItemDeviceManageBindingImpl extends ItemDeviceManageBinding {

    /**
     * Both stay null and are passed unchanged to mapBindings in the public constructor.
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
    private final androidx.cardview.widget.CardView itemCard;
    /**
     * These views are taken from fixed slots of the bindings array: the card from slot 0, the IP
     * text from 3, the badge from 4, the binding text from 5 and the state image from 6.
     */
    @NonNull
    private final android.widget.TextView bindingText;
    @NonNull
    private final android.widget.ImageView devStateImage;
    @NonNull
    private final android.widget.TextView devIpText;
    @NonNull
    private final android.widget.TextView curDevBadge;

    /**
     * mapBindings walks the root view and returns an array of seven views, indexed 0 to 6, which
     * the private constructor unpacks.
     */
    public ItemDeviceManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private ItemDeviceManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, matching local field ids 0 to 9 in onFieldChange;
        // slots 1 and 2 of the array go to the base-class constructor, and deviceIcon and
        // deviceName are not declared here, so they come from the base class.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once the view is stored, since the tag was only needed for
        // mapBindings to locate it.
        this.deviceIcon.setTag(null);
        this.itemCard = (androidx.cardview.widget.CardView) bindings[0];
        this.itemCard.setTag(null);
        this.bindingText = (android.widget.TextView) bindings[5];
        this.bindingText.setTag(null);
        this.devIpText = (android.widget.TextView) bindings[3];
        this.devIpText.setTag(null);
        this.devStateImage = (android.widget.ImageView) bindings[6];
        this.devStateImage.setTag(null);
        this.curDevBadge = (android.widget.TextView) bindings[4];
        this.curDevBadge.setTag(null);
        this.deviceName.setTag(null);
        // setRootTag lets the binding be found again from the root view; invalidateAll then
        // schedules a full first bind, even before any view model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 instead of OR-ing it is enough, because every mask in
                // executeBindings includes 0x800, so all ten fields, the click command and the
                // background are recomputed.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit set by invalidateAll, setViewModel or a field callback has not yet
        // been cleared by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 9 leaves the binding untouched and returns false, so the caller knows
        // the variable does not belong to this layout.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevicesManageItemVIewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevicesManageItemVIewModel ViewModel) {
        // The field is replaced before the 0x400 bit is set, so the next rebind reads the new view
        // model; passing null makes that pass fall back to 0 and null for every view.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Observers of this binding are told about variable id 9 before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot index that executeBindings passes to updateRegistration for
        // the same view-model field, so renumbering one side means changing the other; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurDevVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelDevStateVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelDevNameTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelDevIp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBindingTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelDevStateImage((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelStrDevName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelStrBinding((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDevImage((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelDevIpTextColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeViewModelCurDevVisible(androidx.databinding.ObservableInt ViewModelCurDevVisible, int fieldId) {
        // Slot n always sets bit 1 << n: slot 0 gives 0x1, slot 3 (ipAddress) gives 0x8 and slot 9
        // (ipTextColor) gives 0x200. Any other fieldId returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevStateVisible(androidx.databinding.ObservableInt ViewModelDevStateVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevNameTextColor(androidx.databinding.ObservableInt ViewModelDevNameTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevIp(androidx.databinding.ObservableField<java.lang.String> ViewModelDevIp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindingTextColor(androidx.databinding.ObservableInt ViewModelBindingTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevStateImage(androidx.databinding.ObservableInt ViewModelDevStateImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrDevName(androidx.databinding.ObservableField<java.lang.String> ViewModelStrDevName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrBinding(androidx.databinding.ObservableField<java.lang.String> ViewModelStrBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevImage(androidx.databinding.ObservableInt ViewModelDevImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is tested only by the 0xe00 mask, so an IP colour change repaints the devIpText
     * colour without rereading its text.
     */
    private boolean onChangeViewModelDevIpTextColor(androidx.databinding.ObservableInt ViewModelDevIpTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a field change that arrives while
            // views are being written sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local; a setViewModel during this pass sets 0x400
        // again and is picked up by the next pass.
        DevicesManageItemVIewModel viewModel = this.viewModel;
        BindingCommand viewModelItemClickCommand = null;
        ObservableInt viewModelCurDevVisible = null;
        int viewModelCurDevVisibleGet = 0;
        ObservableInt viewModelDevStateVisible = null;
        int viewModelDevStateVisibleGet = 0;
        boolean viewModelBindVisibleGetViewVISIBLE = false;
        Drawable bindingTextBackground = null;
        ObservableInt viewModelDevNameTextColor = null;
        int viewModelDevNameTextColorGet = 0;
        ObservableField<java.lang.String> viewModelDevIp = null;
        java.lang.String viewModelDevIpGet = null;
        ObservableInt viewModelBindingTextColor = null;
        int viewModelBindingTextColorGet = 0;
        ObservableInt viewModelDevStateImage = null;
        int viewModelDevStateImageGetValue = 0;
        ObservableField<java.lang.String> viewModelStrDevName = null;
        java.lang.String viewModelStrDevNameGet = null;
        ObservableField<java.lang.String> viewModelStrBinding = null;
        java.lang.String viewModelStrBindingGet = null;
        ObservableInt viewModelDevImage = null;
        int viewModelDevImageGetValue = 0;
        ObservableInt viewModelDevIpTextColor = null;
        int viewModelDevIpTextColorGet = 0;

        // 0xfff covers bits 0x1 through 0x800; when none is set, every read is skipped and all
        // locals keep their defaults.
        if ((dirtyFlags & 0xfffL) != 0) {


            // The click command is a plain field with no observable slot, so it is refreshed only
            // when the view model is replaced (0x400) or everything is invalidated (0x800).
            if ((dirtyFlags & 0xc00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemClickCommand
                        viewModelItemClickCommand = viewModel.itemClickCommand;
                    }
            }
            // Example: when only currentDeviceMarkVisible changes, the flags are 0x1, which
            // matches 0xc01 here and no other mask, so only the badge visibility is read and
            // written.
            if ((dirtyFlags & 0xc01L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.currentDeviceMarkVisible
                        viewModelCurDevVisible = viewModel.currentDeviceMarkVisible;
                    }
                    // Registering on each pass keeps slot 0 pointing at the current view model's
                    // observable, or at nothing when that field is null.
                    updateRegistration(0, viewModelCurDevVisible);


                    if (viewModelCurDevVisible != null) {
                        // read viewModel.currentDeviceMarkVisible.get()
                        viewModelCurDevVisibleGet = viewModelCurDevVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.bindVisible
                        viewModelDevStateVisible = viewModel.bindVisible;
                    }
                    updateRegistration(1, viewModelDevStateVisible);


                    // With no view model, bindVisible reads as 0, and 0 equals View.VISIBLE, so
                    // the test below then treats the row as bound.
                    if (viewModelDevStateVisible != null) {
                        // read viewModel.bindVisible.get()
                        viewModelDevStateVisibleGet = viewModelDevStateVisible.get();
                    }


                    // read viewModel.bindVisible.get() == android.view.View.VISIBLE
                    viewModelBindVisibleGetViewVISIBLE = (viewModelDevStateVisibleGet) == (View.VISIBLE);
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelBindVisibleGetViewVISIBLE) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // bound devices get the "binded" background, the others the "unbind" one
                    bindingTextBackground = viewModelBindVisibleGetViewVISIBLE
                            ? AppCompatResources.getDrawable(this.bindingText.getContext(), R.drawable.bg_item_device_binded)
                            : AppCompatResources.getDrawable(this.bindingText.getContext(), R.drawable.bg_item_device_unbind);
            }
            if ((dirtyFlags & 0xc04L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.nameTextColor
                        viewModelDevNameTextColor = viewModel.nameTextColor;
                    }
                    updateRegistration(2, viewModelDevNameTextColor);


                    if (viewModelDevNameTextColor != null) {
                        // read viewModel.nameTextColor.get()
                        viewModelDevNameTextColorGet = viewModelDevNameTextColor.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.ipAddress
                        viewModelDevIp = viewModel.ipAddress;
                    }
                    updateRegistration(3, viewModelDevIp);


                    if (viewModelDevIp != null) {
                        // read viewModel.ipAddress.get()
                        viewModelDevIpGet = viewModelDevIp.get();
                    }
            }
            // The local is named for a binding text colour but is filled from statusColor, and the
            // result is applied to bindingText.
            if ((dirtyFlags & 0xc10L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.bindTextColor
                        viewModelBindingTextColor = viewModel.statusColor;
                    }
                    updateRegistration(4, viewModelBindingTextColor);


                    if (viewModelBindingTextColor != null) {
                        // read viewModel.bindTextColor.get()
                        viewModelBindingTextColorGet = viewModelBindingTextColor.get();
                    }
            }
            // statusIcon supplies the integer that is later handed to the image adapter for
            // devStateImage.
            if ((dirtyFlags & 0xc20L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.stateImage
                        viewModelDevStateImage = viewModel.statusIcon;
                    }
                    updateRegistration(5, viewModelDevStateImage);


                    if (viewModelDevStateImage != null) {
                        // read viewModel.stateImage.get()
                        viewModelDevStateImageGetValue = viewModelDevStateImage.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.strDevName
                        viewModelStrDevName = viewModel.deviceName;
                    }
                    updateRegistration(6, viewModelStrDevName);


                    if (viewModelStrDevName != null) {
                        // read viewModel.strDevName.get()
                        viewModelStrDevNameGet = viewModelStrDevName.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.strBinding
                        viewModelStrBinding = viewModel.bindStatusText;
                    }
                    updateRegistration(7, viewModelStrBinding);


                    if (viewModelStrBinding != null) {
                        // read viewModel.strBinding.get()
                        viewModelStrBindingGet = viewModelStrBinding.get();
                    }
            }
            // 0xd00 is 0x800, 0x400 and the productIcon bit 0x100 combined.
            if ((dirtyFlags & 0xd00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.devImage
                        viewModelDevImage = viewModel.productIcon;
                    }
                    updateRegistration(8, viewModelDevImage);


                    if (viewModelDevImage != null) {
                        // read viewModel.devImage.get()
                        viewModelDevImageGetValue = viewModelDevImage.get();
                    }
            }
            // 0xe00 is 0x800, 0x400 and the ipTextColor bit 0x200 combined.
            if ((dirtyFlags & 0xe00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.ipTextColor
                        viewModelDevIpTextColor = viewModel.ipTextColor;
                    }
                    updateRegistration(9, viewModelDevIpTextColor);


                    if (viewModelDevIpTextColor != null) {
                        // read viewModel.ipTextColor.get()
                        viewModelDevIpTextColorGet = viewModelDevIpTextColor.get();
                    }
            }
        }
        // Every write below uses the same mask as the read that produced its value, so a view is
        // touched only when its value was read in this pass.
        if ((dirtyFlags & 0xd00L) != 0) {

            // The integer from productIcon and a 0 are handed to the library image adapter for
            // deviceIcon.
            ViewAdapter.setImageUri(this.deviceIcon, viewModelDevImageGetValue, 0);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // The card, the row's root view, gets the view model's click command, or null when
            // there is no view model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemCard, viewModelItemClickCommand, false);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.devIpText.setTextColor(viewModelDevIpTextColorGet);
        }
        // IP text and IP colour have separate bits, so a change to one leaves the other as it was
        // last written.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devIpText, viewModelDevIpGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The raw integer from currentDeviceMarkVisible is used directly as the visibility, so
            // it must hold View.VISIBLE, INVISIBLE or GONE.
            this.curDevBadge.setVisibility(viewModelCurDevVisibleGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // View.setBackground exists only from API level 16, so on older builds bindingText
            // keeps its previous background.
            if (getBuildSdkInt() >= 16) {
                this.bindingText.setBackground(bindingTextBackground);
            }
            // bindVisible drives both this visibility and the background choice above, so the two
            // always change in the same pass.
            this.devStateImage.setVisibility(viewModelDevStateVisibleGet);
        }
        // bindStatusText and statusColor each have their own bit, so the text and colour of
        // bindingText can update independently.
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bindingText, viewModelStrBindingGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.bindingText.setTextColor(viewModelBindingTextColorGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            ViewAdapter.setImageUri(this.devStateImage, viewModelDevStateImageGetValue, 0);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.deviceName.setTextColor(viewModelDevNameTextColorGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, viewModelStrDevNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
