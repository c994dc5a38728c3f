/*
 * Holds the registration form's bound fields and runs two requests through HttpManager's service
 * with enqueued callbacks. btnClickCommand validates the address and sends a signed code request,
 * starting a 60-second countdown on success. registerCommand checks the address, the password
 * length, that the two entries match, the code and the agreement box, in that order, before
 * submitting. A successful registration closes the page without logging in; the two toggle
 * commands only raise events for the fragment, and onCleared cancels a running countdown.
 */
package com.zentato.pelbelia.ui.login.vm;

import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.zentato.taotv.R;
import com.zentato.pelbelia.data.source.http.HttpManager;
import com.zentato.pelbelia.data.source.http.ResponseCallback;
import com.zentato.pelbelia.data.source.http.bean.ResultBean;
import com.zentato.pelbelia.data.source.http.bean.UserBean;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.login.UserPolicyActivity;
import com.zentato.pelbelia.utils.BytesHexStrTranslate;
import com.zentato.pelbelia.utils.LanguageUtils;
import com.zentato.pelbelia.utils.ToastUtils;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Registers an e-mail account: the code sent to the address (api/login/sendEmailSms), then
 * api/Login/register with the code and the password typed twice.
 */
public class UserRegisterViewModel extends ToolbarViewModel {
    public ObservableField<String> userEmail = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> passwordSecond = new ObservableField<>("");
    /**
     * Shows the same string as the toolbar title set in the constructor.
     */
    public ObservableField<String> registerText = new ObservableField<>();
    public ObservableField<String> btnValue = new ObservableField<>();
    /**
     * Stays false from the code request until onError or the end of the countdown.
     */
    public ObservableField<Boolean> btnEnable = new ObservableField<>(true);
    public ObservableField<Boolean> ckEnable = new ObservableField<>(false);

    public UIChangeObservable uc = new UIChangeObservable();

    public static class UIChangeObservable {
        public SingleLiveEvent<Void> passwordToggleEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> confirmToggleEvent = new SingleLiveEvent<>();
    }

    private CountDownTimer timer;

    public UserRegisterViewModel(@NonNull Application application) {
        super(application);
        setTitleText(application.getString(R.string.login_sign_in_account));
        registerText.set(application.getString(R.string.login_sign_in_account));
        btnValue.set(application.getString(R.string.login_send_verify_code));
    }

    /**
     * Shows the error toast itself, so callers simply return on false. An empty address fails
     * before the pattern check runs.
     */
    private boolean emailValid() {
        if (TextUtils.isEmpty(userEmail.get()) || !Patterns.EMAIL_ADDRESS.matcher(userEmail.get()).matches()) {
            ToastUtils.showShort(getApplication().getString(R.string.email_address_illegal));
            return false;
        }
        return true;
    }

    /** Sends the code to the e-mail address. */
    public BindingCommand btnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!emailValid()) {
                return;
            }
            String email = userEmail.get();
            long t = System.currentTimeMillis() / 1000;
            // Disabled before the request so repeated taps cannot send several codes.
            btnEnable.set(false);
            HttpManager.getZentaToService().sendEmailSms(email, BytesHexStrTranslate.sha256(email + t), t)
                    .enqueue(new ResponseCallback<ResultBean>() {
                        @Override
                        protected void onSuccess(ResultBean data) {
                            ToastUtils.showShort(getApplication().getString(R.string.login_sent));
                            startCountDown();
                        }

                        @Override
                        protected void onError(String errorCode, String errorMessage) {
                            btnEnable.set(true);
                            ToastUtils.showShort(errorMessage);
                        }
                    });
        }
    });

    private void startCountDown() {
        // Same countdown as on the login screen: 60 s in steps of 1 s, so 45 500 ms left shows
        // 45s.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnValue.set(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btnValue.set(getApplication().getString(R.string.login_resend_verify_code));
                btnEnable.set(true);
            }
        }.start();
    }

    public BindingCommand registerCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!emailValid()) {
                return;
            }
            // Length is counted in chars: five characters fail and six pass.
            if (TextUtils.isEmpty(password.get()) || password.get().length() < 6) {
                ToastUtils.showShort(getApplication().getString(R.string.password_illegal));
                return;
            }
            // Checked after the length rule, so a short password gets the length message even when
            // the two entries differ.
            if (!password.get().equals(passwordSecond.get())) {
                ToastUtils.showShort(getApplication().getString(R.string.password_confirm_failed));
                return;
            }
            if (TextUtils.isEmpty(code.get())) {
                ToastUtils.showShort(getApplication().getString(R.string.toast_login_tips2));
                return;
            }
            // The agreement box is checked last, so the other form errors are reported first.
            if (!Boolean.TRUE.equals(ckEnable.get())) {
                ToastUtils.showShort(getApplication().getString(R.string.toast_login_tips5));
                return;
            }
            // Unlike the code request, registration carries no signature or time.
            HttpManager.getZentaToService().emailRegister(userEmail.get(), code.get(), password.get(), "android")
                    .enqueue(new ResponseCallback<UserBean>() {
                        @Override
                        protected void onSuccess(UserBean data) {
                            ToastUtils.showShort(getApplication().getString(R.string.login_register_success));
                            // Closing the page returns to the login screen that opened it, where
                            // the user then signs in.
                            finish();
                        }
                    });
        }
    });

    public BindingCommand agreeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ckEnable.set(!Boolean.TRUE.equals(ckEnable.get()));
        }
    });

    public BindingCommand agreementCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The same agreement addresses as LoginViewModel's constants, written out here.
            bundle.putString("type", LanguageUtils.isChinese() ? "https://policy.example/cn/userAgreement" : "https://policy.example/en/userAgreement");
            startActivity(UserPolicyActivity.class, bundle);
        }
    });

    public BindingCommand passwordToggleCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.passwordToggleEvent.call();
        }
    });

    public BindingCommand confirmToggleCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.confirmToggleEvent.call();
        }
    });

    @Override
    protected void onCleared() {
        super.onCleared();
        // timer is set only after a successful send, so it may still be null here.
        if (timer != null) {
            timer.cancel();
        }
    }
}
