// Stands in for JPay's Alipay entry (com.jpay.alipay.JPay, library and Alipay SDK not served here):
// billing. No payment can be made in this build, so every order is answered unpaid: onPayError
// (PAY_UNAVAILABLE), posted to the main thread as the SDK answers. Only a test's own call of
// approveNextPaymentForTest() makes the next order answer onPaySuccess; as Alipay does for a paid order, it
// first posts the paid notice (out_trade_no, trade_status=TRADE_SUCCESS) to the order string's notify_url.
package com.jpay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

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
        if (paid) {
            new Thread(() -> {
                notifyPaid(payParameters);
                answer(true, listener);
            }).start();
        } else {
            answer(false, listener);
        }
    }

    private static void answer(boolean paid, AliPayListener listener) {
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

    /** Alipay's notice of the paid order to the merchant's notify_url (when the order string has one). */
    private static void notifyPaid(String payParameters) {
        String tradeNo = null;
        String notifyUrl = null;
        for (String pair : String.valueOf(payParameters).split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (pair.startsWith("out_trade_no=")) tradeNo = value;
            if (pair.startsWith("notify_url=")) notifyUrl = value;
        }
        if (tradeNo == null || notifyUrl == null) return;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(notifyUrl).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("out_trade_no=" + URLEncoder.encode(tradeNo, StandardCharsets.UTF_8)
                        + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (Exception e) {
            // the merchant's server is not reached: the order stays paid on Alipay's side only
        }
    }

    /** Test hook: the next order (only that one) is answered as paid. */
    public static void approveNextPaymentForTest() {
        approveNextForTest = true;
    }
}
