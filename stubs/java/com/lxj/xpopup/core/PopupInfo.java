// Stands in for XPopup's com.lxj.xpopup.core.PopupInfo (library not served here): the settings an
// XPopup.Builder gathers and hands to the popup it shows.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public PopupAnimation popupAnimation = null;
    public View atView = null;
    public boolean isDestroyOnDismiss = false;
    public Boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    /** Whether the popup moves up above the soft keyboard; a popup that lays itself out clears it. */
    public Boolean isMoveUpToKeyboard = true;
}
