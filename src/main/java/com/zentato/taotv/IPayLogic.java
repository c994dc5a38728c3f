/*
 * Keeps one process-wide payment object that forwards Alipay order strings to JPay, using the
 * Activity it was first created with.
 */
package com.zentato.taotv;

import android.app.Activity;

import com.jpay.alipay.JPay;

public class IPayLogic {

    private static IPayLogic instance;
    private Activity activity;

    private IPayLogic(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only the first call's Activity is stored; later calls return the same object and ignore
     * their argument.
     */
    public static IPayLogic getIntance(Activity activity) {
        if (instance == null) {
            synchronized (IPayLogic.class) {
                if (instance == null) {
                    instance = new IPayLogic(activity);
                }
            }
        }
        return instance;
    }

    public void startAliPay(String orderInfo, JPay.AliPayListener listener) {
        JPay.getIntance(activity).toAliPay(orderInfo, listener);
    }
}
