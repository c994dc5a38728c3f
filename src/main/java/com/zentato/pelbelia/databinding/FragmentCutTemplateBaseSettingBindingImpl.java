/*
 * Keeps the 25 views of its layout in step with a CutTemplateBaseSettingViewModel. Three boolean
 * observables switch groups of views between VISIBLE and GONE, six string observables fill three
 * text views and three image views, and ten viewModel commands become click handlers. All state
 * goes through one bit set, mDirtyFlags. setViewModel, invalidateAll and the onChange handlers
 * only set bits and request a rebind. executeBindings later takes and clears those bits under the
 * same lock, re-reads only the marked viewModel fields and writes them to the views. Each pass
 * also calls updateRegistration for the observables it reads, which is how later changes to them
 * reach onFieldChange.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateBaseSettingViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter;

/**
 * The superclass owns imageView, which is binding slot 2; every other bound view is held here as
 * an mboundViewN field, where N is its slot in the bindings array.
 */
public class FragmentCutTemplateBaseSettingBindingImpl extends FragmentCutTemplateBaseSettingBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by resource id alone; all 25 slots are filled from binding
     * tags on the views themselves.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    /**
     * mboundView12 and mboundView13 get both a click command (cropOpeningCommand and
     * clearOpeningCommand) and a visibility that follows hasOpeningCredits, so both their handlers
     * and their visibility are rebound.
     */
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final FrameLayout mboundView14;
    @NonNull
    private final View mboundView15;
    @NonNull
    private final ImageView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final ImageView mboundView20;
    @NonNull
    private final ImageView mboundView21;
    @NonNull
    private final ImageView mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final ImageView mboundView24;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final TextView mboundView9;

    /**
     * mapBindings walks the inflated tree and returns an array with one entry per bound view, 25
     * in all. The indexes 0 to 24 used in the private constructor must match the layout's tags, or
     * the casts below fail.
     */
    public FragmentCutTemplateBaseSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentCutTemplateBaseSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable slots, matching onFieldChange cases 0 to 8 and
        // the updateRegistration ids used in executeBindings.
        super(bindingComponent, root, 9
            , (ImageView) bindings[2]
            );
        // Clears the binding tag that mapBindings used to find each view, so the views carry no
        // leftover tag once mapped.
        this.imageView.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so the data binding library can return this same
        // instance for that root later.
        setRootTag(root);
        // Forces the first full bind. Without this call, the views would stay unset until a
        // viewModel or observable change arrived.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 10 (0x400). Every mask tested in executeBindings includes 0x400,
                // so this one bit re-reads every field and rewrites every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether from a field change, a new viewModel or
            // invalidateAll. executeBindings clears the bits back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only variable this layout declares. Any other id returns false, so
        // a caller can tell that the variable did not belong to this layout.
        if (9 == variableId) {
            setViewModel((CutTemplateBaseSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CutTemplateBaseSettingViewModel ViewModel) {
        // The reference is stored before the bit is set, so a rebind triggered by this call reads
        // the new viewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 9 (0x200) is part of every mask in executeBindings. A new viewModel therefore
            // re-reads all nine observables, re-registers listeners on the new ones and rebinds
            // all ten click commands.
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners on this binding that variable 9 changed, before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local id from updateRegistration to the handler that sets its dirty bit. For
        // example, a set on faceSimilarity arrives here as localFieldId 6. That sets 0x40, and the
        // next executeBindings runs only the 0x640 block and the setText on mboundView23.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasOpeningCredits((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelClosingCoverUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelClosingDurationText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelHasFrontCover((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelOpeningCoverUrl((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelFrontCoverUrl((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelFaceSimilarityText((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelHasClosingCredits((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelOpeningDurationText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasOpeningCredits(ObservableBoolean ViewModelHasOpeningCredits, int fieldId) {
        // A fieldId of 0 is what ObservableBoolean and ObservableField report when their whole
        // value is set. Only that case marks the bit and returns true, so a rebind is requested.
        // Any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1 (0x2), which re-reads closingCoverUrl and reloads the image in mboundView16.
     */
    private boolean onChangeViewModelClosingCoverUrl(ObservableField<String> ViewModelClosingCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 2 (0x4), which rewrites the text of mboundView19 from closingDuration.
     */
    private boolean onChangeViewModelClosingDurationText(ObservableField<String> ViewModelClosingDurationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 3 (0x8), which re-reads hasCover and toggles imageView, mboundView3, mboundView4
     * and mboundView5.
     */
    private boolean onChangeViewModelHasFrontCover(ObservableBoolean ViewModelHasFrontCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 4 (0x10), which reloads mboundView8 from openingCoverUrl.
     */
    private boolean onChangeViewModelOpeningCoverUrl(ObservableField<String> ViewModelOpeningCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 5 (0x20), which reloads imageView from coverUrl.
     */
    private boolean onChangeViewModelFrontCoverUrl(ObservableField<String> ViewModelFrontCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 6 (0x40), which rewrites the text of mboundView23 from faceSimilarity.
     */
    private boolean onChangeViewModelFaceSimilarityText(ObservableField<String> ViewModelFaceSimilarityText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 7 (0x80), which re-reads hasClosingCredits and toggles the closing views,
     * mboundView15 to mboundView21.
     */
    private boolean onChangeViewModelHasClosingCredits(ObservableBoolean ViewModelHasClosingCredits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 8 (0x100), which rewrites the text of mboundView11 from openingDuration.
     */
    private boolean onChangeViewModelOpeningDurationText(ObservableField<String> ViewModelOpeningDurationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being written sets a fresh bit and gets its own rebind, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals hold defaults for the case where viewModel or an observable is null. The
        // booleans then read as false, and the strings as null.
        int viewModelHasOpeningCreditsViewVISIBLEViewGONE = 0;
        int viewModelHasOpeningCreditsViewVISIBLEViewGONE1 = 0;
        int viewModelHasClosingCreditsViewVISIBLEViewGONE1 = 0;
        boolean viewModelHasClosingCredits = false;
        boolean viewModelHasOpeningCredits = false;
        int viewModelHasClosingCreditsViewVISIBLEViewGONE = 0;
        String viewModelGetClosingDurationText = null;
        int viewModelGetHasFrontCoverViewVISIBLEViewGONE = 0;
        // mViewModel is read once, so the whole pass works on one viewModel even if setViewModel
        // runs meanwhile.
        CutTemplateBaseSettingViewModel viewModel = mViewModel;
        String viewModelGetOpeningDurationText = null;
        int viewModelGetHasFrontCoverViewVISIBLEViewGONE1 = 0;
        String viewModelFrontCoverUrl1 = null;
        String viewModelOpeningCoverUrlGet = null;
        String viewModelClosingCoverUrl = null;
        String viewModelFaceSimilarityText = null;
        boolean viewModelHasFrontCover = false;
        ObservableField<String> viewModelFaceSimilarityText1 = null;
        ObservableField<String> viewModelClosingDurationText = null;
        BindingCommand viewModelOnContainerCommandAndroid = null;
        ObservableField<String> viewModelOpeningCoverUrl = null;
        ObservableField<String> viewModelFrontCoverUrl = null;
        ObservableBoolean viewModelHasOpeningCredits1 = null;
        ObservableBoolean viewModelHasClosingCredits1 = null;
        ObservableField<String> viewModelClosingCoverUrl1 = null;
        ObservableBoolean viewModelHasFrontCover1 = null;
        ObservableField<String> viewModelOpeningDurationText = null;
        BindingCommand viewModelOnLeftIconCommandAndroid = null;
        BindingCommand viewModelOnRightIconCommandAndroid = null;
        BindingCommand viewModelOnFrameItemCommandAndroid = null;
        BindingCommand viewModelOnFrontCoverCommandAndroid = null;
        BindingCommand viewModelOnClosingAddCommandAndroid = null;
        BindingCommand viewModelOnOpeningAddCommandAndroid = null;
        BindingCommand viewModelOnFrontCoverImageCommandAndroid = null;
        BindingCommand viewModelOnClosingCommandAndroid = null;
        BindingCommand viewModelOnClosingContainerCommandAndroid = null;

        // 0x7ff covers bits 0 to 10, which are all the bits this class ever sets. With no bit set,
        // nothing is read or written.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is bit 0 (hasOpeningCredits), bit 9 (viewModel) and bit 10 (invalidateAll).
            // The same pattern, one field bit plus 0x600, is used by each block below.
            if ((dirtyFlags & 0x601L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hasOpeningCredits
                            viewModelHasOpeningCredits1 = viewModel.hasOpeningCredits;
                        }
                        // Registers a listener on the current observable under local id 0,
                        // replacing any earlier registration for that id. Passing null, when
                        // viewModel is null, drops the old listener.
                        updateRegistration(0, viewModelHasOpeningCredits1);


                        if (viewModelHasOpeningCredits1 != null) {
                            // read viewModel.hasOpeningCredits.get()
                            viewModelHasOpeningCredits = viewModelHasOpeningCredits1.get();
                        }
                    if((dirtyFlags & 0x601L) != 0) {
                        if(viewModelHasOpeningCredits) {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read viewModel.hasOpeningCredits.get() ? View.VISIBLE : View.GONE
                        viewModelHasOpeningCreditsViewVISIBLEViewGONE = ((viewModelHasOpeningCredits) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.hasOpeningCredits.get() ? View.GONE : View.VISIBLE
                        viewModelHasOpeningCreditsViewVISIBLEViewGONE1 = ((viewModelHasOpeningCredits) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Re-reads closingCoverUrl on bit 1, on a new viewModel or on invalidateAll. A null
            // viewModel leaves the URL null.
            if ((dirtyFlags & 0x602L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.closingCoverUrl
                            viewModelClosingCoverUrl1 = viewModel.closingCoverUrl;
                        }
                        updateRegistration(1, viewModelClosingCoverUrl1);


                        if (viewModelClosingCoverUrl1 != null) {
                            // read viewModel.closingCoverUrl.get()
                            viewModelClosingCoverUrl = viewModelClosingCoverUrl1.get();
                        }
            }
            // Re-reads the closingDuration observable, registered under local id 2, for the text
            // of mboundView19.
            if ((dirtyFlags & 0x604L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.closingDuration
                            viewModelClosingDurationText = viewModel.closingDuration;
                        }
                        updateRegistration(2, viewModelClosingDurationText);


                        if (viewModelClosingDurationText != null) {
                            // read viewModel.closingDuration.get()
                            viewModelGetClosingDurationText = viewModelClosingDurationText.get();
                        }
            }
            // Same as the hasOpeningCredits block, but for hasCover under local id 3. true gives
            // VISIBLE to one local and GONE to the other; false gives the reverse.
            if ((dirtyFlags & 0x608L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.hasCover
                            viewModelHasFrontCover1 = viewModel.hasCover;
                        }
                        updateRegistration(3, viewModelHasFrontCover1);


                        if (viewModelHasFrontCover1 != null) {
                            // read viewModel.hasCover.get()
                            viewModelHasFrontCover = viewModelHasFrontCover1.get();
                        }
                    if((dirtyFlags & 0x608L) != 0) {
                        if(viewModelHasFrontCover) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read viewModel.hasCover.get() ? View.GONE : View.VISIBLE
                        viewModelGetHasFrontCoverViewVISIBLEViewGONE = ((viewModelHasFrontCover) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.hasCover.get() ? View.VISIBLE : View.GONE
                        viewModelGetHasFrontCoverViewVISIBLEViewGONE1 = ((viewModelHasFrontCover) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The commands are plain fields with no registration. They are re-read only on a new
            // viewModel or invalidateAll, so replacing a command on an existing viewModel does not
            // reach the views until one of those happens.
            if ((dirtyFlags & 0x600L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.selectCoverCommand
                            viewModelOnContainerCommandAndroid = viewModel.selectCoverCommand;
                            // read viewModel.cropOpeningCommand
                            viewModelOnLeftIconCommandAndroid = viewModel.cropOpeningCommand;
                            // read viewModel.clearOpeningCommand
                            viewModelOnRightIconCommandAndroid = viewModel.clearOpeningCommand;
                            // read viewModel.selectClosingCommand
                            viewModelOnFrameItemCommandAndroid = viewModel.selectClosingCommand;
                            // read viewModel.similarityDecreaseCommand
                            viewModelOnFrontCoverCommandAndroid = viewModel.similarityDecreaseCommand;
                            // read viewModel.clearClosingCommand
                            viewModelOnClosingAddCommandAndroid = viewModel.clearClosingCommand;
                            // read viewModel.cropClosingCommand
                            viewModelOnOpeningAddCommandAndroid = viewModel.cropClosingCommand;
                            // read viewModel.clearCoverCommand
                            viewModelOnFrontCoverImageCommandAndroid = viewModel.clearCoverCommand;
                            // read viewModel.similarityIncreaseCommand
                            viewModelOnClosingCommandAndroid = viewModel.similarityIncreaseCommand;
                            // read viewModel.selectOpeningCommand
                            viewModelOnClosingContainerCommandAndroid = viewModel.selectOpeningCommand;
                        }
            }
            // Re-reads openingCoverUrl under local id 4, for the image in mboundView8.
            if ((dirtyFlags & 0x610L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.openingCoverUrl
                            viewModelOpeningCoverUrl = viewModel.openingCoverUrl;
                        }
                        updateRegistration(4, viewModelOpeningCoverUrl);


                        if (viewModelOpeningCoverUrl != null) {
                            // read viewModel.openingCoverUrl.get()
                            viewModelOpeningCoverUrlGet = viewModelOpeningCoverUrl.get();
                        }
            }
            // Re-reads coverUrl under local id 5, for imageView.
            if ((dirtyFlags & 0x620L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.coverUrl
                            viewModelFrontCoverUrl = viewModel.coverUrl;
                        }
                        updateRegistration(5, viewModelFrontCoverUrl);


                        if (viewModelFrontCoverUrl != null) {
                            // read viewModel.coverUrl.get()
                            viewModelFrontCoverUrl1 = viewModelFrontCoverUrl.get();
                        }
            }
            // Re-reads faceSimilarity under local id 6, for the text of mboundView23.
            if ((dirtyFlags & 0x640L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.faceSimilarity
                            viewModelFaceSimilarityText1 = viewModel.faceSimilarity;
                        }
                        updateRegistration(6, viewModelFaceSimilarityText1);


                        if (viewModelFaceSimilarityText1 != null) {
                            // read viewModel.faceSimilarity.get()
                            viewModelFaceSimilarityText = viewModelFaceSimilarityText1.get();
                        }
            }
            // Reads hasClosingCredits under local id 7 and derives the two opposite visibility
            // values from it.
            if ((dirtyFlags & 0x680L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.hasClosingCredits
                            viewModelHasClosingCredits1 = viewModel.hasClosingCredits;
                        }
                        updateRegistration(7, viewModelHasClosingCredits1);


                        if (viewModelHasClosingCredits1 != null) {
                            // read viewModel.hasClosingCredits.get()
                            viewModelHasClosingCredits = viewModelHasClosingCredits1.get();
                        }
                    if((dirtyFlags & 0x680L) != 0) {
                        if(viewModelHasClosingCredits) {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModel.hasClosingCredits.get() ? View.GONE : View.VISIBLE
                        viewModelHasClosingCreditsViewVISIBLEViewGONE = ((viewModelHasClosingCredits) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.hasClosingCredits.get() ? View.VISIBLE : View.GONE
                        viewModelHasClosingCreditsViewVISIBLEViewGONE1 = ((viewModelHasClosingCredits) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads openingDuration under local id 8, for the text of mboundView11.
            if ((dirtyFlags & 0x700L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.openingDuration
                            viewModelOpeningDurationText = viewModel.openingDuration;
                        }
                        updateRegistration(8, viewModelOpeningDurationText);


                        if (viewModelOpeningDurationText != null) {
                            // read viewModel.openingDuration.get()
                            viewModelGetOpeningDurationText = viewModelOpeningDurationText.get();
                        }
            }
        }
        // Binds the ten commands as click handlers. When viewModel is null, every command passed
        // here is null.
        if ((dirtyFlags & 0x600L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnContainerCommandAndroid, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelOnLeftIconCommandAndroid, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelOnRightIconCommandAndroid, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelOnFrameItemCommandAndroid, false);
            // mboundView20 receives viewModel.cropClosingCommand and mboundView21 receives
            // viewModel.clearClosingCommand. Both views also follow hasClosingCredits visibility.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView20, viewModelOnOpeningAddCommandAndroid, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView21, viewModelOnClosingAddCommandAndroid, false);
            // mboundView22 receives similarityDecreaseCommand and mboundView24 receives
            // similarityIncreaseCommand. mboundView23 between them shows the faceSimilarity text.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView22, viewModelOnFrontCoverCommandAndroid, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView24, viewModelOnClosingCommandAndroid, false);
            // mboundView5 receives clearCoverCommand, and mboundView6 receives
            // selectOpeningCommand.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelOnFrontCoverImageCommandAndroid, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelOnClosingContainerCommandAndroid, false);
        }
        // When hasOpeningCredits is true, mboundView8 and mboundView10 to mboundView13 are shown
        // and mboundView7 and mboundView9 are hidden. When it is false, the reverse applies, so
        // exactly one of the two groups is visible.
        if ((dirtyFlags & 0x601L) != 0) {

            this.mboundView10.setVisibility(viewModelHasOpeningCreditsViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(viewModelHasOpeningCreditsViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(viewModelHasOpeningCreditsViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(viewModelHasOpeningCreditsViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelHasOpeningCreditsViewVISIBLEViewGONE1);
            this.mboundView8.setVisibility(viewModelHasOpeningCreditsViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelHasOpeningCreditsViewVISIBLEViewGONE1);
        }
        // Runs on bit 8, 9 or 10. A null viewModel or observable sets the text to null.
        if ((dirtyFlags & 0x700L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, viewModelGetOpeningDurationText);
        }
        // When hasClosingCredits is true, mboundView16 and mboundView18 to mboundView21 are shown
        // and mboundView15 and mboundView17 are hidden. When it is false, the reverse applies.
        if ((dirtyFlags & 0x680L) != 0) {

            this.mboundView15.setVisibility(viewModelHasClosingCreditsViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(viewModelHasClosingCreditsViewVISIBLEViewGONE1);
            this.mboundView17.setVisibility(viewModelHasClosingCreditsViewVISIBLEViewGONE);
            this.mboundView18.setVisibility(viewModelHasClosingCreditsViewVISIBLEViewGONE1);
            this.mboundView19.setVisibility(viewModelHasClosingCreditsViewVISIBLEViewGONE1);
            this.mboundView20.setVisibility(viewModelHasClosingCreditsViewVISIBLEViewGONE1);
            this.mboundView21.setVisibility(viewModelHasClosingCreditsViewVISIBLEViewGONE1);
        }
        // The 0 is passed as the third argument of ViewAdapter.setImageUri, and the URL may be
        // null when viewModel is null.
        if ((dirtyFlags & 0x602L) != 0) {

            ViewAdapter.setImageUri(this.mboundView16, viewModelClosingCoverUrl, 0);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView19, viewModelGetClosingDurationText);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView23, viewModelFaceSimilarityText);
        }
        // When hasCover is true, imageView, mboundView4 and mboundView5 are shown and mboundView3
        // is hidden. When it is false, only mboundView3 is shown.
        if ((dirtyFlags & 0x608L) != 0) {

            this.imageView.setVisibility(viewModelGetHasFrontCoverViewVISIBLEViewGONE1);
            this.mboundView3.setVisibility(viewModelGetHasFrontCoverViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelGetHasFrontCoverViewVISIBLEViewGONE1);
            this.mboundView5.setVisibility(viewModelGetHasFrontCoverViewVISIBLEViewGONE1);
        }
        // Loads coverUrl into imageView, the one view held by the superclass. Its visibility is
        // set separately, by the hasCover block above.
        if ((dirtyFlags & 0x620L) != 0) {

            ViewAdapter.setImageUri(this.imageView, viewModelFrontCoverUrl1, 0);
        }
        // Loads openingCoverUrl into mboundView8, whose visibility follows hasOpeningCredits.
        if ((dirtyFlags & 0x610L) != 0) {

            ViewAdapter.setImageUri(this.mboundView8, viewModelOpeningCoverUrlGet, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasOpeningCredits
        flag 1 (0x2L): viewModel.closingCoverUrl
        flag 2 (0x4L): viewModel.closingDuration
        flag 3 (0x8L): viewModel.hasCover
        flag 4 (0x10L): viewModel.openingCoverUrl
        flag 5 (0x20L): viewModel.coverUrl
        flag 6 (0x40L): viewModel.faceSimilarity
        flag 7 (0x80L): viewModel.hasClosingCredits
        flag 8 (0x100L): viewModel.openingDuration
        flag 9 (0x200L): viewModel
    flag mapping end*/
}
