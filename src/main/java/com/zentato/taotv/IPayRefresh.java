/*
 * Callback for a payment's outcome: success, cancellation, or an error code with a message.
 */
package com.zentato.taotv;

public interface IPayRefresh {
    void onPaySuccess();

    void onPayCancel();

    void onPayError(int error_code, String message);
}
