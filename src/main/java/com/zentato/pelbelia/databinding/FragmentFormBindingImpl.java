/*
 * Binds the form screen's views to a FormViewModel and its FormEntity, two-way for the name and
 * Bir text fields. Setters and change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * groups of views whose bits are set. The included toolbar binding runs alongside: invalidation,
 * pending checks, the lifecycle owner and execution are all passed on to it. Text typed into the
 * two fields goes back into the entity through the inverse listeners, but only while a view model
 * with a non-null entity is set.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentato.taotv.R;

public class FragmentFormBindingImpl extends FragmentFormBinding  {

    /**
     * Slot 0, the root, includes layout_toolbar, whose binding lands at index 6 of the bindings
     * array; the array has 7 slots, indices 0 to 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {R.layout.layout_toolbar});
        // No view is looked up by resource id; each bound view is reached through the layout
        // mapping or the include.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bound views at slots 1 to 4: the name EditText, the sex Spinner, the Bir TextView, which
     * also takes a click command, and the Marry Switch.
     */
    private final android.widget.EditText mboundView1;
    private final android.widget.Spinner mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.Switch mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTe = new InverseBindingListener() {
        // Copies the EditText's current text into entity.setName. If mViewModel or its entity is
        // null, the typed text is dropped and not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.entity.getName()
            //         is viewModel.entity.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            com.zentato.pelbelia.ui.form.FormViewModel viewModel = mViewModel;
            // viewModel.entity
            com.zentato.pelbelia.entity.FormEntity viewModelEntity = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.entity != null
            boolean viewModelEntityJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEntity = viewModel.entity;

                viewModelEntityJavaLangObjectNull = (viewModelEntity) != (null);
                if (viewModelEntityJavaLangObjectNull) {




                    viewModelEntity.setName(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTe = new InverseBindingListener() {
        // Works like the name listener but for the Bir TextView, feeding entity.setBir. Nothing is
        // written while the view model or entity is missing.
        @Override
        public void onChange() {
            // Inverse of viewModel.entity.getBir()
            //         is viewModel.entity.setBir((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            com.zentato.pelbelia.ui.form.FormViewModel viewModel = mViewModel;
            // viewModel.entity
            com.zentato.pelbelia.entity.FormEntity viewModelEntity = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.entity != null
            boolean viewModelEntityJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEntity = viewModel.entity;

                viewModelEntityJavaLangObjectNull = (viewModelEntity) != (null);
                if (viewModelEntityJavaLangObjectNull) {




                    viewModelEntity.setBir(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8 before
     * any rebind can run.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 7-slot array with the views and the included toolbar
     * binding, which the private constructor then unpacks.
     */
    public FragmentFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields are reserved: id 0 for the toolbar binding and id 1 for the
        // view model's entity, matching the cases in onFieldChange. Slot 5 is the submit button
        // and slot 6 the toolbar binding.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[6]
            );
        this.submitButton.setTag(null);
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Spinner) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Switch) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x8 is the full-invalidation bit. With the masks in
        // executeBindings it selects every update group: 0x8 & 0xe, 0x8 & 0xc and 0x8 & 0x8 are
        // all non-zero, so the one-time text watchers are attached too.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty bits, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits under the lock, then asks the toolbar; work pending in either
        // one makes the answer true.
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 9 so the caller knows the variable does not belong
        // to this layout. A value of the wrong type for id 9 fails with ClassCastException at the
        // cast.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.form.FormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 0x4, so the next executeBindings reads the new
     * instance. Null is accepted: the next pass then sets both texts to null, the switch to off
     * and every command to null.
     */
    public void setViewModel(com.zentato.pelbelia.ui.form.FormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps the included toolbar observing LiveData under the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local field id it was registered under: 0 is the toolbar binding
        // and 1 the entity registered in executeBindings. Any other id is ignored and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((com.zentato.pelbelia.entity.FormEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.zentato.pelbelia.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(com.zentato.pelbelia.entity.FormEntity ViewModelEntity, int fieldId) {
        // A change to all entity properties sets bit 0x2. That bit rebinds the text, spinner and
        // switch values but not the commands, whose mask 0xc excludes it. A change reported for
        // one specific property id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the pending bits in one locked step, so a change that arrives during
        // this pass sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityBir = null;
        java.util.List<me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue> viewModelSexOptions = null;
        java.lang.Boolean viewModelEntityMarry = null;
        boolean androidWidgetSwitchStateBoolean = false;
        com.zentato.pelbelia.ui.form.FormViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSubmitCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<java.lang.Boolean> viewModelMarryCommand = null;
        com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel viewModelSelf = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelBirCommand = null;
        com.zentato.pelbelia.entity.FormEntity viewModelEntity1 = null;
        java.lang.String viewModelEntitySex1 = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue> viewModelSexOnItemSelectedCommand = null;
        java.lang.String viewModelEntityName1 = null;

        // Mask 0xe covers an entity change, a new view model or full invalidation, since any of
        // these can change the values shown. Example: an entity change alone gives 0x2 & 0xe =
        // 0x2, so the values are reread while the 0xc reads below are skipped.
        if ((dirtyFlags & 0xeL) != 0) {


            if (viewModel != null) {
                // read viewModel.sexOptions
                viewModelSexOptions = viewModel.sexOptions;
                // read viewModel.entity
                viewModelEntity1 = viewModel.entity;
                // read viewModel.sexOnItemSelectedCommand
                viewModelSexOnItemSelectedCommand = viewModel.sexOnItemSelectedCommand;
            }
            // Registers the current entity under local field 1 so its property changes come back
            // through onFieldChange. With a null view model, viewModelEntity1 stays null here.
            updateRegistration(1, viewModelEntity1);


            // With a null entity all four values stay null. safeUnbox then turns a null Marry into
            // false, so the switch shows off.
            if (viewModelEntity1 != null) {
                // read viewModel.entity.Marry
                viewModelEntityMarry = viewModelEntity1.getMarry();
                // read viewModel.entity.Name
                viewModelEntityName1 = viewModelEntity1.getName();
                // read viewModel.entity.Bir
                viewModelEntityBir = viewModelEntity1.getBir();
                // read viewModel.entity.Sex
                viewModelEntitySex1 = viewModelEntity1.getSex();
            }



            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.entity.Marry)
            androidWidgetSwitchStateBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEntityMarry);

            // The commands and the toolbar's view model depend only on the view model object, so
            // they are read only when bit 0x4 or 0x8 is set.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.submitCommand
                    viewModelSubmitCommand = viewModel.submitCommand;
                    // read viewModel.marryCommand
                    viewModelMarryCommand = viewModel.marryCommand;
                    // read viewModel.self
                    viewModelSelf = viewModel.self;
                    // read viewModel.birCommand
                    viewModelBirCommand = viewModel.birCommand;
                }
            }
        }
        // Rebinds the commands under the same 0xc mask used to read them, so an entity-only change
        // never overwrites them with the null defaults.
        if ((dirtyFlags & 0xcL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.submitButton, viewModelSubmitCommand, false);
            this.toolbar.setToolbarViewModel(viewModelSelf);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelBirCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.onCheckedChangeCommand(this.mboundView4, viewModelMarryCommand);
        }
        // Pushes the name, the sex selection with its options list and item-selected command, the
        // Bir text and the switch state.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityName1);
            me.goldze.mvvmhabit.binding.viewadapter.spinner.ViewAdapter.onItemSelectedCommand(this.mboundView2, viewModelSexOptions, viewModelEntitySex1, 0, 0, viewModelSexOnItemSelectedCommand);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelEntityBir);
            me.goldze.mvvmhabit.binding.viewadapter.mswitch.ViewAdapter.setSwitchState(this.mboundView4, androidWidgetSwitchStateBoolean);
        }
        // Attaches the text watchers only on full invalidation (bit 0x8), so setViewModel and
        // entity changes never attach them again. The watchers carry the inverse listeners that
        // write edits back to the entity.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTe);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTe);
        }
        // The toolbar's own pending bindings run last, after its view model has been set above.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.entity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
