/*
 * Binds a WifiItemViewModel to a card row. ssidText shows the ssid field, lockIcon is shown or
 * hidden from isLocked, and a click on the container calls the view model's onItemClick. Changes
 * to the two ObservableFields or to the view model set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes those bits and updates only the matching views. The click listener is
 * built once in the constructor and reads the view model when a click happens, not at bind time.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentato.pelbelia.ui.popup.viewmodel.WifiItemViewModel;

public class ItemWifiBindingImpl extends ItemWifiBinding implements com.zentato.pelbelia.generated.callback.OnClickListener.Listener {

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
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.ImageView lockIcon;
    @NonNull
    private final android.widget.TextView ssidText;
    // listeners
    private final android.view.View.OnClickListener mItemClickListener;

    /**
     * Bits: 0x1 ssid, 0x2 isLocked, 0x4 new view model, 0x8 full refresh. The constructor's
     * invalidateAll sets 0x8 in place of -1.
     */
    private long mDirtyFlags = -1L;

    public ItemWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields are tracked: local id 0 for ssid and 1 for isLocked.
        super(bindingComponent, root, 2
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.lockIcon = (android.widget.ImageView) bindings[3];
        this.lockIcon.setTag(null);
        this.ssidText = (android.widget.TextView) bindings[2];
        this.ssidText.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickListener = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        // Only id 9 sets the view model. Other ids return false.
        if (9 == variableId) {
            setViewModel((WifiItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WifiItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 reruns both the ssid and the isLocked blocks and re-registers their watches on
            // the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 1 is isLocked and 0 is ssid, matching the ids passed to updateRegistration.
        switch (localFieldId) {
            case 1 :
                return onChangeViewModelIsLocked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 0 :
                return onChangeViewModelSsid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLocked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLocked, int fieldId) {
        // A whole-value change (field id 0) marks isLocked dirty with 0x2. Other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSsid(androidx.databinding.ObservableField<java.lang.String> ViewModelSsid, int fieldId) {
        // A whole-value change marks ssid dirty with 0x1.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so changes arriving during the
            // update are kept for the next pass.
            mDirtyFlags = 0;
        }
        int lockIconVisibility = 0;
        java.lang.Boolean viewModelIsLockedGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSsid = null;
        java.lang.String viewModelSsidGet = null;
        boolean viewModelIsLockedUnboxed = false;
        WifiItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLocked = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is ssid, new model and full refresh. Example: toggling isLocked sets 0x2, which
            // misses 0xd, so the ssid text is left alone while the 0xe block runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ssid
                        viewModelSsid = viewModel.ssid;
                    }
                    // Registers local id 0 on the current ssid field, or clears the watch when the
                    // model or the field is null.
                    updateRegistration(0, viewModelSsid);


                    if (viewModelSsid != null) {
                        // read viewModel.ssid.get()
                        viewModelSsidGet = viewModelSsid.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLocked
                        viewModelIsLocked = viewModel.isLocked;
                    }
                    // Registers local id 1 on isLocked the same way, so its changes come back
                    // through onFieldChange case 1.
                    updateRegistration(1, viewModelIsLocked);


                    if (viewModelIsLocked != null) {
                        // read viewModel.isLocked.get()
                        viewModelIsLockedGet = viewModelIsLocked.get();
                    }


                    // read safeUnbox(viewModel.isLocked.get())
                    viewModelIsLockedUnboxed = safeUnbox(viewModelIsLockedGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsLockedUnboxed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read safeUnbox(viewModel.isLocked.get()) ? View.VISIBLE : View.GONE
                    lockIconVisibility = ((viewModelIsLockedUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a full refresh attaches the listener. Because each click looks up mViewModel again,
        // a new view model needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.container.setOnClickListener(mItemClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ssidText, viewModelSsidGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: isLocked true gives VISIBLE, while false, a null value, a null field or a
            // null model all give GONE.
            this.lockIcon.setVisibility(lockIconVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        WifiItemViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a click does nothing. Neither sourceId nor the clicked view is
        // used.
        if (viewModelJavaLangObjectNull) {



            viewModel.onItemClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.ssid
        flag 1 (0x2L): viewModel.isLocked
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(viewModel.isLocked.get()) is false, View.GONE
        flag 5 (0x20L): safeUnbox(viewModel.isLocked.get()) is true, View.VISIBLE
    flag mapping end*/
}
