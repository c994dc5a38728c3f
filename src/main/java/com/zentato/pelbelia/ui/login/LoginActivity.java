/*
 * Binds activity_login to a LoginViewModel built through AppViewModelFactory and reacts to the
 * view model's password-visibility event by switching the password field between plain and masked
 * text.
 */
package com.zentato.pelbelia.ui.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import androidx.lifecycle.ViewModelProvider;

import com.zentato.taotv.R;
import com.zentato.pelbelia.app.AppViewModelFactory;
import com.zentato.pelbelia.databinding.ActivityLoginBinding;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * The login screen (phone + SMS code, or e-mail + password), opened from the gates and the Me tab.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        // The base class hands the view model to the layout under the variable id returned here;
        // the other screens shown use the same literal.
        return 9;
    }

    @Override
    public LoginViewModel initViewModel() {
        // A factory is needed because LoginViewModel's constructor also takes a DemoRepository,
        // not just the Application.
        return new ViewModelProvider(this, AppViewModelFactory.getInstance(getApplication())).get(LoginViewModel.class);
    }

    @Override
    public void initViewObservable() {
        // The field bound as editText2 shows plain text when visible is true and dots otherwise.
        viewModel.uc.passwordVisibleEvent.observe(this, visible -> binding.editText2.setTransformationMethod(
                visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()));
    }
}
