// Stands in for XPopup's com.lxj.xpopup.enums.PopupStatus (library not served here): where a popup
// is in its show/dismiss cycle.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Show,
    Showing,
    Dismiss,
    Dismissing
}
