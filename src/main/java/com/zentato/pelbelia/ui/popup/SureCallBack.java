/*
 * No-argument callback that popups run on a confirming action, such as download.
 */
package com.zentato.pelbelia.ui.popup;

public interface SureCallBack {
    void call();
}
