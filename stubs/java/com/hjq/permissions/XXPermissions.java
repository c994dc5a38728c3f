// Stands in for XXPermissions' com.hjq.permissions.XXPermissions (library not served here): checks
// permissions with ContextCompat.checkSelfPermission and asks Android for the missing ones through
// a headless fragment (PermissionFragment), then calls back with the granted and denied lists.
// A permission newer than the device's Android counts as granted when the permission it replaced
// is granted (or when it had none), as on the real library.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String permission : permissions) {
            if (permission != null && !this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> requested = new ArrayList<>(permissions);
        List<String> missing = new ArrayList<>();
        for (String permission : requested) {
            if (!hasPermission(context, permission)) {
                missing.add(permission);
            }
        }
        Activity activity = findActivity(context);
        if (missing.isEmpty() || !(activity instanceof FragmentActivity) || activity.isFinishing()) {
            deliver(activity != null ? activity : context, requested, new ArrayList<>(), callback);
            return;
        }
        PermissionFragment.launch((FragmentActivity) activity, missing,
                answeredGranted -> deliver(activity, requested, answeredGranted, callback));
    }

    /** Calls back with each requested permission granted now or in Android's last answer. */
    private static void deliver(Context context, List<String> requested, List<String> answeredGranted,
                                OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : requested) {
            (answeredGranted.contains(permission) || hasPermission(context, permission) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, isPermanentlyDenied(findActivity(context), denied));
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasPermission(Context context, String permission) {
        int introducedIn = introducedIn(permission);
        if (Build.VERSION.SDK_INT < introducedIn) {
            String replaced = replacedBy(permission);
            return replaced == null || hasPermission(context, replaced);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The Android version a permission first exists in (1 for the old ones). */
    private static int introducedIn(String permission) {
        switch (permission) {
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
            case Manifest.permission.READ_MEDIA_AUDIO:
            case Manifest.permission.POST_NOTIFICATIONS:
            case Manifest.permission.NEARBY_WIFI_DEVICES:
                return Build.VERSION_CODES.TIRAMISU;
            case Manifest.permission.BLUETOOTH_SCAN:
            case Manifest.permission.BLUETOOTH_CONNECT:
            case Manifest.permission.BLUETOOTH_ADVERTISE:
                return Build.VERSION_CODES.S;
            default:
                return 1;
        }
    }

    /** The older permission that gave the same access before the given one existed. */
    private static String replacedBy(String permission) {
        switch (permission) {
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
            case Manifest.permission.READ_MEDIA_AUDIO:
                return Manifest.permission.READ_EXTERNAL_STORAGE;
            case Manifest.permission.NEARBY_WIFI_DEVICES:
                return Manifest.permission.ACCESS_FINE_LOCATION;
            default:
                return null;
        }
    }

    /** A refused permission Android will not ask for again (no rationale to show any more). */
    private static boolean isPermanentlyDenied(Activity activity, List<String> denied) {
        if (activity == null) {
            return false;
        }
        for (String permission : denied) {
            if (Build.VERSION.SDK_INT >= introducedIn(permission)
                    && !activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the app's page in the system settings, where the user can grant the permissions. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
