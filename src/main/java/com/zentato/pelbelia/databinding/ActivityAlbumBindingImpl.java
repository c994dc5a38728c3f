/*
 * Binds an AlbumViewModel to the album screen's views. A bit mask records which view-model values
 * have changed, and the class listens to ten observable fields of the view model. Each binding
 * pass rereads only the changed values and pushes them into view visibility, text, click commands,
 * the refresh layout and the RecyclerView adapter. Observable callbacks arrive in onFieldChange,
 * which sets one bit per field; setViewModel and invalidateAll set the two high bits that force
 * every block to run. executeBindings takes and clears the mask under the object lock, so a change
 * that arrives during a pass sets fresh bits and schedules another pass instead of being lost.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentato.pelbelia.ui.file.album.viewmodel.AlbumViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Keeps three header text views privately, along with the dirty mask; every other view reference
 * is an inherited field filled from the same bindings array passed to the superclass constructor.
 */
public class ActivityAlbumBindingImpl extends ActivityAlbumBinding  {

    /**
     * The layout has no included layouts that need their own bindings, so mapBindings receives
     * null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Maps view ids to slots 20 to 30 of the bindings array, so these views are located by id and
     * handed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zentato.taotv.R.id.ll_head_main, 20);
        sViewsWithIds.put(com.zentato.taotv.R.id.et_search, 21);
        sViewsWithIds.put(com.zentato.taotv.R.id.segmentGroup, 22);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_backup, 23);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_backup, 24);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_download, 25);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_download, 26);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_delete, 27);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_delete, 28);
        sViewsWithIds.put(com.zentato.taotv.R.id.iv_delete_all, 29);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_delete_all, 30);
    }
    // views
    @NonNull
    private final android.widget.TextView tvHeadAction;
    @NonNull
    private final android.widget.TextView tvHeadTitle;
    @NonNull
    private final android.widget.TextView tvSelectAll;
    // runtime flags
    private long mDirtyFlags = -1L;

    public ActivityAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the size of the bindings array, which covers slots 0 to 30 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludedLayouts, sViewsWithIds));
    }
    private ActivityAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots; it matches cases 0 to 9 in onFieldChange and the
        // ids passed to updateRegistration.
        super(bindingComponent, root, 10
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[8]
            );
        // Resets the tag of each bound view to null once mapBindings has found the view through
        // it.
        this.cardView.setTag(null);
        this.imageView1.setTag(null);
        this.imageView3.setTag(null);
        this.imageView7.setTag(null);
        this.linearLayout1.setTag(null);
        this.linearLayout2.setTag(null);
        this.linearLayout3.setTag(null);
        this.linearLayout4.setTag(null);
        this.linearLayout5.setTag(null);
        this.linearLayout6.setTag(null);
        this.linearLayout8.setTag(null);
        // These three views exist only in this class and come from slots 5, 6 and 7.
        this.tvHeadAction = (android.widget.TextView) bindings[5];
        this.tvHeadAction.setTag(null);
        this.tvHeadTitle = (android.widget.TextView) bindings[6];
        this.tvHeadTitle.setTag(null);
        this.tvSelectAll = (android.widget.TextView) bindings[7];
        this.tvSelectAll.setTag(null);
        this.radioButton1.setTag(null);
        this.radioButton2.setTag(null);
        this.radioButton3.setTag(null);
        this.recyclerView.setTag(null);
        this.relativeLayout.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view, so later lookups of the binding from that view
        // return this object.
        setRootTag(root);
        // Called last, so the first pass is scheduled only after every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 alone is enough because every mask in executeBindings includes it, so the
                // next pass rereads every value. Assigning instead of OR-ing drops pending
                // per-field bits, which this bit covers anyway.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x800 set at construction, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 9 returns false, which tells the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // 9 is the variable id of viewModel
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.file.album.viewmodel.AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.file.album.viewmodel.AlbumViewModel ViewModel) {
        // The field is assigned before 0x400 is set, so the next pass reads the new model. Because
        // 0x400 is in every mask, all ten slots re-register against the new model's observables,
        // and a null model resets every value to its default.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners on this binding that its viewModel property changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each slot is registered with only
        // one observable type, so the casts match. A true result tells the base class that a
        // rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDeleteBtn((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowNoData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowDeleteAllBtn((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShowDownloadBtn((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelSelAllTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHeadShow((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelShowBackupBtn((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelHeadTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.zentato.pelbelia.ui.file.album.viewmodel.AlbumItemViewModel>) object, fieldId);
            case 9 :
                return onChangeViewModelHeadSelShow((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelShowDeleteBtn(androidx.databinding.ObservableInt ViewModelShowDeleteBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which drives the linearLayout1 visibility block under mask 0xc02.
     */
    private boolean onChangeViewModelIsShowNoData(androidx.databinding.ObservableBoolean ViewModelIsShowNoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4. It watches the same tabBarVisibility observable as slot 0, so one
     * change there fires both listeners and sets both 0x1 and 0x4.
     */
    private boolean onChangeViewModelShowDeleteAllBtn(androidx.databinding.ObservableInt ViewModelShowDeleteAllBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, for the subtitleVisibility value shown on linearLayout5.
     */
    private boolean onChangeViewModelShowDownloadBtn(androidx.databinding.ObservableInt ViewModelShowDownloadBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, for the select-all text.
     */
    private boolean onChangeViewModelSelAllTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelSelAllTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, for the normalModeVisibility value shown on linearLayout6.
     */
    private boolean onChangeViewModelHeadShow(androidx.databinding.ObservableInt ViewModelHeadShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, for the contentVisibility value shown on linearLayout2.
     */
    private boolean onChangeViewModelShowBackupBtn(androidx.databinding.ObservableInt ViewModelShowBackupBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, for the title text.
     */
    private boolean onChangeViewModelHeadTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelHeadTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100. The list's own change callbacks arrive here with fieldId 0, so adding
     * or removing items also marks the adapter block (mask 0xd00) dirty.
     */
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.zentato.pelbelia.ui.file.album.viewmodel.AlbumItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200, for the selectModeVisibility value shown on cardView and
     * linearLayout8.
     */
    private boolean onChangeViewModelHeadSelShow(androidx.databinding.ObservableInt ViewModelHeadSelShow, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a field change that arrives during
        // this pass sets new bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every block in this pass sees the same model
        // even if setViewModel runs at the same time.
        AlbumViewModel viewModel = this.viewModel;
        // These defaults apply when the model or an observable is null: 0, which is View.VISIBLE,
        // for visibilities, and null for texts and commands.
        int viewModelShowDeleteBtnGet = 0;
        int viewModelIsShowNoDataVisibility = 0;
        int viewModelShowDeleteAllBtnGet = 0;
        int viewModelShowDownloadBtnGet = 0;
        String viewModelSelAllTxtGet = null;
        int viewModelHeadShowGet = 0;
        int viewModelShowBackupBtnGet = 0;
        String viewModelHeadTitleGet = null;
        int viewModelHeadSelShowGet = 0;
        ItemBinding viewModelItemBinding = null;
        ObservableList viewModelObservableList = null;
        LinearLayoutManager viewModelLayoutManager = null;
        BindingCommand viewModelOnRefreshCommand = null;
        BindingCommand viewModelOnLoadMoreCommand = null;
        BindingCommand viewModelClickBack = null;
        BindingCommand viewModelHeadActionClick = null;
        BindingCommand viewModelHeadIconClick = null;
        BindingCommand viewModelBackupClick = null;
        BindingCommand viewModelDeleteClick = null;
        BindingCommand viewModelDeleteAllClick = null;
        BindingCommand viewModelDownLoadClick = null;
        BindingCommand viewModelSelectAllClick = null;
        BindingCommand viewModelFirstSegmentClick = null;
        BindingCommand viewModelSecondSegmentClick = null;
        BindingCommand viewModelThirdSegmentClick = null;

        // 0xfff covers bits 0 to 11, meaning any slot, the model bit or a full invalidation.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Example: a change to slot 0 leaves dirtyFlags at 0x1. Since 0x1 & 0xc01 is nonzero,
            // this read and the linearLayout3 update run, while every other block is skipped.
            if ((dirtyFlags & 0xc01L) != 0) {
                    ObservableInt viewModelShowDeleteBtn = null;
                    if (viewModel != null) {
                        // read viewModel.tabBarVisibility
                        viewModelShowDeleteBtn = viewModel.tabBarVisibility;
                    }
                    // Registering even a null observable drops the listener left over from an
                    // earlier model, so the old model's observable can no longer mark this binding
                    // dirty.
                    updateRegistration(0, viewModelShowDeleteBtn);

                    if (viewModelShowDeleteBtn != null) {
                        // read viewModel.showDeleteBtn.get()
                        viewModelShowDeleteBtnGet = viewModelShowDeleteBtn.get();
                    }
            }
            // Commands and the layout manager are plain fields, not observables, so they are
            // reread only for a new model or a full invalidation.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                    viewModelOnRefreshCommand = viewModel.refreshCommand;
                    viewModelOnLoadMoreCommand = viewModel.loadMoreCommand;
                    viewModelHeadActionClick = viewModel.cancelSelectCommand;
                    viewModelLayoutManager = viewModel.layoutManager;
                    viewModelThirdSegmentClick = viewModel.sortDayCommand;
                    viewModelSelectAllClick = viewModel.selectAllCommand;
                    viewModelDeleteAllClick = viewModel.itemDeleteAllCommand;
                    viewModelDownLoadClick = viewModel.itemDownloadCommand;
                    viewModelBackupClick = viewModel.itemBackupCommand;
                    viewModelHeadIconClick = viewModel.taskCommand;
                    viewModelSecondSegmentClick = viewModel.sortMonthCommand;
                    viewModelClickBack = viewModel.backCommand;
                    viewModelDeleteClick = viewModel.itemDeleteCommand;
                    viewModelFirstSegmentClick = viewModel.sortYearCommand;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    ObservableBoolean viewModelIsShowNoData = null;
                    boolean viewModelIsShowNoDataGet = false;
                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelIsShowNoData = viewModel.empty;
                    }
                    updateRegistration(1, viewModelIsShowNoData);

                    if (viewModelIsShowNoData != null) {
                        // read viewModel.isShowNoData.get()
                        viewModelIsShowNoDataGet = viewModelIsShowNoData.get();
                    }
                    // true shows linearLayout1 and false removes it from layout; with a null model
                    // the value stays false, so the view is GONE.
                    viewModelIsShowNoDataVisibility = viewModelIsShowNoDataGet ? View.VISIBLE : View.GONE;
                    // the chosen branch is recorded as a conditional dirty flag
                    dirtyFlags |= viewModelIsShowNoDataGet ? 0x2000L : 0x1000L;
            }
            // Reads tabBarVisibility again for slot 2, so linearLayout4 ends up with the same
            // value as linearLayout3.
            if ((dirtyFlags & 0xc04L) != 0) {
                    ObservableInt viewModelShowDeleteAllBtn = null;
                    if (viewModel != null) {
                        // read viewModel.tabBarVisibility
                        viewModelShowDeleteAllBtn = viewModel.tabBarVisibility;
                    }
                    updateRegistration(2, viewModelShowDeleteAllBtn);

                    if (viewModelShowDeleteAllBtn != null) {
                        // read viewModel.showDeleteAllBtn.get()
                        viewModelShowDeleteAllBtnGet = viewModelShowDeleteAllBtn.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    ObservableInt viewModelShowDownloadBtn = null;
                    if (viewModel != null) {
                        // read viewModel.subtitleVisibility
                        viewModelShowDownloadBtn = viewModel.subtitleVisibility;
                    }
                    updateRegistration(3, viewModelShowDownloadBtn);

                    if (viewModelShowDownloadBtn != null) {
                        // read viewModel.showDownloadBtn.get()
                        viewModelShowDownloadBtnGet = viewModelShowDownloadBtn.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    ObservableField<String> viewModelSelAllTxt = null;
                    if (viewModel != null) {
                        // read viewModel.selectAllText
                        viewModelSelAllTxt = viewModel.selectAllText;
                    }
                    updateRegistration(4, viewModelSelAllTxt);

                    if (viewModelSelAllTxt != null) {
                        // read viewModel.selAllTxt.get()
                        viewModelSelAllTxtGet = viewModelSelAllTxt.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    ObservableInt viewModelHeadShow = null;
                    if (viewModel != null) {
                        // read viewModel.normalModeVisibility
                        viewModelHeadShow = viewModel.normalModeVisibility;
                    }
                    updateRegistration(5, viewModelHeadShow);

                    if (viewModelHeadShow != null) {
                        // read viewModel.headShow.get()
                        viewModelHeadShowGet = viewModelHeadShow.get();
                    }
            }
            // 0xd00 is slot 8 plus the two high bits. The item binding is a plain field read
            // alongside the list, and only the list is registered for changes.
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.albumItems
                        viewModelObservableList = viewModel.albumItems;
                    }
                    updateRegistration(8, viewModelObservableList);
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    ObservableInt viewModelShowBackupBtn = null;
                    if (viewModel != null) {
                        // read viewModel.contentVisibility
                        viewModelShowBackupBtn = viewModel.contentVisibility;
                    }
                    updateRegistration(6, viewModelShowBackupBtn);

                    if (viewModelShowBackupBtn != null) {
                        // read viewModel.showBackupBtn.get()
                        viewModelShowBackupBtnGet = viewModelShowBackupBtn.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    ObservableField<String> viewModelHeadTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelHeadTitle = viewModel.title;
                    }
                    updateRegistration(7, viewModelHeadTitle);

                    if (viewModelHeadTitle != null) {
                        // read viewModel.headTitle.get()
                        viewModelHeadTitleGet = viewModelHeadTitle.get();
                    }
            }
            // 0xe00 is slot 9 plus the two high bits, and this one value drives both cardView and
            // linearLayout8.
            if ((dirtyFlags & 0xe00L) != 0) {
                    ObservableInt viewModelHeadSelShow = null;
                    if (viewModel != null) {
                        // read viewModel.selectModeVisibility
                        viewModelHeadSelShow = viewModel.selectModeVisibility;
                    }
                    updateRegistration(9, viewModelHeadSelShow);

                    if (viewModelHeadSelShow != null) {
                        // read viewModel.headSelShow.get()
                        viewModelHeadSelShowGet = viewModelHeadSelShow.get();
                    }
            }
        }
        // View updates run after all the reads. Each one is guarded by the same mask as its read,
        // so views whose values did not change are not touched.
        if ((dirtyFlags & 0xe00L) != 0) {
            this.cardView.setVisibility(viewModelHeadSelShowGet);
            this.linearLayout8.setVisibility(viewModelHeadSelShowGet);
        }
        // A new model rebinds every click handler. imageView3 and tvHeadAction share
        // cancelSelectCommand, and radioButton1, radioButton2 and radioButton3 get the day, month
        // and year sort commands in that order.
        if ((dirtyFlags & 0xc00L) != 0) {
            ViewAdapter.onClickCommand(this.imageView1, viewModelClickBack, false);
            ViewAdapter.onClickCommand(this.imageView3, viewModelHeadActionClick, false);
            ViewAdapter.onClickCommand(this.imageView7, viewModelHeadIconClick, false);
            ViewAdapter.onClickCommand(this.linearLayout2, viewModelBackupClick, false);
            ViewAdapter.onClickCommand(this.linearLayout3, viewModelDeleteClick, false);
            ViewAdapter.onClickCommand(this.linearLayout4, viewModelDeleteAllClick, false);
            ViewAdapter.onClickCommand(this.linearLayout5, viewModelDownLoadClick, false);
            ViewAdapter.onClickCommand(this.tvHeadAction, viewModelHeadActionClick, false);
            ViewAdapter.onClickCommand(this.tvSelectAll, viewModelSelectAllClick, false);
            ViewAdapter.onClickCommand(this.radioButton1, viewModelThirdSegmentClick, false);
            ViewAdapter.onClickCommand(this.radioButton2, viewModelSecondSegmentClick, false);
            ViewAdapter.onClickCommand(this.radioButton3, viewModelFirstSegmentClick, false);
            this.recyclerView.setLayoutManager(viewModelLayoutManager);
            // Refresh and load-more commands reach the refresh layout through the project's own
            // adapter method.
            com.zentato.pelbelia.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.linearLayout1.setVisibility(viewModelIsShowNoDataVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.linearLayout2.setVisibility(viewModelShowBackupBtnGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.linearLayout3.setVisibility(viewModelShowDeleteBtnGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.linearLayout4.setVisibility(viewModelShowDeleteAllBtnGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.linearLayout5.setVisibility(viewModelShowDownloadBtnGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.linearLayout6.setVisibility(viewModelHeadShowGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // Sets the title through the binding adapter rather than calling setText directly,
            // unlike the select-all text below.
            TextViewBindingAdapter.setText(this.tvHeadTitle, viewModelHeadTitleGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.tvSelectAll.setText(viewModelSelAllTxtGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Rebuilds the adapter binding from the current item binding and list, passing null
            // for the remaining arguments.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
    }
}
