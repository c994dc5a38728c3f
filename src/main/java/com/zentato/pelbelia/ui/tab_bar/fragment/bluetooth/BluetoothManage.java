/*
 * Wraps the default Bluetooth adapter in a singleton and checks a runtime permission before its
 * adapter and device calls: the connect permission on Android 12 and up, and for discovery the
 * scan permission there or fine location below. Actions on the A2DP profile run asynchronously.
 * Each one requests a profile proxy, acts on it inside the service callback, closes it, and only
 * then reports through a listener, so the result arrives after the call has returned. When a check
 * fails, queries return null, false or a partial list, and connect or disconnect reports the
 * settings fallback state.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.zentato.pelbelia.ui.tab_bar.fragment.bluetooth.listener.ConnectedDevListener;
import com.zentato.pelbelia.utils.BluetoothManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The phone's own Bluetooth for the device Bluetooth settings screen: adapter on/off, discovery, bonded
 * and connected devices, connecting / disconnecting the audio profile, pairing and forgetting a device.
 * (The Ystreamer's data link is utils.BluetoothManager.)
 */
public class BluetoothManage {
    /** ConnectStateListener states: the request was made; it could not be made from the app (use the settings). */
    public static final int STATE_REQUESTED = 1;
    /**
     * Both codes go to ConnectStateListener.onStateChange; STATE_REQUESTED only means the hidden
     * call returned true, since it is reported right after that call and before any link state
     * changes.
     */
    public static final int STATE_USE_SETTINGS = 2;

    /**
     * Receives the outcome of connectDevice or disconnectDevice with the device that was passed
     * in, which is null when a null device was refused up front.
     */
    public interface ConnectStateListener {
        void onStateChange(BluetoothDevice device, int state);
    }

    /**
     * Created by the first getInstance call and held in a static field after that; no Context is
     * stored in it.
     */
    private static BluetoothManage instance;
    /**
     * Null on hardware without Bluetooth; each method that uses the adapter checks it first and
     * does nothing or reports a fallback.
     */
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * Synchronized so that two threads calling it for the first time cannot each build an
     * instance.
     */
    public static synchronized BluetoothManage getInstance() {
        if (instance == null) {
            instance = new BluetoothManage();
        }
        return instance;
    }

    /**
     * Below Android 12 this permission is not requested at runtime, so the answer is true; from 12
     * on, a null context counts as not granted.
     */
    public static boolean hasBluetoothConnectPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * Discovery needs BLUETOOTH_SCAN from Android 12 on, and fine location before that.
     */
    private static boolean hasScanPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Turns Bluetooth on: directly before Android 13, through the system prompt from 13 on. */
    @SuppressLint("MissingPermission")
    public void enableBluetooth(Activity activity) {
        // Returns without acting when Bluetooth is already on, so the system prompt is never shown
        // for an adapter that is already enabled.
        if (adapter == null || adapter.isEnabled() || !hasBluetoothConnectPermission(activity)) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Request code 1: the user's answer goes to the activity's onActivityResult, not back
            // to this class.
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
        } else {
            adapter.enable();
        }
    }

    /** Turns Bluetooth off: directly before Android 13; from 13 on only the system settings can. */
    @SuppressLint("MissingPermission")
    public void disableBluetooth(Activity activity) {
        if (adapter == null || !adapter.isEnabled() || !hasBluetoothConnectPermission(activity)) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Opens the Bluetooth settings page; the adapter turns off only if the user does it
            // there.
            activity.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        } else {
            adapter.disable();
        }
    }

    @SuppressLint("MissingPermission")
    public void startDiscovery(Activity activity) {
        // Devices that are found come through the system's discovery broadcasts and are not
        // returned here.
        if (adapter == null || !adapter.isEnabled() || !hasScanPermission(activity)) return;
        // A scan already running is cancelled first, so the new scan starts from the beginning.
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        adapter.startDiscovery();
    }

    @SuppressLint("MissingPermission")
    public void stopSearchBlue(Activity activity) {
        // Cancels only a scan that is in progress; with no activity or no permission it does
        // nothing.
        if (adapter != null && activity != null && hasScanPermission(activity) && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
    }

    @SuppressLint("MissingPermission")
    public Set<BluetoothDevice> getBondedDevices(Activity activity) {
        // Returns null, not an empty set, when there is no adapter or no permission, so callers
        // must check for null.
        if (adapter == null || !hasBluetoothConnectPermission(activity)) return null;
        return adapter.getBondedDevices();
    }

    /**
     * The devices connected now: those of the A2DP profile (asked through its proxy) and the Ystreamer of
     * the data link. The listener is called once, on the main thread.
     */
    public void getConnectedDevices(Activity activity, ConnectedDevListener listener) {
        List<BluetoothDevice> result = new ArrayList<>();
        // The data-link device is added before the permission check, so it is reported even when
        // the A2DP profile cannot be asked.
        BluetoothDevice link = BluetoothManager.getInstance(activity).getConnectedDevice();
        if (link != null) result.add(link);
        if (adapter == null || !hasBluetoothConnectPermission(activity)) {
            listener.onConnected(result);
            return;
        }
        // getProfileProxy returns at once; the list is completed and delivered later, in
        // onServiceConnected.
        boolean asked = adapter.getProfileProxy(activity, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                for (BluetoothDevice d : proxy.getConnectedDevices()) {
                    // Matches by address, so a device that is both the data link and an A2DP sink
                    // is listed once.
                    if (!containsAddress(result, d)) result.add(d);
                }
                // The proxy is closed as soon as its list has been read, so the profile binding is
                // not kept open.
                adapter.closeProfileProxy(profile, proxy);
                listener.onConnected(result);
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        }, BluetoothProfile.A2DP);
        // When the system refuses the proxy request, no service callback follows, so the partial
        // list is delivered here.
        if (!asked) {
            listener.onConnected(result);
        }
    }

    public void connectDevice(Activity activity, BluetoothDevice device, ConnectStateListener listener) {
        callProfile(activity, device, "connect", listener);
    }

    public void disconnectDevice(Activity activity, BluetoothDevice device, ConnectStateListener listener) {
        callProfile(activity, device, "disconnect", listener);
    }

    /** connect/disconnect of the A2DP profile are hidden API, called by reflection; when that fails the user goes to the settings. */
    private void callProfile(Activity activity, BluetoothDevice device, String method, ConnectStateListener listener) {
        // A refusal before any proxy request reports the settings fallback synchronously, inside
        // this call.
        if (adapter == null || device == null || !hasBluetoothConnectPermission(activity)) {
            listener.onStateChange(device, STATE_USE_SETTINGS);
            return;
        }
        boolean asked = adapter.getProfileProxy(activity, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                boolean done = false;
                try {
                    // Looks up a public method named "connect" or "disconnect" that takes one
                    // BluetoothDevice on the proxy's runtime class and calls it; any lookup,
                    // access or invocation error goes to the catch.
                    Object r = proxy.getClass().getMethod(method, BluetoothDevice.class).invoke(proxy, device);
                    // A null, false or non-Boolean return counts as not done; for example a null
                    // return leads to STATE_USE_SETTINGS.
                    done = Boolean.TRUE.equals(r);
                } catch (Exception e) {
                    Log.w("BluetoothManage", method + " by reflection failed", e);
                }
                adapter.closeProfileProxy(profile, proxy);
                listener.onStateChange(device, done ? STATE_REQUESTED : STATE_USE_SETTINGS);
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        }, BluetoothProfile.A2DP);
        // The same fallback applies when the proxy cannot be requested at all.
        if (!asked) {
            listener.onStateChange(device, STATE_USE_SETTINGS);
        }
    }

    /** Forgets a bonded device (removeBond is hidden API). */
    public boolean ignoreDevice(Activity activity, BluetoothDevice device) {
        // With no device or no permission it returns false, the same result as a failed call.
        if (device == null || !hasBluetoothConnectPermission(activity)) return false;
        try {
            // Reflection on the device's runtime class; both an exception and a false or null
            // result give false.
            Object r = device.getClass().getMethod("removeBond").invoke(device);
            return Boolean.TRUE.equals(r);
        } catch (Exception e) {
            Log.w("BluetoothManage", "removeBond failed", e);
            return false;
        }
    }

    @SuppressLint("MissingPermission")
    public boolean bondDevice(Activity activity, BluetoothDevice device) {
        if (device == null || !hasBluetoothConnectPermission(activity)) return false;
        // An existing bond counts as success with no new request; createBond only starts pairing,
        // and its result tells whether that start succeeded.
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) return true;
        return device.createBond();
    }

    /**
     * Compares address strings rather than BluetoothDevice objects.
     */
    private static boolean containsAddress(List<BluetoothDevice> list, BluetoothDevice device) {
        for (BluetoothDevice d : list) {
            if (d.getAddress().equals(device.getAddress())) return true;
        }
        return false;
    }
}
