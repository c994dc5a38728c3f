/*
 * Treats every broadcast it receives as a network change. It ignores the intent's contents, logs,
 * and calls reInit on the HttpUtils singleton.
 */
package com.zentato.pelbelia.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentato.pelbelia.utils.HttpUtils;

import me.goldze.mvvmhabit.utils.KLog;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        KLog.i("HttpUtils.getInstance().reInit()");
        // 网络状态发生变化，重新初始化 HttpUtils
        HttpUtils.getInstance().reInit();
    }

}
