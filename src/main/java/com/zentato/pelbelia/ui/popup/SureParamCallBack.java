/*
 * Callback carrying one string result, such as "true", "false" or a password.
 */
package com.zentato.pelbelia.ui.popup;

public interface SureParamCallBack {
    void call(String param);
}
