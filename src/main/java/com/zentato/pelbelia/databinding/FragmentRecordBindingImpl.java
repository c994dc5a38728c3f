/*
 * Keeps the recording screen's views in step with a RecordViewModel and drives an included toolbar
 * binding. Setting the view model, or a change in one of its observed flags or the timer text, ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings takes and clears the bits,
 * re-reads the view-model fields they cover and re-registers listeners. It then applies
 * visibilities, language colours and backgrounds, the timer text, click commands and the toolbar's
 * view model. The toolbar binding is invalidated, checked for pending work, given the lifecycle
 * owner and executed alongside this one, so both refresh in the same pass.
 */
package com.zentato.pelbelia.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class FragmentRecordBindingImpl extends FragmentRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 13 slots; the toolbar layout is included inside the root (index 0) with
        // its binding placed in slot 12, and no view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {12},
            new int[] { com.zentato.taotv.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    /**
     * Views used only here, read from slots 0 to 6, 8 and 9 and fixed for the binding's life.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.ImageView leftIcon;
    @NonNull
    private final android.widget.ImageView rightIcon;
    @NonNull
    private final android.widget.LinearLayout statusLayout;
    @NonNull
    private final android.widget.TextView timerTextView;
    @NonNull
    private final android.widget.LinearLayout bottomLayout;
    @NonNull
    private final android.widget.TextView recordButtonText;
    @NonNull
    private final android.widget.LinearLayout recordButtonLayout;

    public FragmentRecordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 matches the indices 0 to 12 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots match localFieldId 0 to 4 in onFieldChange; slots 7, 12, 10 and 11
        // become hintText, toolbar, leftLanguageText and rightLanguageText.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[7]
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.hintText.setTag(null);
        // Links the included toolbar binding to this one as its parent binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[2];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[3];
        this.rightIcon.setTag(null);
        this.statusLayout = (android.widget.LinearLayout) bindings[4];
        this.statusLayout.setTag(null);
        this.timerTextView = (android.widget.TextView) bindings[5];
        this.timerTextView.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[6];
        this.bottomLayout.setTag(null);
        this.recordButtonText = (android.widget.TextView) bindings[8];
        this.recordButtonText.setTag(null);
        this.recordButtonLayout = (android.widget.LinearLayout) bindings[9];
        this.recordButtonLayout.setTag(null);
        this.leftLanguageText.setTag(null);
        this.rightLanguageText.setTag(null);
        // Root tagging and the first full pass come after every view field is assigned, so the
        // first pass finds all of them set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask executeBindings tests, so the next pass rebuilds
                // everything; the toolbar is invalidated too, since its dirty flags are kept
                // separately.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding or the included toolbar has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls in executeBindings: 0 languageChinese, 2
        // timeText, 3 uploading, 4 recording; case 1 receives the toolbar binding. Only fieldId 0
        // sets a bit, and a true result leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLang((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeInclude((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTimerText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsUploading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsRecording((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLang(androidx.databinding.ObservableBoolean ViewModelLang, int fieldId) {
        // Bit 0x1 reopens the language colours and backgrounds.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.zentato.pelbelia.databinding.LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimerText(androidx.databinding.ObservableField<java.lang.String> ViewModelTimerText, int fieldId) {
        // Bit 0x4 reopens the timer text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsUploading(androidx.databinding.ObservableBoolean ViewModelIsUploading, int fieldId) {
        // Bit 0x8 reopens bottomLayout and the hint.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRecording(androidx.databinding.ObservableBoolean ViewModelIsRecording, int fieldId) {
        // Bit 0x10 reopens the recording-dependent views and the hint.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included toolbar binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 9 is the only variable id accepted, routed to setViewModel; other ids return false,
            // and an object of the wrong type fails the cast with ClassCastException.
            case 9:
                setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.meeting.RecordViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.meeting.RecordViewModel ViewModel) {
        // Only the reference changes; the new model's observables are registered on the next pass,
        // where bit 0x20 reopens every block that reads it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a change arriving during the pass sets
            // fresh bits for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when the model or a field is null: flags false, text, commands and
        // toolbar model null.
        boolean viewModelLangGet = false;
        int viewModelIsUploadingViewVISIBLEViewGONE = 0;
        int viewModelLangTextViewColorColor52C41AViewColorTitleNormal = 0;
        androidx.databinding.ObservableBoolean viewModelLang = null;
        boolean viewModelIsUploadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsUploading = null;
        int viewModelIsRecordingViewGONEViewVISIBLE = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSetLanguageChinese = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.meeting.RecordViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelLangTextViewAndroidDrawableBgLanguageUnselectedLangTextViewAndroidDrawableBgLanguageSelected = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSetLanguageEnglish = null;
        int viewModelLangRightLanguageTextViewColorColor52C41AViewColorTitleNormal = 0;
        int viewModelIsUploadingViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable rightLanguageTextViewAndroidDrawableBgLanguageSelectedRightLanguageTextViewAndroidDrawableBgLanguageUnselected = null;
        int viewModelIsRecordingViewVISIBLEViewGONE1 = 0;
        int viewModelIsRecordingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean isRecording = null;
        java.lang.String viewModelTimerTextGet = null;
        boolean isRecordingGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimerText = null;
        BindingCommand viewModelRecordButtonTextCommand = null;
        BindingCommand viewModelRecordButtonLayoutCommand = null;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // 0x7d is every bit except 0x2, so a toolbar-include change alone does no work in this
        // read phase.
        if ((dirtyFlags & 0x7dL) != 0) {
                // Runs for a languageChinese change (0x1), a new model (0x20) or a full refresh
                // (0x40).
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.lang
                            viewModelLang = viewModel.languageChinese;
                        }
                        updateRegistration(0, viewModelLang);


                        if (viewModelLang != null) {
                            // read viewModel.lang.get()
                            viewModelLangGet = viewModelLang.get();
                        }

                    if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModelLangGet) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x200000L;
                        }
                    }

                        // Example: languageChinese true gives leftLanguageText color_52C41A on
                        // bg_language_selected and rightLanguageText title_normal on
                        // bg_language_unselected; false swaps them, so exactly one label gets
                        // bg_language_selected. A null model or flag behaves like false, selecting
                        // the right label.
                        viewModelLangTextViewColorColor52C41AViewColorTitleNormal = ((viewModelLangGet) ? (getColorFromResource(this.leftLanguageText, R.color.color_52C41A)) : (getColorFromResource(this.leftLanguageText, R.color.title_normal)));
                        viewModelLangRightLanguageTextViewColorColor52C41AViewColorTitleNormal = ((viewModelLangGet) ? (getColorFromResource(this.rightLanguageText, R.color.title_normal)) : (getColorFromResource(this.rightLanguageText, R.color.color_52C41A)));
                        // Drawables come through AppCompatResources using each label's own
                        // context.
                        Context leftLanguageTextContext = this.leftLanguageText.getContext();
                        viewModelLangTextViewAndroidDrawableBgLanguageUnselectedLangTextViewAndroidDrawableBgLanguageSelected = ((viewModelLangGet) ? (AppCompatResources.getDrawable(leftLanguageTextContext, R.drawable.bg_language_selected)) : (AppCompatResources.getDrawable(leftLanguageTextContext, R.drawable.bg_language_unselected)));
                        rightLanguageTextViewAndroidDrawableBgLanguageSelectedRightLanguageTextViewAndroidDrawableBgLanguageUnselected = ((viewModelLangGet) ? (AppCompatResources.getDrawable(this.rightLanguageText.getContext(), R.drawable.bg_language_unselected)) : (AppCompatResources.getDrawable(this.rightLanguageText.getContext(), R.drawable.bg_language_selected)));
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.timerText
                            viewModelTimerText = viewModel.timeText;
                        }
                        updateRegistration(2, viewModelTimerText);


                        // A null timeText leaves the string null, which is passed on to setText as
                        // it is.
                        if (viewModelTimerText != null) {
                            viewModelTimerTextGet = viewModelTimerText.get();
                        }
                }
                // The commands and toolbarViewModel are plain fields, re-read only when the model
                // is set or all is invalidated (0x60).
                if ((dirtyFlags & 0x60L) != 0) {
                        if (viewModel != null) {
                            viewModelRecordButtonLayoutCommand = viewModel.confirmStopCommand;
                            viewModelSetLanguageEnglish = viewModel.setLanguageEnglishCommand;
                            viewModelSetLanguageChinese = viewModel.setLanguageChineseCommand;
                            // read viewModel.toolbarViewModel
                            viewModelToolbarViewModel = viewModel.toolbarViewModel;
                            viewModelRecordButtonTextCommand = viewModel.stopRecordingCommand;
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        // bottomLayout is shown while uploading and hidden otherwise, including
                        // when the model or flag is null.
                        if (viewModel != null) {
                            // read viewModel.isUploading
                            viewModelIsUploading = viewModel.uploading;
                        }
                        updateRegistration(3, viewModelIsUploading);


                        if (viewModelIsUploading != null) {
                            // read viewModel.isUploading.get()
                            viewModelIsUploadingGet = viewModelIsUploading.get();
                        }

                    if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModelIsUploadingGet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read viewModel.isUploading.get() ? View.VISIBLE : View.GONE
                        viewModelIsUploadingViewVISIBLEViewGONE = ((viewModelIsUploadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x78 opens this block for a change in recording or uploading as well as a new
                // model or full refresh, because hintText depends on both flags; the
                // recording-only visibilities use the narrower 0x70.
                if ((dirtyFlags & 0x78L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isRecording
                            isRecording = viewModel.recording;
                        }
                        updateRegistration(4, isRecording);


                        if (isRecording != null) {
                            // read viewModel.isRecording.get()
                            isRecordingGet = isRecording.get();
                        }

                    if ((dirtyFlags & 0x70L) != 0) {
                        if (isRecordingGet) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if ((dirtyFlags & 0x78L) != 0) {
                        if (isRecordingGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    // Example: recording true shows divider, statusLayout, recordButtonText and
                    // rightIcon and hides leftIcon; false reverses each.
                    if ((dirtyFlags & 0x70L) != 0) {
                        // read viewModel.isRecording.get() ? View.GONE : View.VISIBLE
                        viewModelIsRecordingViewGONEViewVISIBLE = ((isRecordingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.isRecording.get() ? View.VISIBLE : View.GONE
                        viewModelIsRecordingViewVISIBLEViewGONE1 = ((isRecordingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.isRecording.get() ? View.VISIBLE : View.GONE
                        viewModelIsRecordingViewVISIBLEViewGONE = ((isRecordingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }

        }
        // not recording: the upload state still decides the hint visibility
        if ((dirtyFlags & 0x2000L) != 0) {


                        // When only recording changed, the 0x68 block was skipped and uploading is
                        // still unread; reading it here gives the hint the real upload state
                        // instead of the false default, which would show the hint during an
                        // upload.
                        if (viewModel != null) {
                            // read viewModel.isUploading
                            viewModelIsUploading = viewModel.uploading;
                        }
                        updateRegistration(3, viewModelIsUploading);


                        if (viewModelIsUploading != null) {
                            // read viewModel.isUploading.get()
                            viewModelIsUploadingGet = viewModelIsUploading.get();
                        }

                    if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModelIsUploadingGet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
        }
        // Recording forces the flag to true, so the hint is visible only when neither recording
        // nor uploading. Example: both false gives VISIBLE; uploading true gives GONE; recording
        // true gives GONE whatever the upload state. bottomLayout's visibility was computed
        // earlier from the unmodified upload flag, so this override reaches only hintText.
        if ((dirtyFlags & 0x78L) != 0) {
                    if (isRecordingGet) {
                        viewModelIsUploadingGet = true;
                    }
                    if ((dirtyFlags & 0x78L) != 0) {
                        if (viewModelIsUploadingGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // recording or uploading ? View.GONE : View.VISIBLE
                        viewModelIsUploadingViewGONEViewVISIBLE = ((viewModelIsUploadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x78L) != 0) {

            // hintText is applied under 0x78, the same mask that opened the three blocks computing
            // its value.
            this.hintText.setVisibility(viewModelIsUploadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The toolbar receives its view model here and is bound at the end of this method.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
            // recordButtonText triggers stopRecordingCommand and recordButtonLayout
            // confirmStopCommand; the left and right language labels trigger the Chinese and
            // English commands.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.recordButtonText, viewModelRecordButtonTextCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.recordButtonLayout, viewModelRecordButtonLayoutCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.leftLanguageText, viewModelSetLanguageChinese, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rightLanguageText, viewModelSetLanguageEnglish, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // divider, statusLayout and recordButtonText share one computed value; rightIcon uses
            // a second copy of the same expression and leftIcon its inverse.
            this.divider.setVisibility(viewModelIsRecordingViewVISIBLEViewGONE);
            this.leftIcon.setVisibility(viewModelIsRecordingViewGONEViewVISIBLE);
            this.rightIcon.setVisibility(viewModelIsRecordingViewVISIBLEViewGONE1);
            this.statusLayout.setVisibility(viewModelIsRecordingViewVISIBLEViewGONE);
            this.recordButtonText.setVisibility(viewModelIsRecordingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerTextView, viewModelTimerTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // bottomLayout follows uploading alone, applied under mask 0x68.
            this.bottomLayout.setVisibility(viewModelIsUploadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftLanguageText, viewModelLangTextViewAndroidDrawableBgLanguageUnselectedLangTextViewAndroidDrawableBgLanguageSelected);
            this.leftLanguageText.setTextColor(viewModelLangTextViewColorColor52C41AViewColorTitleNormal);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightLanguageText, rightLanguageTextViewAndroidDrawableBgLanguageSelectedRightLanguageTextViewAndroidDrawableBgLanguageUnselected);
            this.rightLanguageText.setTextColor(viewModelLangRightLanguageTextViewColorColor52C41AViewColorTitleNormal);
        }
        // Runs the toolbar's pending bindings on every pass, after its view model was set above,
        // so it refreshes together with this binding.
        executeBindingsOn(this.toolbar);
    }
    /**
     * Starts with every bit set; the constructor's final invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
