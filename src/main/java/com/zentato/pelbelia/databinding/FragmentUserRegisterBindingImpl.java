/*
 * Binds the user registration screen's views to a UserRegisterViewModel and keeps them in sync in
 * both directions. Setting the view model, or a change in one of its observed ObservableFields,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock, re-registers and reads only the fields whose bits are set, and writes their
 * values into the matching views. Five InverseBindingListeners, installed on a full rebind, copy
 * text from btnSubmit and the four EditTexts back into view model fields. The included toolbar
 * binding is invalidated, given the lifecycle owner and executed together with this binding.
 */
package com.zentato.pelbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.login.vm.UserRegisterViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Keeps three views that the base class does not expose and maps local field ids 0 to 8 to the
 * observable fields registered in executeBindings.
 */
public class FragmentUserRegisterBindingImpl extends FragmentUserRegisterBinding  {

    /**
     * Describes the toolbar layout include: its host view is slot 1 (contentLayout) and its
     * binding lands in slot 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions; they go into slots 13 and 14 and are passed
     * to the base class as its two LinearLayouts.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 15 binding slots that mapBindings fills, indices 0 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {12},
            new int[] {com.zentato.taotv.R.layout.layout_toolbar});
        // Only ll_email and ll_password are looked up by id; every other view is found through its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zentato.taotv.R.id.ll_email, 13);
        sViewsWithIds.put(com.zentato.taotv.R.id.ll_password, 14);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Slot 1, the container that hosts the included toolbar.
     */
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Slot 9; executeBindings sets its text from registerText and its click to registerCommand.
     */
    @NonNull
    private final TextView tvRegister;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailInverseListener = new androidx.databinding.InverseBindingListener() {
        // Fires when btnSubmit's text changes and stores that text in viewModel.btnValue; it does
        // nothing when the view model or that field is null, so the typed text is then not kept.
        @Override
        public void onChange() {
            // Inverse of viewModel.btnValue.get()
            //         is viewModel.btnValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(btnSubmit);
            // localize variables for thread safety
            com.zentato.pelbelia.ui.login.vm.UserRegisterViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelUserEmail = null;
            if (viewModel != null) {
                viewModelUserEmail = viewModel.btnValue;




                // A null field is skipped silently rather than replaced; the view keeps the text
                // but the model does not receive it.
                if (viewModelUserEmail != null) {
                    // invoke viewModel.btnValue.set((java.lang.String) callbackArg_0)
                    viewModelUserEmail.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies etPhone's text into viewModel.userEmail, the same field executeBindings writes into
     * etPhone, so the two form a round trip. TextViewBindingAdapter.setText leaves the view
     * untouched when its content is unchanged, which keeps the echo from looping.
     */
    private androidx.databinding.InverseBindingListener phoneInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userEmail.get()
            //         is viewModel.userEmail.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            com.zentato.pelbelia.ui.login.vm.UserRegisterViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
            if (viewModel != null) {
                viewModelPhoneNum = viewModel.userEmail;




                if (viewModelPhoneNum != null) {
                    // invoke viewModel.userEmail.set((java.lang.String) callbackArg_0)
                    viewModelPhoneNum.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies etCode's text into viewModel.password, the field executeBindings shows in etCode
     * under mask 0x620.
     */
    private androidx.databinding.InverseBindingListener registerTextInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            com.zentato.pelbelia.ui.login.vm.UserRegisterViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelCodeText = null;
            if (viewModel != null) {
                viewModelCodeText = viewModel.password;




                if (viewModelCodeText != null) {
                    // invoke viewModel.password.set((java.lang.String) callbackArg_0)
                    viewModelCodeText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies etPassword's text into viewModel.passwordSecond, the field executeBindings shows in
     * etPassword under mask 0x602.
     */
    private androidx.databinding.InverseBindingListener codeInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordSecond.get()
            //         is viewModel.passwordSecond.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            com.zentato.pelbelia.ui.login.vm.UserRegisterViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            if (viewModel != null) {
                viewModelPassword = viewModel.passwordSecond;




                if (viewModelPassword != null) {
                    // invoke viewModel.passwordSecond.set((java.lang.String) callbackArg_0)
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies etConfirmPassword's text into viewModel.code, the field executeBindings shows in
     * etConfirmPassword under mask 0x608.
     */
    private androidx.databinding.InverseBindingListener passwordInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.get()
            //         is viewModel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirmPassword);
            // localize variables for thread safety
            com.zentato.pelbelia.ui.login.vm.UserRegisterViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelPasswordSecond = null;
            if (viewModel != null) {
                viewModelPasswordSecond = viewModel.code;




                if (viewModelPasswordSecond != null) {
                    // invoke viewModel.code.set((java.lang.String) callbackArg_0)
                    viewModelPasswordSecond.set(callbackArg_0);
                }
            }
        }
    };
    // one bit per observed field, 0x200 for the view model, 0x400 for a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // default constructor
    public FragmentUserRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 15-slot array; the slot indices it
        // uses are the ones the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Assumes each slot holds the view type it is cast to; a layout change that moves a view to
     * another slot fails here with a ClassCastException.
     */
    private FragmentUserRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count, covering the ids 0 to 8 that executeBindings passes to
        // updateRegistration.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags that mapBindings used to find each view, so they no longer hold
        // those markers once the views are bound.
        this.btnSubmit.setTag(null);
        this.cbAgree.setTag(null);
        this.etPhone.setTag(null);
        this.etCode.setTag(null);
        this.etPassword.setTag(null);
        this.etConfirmPassword.setTag(null);
        // Makes this binding the toolbar's container, so a rebind that the toolbar requests is
        // routed through this binding.
        setContainedBinding(this.toolbar);
        this.ivPasswordToggle.setTag(null);
        this.ivConfirmToggle.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.tvRegister = (TextView) bindings[9];
        this.tvRegister.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 alone is enough because every mask in
                // executeBindings includes it, for example 0x601 = 0x400 | 0x200 | 0x1.
                mDirtyFlags = 0x400L;
        }
        // The toolbar keeps its own dirty state, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of this binding's bits are set, or while the toolbar still has work
            // pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only variable id this layout accepts; any other id returns false so the caller
        // can tell the value was not applied.
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.login.vm.UserRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zentato.pelbelia.ui.login.vm.UserRegisterViewModel ViewModel) {
        // The field is assigned before the bit is set, so the pass that the bit triggers reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every mask, so a new view model re-reads and rewrites every
            // view-model-derived view, including commands and the toolbar view model.
            mDirtyFlags |= 0x200L;
        }
        // Notifies listeners of property 9 on this binding; the rebind request below is what
        // actually refreshes the views.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included toolbar observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration; each handler sets bit 1 << id, so
        // id 0 gives 0x1 and id 8 gives 0x100. An unknown id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordSecond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRegisterText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBtnEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeInclude((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
            case 7 :
                return onChangeViewModelCkEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelBtnValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelUserEmail, int fieldId) {
        // Only fieldId 0, a change of the whole field, marks it dirty; any other id returns false,
        // so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordSecond(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegisterText(androidx.databinding.ObservableField<java.lang.String> ViewModelRegisterText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBtnEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.zentato.pelbelia.databinding.LayoutToolbarBinding Include, int fieldId) {
        // 0x40 lies outside 0x7bf and every view mask, so a toolbar change alone only re-runs
        // executeBindingsOn(toolbar) at the end of the pass.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCkEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCkEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnValue(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnValue, int fieldId) {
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
        // Snapshots and clears the bits under the lock; a change that arrives during the pass sets
        // new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values start as null or false, so a null view model gives null texts, a disabled
        // button, an unchecked box and null commands.
        UserRegisterViewModel viewModel = mViewModel;
        java.lang.String viewModelBtnValueGet = null;
        java.lang.String viewModelCodeGet = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelUserEmailGet = null;
        java.lang.String viewModelRegisterTextGet = null;
        java.lang.String viewModelPasswordSecondGet = null;
        boolean viewModelCkEnableBooleanValue = false;
        boolean viewModelBtnEnableBooleanValue = false;
        ToolbarViewModel toolbarViewModel = null;
        BindingCommand viewModelBtnClickCommand = null;
        BindingCommand viewModelAgreementCommand = null;
        BindingCommand viewModelPasswordToggleCommand = null;
        BindingCommand viewModelAgreeCommand = null;
        BindingCommand viewModelConfirmToggleCommand = null;
        BindingCommand viewModelRegisterCommand = null;

        // 0x7bf is every bit except 0x40, so this block is skipped only when the toolbar alone
        // changed.
        if ((dirtyFlags & 0x7bfL) != 0) {


            // 0x601 is userEmail's bit 0x1 plus the view model and full-rebind bits; a
            // setViewModel call (0x200) therefore re-reads the field as well.
            if ((dirtyFlags & 0x601L) != 0) {
                    ObservableField<String> viewModelUserEmail = null;
                    if (viewModel != null) {
                        // read viewModel.userEmail
                        viewModelUserEmail = viewModel.userEmail;
                    }
                    // Runs even when the field is null, moving the listener off any old view
                    // model's field so a replaced model no longer drives etPhone.
                    updateRegistration(0, viewModelUserEmail);


                    if (viewModelUserEmail != null) {
                        // read viewModel.userEmail.get()
                        viewModelUserEmailGet = viewModelUserEmail.get();
                    }
            }
            // Commands and toolbarViewModel are plain fields with no observer, so only a new view
            // model or a full rebind (0x600) re-reads them.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        viewModelBtnClickCommand = viewModel.btnClickCommand;
                        // read viewModel.toolbarViewModel
                        toolbarViewModel = viewModel.toolbarViewModel;
                        viewModelAgreementCommand = viewModel.agreementCommand;
                        viewModelPasswordToggleCommand = viewModel.passwordToggleCommand;
                        viewModelAgreeCommand = viewModel.agreeCommand;
                        viewModelConfirmToggleCommand = viewModel.confirmToggleCommand;
                        viewModelRegisterCommand = viewModel.registerCommand;
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    ObservableField<String> viewModelPasswordSecond = null;
                    if (viewModel != null) {
                        // read viewModel.passwordSecond
                        viewModelPasswordSecond = viewModel.passwordSecond;
                    }
                    updateRegistration(1, viewModelPasswordSecond);


                    if (viewModelPasswordSecond != null) {
                        // read viewModel.passwordSecond.get()
                        viewModelPasswordSecondGet = viewModelPasswordSecond.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    ObservableField<String> viewModelRegisterText = null;
                    if (viewModel != null) {
                        // read viewModel.registerText
                        viewModelRegisterText = viewModel.registerText;
                    }
                    updateRegistration(2, viewModelRegisterText);


                    if (viewModelRegisterText != null) {
                        // read viewModel.registerText.get()
                        viewModelRegisterTextGet = viewModelRegisterText.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    ObservableField<String> viewModelCode = null;
                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.code;
                    }
                    updateRegistration(3, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    ObservableField<Boolean> viewModelBtnEnable = null;
                    java.lang.Boolean viewModelBtnEnableGet = null;
                    if (viewModel != null) {
                        // read viewModel.btnEnable
                        viewModelBtnEnable = viewModel.btnEnable;
                    }
                    updateRegistration(4, viewModelBtnEnable);


                    if (viewModelBtnEnable != null) {
                        // read viewModel.btnEnable.get()
                        viewModelBtnEnableGet = viewModelBtnEnable.get();
                    }
                    // safeUnbox maps a null Boolean to false, so btnEnable holding null disables
                    // btnSubmit.
                    viewModelBtnEnableBooleanValue = ViewDataBinding.safeUnbox(viewModelBtnEnableGet);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    ObservableField<String> viewModelPassword = null;
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(5, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    ObservableField<Boolean> viewModelCkEnable = null;
                    java.lang.Boolean viewModelCkEnableGet = null;
                    if (viewModel != null) {
                        // read viewModel.ckEnable
                        viewModelCkEnable = viewModel.ckEnable;
                    }
                    updateRegistration(7, viewModelCkEnable);


                    if (viewModelCkEnable != null) {
                        // read viewModel.ckEnable.get()
                        viewModelCkEnableGet = viewModelCkEnable.get();
                    }
                    // Same unboxing: a null ckEnable leaves cbAgree unchecked.
                    viewModelCkEnableBooleanValue = ViewDataBinding.safeUnbox(viewModelCkEnableGet);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    ObservableField<String> viewModelBtnValue = null;
                    if (viewModel != null) {
                        // read viewModel.btnValue
                        viewModelBtnValue = viewModel.btnValue;
                    }
                    updateRegistration(8, viewModelBtnValue);


                    if (viewModelBtnValue != null) {
                        // read viewModel.btnValue.get()
                        viewModelBtnValueGet = viewModelBtnValue.get();
                    }
            }
        }
        // All reads happen above and all writes happen below, and each write uses the same mask as
        // its read, so a value is only written in the pass where it was read.
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmit, viewModelBtnValueGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.btnSubmit.setEnabled(viewModelBtnEnableBooleanValue);
        }
        // The watchers are installed only on a full rebind; they call through mViewModel when they
        // fire, so a new view model needs no new watchers.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.btnSubmit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerTextInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInverseListener);
        }
        // Each clickable view gets its command; when the view model is null, null commands are
        // passed.
        if ((dirtyFlags & 0x600L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSubmit, viewModelBtnClickCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cbAgree, viewModelAgreeCommand, false);
            // Sets only the toolbar's variable; its views are refreshed when
            // executeBindingsOn(toolbar) runs at the end of this pass.
            this.toolbar.setToolbarViewModel(toolbarViewModel);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivPasswordToggle, viewModelPasswordToggleCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivConfirmToggle, viewModelConfirmToggleCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRegister, viewModelRegisterCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvTitle, viewModelAgreementCommand, false);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // CompoundButtonBindingAdapter.setChecked skips the call when the box is already in
            // that state, which avoids a redundant check-change event.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgree, viewModelCkEnableBooleanValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelUserEmailGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordSecondGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmPassword, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegister, viewModelRegisterTextGet);
        }
        // Runs at the end of every pass, so the toolbar picks up the view model set above and any
        // changes of its own.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
