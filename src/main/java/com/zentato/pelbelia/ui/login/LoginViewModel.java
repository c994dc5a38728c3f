/*
 * Drives the login screen. Bound fields hold what the user types, the two switch commands set
 * loginType and the tab colours, and toLogin checks the agreement box before taking the phone or
 * e-mail path. The phone path sends an SMS code through the repository, which starts a 60-second
 * countdown on the send button, then logs in with the repository's doLogin over RxJava. The e-mail
 * path calls the HTTP service directly with an enqueued callback. Both paths end in loggedIn,
 * which stores the user, sets the login flag and opens TabBarActivity; onCleared stops a running
 * countdown.
 */
package com.zentato.pelbelia.ui.login;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zentato.taotv.R;
import com.zentato.pelbelia.app.AppApplication;
import com.zentato.pelbelia.data.DemoRepository;
import com.zentato.pelbelia.data.source.http.HttpManager;
import com.zentato.pelbelia.data.source.http.ResponseCallback;
import com.zentato.pelbelia.data.source.http.bean.UserBean;
import com.zentato.pelbelia.entity.UserEntity;
import com.zentato.pelbelia.ui.tab_bar.activity.TabBarActivity;
import com.zentato.pelbelia.utils.BytesHexStrTranslate;
import com.zentato.pelbelia.utils.LanguageUtils;
import com.zentato.pelbelia.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Login by phone + SMS code (loginType 0) or by e-mail + password (loginType 1). A signed-in
 * account is saved as "userInfo" and marks the app logged in.
 */
public class LoginViewModel extends BaseViewModel<DemoRepository> {
    /**
     * Client name sent with both login requests.
     */
    static final String CLIENT = "android";
    /**
     * These addresses are chosen by LanguageUtils.isChinese in the policy commands.
     * UserPolicyActivity picks its title by whether the address contains privacy.
     */
    static final String PRIVACY_URL_CN = "https://policy.example/cn/privacyPolicy";
    static final String PRIVACY_URL_EN = "https://policy.example/en/privacyPolicy";
    static final String AGREEMENT_URL_CN = "https://policy.example/cn/userAgreement";
    static final String AGREEMENT_URL_EN = "https://policy.example/en/userAgreement";

    public ObservableField<String> userEmail = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    /**
     * Holds the phone number, not a display name; the constructor prefills it from the saved user.
     */
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    /**
     * Label of the send-code button: the send text at first, the seconds left during the
     * countdown, then the resend text.
     */
    public ObservableField<String> btnValue = new ObservableField<>();
    /**
     * Stays false from the send request until a failure or the end of the countdown, which blocks
     * a second request in between.
     */
    public ObservableField<Boolean> btnEnable = new ObservableField<>(true);
    /**
     * Mirrors the agreement check box; toLogin refuses to proceed unless it is true.
     */
    public ObservableField<Boolean> ckEnable = new ObservableField<>(false);
    /**
     * 0 selects phone login; any other value selects e-mail login in toLogin.
     */
    public ObservableInt loginType = new ObservableInt(0);
    public ObservableInt phoneTextColor = new ObservableInt(Color.BLACK);
    public ObservableInt emailTextColor = new ObservableInt(Color.GRAY);

    private CountDownTimer timer;
    private boolean passwordVisible;

    public LoginViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
        btnValue.set(application.getString(R.string.login_send_verify_code));
        // emailLogin stores the address in the mobile field, so after an e-mail login this
        // prefills the phone field with an e-mail.
        UserEntity saved = model.getUserInfo();
        if (saved != null && saved.getMobile() != null) {
            userName.set(saved.getMobile());
        }
    }

    /** The request signature: the SHA-256 of the account and the time it goes with. */
    static String sign(String account, long t) {
        // The account and the seconds are joined as text before hashing. For example, account 555
        // with t = 42 hashes the string 55542, so the t sent with the request must be the same
        // one.
        return BytesHexStrTranslate.sha256(account + t);
    }

    /** Sends the SMS code to the phone number (phone login). */
    public BindingCommand btnOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            String mobile = userName.get();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.showShort(getApplication().getString(R.string.toast_login_tips1));
                return;
            }
            // Seconds, not milliseconds, are both signed and sent.
            long t = System.currentTimeMillis() / 1000;
            // The button is disabled before the request so that repeated taps cannot send several
            // codes.
            btnEnable.set(false);
            addSubscribe(model.sendSms(mobile, sign(mobile, t), t)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Only the response code SUCCEED counts. Any other code re-enables the
                        // button and shows the server's message without starting a countdown.
                        if ("SUCCEED".equals(response.getCode())) {
                            ToastUtils.showShort(getApplication().getString(R.string.login_sent));
                            startCountDown();
                        } else {
                            btnEnable.set(true);
                            ToastUtils.showShort(response.getMsg());
                        }
                    }, throwable -> {
                        btnEnable.set(true);
                        ToastUtils.showShort(throwable.getMessage());
                    }));
        }
    });

    private void startCountDown() {
        // Runs 60 000 ms with a tick every 1000 ms. Integer division drops the remainder, so 45
        // 500 ms left shows 45s.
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

    public BindingCommand toLogin = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Boolean.TRUE.equals treats a null box state as unchecked.
            if (!Boolean.TRUE.equals(ckEnable.get())) {
                ToastUtils.showShort(getApplication().getString(R.string.toast_login_tips5));
                return;
            }
            if (loginType.get() == 0) {
                phoneLogin();
            } else {
                emailLogin();
            }
        }
    });

    private void phoneLogin() {
        String mobile = userName.get();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(getApplication().getString(R.string.toast_login_tips1));
            return;
        }
        if (TextUtils.isEmpty(code.get())) {
            ToastUtils.showShort(getApplication().getString(R.string.toast_login_tips2));
            return;
        }
        addSubscribe(model.doLogin(mobile, code.get(), CLIENT, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A SUCCEED code that carries no data still counts as a failure and only shows
                    // the message.
                    if ("SUCCEED".equals(response.getCode()) && response.getData() != null) {
                        loggedIn(response.getData());
                    } else {
                        ToastUtils.showShort(response.getMsg());
                    }
                }, throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    private void emailLogin() {
        String email = userEmail.get();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showShort(getApplication().getString(R.string.toast_login_tips3));
            return;
        }
        if (TextUtils.isEmpty(password.get())) {
            ToastUtils.showShort(getApplication().getString(R.string.toast_login_tips4));
            return;
        }
        long t = System.currentTimeMillis() / 1000;
        // The address is signed with the same sign helper and sent with the password. Only
        // onSuccess is overridden, so any failure is handled by ResponseCallback itself.
        HttpManager.getZentaToService().emailLogin(email, sign(email, t), t, password.get(), CLIENT)
                .enqueue(new ResponseCallback<UserBean>() {
                    @Override
                    protected void onSuccess(UserBean bean) {
                        // The response data is copied field by field into a UserEntity, so both
                        // paths hand loggedIn the same type; the address goes into mobile.
                        UserBean.DataDTO data = bean.getData();
                        UserEntity user = new UserEntity();
                        user.setId(data.getId());
                        user.setToken(data.getToken());
                        user.setAvatar(data.getAvatar());
                        user.setNicename(data.getNicename());
                        user.setMobile(email);
                        loggedIn(user);
                    }
                });
    }

    private void loggedIn(UserEntity user) {
        // The user is saved and the flag set before navigating, so whatever the next screen reads
        // already reflects the login.
        model.saveUserInfo(user);
        AppApplication.setLogin(true);
        ToastUtils.showShort(getApplication().getString(R.string.login_sign_in));
        Intent intent = new Intent(getApplication(), TabBarActivity.class);
        // NEW_TASK is needed because the activity is started from the Application context, not
        // from an activity. CLEAR_TOP with SINGLE_TOP reuses a TabBarActivity already in the task
        // instead of stacking a new one, and finish then closes the login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getApplication().startActivity(intent);
        finish();
    }

    public BindingCommand onSwitchPhoneCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only the mode and the two tab colours change; the values typed for either mode are
            // kept.
            loginType.set(0);
            phoneTextColor.set(Color.BLACK);
            emailTextColor.set(Color.GRAY);
        }
    });

    public BindingCommand onSwitchEmailCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            loginType.set(1);
            phoneTextColor.set(Color.GRAY);
            emailTextColor.set(Color.BLACK);
        }
    });

    public BindingCommand toRegister = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Registration runs as UserRegisterFragment inside the framework's container activity.
            startContainerActivity(UserRegisterFragment.class.getCanonicalName());
        }
    });

    public BindingCommand onPrivacyCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            openPolicy(LanguageUtils.isChinese() ? PRIVACY_URL_CN : PRIVACY_URL_EN);
        }
    });

    public BindingCommand onAgreementCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            openPolicy(LanguageUtils.isChinese() ? AGREEMENT_URL_CN : AGREEMENT_URL_EN);
        }
    });

    /**
     * The address travels under the extra key type, which UserPolicyActivity reads back.
     */
    private void openPolicy(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("type", url);
        startActivity(UserPolicyActivity.class, bundle);
    }

    /** The agreement check box. */
    public BindingCommand onUserAgreementCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flips the box state; a null state becomes true.
            ckEnable.set(!Boolean.TRUE.equals(ckEnable.get()));
        }
    });

    /** The cloud API has no password reset: the link stays inert. */
    public BindingCommand onToForgetPassCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public BindingCommand onToggleVisibilityCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The flag lives here and is pushed through a SingleLiveEvent, so the activity's
            // observer handles each change once.
            passwordVisible = !passwordVisible;
            uc.passwordVisibleEvent.setValue(passwordVisible);
        }
    });

    public BindingCommand backOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * uc is declared after the commands that use it, but they read it only when invoked, after
     * construction has finished.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public static class UIChangeObservable {
        public SingleLiveEvent<Boolean> passwordVisibleEvent = new SingleLiveEvent<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // timer is set only after a successful send, so it may still be null here.
        if (timer != null) {
            timer.cancel();
        }
    }
}
