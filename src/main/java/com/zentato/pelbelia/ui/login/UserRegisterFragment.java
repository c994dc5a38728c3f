/*
 * Binds fragment_user_register to its view model and turns the view model's two toggle events into
 * show/hide switches on the two password fields. The view model keeps no visibility state, so each
 * field's current transformation decides the next one.
 */
package com.zentato.pelbelia.ui.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentUserRegisterBinding;
import com.zentato.pelbelia.ui.login.vm.UserRegisterViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * The e-mail registration page (fragment_user_register), opened from the login screen.
 */
public class UserRegisterFragment extends BaseFragment<FragmentUserRegisterBinding, UserRegisterViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_user_register;
    }

    @Override
    public int initVariableId() {
        // The base class binds the view model to the layout under this variable id.
        return 9;
    }

    @Override
    public void initViewObservable() {
        // etCode holds the password and etPassword its repetition (see the binding)
        viewModel.uc.passwordToggleEvent.observe(this, v -> toggle(binding.etCode));
        viewModel.uc.confirmToggleEvent.observe(this, v -> toggle(binding.etPassword));
    }

    private static void toggle(EditText editText) {
        // A field counts as hidden only when it carries PasswordTransformationMethod; any other
        // method, including none, switches it to masked.
        boolean hidden = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        editText.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Changing the transformation can move the cursor, so it is put back at the end of the
        // text.
        editText.setSelection(editText.getText().length());
    }
}
