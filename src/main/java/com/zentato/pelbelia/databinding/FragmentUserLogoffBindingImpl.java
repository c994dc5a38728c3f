/*
 * Binds the account-logoff fragment layout to a UserLogoffViewModel. The model's logoffSuccess
 * flag switches two containers between visible and gone, and its mobile text fills labelOne. Its
 * password field stays in two-way sync with the registerPass edit box. Its two commands and its
 * self object go to clickable views and to the included toolbar. Each change source sets a bit in
 * the shared dirtyFlags mask while holding this object's lock, and executeBindings takes and
 * clears that mask, then updates only the views whose bits are set. The included toolbar binding
 * is invalidated, given the lifecycle owner and rebound together with this one.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentUserLogoffBindingImpl extends FragmentUserLogoffBinding  {

    /**
     * Describes one include inside the root (index 0): the toolbar layout, stored at binding slot
     * 7 of an 11-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that bind no data but are exposed by the base class get fixed slots 8 to 10, so
     * mapBindings can still find them by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {com.zentato.taotv.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zentato.taotv.R.id.ll_input_ver_code, 8);
        sViewsWithIds.put(com.zentato.taotv.R.id.tv_title, 9);
        sViewsWithIds.put(com.zentato.taotv.R.id.ll_phone, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 shows while logoff has not succeeded, mboundView5 shows once it has, and
     * mboundView6 carries the confirm command.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView6;
    // Inverse Binding Event Handlers

    private InverseBindingListener textInverseListener = new InverseBindingListener() {
        // Runs when registerPass's text changes, through the watcher installed in executeBindings.
        // It copies the text into viewModel.password only when both the view model and that field
        // are non-null; otherwise the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.password: writes the edited text back
            String callbackArg_0 = TextViewBindingAdapter.getTextString(registerPass);
            // localize variables for thread safety
            // viewModel
            com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.UserLogoffViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
            // viewModel.password != null
            boolean viewModelSetCodeCallbackArg_0JavaLangObjectNull = false;



            viewModelCodeJavaLangObjectNull = ((viewModel) != (null));
            if (viewModelCodeJavaLangObjectNull) {


                viewModelCode = viewModel.password;

                viewModelSetCodeCallbackArg_0JavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelSetCodeCallbackArg_0JavaLangObjectNull) {




                    // Setting the field notifies the observer registered at slot 2 in
                    // executeBindings, which marks bit 0x4 and schedules another pass over
                    // registerPass.
                    viewModelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Field id decides which dirty flags will be used to update views in executeBindings
    /* flag mapping
        flag 0 (0x1L): viewModel.logoffSuccess
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel.mobile
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree into an 11-slot array: slots 0 to 6 are tagged bound
     * views, 7 is the toolbar include and 8 to 10 are the id-only views. It then hands that array
     * to the private constructor.
     */
    public FragmentUserLogoffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUserLogoffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 observed local fields matches registration slots 0 to 3 used by
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.zentato.pelbelia.databinding.LayoutToolbarBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the layout tags that mapBindings used to locate each bound view.
        this.messageText.setTag(null);
        this.registerPass.setTag(null);
        // Links the included toolbar binding to this one as its containing binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.labelOne.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces a first full pass, so every view is filled before the binding is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the "null" flag in the mapping. Every section mask in executeBindings
                // (0x3d, 0x31, 0x34, 0x38, 0x30, 0x20) includes it, so this one bit forces a full
                // rebind, and it is the only bit that installs the text watcher.
                dirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in the toolbar both count. The toolbar is asked only when this
            // binding's own mask is clear.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is a separate binding, so it needs the owner passed on explicitly.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 9 returns false, telling the caller this layout does not use that
        // variable.
        boolean variableSet = true;
        // 9 is the binding variable id of viewModel
        if (9 == variableId) {
            setViewModel((com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.UserLogoffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.UserLogoffViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every data section mask (0x31, 0x34, 0x38, 0x30), so a new view model
            // makes executeBindings re-read all its fields and re-register every observer.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is logoffSuccess, 2 is password,
        // 3 is mobile, and 1 is the toolbar. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLogoffSuccessVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbar((com.zentato.pelbelia.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeViewModelIsLogoffSuccessVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLogoffSuccessVisible, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set raises, marks the flag.
        // Returning true asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.zentato.pelbelia.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelUserMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared while holding the lock. A change that arrives during the
        // view updates therefore sets fresh bits and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelIsLogoffSuccessVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLogoffSuccessVisible = null;
        com.zentato.pelbelia.ui.tab_bar.fragment.me.vm.UserLogoffViewModel viewModel = mViewModel;
        boolean methodGetValueViewModelIsLogoffSuccessVisibleJavaLangObjectNull = false;
        java.lang.String viewModelUserMobile = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserMobileField = null;
        int viewModelIsLogoffSuccessVisibleViewGONEViewVISIBLE = 0;
        java.lang.String methodGetValueCharRUserMobileJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        java.lang.Boolean viewModelIsLogoffSuccessVisibleGet = null;
        BindingCommand viewModelLogoffCommand = null;
        BindingCommand viewModelConfirmCommand = null;
        ToolbarViewModel viewModelSelf = null;

        // 0x3d covers flags 0, 2, 3, 4 and 5, which are everything read from the view model. A
        // pending toolbar flag (0x2) alone skips all the reads.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.logoffSuccess
                    viewModelIsLogoffSuccessVisible = viewModel.logoffSuccess;
                }
                // Passing null here unregisters slot 0, so a model without the field no longer
                // observes the previous one.
                updateRegistration(0, viewModelIsLogoffSuccessVisible);


                if (viewModelIsLogoffSuccessVisible != null) {
                    // read viewModel.logoffSuccess.get()
                    viewModelIsLogoffSuccessVisibleGet = viewModelIsLogoffSuccessVisible.get();
                }


                // safeUnbox turns a null Boolean into false. So a missing view model or an unset
                // flag gives the not-yet-succeeded state: mboundView1 visible and mboundView5
                // gone.
                methodGetValueViewModelIsLogoffSuccessVisibleJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelIsLogoffSuccessVisibleGet);
            if((dirtyFlags & 0x31L) != 0) {
                if(methodGetValueViewModelIsLogoffSuccessVisibleJavaLangObjectNull) {
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }


                // logoffSuccess ? View.VISIBLE : View.GONE
                viewModelIsLogoffSuccessVisibleViewVISIBLEViewGONE = ((methodGetValueViewModelIsLogoffSuccessVisibleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // logoffSuccess ? View.GONE : View.VISIBLE
                viewModelIsLogoffSuccessVisibleViewGONEViewVISIBLE = ((methodGetValueViewModelIsLogoffSuccessVisibleJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.password
                    viewModelCode = viewModel.password;
                }
                // Registering before reading means a later set on this field marks bit 0x4 and
                // refreshes registerPass.
                updateRegistration(2, viewModelCode);


                if (viewModelCode != null) {
                    // read viewModel.password.get()
                    methodGetValueCharRUserMobileJavaLangString = viewModelCode.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mobile
                    viewModelUserMobileField = viewModel.mobile;
                }
                updateRegistration(3, viewModelUserMobileField);


                if (viewModelUserMobileField != null) {
                    // read viewModel.mobile.get()
                    viewModelUserMobile = viewModelUserMobileField.get();
                }
            }
            // Commands and the toolbar model are plain fields, not observables. They are re-read
            // only when the view model itself changes (0x10) or on a full refresh (0x20).
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    viewModelConfirmCommand = viewModel.confirmCommand;
                    viewModelLogoffCommand = viewModel.logoffCommand;
                    viewModelSelf = viewModel.self;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null view model, the commands and the toolbar model are passed on as null.
            ViewAdapter.onClickCommand(this.messageText, viewModelLogoffCommand, false);
            this.toolbar.setToolbarViewModel(viewModelSelf);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelConfirmCommand, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerPass, methodGetValueCharRUserMobileJavaLangString);
        }
        // The watcher is installed only on a full refresh, since textInverseListener is a single
        // fixed instance.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerPass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
        }
        // Example: logoffSuccess true gives mboundView1 GONE and mboundView5 VISIBLE, while false
        // or null gives the reverse.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView1.setVisibility(viewModelIsLogoffSuccessVisibleViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelIsLogoffSuccessVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, viewModelUserMobile);
        }
        // Runs the toolbar's pending bindings after this layout's own, so the setToolbarViewModel
        // call above takes effect in the same pass.
        executeBindingsOn(toolbar);
    }
}
