// Stands in for JPay's Alipay entry (com.jpay.alipay.JPay, library and Alipay SDK not served here):
// billing. No payment can be made in this build, so every order is answered unpaid: onPayError
// (PAY_UNAVAILABLE), posted to the main thread as the SDK answers. Only a test's own call of
// approveNextPaymentForTest() makes the next order answer onPaySuccess.
package com.jpay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class JPay {
    /** The error code of an order that could not be paid here. */
    public static final int PAY_UNAVAILABLE = 4000;

    private static volatile boolean approveNextForTest;

    public interface AliPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();
    }

    private JPay() {
    }

    /** The activity is where Alipay's page would open; no page opens here. */
    public static JPay getIntance(Activity activity) {
        return new JPay();
    }

    public void toAliPay(String payParameters, AliPayListener listener) {
        final boolean paid = approveNextForTest;
        approveNextForTest = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (paid) {
                listener.onPaySuccess();
            } else {
                listener.onPayError(PAY_UNAVAILABLE, "Payment is not available in this build");
            }
        });
    }

    /** Test hook: the next order (only that one) is answered as paid. */
    public static void approveNextPaymentForTest() {
        approveNextForTest = true;
    }
}
