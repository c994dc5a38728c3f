/*
 * Binds the VIP center screen: a device list fed by the view model's items and item mapping, a
 * device name read from the observed devDto, a sign text from tokenText, and a click command from
 * finishCommand. The three observables are registered as local fields 0, 1 and 2, and each change
 * sets its own bit; setViewModel sets a separate bit and invalidateAll a full one. executeBindings
 * copies the bits and runs only the blocks whose masks they hit, so a change to one observable
 * updates only its own view. The layout manager is set only on full rebinds.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.bean.DevicesBean;
import com.zentato.pelbelia.ui.tab_bar.fragment.vip.vm.VipCenterItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.vip.vm.VipCenterViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentVipCenterBindingImpl extends FragmentVipCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 5 to 7; slots 0 to 4 hold views that carry binding expressions and
        // are found through their tags.
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.iv_device_icon, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // dirty bits: 0x1 list, 0x2 sign, 0x4 device, 0x8 view model, 0x10 everything
    private long mDirtyFlags = -1L;

    public FragmentVipCenterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 the root, 1 the clickable layout, 2 the device name, 3 the sign text, 4
        // the device list, and 5 to 7 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVipCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the items list, tokenText and devDto, registered in
        // executeBindings with ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.deviceList.setTag(null);
        this.deviceNameText.setTag(null);
        this.signText.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind everything, including the one-time layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone suffices, since every mask tested in executeBindings contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 belongs to this layout; any other id returns false.
        if (9 == variableId) {
            setViewModel((VipCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VipCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view model bit; the masks 0x19, 0x18, 0x1a and 0x1c all include 0x8,
            // so a new view model refreshes each data-bound view, but not the layout manager.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id matches the observable registered under it, and each handler sets
        // that field's own bit: 0 sets 0x1, 1 sets 0x2, 2 sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((ObservableList<VipCenterItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelStrSign((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDevDto((ObservableField<DevicesBean.DataDTO>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for any change
    private boolean onChangeViewModelObservableList(ObservableList<VipCenterItemViewModel> ViewModelObservableList, int fieldId) {
        // Any other field id is ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrSign(ObservableField<String> ViewModelStrSign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevDto(ObservableField<DevicesBean.DataDTO> ViewModelDevDto, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change arriving mid-pass sets a fresh bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        String viewModelDevDtoDeviceName = null;
        String viewModelStrSignGet = null;
        ItemBinding viewModelItem = null;
        BindingCommand viewModelBackCommand = null;
        VipCenterViewModel viewModel = mViewModel;
        ObservableField<DevicesBean.DataDTO> viewModelDevDto = null;
        ObservableField<String> viewModelStrSign = null;
        ObservableList<VipCenterItemViewModel> viewModelObservableList = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is list, view model or everything. Example: adding an item sets 0x1; 0x1 & 0x19
            // is nonzero so the adapter is rebound, while 0x1 & 0x1a and 0x1 & 0x1c are 0, so both
            // texts are left as they are.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelObservableList = viewModel.items;
                        // read viewModel.itemBinding
                        viewModelItem = viewModel.itemBinding;
                    }
                    // Registering null when there is no view model stops watching a previously
                    // registered list.
                    updateRegistration(0, viewModelObservableList);
            }
            // finishCommand depends only on the view model, so no observable's bit reaches this
            // block.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finishCommand
                        viewModelBackCommand = viewModel.finishCommand;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tokenText
                        viewModelStrSign = viewModel.tokenText;
                    }
                    // Registering before get() makes later changes to tokenText set bit 0x2.
                    updateRegistration(1, viewModelStrSign);
                    // read viewModel.tokenText.get()
                    if (viewModelStrSign != null) {
                        viewModelStrSignGet = viewModelStrSign.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.devDto
                        viewModelDevDto = viewModel.devDto;
                    }
                    updateRegistration(2, viewModelDevDto);
                    // Each step of the chain devDto, get(), getDevice_name() is guarded, so a
                    // missing view model, an empty field or a null device all leave the name null.
                    DevicesBean.DataDTO viewModelDevDtoGet = null;
                    // read viewModel.devDto.get()
                    if (viewModelDevDto != null) {
                        viewModelDevDtoGet = viewModelDevDto.get();
                    }
                    // read viewModel.devDto.get().getDevice_name()
                    if (viewModelDevDtoGet != null) {
                        viewModelDevDtoDeviceName = viewModelDevDtoGet.getDevice_name();
                    }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The click command is bound to the layout in slot 1; a view model change or full
            // rebind replaces it.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelBackCommand, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the full-rebind bit triggers this, so the linear layout manager is installed
            // once per invalidateAll rather than on every data change.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.deviceList, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Only the item mapping and the list are supplied; no custom adapter or other option
            // is passed.
            BindingRecyclerViewAdapters.setAdapter(this.deviceList, viewModelItem, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null name shows as empty text.
            TextViewBindingAdapter.setText(this.deviceNameText, viewModelDevDtoDeviceName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.signText, viewModelStrSignGet);
        }
    }
}
