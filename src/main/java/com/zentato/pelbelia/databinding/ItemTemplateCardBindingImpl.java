/*
 * Binds one template card to a TemplateItemViewModel: a cover image, a name label, a title and a
 * subtitle whose clicks run the view model's commands, and a container shown only while the
 * downloaded flag is true. Setters and observable callbacks only OR bits into mDirtyFlags and ask
 * for a rebind. executeBindings then copies and clears those bits under the lock, reads just the
 * view-model fields the bits cover, and pushes the results to the views. Four observables sit in
 * listener slots 0 to 3, and the bit each one sets decides which views are refreshed.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TemplateItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ItemTemplateCardBindingImpl extends ItemTemplateCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 6 of the bindings array is the progress bar. It has an id but no binding
        // expression, so mapBindings finds it through this table instead of through a layout tag.
        sViewsWithIds.put(R.id.progress_download, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ItemTemplateCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills a 7-slot array. Indexes 0 to 5 come from the tags
        // the layout gives its bound views, and index 6 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTemplateCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable listener slots and matches the four cases in
        // onFieldChange. The casts follow the indexes the layout assigns, so if the bound views
        // change, these indexes must change with them.
        super(bindingComponent, root, 4
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, which leaves
        // each view's tag free for other uses.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because every group mask in
                // executeBindings (0x31, 0x30, 0x3a, 0x34, 0x38) includes 0x20. This assignment
                // also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including branch bits. executeBindings resets the
            // field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted. For any other id nothing changes and false is returned.
        // A value of the wrong type for id 9 fails at the cast.
        if (9 == variableId) {
            setViewModel((TemplateItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TemplateItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every group mask, so a new view model refreshes all views. With null,
            // every read keeps its default: null text, null commands, and visibility worked out as
            // if both flags were false.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is cover, 1 is the
        // flag read as needDownload, 2 is name and 3 is downloaded.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCover((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNeedDownload((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelDownloading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCover(ObservableField<String> ViewModelCover, int fieldId) {
        // Only fieldId 0, a change to the whole observable value, sets the cover bit 0x1.
        // Returning true lets the base class schedule a rebind, and any other field id is ignored.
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
    private boolean onChangeViewModelNeedDownload(ObservableBoolean ViewModelNeedDownload, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 is in mask 0x3a only, so a change to this flag recomputes the
                        // visibility of the title and subtitle.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x4 is in mask 0x34 only, so it refreshes just the name label.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDownloading(ObservableBoolean ViewModelDownloading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Slot 3 is registered to viewModel.downloaded. Bit 0x8 is in both 0x3a
                        // and 0x38, so both text visibilities and the container are recomputed.
                        mDirtyFlags |= 0x8L;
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCoverGet = null;
        TemplateItemViewModel viewModel = mViewModel;
        ObservableField<String> viewModelCover = null;
        boolean viewModelDownloadedGet = false;
        boolean viewModelNeedDownloadGet = false;
        ObservableBoolean viewModelNeedDownload = null;
        boolean titleVisible = false;
        int titleVisibility = 0;
        int downloadingVisibility = 0;
        String viewModelNameGet = null;
        BindingCommand viewModelClickCommand = null;
        BindingCommand viewModelGoCommand = null;
        ObservableField<String> viewModelName = null;
        BindingCommand viewModelDownloadCommand = null;
        int subtitleVisibility = 0;
        ObservableBoolean viewModelDownloaded = null;

        // The low six bits are 0x1 cover, 0x2 needDownload, 0x4 name, 0x8 downloaded, 0x10 view
        // model and 0x20 invalidate-all. The higher bits added below only record which branch a
        // flag took.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cover
                        viewModelCover = viewModel.cover;
                    }
                    // Registering again on each read makes slot 0 follow whatever observable the
                    // current view model holds, or none when the view model is null.
                    updateRegistration(0, viewModelCover);


                    if (viewModelCover != null) {
                        // read viewModel.cover.get()
                        viewModelCoverGet = viewModelCover.get();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.clickCommand;
                        // read viewModel.goCommand
                        viewModelGoCommand = viewModel.goCommand;
                        // read viewModel.downloadCommand
                        viewModelDownloadCommand = viewModel.downloadCommand;
                    }
            }
            // The flag's branch bits are 0x8080 when true and 0x4040 when false. Later, 0x8000
            // lets downloaded decide the title, and 0x40 lets downloaded decide the subtitle.
            if ((dirtyFlags & 0x3aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.needDownload
                        viewModelNeedDownload = viewModel.notExist;
                    }
                    updateRegistration(1, viewModelNeedDownload);


                    if (viewModelNeedDownload != null) {
                        // read viewModel.needDownload.get()
                        viewModelNeedDownloadGet = viewModelNeedDownload.get();
                    }
                    if(viewModelNeedDownloadGet) {
                            dirtyFlags |= 0x8080L;
                    }
                    else {
                            dirtyFlags |= 0x4040L;
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.downloaded
                        viewModelDownloaded = viewModel.downloaded;
                    }
                    updateRegistration(3, viewModelDownloaded);


                    if (viewModelDownloaded != null) {
                        // read viewModel.downloaded.get()
                        viewModelDownloadedGet = viewModelDownloaded.get();
                    }
                    if(viewModelDownloadedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                    if((dirtyFlags & 0x40L) != 0) {
                        if(viewModelDownloadedGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // The container is VISIBLE only while downloaded is true; otherwise it is GONE
                    // and takes no space.
                    downloadingVisibility = ((viewModelDownloadedGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // This block runs whenever the needDownload branch was taken above, whichever value it
        // had. So downloaded is read here even when only the 0x2 bit was dirty.
        if ((dirtyFlags & 0x8040L) != 0) {


                if (viewModel != null) {
                    // read viewModel.downloaded
                    viewModelDownloaded = viewModel.downloaded;
                }
                updateRegistration(3, viewModelDownloaded);


                if (viewModelDownloaded != null) {
                    // read viewModel.downloaded.get()
                    viewModelDownloadedGet = viewModelDownloaded.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelDownloadedGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(viewModelDownloadedGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // When needDownload is false (0x40), the subtitle hides once downloaded is true.
                // Otherwise it stays VISIBLE at this step.
                subtitleVisibility = (((dirtyFlags & 0x40L) != 0 && viewModelDownloadedGet) ? (View.GONE) : (View.VISIBLE));
                if ((dirtyFlags & 0x8000L) != 0) {
                    // When needDownload is true (0x8000), the title shows only until downloaded
                    // becomes true.
                    titleVisible = !viewModelDownloadedGet;
                }
        }
        // Final rule: needDownload true hides the subtitle and keeps the title value from above,
        // and false hides the title. For example, true/false gives title VISIBLE and subtitle
        // GONE, false/true gives both GONE, and false/false gives title GONE and subtitle VISIBLE.
        if ((dirtyFlags & 0x3aL) != 0) {
            if (viewModelNeedDownloadGet) {
                subtitleVisibility = View.GONE;
            }
            if (!viewModelNeedDownloadGet) {
                titleVisible = false;
            }
            if (titleVisible) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            titleVisibility = ((titleVisible) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            subtitleVisibility = View.VISIBLE;
            titleVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            this.titleText.setVisibility(titleVisibility);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The title runs downloadCommand, the subtitle runs goCommand and the whole card runs
            // clickCommand. All three are null while no view model is set.
            ViewAdapter.onClickCommand(this.titleText, viewModelDownloadCommand, false);
            ViewAdapter.onClickCommand(this.subtitleText, viewModelGoCommand, false);
            ViewAdapter.onClickCommand(this.mboundView0, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Loads the cover string into the image view through the library's image adapter. It
            // runs on a cover change or a view-model change.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelCoverGet, 0);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView4.setVisibility(downloadingVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The text is null when either the view model or its name value is null.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
