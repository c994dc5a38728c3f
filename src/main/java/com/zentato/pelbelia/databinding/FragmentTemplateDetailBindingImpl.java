/*
 * Drives the template detail screen from three observed view-model values: slot 0 the loaded flag,
 * slot 1 logoUrl and slot 2 the loading flag. They set bits 0x1, 0x2 and 0x4, while setViewModel
 * sets 0x8 and invalidateAll sets 0x10. executeBindings snapshots the bits and rereads only the
 * values whose mask matches. The cover image hides once loaded is true and shows the logo URL. The
 * progress bar follows the loading flag. Two click commands go to the play text view and to the
 * image at slot 1.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.media3.ui.PlayerView;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.activity.vm.TemplateDetailViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentTemplateDetailBindingImpl extends FragmentTemplateDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id only and take slots 5 to 8 of the nine-slot array.
        sViewsWithIds.put(R.id.player_view, 5);
        sViewsWithIds.put(R.id.play_button, 6);
        sViewsWithIds.put(R.id.video_progress, 7);
        sViewsWithIds.put(R.id.bottom_layout, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    private long mDirtyFlags = -1L;

    public FragmentTemplateDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, image 1 (back command), cover image 2, progress bar 3, play text 4,
        // and id-only views 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentTemplateDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one for each case in onFieldChange.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[8]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (PlayerView) bindings[5]
                , (ProgressBar) bindings[3]
                , (SeekBar) bindings[7]
        );
        this.playButton.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.loadingProgress.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is the full-rebind bit and is part of every mask below, so everything is
                // reapplied.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((TemplateDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TemplateDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 appears in every mask, so a new view model rereads all values and commands.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot given to updateRegistration. Returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVideoReady((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLogoUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole object changed
    private boolean onChangeViewModelIsVideoReady(ObservableBoolean ViewModelIsVideoReady, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 belongs to the loaded flag and feeds mask 0x19 for the cover image's
                    // visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLogoUrl(ObservableField<String> ViewModelLogoUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 belongs to logoUrl and feeds mask 0x1a for the cover image's source.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x4 belongs to the loading flag and feeds mask 0x1c for the progress
                    // bar.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so changes made during binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelIsVideoReady = null;
        int viewModelIsVideoReadyViewVISIBLEViewGONE = 0;
        ObservableField<String> viewModelLogoUrl = null;
        boolean viewModelIsVideoReadyGet = false;
        String viewModelLogoUrlGet = null;
        TemplateDetailViewModel viewModel = this.viewModel;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        BindingCommand viewModelPlayCommand = null;
        BindingCommand viewModelBackCommand = null;
        ObservableBoolean viewModelIsLoading = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is loaded 0x1 plus view model 0x8 plus full 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVideoReady
                        viewModelIsVideoReady = viewModel.loaded;
                    }
                // Moves slot 0's listener to the current observable. A null view model stops
                // watching.
                updateRegistration(0, viewModelIsVideoReady);


                    // Example: loaded true gives the cover image GONE. False, or a missing
                    // observable, gives VISIBLE.
                    if (viewModelIsVideoReady != null) {
                        // read viewModel.isVideoReady.get()
                        viewModelIsVideoReadyGet = viewModelIsVideoReady.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsVideoReadyGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isVideoReady.get() ? View.GONE : View.VISIBLE
                    viewModelIsVideoReadyViewVISIBLEViewGONE = ((viewModelIsVideoReadyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1a is logoUrl 0x2 plus 0x8 and 0x10. A missing field leaves the string null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logoUrl
                        viewModelLogoUrl = viewModel.logoUrl;
                    }
                updateRegistration(1, viewModelLogoUrl);


                    if (viewModelLogoUrl != null) {
                        // read viewModel.logoUrl.get()
                        viewModelLogoUrlGet = viewModelLogoUrl.get();
                    }
            }
            // The commands are plain fields with no observable slot, so they are reread only for a
            // new view model or a full rebind.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                        // read viewModel.playCommand
                        viewModelPlayCommand = viewModel.playCommand;
                    }
            }
            // 0x1c is loading 0x4 plus 0x8 and 0x10. A missing flag counts as false, so the
            // progress bar is GONE.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.loading;
                    }
                updateRegistration(2, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Wires the play command to the play text view and the back command to the image at
            // slot 1. A null view model passes null commands to both.
            ViewAdapter.onClickCommand(this.playButton, viewModelPlayCommand, false);
            ViewAdapter.onClickCommand(this.mboundView1, viewModelBackCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.coverImage.setVisibility(viewModelIsVideoReadyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Hands the logo string, possibly null, to the library's image adapter for the cover
            // image.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.coverImage, viewModelLogoUrlGet, 0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // true shows the progress bar and false hides it with GONE.
            this.loadingProgress.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
}
