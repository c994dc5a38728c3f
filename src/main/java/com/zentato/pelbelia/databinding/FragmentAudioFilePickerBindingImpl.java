/*
 * Implements the audio picker binding by mapping the inflated view tree into the view fields and
 * keeping a dirty bitmask of which inputs changed. On each pass, executeBindings pushes the view
 * model's search text, empty, hasSelection, loading and toolbarViewModel values into the views.
 * Observable fields are watched through updateRegistration slots 1 to 4, and their change
 * callbacks each set one bit via onFieldChange and ask for another pass. Two click callbacks and
 * an inverse text listener carry user actions back into the view model's commands and searchText,
 * while setViewModel or invalidateAll must mark bits before executeBindings has anything to do.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.AudioFilePickerViewModel;

public class FragmentAudioFilePickerBindingImpl extends FragmentAudioFilePickerBinding implements com.zentato.pelbelia.generated.callback.OnClickListener.Listener {

    /**
     * Declares that the root (index 0) includes layout_toolbar, whose binding lands in bindings
     * slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {com.zentato.taotv.R.layout.layout_toolbar});
        // rv_audio_list is found by its id rather than by a binding tag and goes to slot 8, giving
        // the 9 slots requested in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zentato.taotv.R.id.rv_audio_list, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 and mCallback2 forward clicks to _internalCallbackOnClick with source ids 1 and
     * 2, which pick the search and close commands respectively.
     */
    private final android.view.View.OnClickListener mCallback2;
    // Inverse binding: writes the search input's text back into viewModel.searchText
    private androidx.databinding.InverseBindingListener searchInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // read androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput)
            java.lang.String searchInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            AudioFilePickerViewModel viewModel = mViewModel;
            // A null view model or a null searchText field drops the typed text; nothing is kept
            // to apply later.
            if (viewModel != null) {
                // read viewModel.searchText
                androidx.databinding.ObservableField<java.lang.String> viewModelSearchKeyword = viewModel.searchText;
                if (viewModelSearchKeyword != null) {
                    // Setting the field fires the slot 1 registration, so a rebind follows and
                    // setText writes the same string back; the adapter returns early when the text
                    // is unchanged, which keeps this from looping.
                    viewModelSearchKeyword.set(searchInputText);
                }
            }
        }
    };

    public FragmentAudioFilePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns a 9-slot array of views plus the included
        // toolbar binding, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAudioFilePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one slot for the toolbar and one for each of the four
        // observables registered in executeBindings. Slots used: 5 cancel, 6 confirm, 1 search
        // input, 7 toolbar, 3 empty, 4 loading, 8 list, 2 search button.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding marker tags that mapBindings used to locate these views, leaving each
        // tag null.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.searchInput.setTag(null);
        // Marks the toolbar binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbar);
        this.emptyLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchButton.setTag(null);
        // Tags the root with this binding so a later bind or lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zentato.pelbelia.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with the single 0x40 bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full pass, because every read mask in executeBindings
                // (0x62, 0x64, 0x68, 0x60, 0x70) includes it. It is also the only bit that
                // installs the click listeners and the text watcher.
                mDirtyFlags = 0x40L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id this layout uses for viewModel; any other id is reported as not set
        // by returning false.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.AudioFilePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(AudioFilePickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is the viewModel bit and appears in every read mask. A new view model therefore
            // re-reads all five properties and moves the observable registrations to the new
            // instances.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so the included toolbar layout uses the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true tells the library
        // the change affects this binding, and a rebind is then requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSearchKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelConfirmEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.zentato.pelbelia.databinding.LayoutToolbarBinding IncludeToolbar, int fieldId) {
        // Only fieldId 0, the id for a change to the whole object, marks the bit; changes reported
        // for individual properties are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchKeyword, int fieldId) {
        // Each of these handlers marks one bit: 0x2 searchText, 0x4 empty, 0x8 hasSelection and
        // 0x10 loading. ObservableField and ObservableBoolean report set() with fieldId 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.databinding.ObservableBoolean ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmEnabled(androidx.databinding.ObservableBoolean ViewModelConfirmEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes arriving mid-pass set fresh bits
        // and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchKeywordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchKeyword = null;
        com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel viewModelToolbarViewModel = null;
        boolean viewModelConfirmEnabledGet = false;
        boolean viewModelIsEmptyGet = false;
        androidx.databinding.ObservableBoolean viewModelConfirmEnabled = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.AudioFilePickerViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsEmpty = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        // 0x7e covers every input bit except the toolbar bit 0x1, so a toolbar-only change skips
        // all view model reads.
        if ((dirtyFlags & 0x7eL) != 0) {


            // Example: searchText.set("a") sets only 0x2, so this block and the setText below run
            // while the empty, hasSelection, loading and toolbar blocks are skipped.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchKeyword = viewModel.searchText;
                    }
                    // Moves slot 1 to the current searchText field and drops the listener on any
                    // previous one; a null argument only unregisters.
                    updateRegistration(1, viewModelSearchKeyword);


                    if (viewModelSearchKeyword != null) {
                        // read viewModel.searchText.get()
                        viewModelSearchKeywordGet = viewModelSearchKeyword.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelIsEmpty = viewModel.empty;
                    }
                    updateRegistration(2, viewModelIsEmpty);


                    // A null view model or field leaves viewModelIsEmptyGet false, which hides
                    // emptyLayout with GONE.
                    if (viewModelIsEmpty != null) {
                        // read viewModel.empty.get()
                        viewModelIsEmptyGet = viewModelIsEmpty.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsEmptyGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModelIsEmptyGet ? View.VISIBLE : View.GONE
                    viewModelIsEmptyViewVISIBLEViewGONE = ((viewModelIsEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSelection
                        viewModelConfirmEnabled = viewModel.hasSelection;
                    }
                    updateRegistration(3, viewModelConfirmEnabled);


                    if (viewModelConfirmEnabled != null) {
                        // read viewModel.hasSelection.get()
                        viewModelConfirmEnabledGet = viewModelConfirmEnabled.get();
                    }
            }
            // toolbarViewModel is a plain field with no registration, so replacing it on the same
            // view model is picked up only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelIsLoading = viewModel.loading;
                    }
                    updateRegistration(4, viewModelIsLoading);


                    // Same default as for empty: with no view model, loading reads false and
                    // loadingLayout is GONE.
                    if (viewModelIsLoading != null) {
                        // read viewModel.loading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModelIsLoadingGet ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs only on invalidateAll's 0x40 bit, so the listeners and text watcher are installed
        // once and stay in place across view model changes; each callback reads mViewModel at
        // click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.cancelButton.setOnClickListener(mCallback2);
            // With the three hooks null, the watcher only calls searchInverseListener on each text
            // change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInverseListener);
            this.searchButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // hasSelection drives the enabled state, which defaults to false (disabled) when there
            // is no view model.
            this.confirmButton.setEnabled(viewModelConfirmEnabledGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSearchKeywordGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Hands the toolbar view model to the included binding, which marks its own flags.
            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.emptyLayout.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.loadingLayout.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // Runs the included toolbar's pending bindings after the setter above, so the toolbar
        // shows the new toolbar view model in the same pass.
        executeBindingsOn(toolbar);
    }
    // callback implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener at construction: 1 is the search button
        // and 2 is the cancel button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.AudioFilePickerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.searchCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSearchCommand = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click before a view model is set, or with a null command, does nothing.
                if (viewModelJavaLangObjectNull) {




                    viewModelSearchCommand = viewModel.searchCommand;

                    if (viewModelSearchCommand != null) {
                        viewModelSearchCommand.execute();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.AudioFilePickerViewModel viewModel = mViewModel;
                // viewModel.closeCommand
                me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCancelCommand = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The cancel button runs closeCommand; there is no separate cancel command.
                    viewModelCancelCommand = viewModel.closeCommand;

                    if (viewModelCancelCommand != null) {
                        viewModelCancelCommand.execute();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.searchText
        flag 2 (0x4L): viewModel.empty
        flag 3 (0x8L): viewModel.hasSelection
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.loading.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.loading.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.empty.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.empty.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
