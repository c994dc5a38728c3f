// Stands in for XXPermissions' com.hjq.permissions.OnPermissionCallback (library not served here):
// the answer to XXPermissions.request: the permissions granted (all = every requested one) and,
// when some were refused, the refused ones (never = Android will no longer ask for them).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
