/*
 * Sets up process-wide services once at startup and keeps login, cloud-connection and foreground
 * state in static fields that other code reads and writes through static accessors. onCreate first
 * registers a process lifecycle observer that flips the foreground flag. It then stores the
 * application context and initialises logging, the upload database, the global dialog style and
 * DouyinShareHelper. Finally it registers a receiver for connectivity broadcasts.
 */
package com.zentato.pelbelia.app;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.style.MaterialStyle;
import com.zentato.pelbelia.R;
import com.zentato.pelbelia.utils.DouyinShareHelper;
import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.ToastUtils;
import com.pelbelia.app.upload.db.UploadDatabase;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.KLog;

public class AppApplication extends BaseApplication {
    /**
     * Set in onCreate, so getMyContext returns null until then, and showLoginTokenExpire works
     * only after the application has been created.
     */
    private static Context appContext;
    private static boolean login; // 是否处于登录状态
    public static boolean isTAOCloudConnect;
    /**
     * Starts true and is then flipped by the lifecycle callback registered in onCreate.
     */
    public static boolean foreground = true;

    public static boolean getIsTAOCloudConnect() {
        return isTAOCloudConnect;
    }

    public static boolean getLogin() {
        return login;
    }

    public static Context getMyContext() {
        return appContext;
    }

    private void initCrash() {
    }

    private void initDialog() {
        DialogX.init(this);
        DialogX.implIMPLMode = DialogX.IMPL_MODE.VIEW;
        DialogX.useHaptic = true;
        DialogX.globalStyle = new MaterialStyle();
        DialogX.globalTheme = DialogX.THEME.AUTO;
        DialogX.onlyOnePopTip = false;
    }

    private void initDouyinSDK() {
        DouyinShareHelper douyinShareHelper = DouyinShareHelper.getInstance(AppApplication.this);
        douyinShareHelper.init();
    }

    public static void setIsTAOCloudConnect(boolean isConnect) {
        AppApplication.isTAOCloudConnect = isConnect;
        // The message is sent on every call, whether the connection went up or down, so listeners
        // must read getIsTAOCloudConnect to learn the new state.
        Messenger.getDefault().sendNoMsg("TOKEN_SHOW_PHONE_NET_ERROR");
    }

    public static void setLogin(boolean login) {
        AppApplication.login = login;
    }

    /**
     * 封装Token过期的提示
     */
    public static void showLoginTokenExpire() {
        // Login is cleared before the string lookup and toast, so it is already false even if they
        // throw.
        AppApplication.setLogin(false);
        ToastUtils.showShort(getMyContext().getString(R.string.toast_login_token_expire));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 添加应用进入前后台的监听器
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(new AppLifecycleObserver.AppStateCallback() {
            @Override
            public void onAppStateChanged(int state) {
                // State 1 comes from the observer's ON_STOP handler and 0 from ON_START. Any value
                // other than 1 is treated as foreground.
                if (state == 1) {
                    LocalLogUtils.showInfoLog("AppLifecycle", "App 切换到后台");
                    foreground = false;
                } else {
                    LocalLogUtils.showInfoLog("AppLifecycle", "App 回到前台");
                    foreground = true;
                }
            }
        }));

        appContext = getApplicationContext();
        KLog.init(false);
        // Called only for what getInstance does with this context; the returned instance is not
        // kept.
        UploadDatabase.getInstance(this);
        initCrash();
        initDialog();

        // 初始化抖音分享
        initDouyinSDK();

        // HttpUtils is rebuilt on every connectivity change
        registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
