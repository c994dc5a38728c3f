/*
 * Shows the payment-failed dialog by passing ConfirmPopup its title, tip and pay-again strings;
 * what confirming does is left to the callback.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.vip;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zentato.taotv.R;
import com.zentato.pelbelia.ui.popup.ConfirmPopup;
import com.zentato.pelbelia.ui.popup.SureCallBack;

/**
 * Tells that the payment failed; confirming runs the callback.
 */
public class OrderPayFailedPopup extends ConfirmPopup {
    public OrderPayFailedPopup(@NonNull Context context, SureCallBack callback) {
        super(context, callback, R.string.vip_payment_failed, R.string.vip_payment_failed_tips, R.string.vip_pay_again);
    }
}
