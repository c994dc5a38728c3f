/*
 * Binds one Bluetooth device row to a DevBleSetItemViewModel. It shows the device name and the
 * status text from the view model's observable stateText. Whether the entity is paired sets the
 * visibility of the status text and the icon, the observable isLastItem sets the bottom layout's
 * visibility, and the click command goes on the clickable layout. Changes are kept as bits in
 * mDirtyFlags: 0x1 for stateText, 0x2 for isLastItem, 0x4 for a new view model and 0x8 for a full
 * invalidation. Setters and observable callbacks only set bits and request a rebind;
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * mask matches.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentato.pelbelia.entity.DevBleEntity;
import com.zentato.pelbelia.ui.tab_bar.fragment.device.vm.DevBleSetItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemDevBleBindingImpl extends ItemDevBleBinding {

    /**
     * There are no included layouts and no views looked up by id, so every view is found through
     * its binding tag during mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final RelativeLayout clickLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final LinearLayout bottomLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8 before the
     * first bind.
     */
    private long mDirtyFlags = -1L;

    public ItemDevBleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the six tagged views under root into an array indexed 0 to 5, which the private
        // constructor unpacks in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemDevBleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable local fields: id 0 is stateText and id 1 is isLastItem,
        // matching the cases in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2);
        this.cardView = (CardView) bindings[0];
        // Clearing the tag removes the marker used to find this view during mapping; the same is
        // done for each view below.
        this.cardView.setTag(null);
        this.clickLayout = (RelativeLayout) bindings[1];
        this.clickLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[5];
        this.bottomLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all six views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit not yet consumed means a bind is still due; this layout has no child
            // bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of each section mask (0xd, 0xc, 0xe), so a full invalidation reruns
            // every section; plain assignment can drop earlier bits because 0x8 already covers
            // them.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given to updateRegistration; true asks for a rebind,
        // false ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelConState((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelIsLastItem((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelConState(ObservableField<String> viewModelConState, int fieldId) {
        // only one possible change
        if (fieldId == 0) {
            // fieldId 0 means the whole observable changed; bit 0x1 reaches only the status text
            // section (mask 0xd).
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLastItem(ObservableBoolean viewModelIsLastItem, int fieldId) {
        // only one possible change
        if (fieldId == 0) {
            // Bit 0x2 reaches only the bottom layout section (mask 0xe).
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        String conStateGet = null;
        ObservableField<String> viewModelConState = null;
        boolean isLastItem = false;
        ObservableBoolean viewModelIsLastItem = null;
        int bottomVisibility = 0;
        BindingCommand click = null;
        String entityName = null;
        int lineVisibility = 0;

        // Snapshot and clear happen under the lock, so a change that arrives during the bind sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        DevBleSetItemViewModel viewModel = this.mViewModel;

        // 0xf covers all four request bits; with none set there is nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means a stateText change, a new view model or a full invalidation. A stateText
            // change alone sets 0x1: 0x1 & 0xd is nonzero, so the status text is refreshed, but
            // 0x1 & 0xc is zero, so the name, the click command and the visibilities are left as
            // they are.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.stateText
                if (viewModel != null) {
                    viewModelConState = viewModel.stateText;
                }
                // Re-registers local field 0 on the current stateText, so after a view model swap
                // the new field is the one observed; with a null view model, null is registered
                // and the previous listener is dropped.
                updateRegistration(0, viewModelConState);
                if (viewModelConState != null) {
                    conStateGet = viewModelConState.get();
                }
            }

            // The entity and the click command have no observable of their own, so they are read
            // again only on a new view model or a full invalidation (0xc).
            if ((dirtyFlags & 0xcL) != 0) {
                DevBleEntity.BluetoothDTO viewModelEntity = null;
                boolean isPaired = false;

                // read viewModel.entity and the click command
                if (viewModel != null) {
                    viewModelEntity = viewModel.getEntity();
                    click = viewModel.clickCommand;
                }

                if (viewModelEntity != null) {
                    entityName = viewModelEntity.getName();
                    isPaired = viewModelEntity.isPaired();
                }

                // A null view model or entity counts as not paired, so statusText and iconView are
                // hidden.
                lineVisibility = isPaired ? View.VISIBLE : View.GONE;

                if ((dirtyFlags & 0xcL) != 0) {
                    if (isPaired) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.isLastItem
                if (viewModel != null) {
                    viewModelIsLastItem = viewModel.isLastItem;
                }
                // Like local field 0, this watches the current isLastItem so its later changes set
                // bit 0x2.
                updateRegistration(1, viewModelIsLastItem);
                if (viewModelIsLastItem != null) {
                    isLastItem = viewModelIsLastItem.get();
                }

                if ((dirtyFlags & 0xeL) != 0) {
                    if (isLastItem) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // The last row hides bottomLayout and every other row shows it.
                bottomVisibility = isLastItem ? View.GONE : View.VISIBLE;
            }
        }

        // Each write uses the same mask as the read that produced its value, so no view is set
        // from a variable left at its default.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.onClickCommand(this.clickLayout, click, false);
            TextViewBindingAdapter.setText(this.nameText, entityName);
            this.statusText.setVisibility(lineVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.iconView.setVisibility(lineVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // statusText gets its text under 0xd but its visibility under 0xc, so a stateText
            // change updates the text without touching visibility.
            TextViewBindingAdapter.setText(this.statusText, conStateGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.bottomLayout.setVisibility(bottomVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 9 is the view model; any other id is rejected with false.
        if (9 == variableId) {
            setViewModel((DevBleSetItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DevBleSetItemViewModel viewModel) {
        // Only stores the view model and sets 0x4; the observables are registered when
        // executeBindings runs, and 0x4 is in every section mask, so all views refresh.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
