// Stands in for XPopup's com.lxj.xpopup.interfaces.OnConfirmListener (library not served here):
// called when the confirm button of a confirm popup is clicked.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
