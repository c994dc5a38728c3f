/*
 * Entry points that start a payment and relay each JPay outcome to the caller's IPayRefresh
 * unchanged. Both go through the shared IPayLogic instance, so the Activity used is whichever
 * reached it first.
 */
package com.zentato.taotv;

import android.app.Activity;

import com.jpay.alipay.JPay;

public class Payhelper {

    /**
     * Always takes the Alipay route, with no check of a payment type.
     */
    public static void aliPay(Activity activity, String orderInfo, final IPayRefresh payRefresh) {
        IPayLogic.getIntance(activity).startAliPay(orderInfo, new JPay.AliPayListener() {
            @Override
            public void onPaySuccess() {
                payRefresh.onPaySuccess();
            }

            @Override
            public void onPayCancel() {
                payRefresh.onPayCancel();
            }

            @Override
            public void onPayError(int error_code, String message) {
                payRefresh.onPayError(error_code, message);
            }
        });
    }


    public static void pay(Activity activity, String orderInfo, int payType, final IPayRefresh payRefresh) {
        // payType is compared against each PayMenu entry's getType value; a PAY_ZFB match follows
        // the same Alipay path as aliPay.
        if (payType == PayMenu.PAY_ZFB.getType()) {
            IPayLogic.getIntance(activity).startAliPay(orderInfo, new JPay.AliPayListener() {
                @Override
                public void onPaySuccess() {
                    payRefresh.onPaySuccess();
                }

                @Override
                public void onPayCancel() {
                    payRefresh.onPayCancel();
                }

                @Override
                public void onPayError(int error_code, String message) {
                    payRefresh.onPayError(error_code, message);
                }
            });
        } else if (payType == PayMenu.PAY_WX.getType()) {

        } else if (payType == PayMenu.PAY_UNION.getType()) {

        }
    }

}
