// Stands in for XPopup's com.lxj.xpopup.interfaces.OnCancelListener (library not served here):
// called when the cancel button of a confirm popup is clicked.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
