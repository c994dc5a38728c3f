/*
 * Two-method callback that keeps a confirm outcome apart from a cancel outcome.
 */
package com.zentato.pelbelia.ui.popup;

public interface SureCancelCallBack {
    void sure();
    void cancel();
}
