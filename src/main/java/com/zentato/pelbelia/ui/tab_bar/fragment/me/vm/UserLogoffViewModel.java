/*
 * Holds the deregistration state. The saved UserEntity is read once in the constructor and shared
 * by sendCode and logoffCommand, and both do nothing without it. logoffSuccess turns true only
 * after the server accepts the code, which lets the layout switch to its confirmation step.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.me.vm;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.zentato.taotv.R;
import com.zentato.pelbelia.app.AppApplication;
import com.zentato.pelbelia.data.source.http.HttpManager;
import com.zentato.pelbelia.data.source.http.ResponseCallback;
import com.zentato.pelbelia.data.source.http.bean.ResultBean;
import com.zentato.pelbelia.data.source.local.LocalDataSourceImpl;
import com.zentato.pelbelia.entity.UserEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;
import com.zentato.pelbelia.ui.login.LoginActivity;
import com.zentato.pelbelia.utils.BytesHexStrTranslate;
import com.zentato.pelbelia.utils.ToastUtils;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Deregistering the account: the cloud sends a code to the account (api/user/sendCode), the user
 * types it, api/User/logoff removes the account; then the saved account is dropped and confirming
 * goes to the login screen.
 */
public class UserLogoffViewModel extends ToolbarViewModel {
    public ObservableField<String> mobile = new ObservableField<>("");
    /** The code typed in (the layout's registerPass). */
    public ObservableField<String> password = new ObservableField<>("");
    /**
     * Set only in logoffCommand's success callback; nothing resets it to false.
     */
    public ObservableField<Boolean> logoffSuccess = new ObservableField<>(false);
    /**
     * A snapshot taken at construction; later changes to the stored user are not seen by this
     * instance.
     */
    private final UserEntity user;

    public UserLogoffViewModel(@NonNull Application application) {
        super(application);
        setTitleText(application.getString(R.string.user_logoff_title));
        user = LocalDataSourceImpl.getInstance().getUserInfo();
        if (user != null) {
            mobile.set(user.getMobile());
        }
    }

    public void sendCode() {
        if (user == null) {
            return;
        }
        // The first argument is the SHA-256 of the mobile string with t appended, and t is sent
        // alongside. For example, mobile "123" with t 1000 hashes the text "1231000".
        long t = System.currentTimeMillis() / 1000;
        HttpManager.getZentaToService().logoffForSendCode(BytesHexStrTranslate.sha256(user.getMobile() + t), t)
                .enqueue(new ResponseCallback<ResultBean>() {
                    @Override
                    protected void onSuccess(ResultBean data) {
                        // Only success is handled here; this callback overrides no failure method.
                        ToastUtils.showShort(getApplication().getString(R.string.login_sent));
                    }
                });
    }

    public BindingCommand logoffCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (user == null) {
                return;
            }
            // A null or empty code is refused locally with a toast, before any request is made.
            if (TextUtils.isEmpty(password.get())) {
                ToastUtils.showShort(getApplication().getString(R.string.toast_login_tips2));
                return;
            }
            // Sends the user id and the typed code; only the server decides whether the code is
            // right.
            HttpManager.getZentaToService().logoff(user.getId(), password.get()).enqueue(new ResponseCallback<ResultBean>() {
                @Override
                protected void onSuccess(ResultBean data) {
                    // The stored userInfo is removed and the login flag cleared before
                    // logoffSuccess is set. So by the time the layout reacts, the app no longer
                    // counts the user as logged in.
                    SPUtils.getInstance().remove("userInfo");
                    AppApplication.setLogin(false);
                    logoffSuccess.set(true);
                }
            });
        }
    });

    public BindingCommand confirmCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Intent intent = new Intent(getApplication(), LoginActivity.class);
            // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK
            // empties the existing task, so back cannot return to logged-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getApplication().startActivity(intent);
        }
    });
}
