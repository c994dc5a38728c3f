/*
 * Keeps the views of the template selection screen in step with a CutTemplateSelectViewModel, and
 * passes that view model to the included toolbar. The view model's keyword, empty, filterMode and
 * items observables are registered under local ids 0 to 3. When one of them changes, onFieldChange
 * sets its bit in mDirtyFlags and the base class schedules a rebind. executeBindings then takes
 * those bits and refreshes only the views whose mask they hit. Typing in the search box goes the
 * other way: textWatcher writes the text into keyword, which sets bit 0x1 and leads to a rebind
 * that writes the text back to the box.
 */
package com.zentato.pelbelia.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateSelectItemViewModel;
import com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateSelectViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.edittext.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentCutTemplateSelectBindingImpl extends FragmentCutTemplateSelectBinding  {

    /**
     * Holds one include inside the root view (index 0): the toolbar layout, whose binding is
     * placed in slot 8 of the nine-slot bindings array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_template_select"},
            new int[] {8},
            new int[] {R.layout.layout_toolbar_template_select});
        // No extra views are looked up by id; every view used here is reached through its slot in
        // the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Runs confirmCommand when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Search box whose text is bound both ways to keyword; it also feeds searchCommand and is
     * hidden while empty is true.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Mode buttons: mboundView2 runs filterModeOneCommand and mboundView3 runs
     * filterModeTwoCommand, and each shows the selected background when filterMode equals its mode
     * number.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * List of templates that shows viewModel.items through viewModel.itemBinding, laid out by
     * viewModel.layoutManager.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    /**
     * Shown only while empty is true, the reverse of the search box.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // included layouts
    @Nullable
    private final com.zentato.pelbelia.databinding.LayoutToolbarTemplateSelectBinding mboundView01;
    /**
     * Two-way half of the search box: copies the EditText's text back into
     * viewModel.keyword. If the view model or its field is null, the typed text is dropped.
     */
    private androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        // Called on each text change once executeBindings has installed this watcher during the
        // initial pass; it reads the current text as a String.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.get()
            //         is viewModel.keyword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateSelectViewModel viewModel = mViewModel;
            // viewModel.keyword
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchKeyword = null;

            // Both the view model and its keyword field are checked before the write, so text
            // typed before a view model is set is not stored anywhere.
            if ((viewModel) != (null)) {
                viewModelSearchKeyword = viewModel.keyword;
                if ((viewModelSearchKeyword) != (null)) {
                    viewModelSearchKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentCutTemplateSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills nine slots, indices 0 to 8, which the
        // private constructor then casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCutTemplateSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView01 = (com.zentato.pelbelia.databinding.LayoutToolbarTemplateSelectBinding) bindings[8];
        // Registers the toolbar binding as a child of this one, so it is tied to this binding's
        // lifecycle.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags left on each view once its reference has been taken.
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so views are filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here, not ORed. Bit 0x20 alone matches every mask in
                // executeBindings (0x31, 0x30, 0x38, 0x32, 0x34), so one pass refreshes all views
                // and also installs textWatcher.
                mDirtyFlags = 0x20L;
        }
        // The toolbar binding is invalidated together with this one, so both rebind in the same
        // pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9, the view model, is accepted; for any other id this returns false so
        // the caller knows the variable was not handled.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every view-model mask, so a new view model causes every derived
            // value to be read again in the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to the observable registered under it in executeBindings; an unknown
        // id returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTemplateMode((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateSelectItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchKeyword, int fieldId) {
        // Only fieldId 0 marks the keyword bit; any other property id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.databinding.ObservableBoolean ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemplateMode(androidx.databinding.ObservableInt ViewModelTemplateMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Changes to the items list reported with fieldId 0 set bit 0x8, which in the next pass hands
     * the list to the RecyclerView adapter again.
     */
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.vm.CutTemplateSelectItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once so the whole pass uses the same view model, even if setViewModel
        // runs at the same time.
        CutTemplateSelectViewModel viewModel = mViewModel;
        String viewModelSearchKeywordGet = null;
        BindingCommand viewModelFinishCommand = null;
        BindingCommand<String> viewModelSearchEditCommand = null;
        BindingCommand viewModelGoTemplateModeOneCommand = null;
        BindingCommand viewModelGoEditCommand = null;
        GridLayoutManager viewModelLayoutManager = null;
        BindingCommand viewModelGoTemplateModeTwoCommand = null;
        // viewModel.empty.get() ? View.VISIBLE : View.GONE
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        // viewModel.empty.get() ? View.GONE : View.VISIBLE
        int viewModelIsEmptyViewGONEViewVISIBLE = 0;
        Drawable templateModeTwoBackground = null;
        Drawable templateModeOneBackground = null;
        ItemBinding<CutTemplateSelectItemViewModel> viewModelItemBinding = null;
        ObservableList<CutTemplateSelectItemViewModel> viewModelObservableList = null;

        // 0x3f is the OR of all six bits; if none are set, only the included toolbar's bindings
        // run.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Runs when the keyword changed, the view model was replaced, or this is the initial
            // pass.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> viewModelSearchKeyword = null;
                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelSearchKeyword = viewModel.keyword;
                }
                // Points local slot 0 at the current keyword field, so its later changes come back
                // through onFieldChange with id 0.
                updateRegistration(0, viewModelSearchKeyword);

                if (viewModelSearchKeyword != null) {
                    // read viewModel.keyword.get()
                    viewModelSearchKeywordGet = viewModelSearchKeyword.get();
                }
            }
            // Commands and the layout manager are not observed; they are read again only when the
            // view model is replaced or on the initial pass.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmCommand
                    viewModelFinishCommand = viewModel.confirmCommand;
                    // read viewModel.searchCommand
                    viewModelSearchEditCommand = viewModel.searchCommand;
                    // read viewModel.filterModeOneCommand
                    viewModelGoTemplateModeOneCommand = viewModel.filterModeOneCommand;
                    // read viewModel.openEditCommand
                    viewModelGoEditCommand = viewModel.openEditCommand;
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.layoutManager;
                    // read viewModel.filterModeTwoCommand
                    viewModelGoTemplateModeTwoCommand = viewModel.filterModeTwoCommand;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    viewModelObservableList = viewModel.items;
                }
                // Registering the items list in slot 3 lets changes to the list set bit 0x8.
                updateRegistration(3, viewModelObservableList);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean viewModelIsEmpty = null;
                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelIsEmpty = viewModel.empty;
                }
                updateRegistration(1, viewModelIsEmpty);

                // A missing empty field counts as false: the search box stays visible and the
                // empty layout stays hidden.
                boolean viewModelIsEmptyGet = false;
                if (viewModelIsEmpty != null) {
                    // read viewModel.empty.get()
                    viewModelIsEmptyGet = viewModelIsEmpty.get();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelIsEmptyGet) {
                            dirtyFlags |= 0x2800L;
                    }
                    else {
                            dirtyFlags |= 0x1400L;
                    }
                }
                // Example: if empty.get() is true, mboundView1 gets GONE and mboundView5 gets
                // VISIBLE; if it is false, the two are swapped.
                viewModelIsEmptyViewGONEViewVISIBLE = viewModelIsEmptyGet ? View.GONE : View.VISIBLE;
                viewModelIsEmptyViewVISIBLEViewGONE = viewModelIsEmptyGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableInt viewModelTemplateMode = null;
                if (viewModel != null) {
                    // read viewModel.filterMode
                    viewModelTemplateMode = viewModel.filterMode;
                }
                updateRegistration(2, viewModelTemplateMode);

                // A missing filterMode reads as 0. Because 0 is neither 1 nor 2, both mode buttons
                // get the normal background.
                int viewModelTemplateModeGet = 0;
                if (viewModelTemplateMode != null) {
                    // read viewModel.filterMode.get()
                    viewModelTemplateModeGet = viewModelTemplateMode.get();
                }
                // viewModel.filterMode.get() == 2
                boolean viewModelTemplateModeInt2 = viewModelTemplateModeGet == 2;
                // viewModel.filterMode.get() == 1
                boolean viewModelTemplateModeInt1 = viewModelTemplateModeGet == 1;
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelTemplateModeInt2) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelTemplateModeInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Example: if filterMode is 2, mboundView3 gets the selected drawable and
                // mboundView2 the normal one; if it is 1, the reverse happens. Each drawable is
                // loaded through AppCompatResources with the context of its own button.
                Context context = mboundView3.getContext();
                templateModeTwoBackground = viewModelTemplateModeInt2
                        ? AppCompatResources.getDrawable(context, R.drawable.bg_checkin_route_type_selected)
                        : AppCompatResources.getDrawable(context, R.drawable.bg_checkin_route_type_normal);
                templateModeOneBackground = viewModelTemplateModeInt1
                        ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.bg_checkin_route_type_selected)
                        : AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.bg_checkin_route_type_normal);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs only on the initial pass or when the view model is replaced: the toolbar gets
            // the new view model, and the listeners and layout manager are attached again with the
            // commands just read.
            mboundView01.setViewModel(viewModel);
            // Text changes in the search box also go to searchCommand, next to the textWatcher
            // that updates keyword.
            ViewAdapter.addTextChangedListener(this.mboundView1, viewModelSearchEditCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelGoTemplateModeOneCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelGoTemplateModeTwoCommand, false);
            this.mboundView4.setLayoutManager(viewModelLayoutManager);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelGoEditCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelFinishCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Both visibilities are set from the same empty value, so exactly one of the search
            // box and the empty layout is visible.
            this.mboundView1.setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The keyword is written back to the box after textWatcher stores it; the data binding
            // TextView adapter leaves the text as it is when it already matches, which keeps this
            // round trip from repeating.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelSearchKeywordGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Bound only on the initial pass (bit 0x20); replacing the view model later does not
            // reinstall the watcher, because onChange reads mViewModel each time it runs.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, templateModeOneBackground);
            ViewBindingAdapter.setBackground(this.mboundView3, templateModeTwoBackground);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The adapter gets the item layout mapping and the list; the four nulls leave the
            // adapter's other options at their defaults.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        // The toolbar's own pending bindings run after this binding's, so the view model it
        // received above is applied in the same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flags: 0x1 viewModel.keyword, 0x2 viewModel.empty, 0x4 viewModel.filterMode,
    // 0x8 viewModel.items, 0x10 viewModel, 0x20 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
