/*
 * Keeps the login screen's views in step with a LoginViewModel and copies typed text back into it.
 * Each of the ten observable fields has its own dirty bit, from 0x1 to 0x200. Replacing the view
 * model sets 0x400, and a full refresh sets 0x800. Field callbacks arrive through onFieldChange
 * and only set bits. executeBindings then takes the whole mask under the lock, clears it, reads
 * only the view-model values whose bits are set, and pushes them to the matching views. Text typed
 * into the four edit texts, or set on the login button, goes back into the view model through
 * InverseBindingListeners. Those listeners are attached only on a full refresh.
 */
package com.zentato.pelbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.login.LoginViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots for views that are found by id rather than by a binding tag. Here
     * tv_logo goes to slot 25, which the constructor passes to the base class as an ImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sSl = new android.util.SparseIntArray();
    static {
        sSl.put(R.id.tv_logo, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView headerImage;
    @NonNull
    private final android.widget.LinearLayout emailLayout;
    @NonNull
    private final android.widget.LinearLayout loginTypeLayout;
    @NonNull
    private final android.widget.TextView phoneTabText;
    @NonNull
    private final android.widget.LinearLayout passwordTabLayout;
    @NonNull
    private final android.widget.TextView emailTabText;
    // Inverse Binding Event Handlers
    private InverseBindingListener buttonTextListener = new InverseBindingListener() {
        // Copies the login button's current text into viewModel.btnValue. It does nothing when no
        // view model is set or its btnValue is null.
        @Override
        public void onChange() {
            // inverse of viewModel.btnValue.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginButton);
            // Reads mViewModel once into a local, so the null check and the set below use the same
            // object even if setViewModel runs in between.
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBtnValue = viewModel.btnValue;
                if (viewModelBtnValue != null) {
                    viewModelBtnValue.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes editText1's text into viewModel.userEmail, with the same null guards as the button
     * listener.
     */
    private InverseBindingListener userEmailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of viewModel.userEmail.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText1);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelUserEmail = viewModel.userEmail;
                if (viewModelUserEmail != null) {
                    viewModelUserEmail.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes editText2's text into viewModel.password. It skips the write when the view model or
     * the field is null.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of viewModel.password.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText2);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes editText3's text into viewModel.code. It skips the write when the view model or the
     * field is null.
     */
    private InverseBindingListener codeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of viewModel.code.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText3);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCode = viewModel.code;
                if (viewModelCode != null) {
                    viewModelCode.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes editText4's text into viewModel.userName. It skips the write when the view model or
     * the field is null.
     */
    private InverseBindingListener userNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse of viewModel.userName.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText4);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelUserName = viewModel.userName;
                if (viewModelUserName != null) {
                    viewModelUserName.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bit layout: local field id n owns bit 1<<n, matching onFieldChange. For example, userEmail
     * (id 0) owns 0x1 and btnValue (id 9) owns 0x200. 0x400 means a new view model and 0x800 means
     * a full refresh. Starting at -1 marks every bit pending until invalidateAll narrows the mask
     * to 0x800.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree into 26 slots. Tagged views land at their tag index,
     * and tv_logo lands at its sSl index.
     */
    public ActivityLoginBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sSl));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 tells the base class how many observable fields this binding can listen to, i.e.
        // local ids 0 to 9. The slot views that follow are handed over in the order of the base
        // constructor's parameters.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[12]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // The tags were needed only to locate each view while mapping, so they are cleared once
        // every view has been read from its slot.
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.loginButton.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.editText1.setTag(null);
        this.editText2.setTag(null);
        this.editText3.setTag(null);
        this.editText4.setTag(null);
        this.logoImage.setTag(null);
        this.linearLayout1.setTag(null);
        this.linearLayout2.setTag(null);
        this.linearLayout3.setTag(null);
        this.linearLayout4.setTag(null);
        // These views are bound here but are not exposed by the base class, so this class reads
        // them from their fixed slots itself.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerImage = (android.widget.ImageView) bindings[1];
        this.headerImage.setTag(null);
        this.emailLayout = (android.widget.LinearLayout) bindings[18];
        this.emailLayout.setTag(null);
        this.loginTypeLayout = (android.widget.LinearLayout) bindings[2];
        this.loginTypeLayout.setTag(null);
        this.phoneTabText = (android.widget.TextView) bindings[4];
        this.phoneTabText.setTag(null);
        this.passwordTabLayout = (android.widget.LinearLayout) bindings[5];
        this.passwordTabLayout.setTag(null);
        this.emailTabText = (android.widget.TextView) bindings[7];
        this.emailTabText.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        // Stores this binding on the root view, so a later lookup or bind on that view finds this
        // instance.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Reports true while any dirty bit is still set. The lock matters because field callbacks and
     * setters may set bits from other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the whole mask with 0x800 instead of adding to it. That bit is part of every mask
     * tested in executeBindings, so it alone re-reads all fields, rebinds all click commands and
     * attaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Only variable id 9, viewModel, is known here. Any other id returns false and leaves the
     * binding untouched. A non-LoginViewModel value for id 9 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 9 is the variable id of viewModel
        if (9 == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * 0x400 is part of every per-field mask, so the next pass re-reads and re-registers all ten
     * fields of the new model and rebinds the click commands. It does not reattach the text
     * watchers. notifyPropertyChanged(9) tells anyone observing this binding that its viewModel
     * changed.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Local id n is the same number passed to updateRegistration(n, ...) in executeBindings.
     * Returning true asks the base class to schedule a rebind. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBtnEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEmailTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelLoginType((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelCkEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelPhoneTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelBtnValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks the field dirty; any other fieldId returns false
     * and triggers no rebind. For example, a change to userEmail sets 0x1, and since 0x1 & 0xc01
     * is nonzero, the next pass updates only editText1's text.
     */
    private boolean onChangeViewModelUserEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelUserEmail, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change sets 0x8, which the mask 0xc08 picks up before the login button's enabled state is
     * set again.
     */
    private boolean onChangeViewModelBtnEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBtnEnable, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change sets 0x10, after which the next pass re-reads the colour and applies it to
     * textView3.
     */
    private boolean onChangeViewModelEmailTextColor(androidx.databinding.ObservableInt ViewModelEmailTextColor, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginType(androidx.databinding.ObservableInt ViewModelLoginType, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCkEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCkEnable, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change sets 0x100. Its mask 0xd00 (0x800 | 0x400 | 0x100) drives both the read and
     * textView4's text colour.
     */
    private boolean onChangeViewModelPhoneTextColor(androidx.databinding.ObservableInt ViewModelPhoneTextColor, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change sets 0x200. Its mask 0xe00 (0x800 | 0x400 | 0x200) covers the read of btnValue and
     * the button text update.
     */
    private boolean onChangeViewModelBtnValue(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnValue, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: read the needed values from the view model, then write them to views.
     * Copying and zeroing the mask under the lock means a change that arrives during the pass sets
     * fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelUserEmail = null;
        String viewModelUserEmailGet = null;
        BindingCommand viewModelToRegister = null;
        BindingCommand viewModelBtnOnClick = null;
        BindingCommand viewModelBackOnClick = null;
        // All reads go through this one snapshot of the view model. When it is null, every value
        // keeps its default: null, false or 0.
        LoginViewModel viewModel = mViewModel;
        BindingCommand viewModelOnSwitchPhoneCommand = null;
        ObservableField<String> viewModelCode = null;
        String viewModelCodeGet = null;
        ObservableField<Boolean> viewModelCkEnable = null;
        Boolean viewModelCkEnableBoxed = null;
        boolean viewModelCkEnableGet = false;
        ObservableInt viewModelEmailTextColor = null;
        int viewModelEmailTextColorGet = 0;
        BindingCommand viewModelOnSwitchEmailCommand = null;
        BindingCommand viewModelOnPrivacyCommand = null;
        ObservableField<String> viewModelPassword = null;
        String viewModelPasswordGet = null;
        BindingCommand viewModelOnToForgetPassCommand = null;
        BindingCommand viewModelOnToggleVisibilityCommand = null;
        ObservableInt viewModelLoginType = null;
        int viewModelLoginTypeGet = 0;
        boolean viewModelLoginTypeInt0 = false;
        BindingCommand viewModelOnAgreementCommand = null;
        BindingCommand viewModelOnCkCommand = null;
        ObservableField<String> viewModelBtnValue = null;
        String viewModelBtnValueGet = null;
        int viewModelLoginTypeInt0ViewVISIBLEViewGONE = 0;
        ObservableField<Boolean> viewModelBtnEnable = null;
        Boolean viewModelBtnEnableBoxed = null;
        boolean viewModelBtnEnableGet = false;
        ObservableField<String> viewModelUserName = null;
        String viewModelUserNameGet = null;
        BindingCommand viewModelToLogin = null;
        ObservableInt viewModelPhoneTextColor = null;
        int viewModelPhoneTextColorGet = 0;
        int viewModelLoginTypeInt1ViewVISIBLEViewGONE = 0;
        boolean viewModelLoginTypeInt1 = false;

        // 0xfff covers bits 0x1 through 0x800, so this read phase is skipped only when none of
        // them is set.
        if ((dirtyFlags & 0xfffL) != 0) {
                if ((dirtyFlags & 0xc01L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userEmail
                            viewModelUserEmail = viewModel.userEmail;
                        }
                        // Points listener slot 0 at the current userEmail field object. This keeps
                        // the old model's field from still triggering rebinds after the view model
                        // is swapped. With null, nothing is watched in that slot.
                        updateRegistration(0, viewModelUserEmail);
                        if (viewModelUserEmail != null) {
                            // read viewModel.userEmail.get()
                            viewModelUserEmailGet = viewModelUserEmail.get();
                        }
                }
                // The commands are not observable, so they are read only on a new view model or a
                // full refresh.
                if ((dirtyFlags & 0xc00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.toRegister
                            viewModelToRegister = viewModel.toRegister;
                            // read viewModel.btnOnClick
                            viewModelBtnOnClick = viewModel.btnOnClick;
                            // read viewModel.onSwitchEmailCommand
                            viewModelOnSwitchEmailCommand = viewModel.onSwitchEmailCommand;
                            // read viewModel.onPrivacyCommand
                            viewModelOnPrivacyCommand = viewModel.onPrivacyCommand;
                            // read viewModel.onToForgetPassCommand
                            viewModelOnToForgetPassCommand = viewModel.onToForgetPassCommand;
                            // read viewModel.onToggleVisibilityCommand
                            viewModelOnToggleVisibilityCommand = viewModel.onToggleVisibilityCommand;
                            // read viewModel.onSwitchPhoneCommand
                            viewModelOnSwitchPhoneCommand = viewModel.onSwitchPhoneCommand;
                            // read viewModel.onAgreementCommand
                            viewModelOnAgreementCommand = viewModel.onAgreementCommand;
                            // read viewModel.onUserAgreementCommand
                            viewModelOnCkCommand = viewModel.onUserAgreementCommand;
                            // read viewModel.backOnClick
                            viewModelBackOnClick = viewModel.backOnClick;
                            // read viewModel.toLogin
                            viewModelToLogin = viewModel.toLogin;
                        }
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.code;
                        }
                        updateRegistration(1, viewModelCode);
                        if (viewModelCode != null) {
                            // read viewModel.code.get()
                            viewModelCodeGet = viewModelCode.get();
                        }
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.btnEnable
                            viewModelBtnEnable = viewModel.btnEnable;
                        }
                        updateRegistration(3, viewModelBtnEnable);
                        if (viewModelBtnEnable != null) {
                            // read viewModel.btnEnable.get()
                            viewModelBtnEnableBoxed = viewModelBtnEnable.get();
                        }
                    // safeUnbox turns a null Boolean into false, so a missing btnEnable, or one
                    // holding null, leaves the login button disabled.
                    viewModelBtnEnableGet = ViewDataBinding.safeUnbox(viewModelBtnEnableBoxed);
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.emailTextColor
                            viewModelEmailTextColor = viewModel.emailTextColor;
                        }
                        updateRegistration(4, viewModelEmailTextColor);
                        if (viewModelEmailTextColor != null) {
                            // read viewModel.emailTextColor.get()
                            viewModelEmailTextColorGet = viewModelEmailTextColor.get();
                        }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelUserName = viewModel.userName;
                        }
                        updateRegistration(2, viewModelUserName);
                        if (viewModelUserName != null) {
                            // read viewModel.userName.get()
                            viewModelUserNameGet = viewModelUserName.get();
                        }
                }
                // loginType chooses the visible group. With 1, linearLayout1, linearLayout2,
                // emailLayout and emailTabText are shown, and linearLayout3, linearLayout4 and
                // phoneTabText are gone; 0 is the reverse. Any other value, such as 2, hides all
                // seven. A null loginType leaves the value at 0, so type 0's views show.
                if ((dirtyFlags & 0xc40L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loginType
                            viewModelLoginType = viewModel.loginType;
                        }
                        updateRegistration(6, viewModelLoginType);
                        if (viewModelLoginType != null) {
                            // read viewModel.loginType.get()
                            viewModelLoginTypeGet = viewModelLoginType.get();
                        }

                        // read viewModel.loginType.get() == 1
                        viewModelLoginTypeInt1 = viewModelLoginTypeGet == 1;
                        // read viewModel.loginType.get() == 0
                        viewModelLoginTypeInt0 = viewModelLoginTypeGet == 0;
                    if((dirtyFlags & 0xc40L) != 0) {
                        if(viewModelLoginTypeInt1) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                        // read viewModel.loginType.get() == 0 ? View.VISIBLE : View.GONE
                        viewModelLoginTypeInt0ViewVISIBLEViewGONE = viewModelLoginTypeInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read viewModel.loginType.get() == 1 ? View.VISIBLE : View.GONE
                        viewModelLoginTypeInt1ViewVISIBLEViewGONE = viewModelLoginTypeInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
                            if((dirtyFlags & 0xc40L) != 0) {
                                if(viewModelLoginTypeInt0) {
                                        dirtyFlags |= 0x2000L;
                                }
                                else {
                                        dirtyFlags |= 0x1000L;
                                }
                            }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.ckEnable
                            viewModelCkEnable = viewModel.ckEnable;
                        }
                        updateRegistration(7, viewModelCkEnable);
                        if (viewModelCkEnable != null) {
                            // read viewModel.ckEnable.get()
                            viewModelCkEnableBoxed = viewModelCkEnable.get();
                        }
                    // A null ckEnable value unboxes to false, leaving the remember checkbox
                    // unchecked.
                    viewModelCkEnableGet = ViewDataBinding.safeUnbox(viewModelCkEnableBoxed);
                }
                // Unlike the other fields, the mask is 0xd00 because phoneTextColor owns bit
                // 0x100.
                if ((dirtyFlags & 0xd00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.phoneTextColor
                            viewModelPhoneTextColor = viewModel.phoneTextColor;
                        }
                        updateRegistration(8, viewModelPhoneTextColor);
                        if (viewModelPhoneTextColor != null) {
                            // read viewModel.phoneTextColor.get()
                            viewModelPhoneTextColorGet = viewModelPhoneTextColor.get();
                        }
                }
                // btnValue is read on its own bit 0x200, on a new view model or on a full refresh.
                if ((dirtyFlags & 0xe00L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.btnValue
                            viewModelBtnValue = viewModel.btnValue;
                        }
                        updateRegistration(9, viewModelBtnValue);
                        if (viewModelBtnValue != null) {
                            // read viewModel.btnValue.get()
                            viewModelBtnValueGet = viewModelBtnValue.get();
                        }
                }
                if ((dirtyFlags & 0xc20L) != 0) {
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
        }
        // batch finished
        if ((dirtyFlags & 0xc00L) != 0) {
            // Click commands are reattached only when the view model changes or on a full refresh.
            // With no view model, each view receives a null command.
            ViewAdapter.onClickCommand(this.textView1, viewModelToRegister, false);
            ViewAdapter.onClickCommand(this.textView2, viewModelToLogin, false);
            ViewAdapter.onClickCommand(this.textView5, viewModelOnToForgetPassCommand, false);
            ViewAdapter.onClickCommand(this.loginButton, viewModelBtnOnClick, false);
            ViewAdapter.onClickCommand(this.rememberCheckBox, viewModelOnCkCommand, false);
            ViewAdapter.onClickCommand(this.logoImage, viewModelOnToggleVisibilityCommand, false);
            ViewAdapter.onClickCommand(this.headerImage, viewModelBackOnClick, false);
            ViewAdapter.onClickCommand(this.loginTypeLayout, viewModelOnSwitchPhoneCommand, false);
            ViewAdapter.onClickCommand(this.passwordTabLayout, viewModelOnSwitchEmailCommand, false);
            ViewAdapter.onClickCommand(this.textView7, viewModelOnPrivacyCommand, false);
            ViewAdapter.onClickCommand(this.textView8, viewModelOnAgreementCommand, false);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // With no emailTextColor field, the value stays 0. As an ARGB colour that is fully
            // transparent, so textView3 vanishes visually.
            this.textView3.setTextColor(viewModelEmailTextColorGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.textView4.setTextColor(viewModelPhoneTextColorGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // Pushes btnValue to the login button. TextViewBindingAdapter.setText skips text equal
            // to what is shown, so a value that buttonTextListener just wrote back does not reset
            // the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, viewModelBtnValueGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The enabled state tracks btnEnable and turns false when it is missing or null.
            this.loginButton.setEnabled(viewModelBtnEnableGet);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // The watchers are attached only under the full-refresh bit 0x800, so each
            // invalidateAll reinstalls them once. Each listener runs after every text change and
            // copies the text into its view-model field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, buttonTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userEmailListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameListener);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Sets the remember checkbox from ckEnable. A null value counts as unchecked.
            CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, viewModelCkEnableGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText1, viewModelUserEmailGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText3, viewModelCodeGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText4, viewModelUserNameGet);
        }
        // The two computed visibilities are applied to the seven layout-type views; see the
        // loginType read above for which value shows which view.
        if ((dirtyFlags & 0xc40L) != 0) {

            this.linearLayout1.setVisibility(viewModelLoginTypeInt1ViewVISIBLEViewGONE);
            this.linearLayout2.setVisibility(viewModelLoginTypeInt1ViewVISIBLEViewGONE);
            this.linearLayout3.setVisibility(viewModelLoginTypeInt0ViewVISIBLEViewGONE);
            this.linearLayout4.setVisibility(viewModelLoginTypeInt0ViewVISIBLEViewGONE);
            this.emailLayout.setVisibility(viewModelLoginTypeInt1ViewVISIBLEViewGONE);
            this.phoneTabText.setVisibility(viewModelLoginTypeInt0ViewVISIBLEViewGONE);
            this.emailTabText.setVisibility(viewModelLoginTypeInt1ViewVISIBLEViewGONE);
        }
    }
}
