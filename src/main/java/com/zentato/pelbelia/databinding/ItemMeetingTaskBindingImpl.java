/*
 * Keeps one meeting task row in step with a MeetingItemViewModel across six observable fields and
 * four click commands. setViewModel, or a change on a registered field reported through
 * onFieldChange, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * the bits under the lock, first reading and registering again each dirty field, then writing only
 * the matching views. Slot numbers in updateRegistration line up with the cases in onFieldChange,
 * so slot n sets bit 1 << n. Commands are plain fields and are rebound only when the view model
 * itself changes or everything is refreshed.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentato.pelbelia.entity.MeetingTaskEntity;
import com.zentato.pelbelia.ui.tab_bar.fragment.meeting.MeetingItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds one meeting task row. Dirty bits: 0x1 entity, 0x2 statusText, 0x4 downloadable, 0x8
 * inProgress, 0x10 dateText, 0x20 durationText, 0x40 view model, 0x80 full refresh.
 */
public class ItemMeetingTaskBindingImpl extends ItemMeetingTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMeetingTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the ten views in index order, and the private constructor casts each
        // by position, so the layout's order must match mboundView0 to mboundView9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMeetingTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable slots: 0 entity, 1 statusText, 2 downloadable, 3 inProgress, 4 dateText,
        // 5 durationText.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Only root keeps a tag, set here so a later bind on root returns this binding; the child
        // tags were cleared after mapping.
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone matches every mask in executeBindings, so it stands for a full
                // refresh and replaces any finer pending bits.
                mDirtyFlags = 0x80L;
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
        // Only variable id 9 reaches setViewModel; the cast throws ClassCastException if another
        // type is passed under that id.
        if (9 == variableId) {
            setViewModel((MeetingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MeetingItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every mask, so after a new view model every field is read and
            // registered again from it and all four commands are rebound; the views change only
            // once the scheduled rebind runs executeBindings.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: statusText.set on the current view model arrives as slot 1 and sets 0x2, so the
        // next pass runs only the 0xc2 blocks and rewrites mboundView4; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(0x1L, fieldId);
            case 1 :
                return onChangeViewModel(0x2L, fieldId);
            case 2 :
                return onChangeViewModel(0x4L, fieldId);
            case 3 :
                return onChangeViewModel(0x8L, fieldId);
            case 4 :
                return onChangeViewModel(0x10L, fieldId);
            case 5 :
                return onChangeViewModel(0x20L, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(long flag, int fieldId) {
        // Only a change notified with field id 0 sets the bit; any other id leaves the flags alone
        // and returns false, so nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under the lock, so a change that arrives during the
            // writes below sets new bits for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeetingItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelEntityDisplayName = null;
        java.lang.String viewModelStatusTextGet = null;
        boolean viewModelDownloadableGet = false;
        boolean viewModelInProgressGet = false;
        java.lang.String viewModelDateTextGet = null;
        java.lang.String viewModelDurationTextGet = null;
        BindingCommand viewModelOpenSummaryCommand = null;
        BindingCommand viewModelOperateCommand = null;
        BindingCommand viewModelRetryCommand = null;
        BindingCommand viewModelRemoveCommand = null;

        // Each mask is its field's bit plus 0xc0 (view model and full refresh); values whose read
        // block is skipped keep their null or false defaults, but they are never written, because
        // the same mask also guards their write block.
        if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<MeetingTaskEntity> viewModelEntity = null;
                MeetingTaskEntity viewModelEntityGet = null;
                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // Registering before the null checks means a null field or a null view model
                // clears slot 0, while a present field starts sending its changes back through
                // onFieldChange.
                updateRegistration(0, viewModelEntity);
                if (viewModelEntity != null) {
                    viewModelEntityGet = viewModelEntity.get();
                }
                // A null entity value leaves the name null, so mboundView1 gets null text.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().displayName
                    viewModelEntityDisplayName = viewModelEntityGet.getDisplayName();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> viewModelStatusText = null;
                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.statusText;
                }
                updateRegistration(1, viewModelStatusText);
                if (viewModelStatusText != null) {
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<Boolean> viewModelDownloadable = null;
                if (viewModel != null) {
                    // read viewModel.downloadable
                    viewModelDownloadable = viewModel.downloadable;
                }
                updateRegistration(2, viewModelDownloadable);
                if (viewModelDownloadable != null) {
                    // safeUnbox turns a null Boolean into false, so an unset downloadable hides
                    // mboundView6.
                    viewModelDownloadableGet = safeUnbox(viewModelDownloadable.get());
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<Boolean> viewModelInProgress = null;
                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.inProgress;
                }
                updateRegistration(3, viewModelInProgress);
                if (viewModelInProgress != null) {
                    // In the same way, a null inProgress reads as false and hides the ProgressBar.
                    viewModelInProgressGet = safeUnbox(viewModelInProgress.get());
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> viewModelDateText = null;
                if (viewModel != null) {
                    // read viewModel.dateText
                    viewModelDateText = viewModel.dateText;
                }
                updateRegistration(4, viewModelDateText);
                if (viewModelDateText != null) {
                    viewModelDateTextGet = viewModelDateText.get();
                }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> viewModelDurationText = null;
                if (viewModel != null) {
                    // read viewModel.durationText
                    viewModelDurationText = viewModel.durationText;
                }
                updateRegistration(5, viewModelDurationText);
                if (viewModelDurationText != null) {
                    viewModelDurationTextGet = viewModelDurationText.get();
                }
        }
        // Commands are plain fields, not observables, so they are read only when 0x40 or 0x80 is
        // set.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    viewModelOpenSummaryCommand = viewModel.openSummaryCommand;
                    viewModelOperateCommand = viewModel.operateCommand;
                    viewModelRetryCommand = viewModel.retryCommand;
                    viewModelRemoveCommand = viewModel.removeCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {
            // The whole row opens the summary, and mboundView7, 8 and 9 carry the operate, retry
            // and remove commands; a null view model binds null commands to all four.
            ViewAdapter.onClickCommand(this.mboundView0, viewModelOpenSummaryCommand, false);
            ViewAdapter.onClickCommand(this.mboundView7, viewModelOperateCommand, false);
            ViewAdapter.onClickCommand(this.mboundView8, viewModelRetryCommand, false);
            ViewAdapter.onClickCommand(this.mboundView9, viewModelRemoveCommand, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityDisplayName);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDateTextGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelDurationTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelStatusTextGet);
        }
        // GONE takes the bar out of the layout whenever no work is in progress.
        if ((dirtyFlags & 0xc8L) != 0) {
            // read viewModel.inProgress ? View.VISIBLE : View.GONE
            this.mboundView5.setVisibility(viewModelInProgressGet ? View.VISIBLE : View.GONE);
        }
        // mboundView6 follows the same rule: it takes no space unless downloadable is true.
        if ((dirtyFlags & 0xc4L) != 0) {
            // read viewModel.downloadable ? View.VISIBLE : View.GONE
            this.mboundView6.setVisibility(viewModelDownloadableGet ? View.VISIBLE : View.GONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel.statusText
        flag 2 (0x4L): viewModel.downloadable
        flag 3 (0x8L): viewModel.inProgress
        flag 4 (0x10L): viewModel.dateText
        flag 5 (0x20L): viewModel.durationText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
