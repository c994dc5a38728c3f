/*
 * Binds a RelativeLayout-rooted screen to a TabBar1ViewModel by wiring ten of the model's
 * BindingCommand fields onto nine views: nine click handlers and one long-click handler. The
 * constructor maps the inflated views into slots and calls invalidateAll. setViewModel and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind, and executeBindings consumes
 * those bits and reattaches the handlers. No observable fields are tracked, so handlers change
 * only when the model object is replaced or the whole binding is invalidated.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TabBar1ViewModel;
import com.youth.banner.Banner;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentTabBar1BakBindingImpl extends FragmentTabBar1BakBinding  {

    /**
     * Null because the layout includes no nested layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots: scroll to 10, banner to 11 and ll_network_error to 12.
        // These views get nothing from executeBindings and are located by id rather than by
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 10);
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.ll_network_error, 12);
    }
    /**
     * Slot 0 of the mapped array; it is kept here because the base class exposes no field for it.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentTabBar1BakBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: slot 0 for the root, slots 1 to 9 for tagged views and slots 10 to
        // 12 for the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTabBar1BakBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (Banner) bindings[11]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (ScrollView) bindings[10]
            );
        // Each tagged view has its tag cleared once mapBindings has located it.
        this.firstLayout.setTag(null);
        this.fifthLayout.setTag(null);
        this.fourthLayout.setTag(null);
        this.ninthLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.seventhLayout.setTag(null);
        this.textView.setTag(null);
        this.thirdLayout.setTag(null);
        this.eighthLayout.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
    // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first
    // executeBindings.
    invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this lock, so a bit set while a pass
        // is running is not lost.
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, but executeBindings tests both
                // bits with the same mask 0x3, so no work is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a pass is still due; there are no included bindings to consult.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 9 is accepted; any other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            // The cast throws ClassCastException if id 9 arrives with an object of another type.
            setViewModel((TabBar1ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TabBar1ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as replaced; requestRebind then schedules executeBindings
            // instead of binding at once.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together, so a setViewModel during this pass sets a fresh bit
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabBar1ViewModel viewModel = this.viewModel;
        BindingCommand viewModelBtnDevices = null;
        BindingCommand viewModelOnClickEightCarma = null;
        BindingCommand viewModelBackupBtnClick = null;
        BindingCommand viewModelOnClickSecondCarma = null;
        BindingCommand viewModelOnlongClickFirstCarma = null;
        BindingCommand viewModelOnClickNinthCarma = null;
        BindingCommand viewModelOnClickKeyboard = null;
        BindingCommand viewModelMoreBtnClick = null;
        BindingCommand viewModelOnClickStartButton = null;
        BindingCommand viewModelOnClickFirstCarma = null;

        // Mask 0x3 covers a new model (0x1) and a full invalidate (0x2); with a null model every
        // command stays null, and that null is what each view receives.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.moreBtnClick
                    viewModelMoreBtnClick = viewModel.moreCommand;
                }
                if (viewModel != null) {
                    // read viewModel.btnDevices
                    viewModelBtnDevices = viewModel.devicesCommand;
                }
                if (viewModel != null) {
                    // read viewModel.onClickKeyboard
                    viewModelOnClickKeyboard = viewModel.keyboardCommand;
                }
                if (viewModel != null) {
                    // read viewModel.onClickEightCarma
                    viewModelOnClickEightCarma = viewModel.placeholderCommandY;
                }
                if (viewModel != null) {
                    // read viewModel.onClickFirstCarma
                    viewModelOnClickFirstCarma = viewModel.placeholderCommandV;
                }
                if (viewModel != null) {
                    // read viewModel.onClickStartButton
                    viewModelOnClickStartButton = viewModel.startCommand;
                }
                if (viewModel != null) {
                    // read viewModel.onlongClickFirstCarma
                    viewModelOnlongClickFirstCarma = viewModel.faceVideoLongClickCommand;
                }
                if (viewModel != null) {
                    // read viewModel.backupButtonClick
                    viewModelBackupBtnClick = viewModel.backupCommand;
                }
                if (viewModel != null) {
                    // read viewModel.onClickSecondCarma
                    viewModelOnClickSecondCarma = viewModel.faceVideoCommand;
                }
                if (viewModel != null) {
                    // read viewModel.onClickNinthCarma
                    viewModelOnClickNinthCarma = viewModel.placeholderCommandA;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.firstLayout, viewModelOnClickFirstCarma, false);
            // fifthLayout is the one view that gets two handlers, a long-click command here and a
            // click command on the next line.
            ViewAdapter.onLongClickCommand(this.fifthLayout, viewModelOnlongClickFirstCarma);
            ViewAdapter.onClickCommand(this.fifthLayout, viewModelOnClickSecondCarma, false);
            ViewAdapter.onClickCommand(this.ninthLayout, viewModelOnClickNinthCarma, false);
            ViewAdapter.onClickCommand(this.fourthLayout, viewModelBtnDevices, false);
            ViewAdapter.onClickCommand(this.secondLayout, viewModelOnClickEightCarma, false);
            ViewAdapter.onClickCommand(this.seventhLayout, viewModelBackupBtnClick, false);
            ViewAdapter.onClickCommand(this.textView, viewModelOnClickStartButton, false);
            ViewAdapter.onClickCommand(this.thirdLayout, viewModelOnClickKeyboard, false);
            ViewAdapter.onClickCommand(this.eighthLayout, viewModelMoreBtnClick, false);
        }
    }
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidate; the all-ones start
     * value lasts only until the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
