/*
 * Keeps one row of the clip template picker in step with a CutTemplateSelectItemViewModel.
 * setViewModel, or a change on one of five observable fields, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits under the lock and rewrites only
 * the views whose mask matches. Each observable is registered again in its slot whenever it is
 * read, which is how later changes come back through onFieldChange. The two click commands are
 * plain fields, so they are rebound only when the whole view model changes or everything is
 * refreshed.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.adapter.ImageViewBindingAdapter;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateSelectItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds one template of the clip template list: cover, name, the selected mark and the download
 * button shown while the device lacks the template's files.
 */
public class ItemCutTemplateSelectBindingImpl extends ItemCutTemplateSelectBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 the row, 1 the cover, 2 the name, 3 the selected mark, 4 download.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    // 0x1 name, 0x2 cover, 0x4 selected, 0x8 notExisted, 0x10 downloaded, 0x20 view model,
    // 0x40 everything.
    private long mDirtyFlags = -1L;

    public ItemCutTemplateSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views in slot order, and the private constructor casts them by
        // index; with sIncludes and sViewsWithIds null, no included layouts or id-only views are
        // mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCutTemplateSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 here is the observable slot count, matching the localFieldIds 0 to 4 that
        // onFieldChange accepts.
        super(bindingComponent, root, 5);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Only root keeps a tag, set here so a later bind on root finds this binding; each child
        // tag was cleared once its reference was held.
        setRootTag(root);
        // The first pass runs with every block enabled, so an unset view model gives a null name
        // and cover and hides both the mark and the button.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 on slots 0 to 4 counts, and the slot maps straight to its bit: slot 3
        // (notExisted) gives 1 << 3 = 0x8.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during the
            // writes sets fresh bits for another pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CutTemplateSelectItemViewModel viewModel = mViewModel;
        ObservableField<String> viewModelName = null;
        ObservableField<String> viewModelCover = null;
        ObservableBoolean viewModelSelected = null;
        ObservableBoolean viewModelNotExisted = null;
        ObservableBoolean viewModelDownloaded = null;
        BindingCommand viewModelSelectCommand = null;
        BindingCommand viewModelDownloadCommand = null;

        if (viewModel != null) {
            viewModelName = viewModel.name;
            viewModelCover = viewModel.cover;
            viewModelSelected = viewModel.selected;
            viewModelNotExisted = viewModel.notExisted;
            viewModelDownloaded = viewModel.downloaded;
            viewModelSelectCommand = viewModel.selectCommand;
            viewModelDownloadCommand = viewModel.downloadCommand;
        }
        // 0x61 is name (0x1) plus view model (0x20) plus full refresh (0x40); each later mask
        // pairs its own bits with the same two.
        if ((dirtyFlags & 0x61L) != 0) {
            updateRegistration(0, viewModelName);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelName != null ? viewModelName.get() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            updateRegistration(1, viewModelCover);
            ImageViewBindingAdapter.setImageWithDefault(this.mboundView1, viewModelCover != null ? viewModelCover.get() : null, R.mipmap.placevideo);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            updateRegistration(2, viewModelSelected);
            boolean selected = viewModelSelected != null && viewModelSelected.get();
            // INVISIBLE keeps the mark's space so the row does not shift; the same flag drives the
            // row's selected state.
            this.mboundView3.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            this.mboundView0.setSelected(selected);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            updateRegistration(3, viewModelNotExisted);
            updateRegistration(4, viewModelDownloaded);
            boolean notExisted = viewModelNotExisted != null && viewModelNotExisted.get();
            boolean downloaded = viewModelDownloaded != null && viewModelDownloaded.get();
            // Example: with notExisted true and downloaded false, the button is shown, enabled and
            // reads cut_video_download; once downloaded turns true it stays visible but is
            // disabled and reads cut_video_downloading.
            this.mboundView4.setVisibility(notExisted ? View.VISIBLE : View.GONE);
            this.mboundView4.setEnabled(!downloaded);
            TextViewBindingAdapter.setText(this.mboundView4, this.mboundView4.getResources().getString(
                    downloaded ? R.string.cut_video_downloading : R.string.cut_video_download));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Commands are plain fields, so the click handlers are rebound only on 0x20 or 0x40.
            ViewAdapter.onClickCommand(this.mboundView0, viewModelSelectCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelDownloadCommand, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (9 == variableId) {
            setViewModel((CutTemplateSelectItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CutTemplateSelectItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is part of every mask, so a new view model rewrites all views and registers all
            // five slots against its fields again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
