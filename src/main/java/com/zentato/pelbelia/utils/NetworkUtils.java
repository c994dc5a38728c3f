/*
 * Reads network details for the device. It gets the IPv4 prefix length of the active network and
 * returns it as an int bitmask or a dotted-decimal string. It also scans network interfaces and
 * logs the first non-loopback IPv4 address found. Both mask getters stop at the first IPv4 link
 * address and fall back to an all-zero mask when there is no active network, no link properties or
 * no IPv4 address.
 */
package com.zentato.pelbelia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

public class NetworkUtils {
    /**
     * Returns the mask as a signed int; for example, prefix 24 gives 0xFFFFFF00, which is negative
     * as an int.
     */
    public static int getSubnetMaskInt(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork != null) {
            LinkProperties lp = cm.getLinkProperties(activeNetwork);
            if (lp != null) {
                for (LinkAddress linkAddress : lp.getLinkAddresses()) {
                    InetAddress address = linkAddress.getAddress();
                    // A 4-byte raw address marks IPv4; 16-byte IPv6 link addresses are skipped.
                    if (address.getAddress().length == 4) {  // IPv4
                        int prefixLength = linkAddress.getPrefixLength();
                        return prefixLengthToIntMask(prefixLength);
                    }
                }
            }
        }
        return 0;
    }

    private static int prefixLengthToIntMask(int prefixLength) {
        // This case is needed because Java masks int shift counts to 5 bits, so shifting by 32
        // would leave 0xFFFFFFFF instead of 0.
        if (prefixLength == 0) return 0;
        // Shifting ones left clears the host bits: prefix 24 shifts by 8 to 0xFFFFFF00, and prefix
        // 32 shifts by 0 to 0xFFFFFFFF.
        return 0xFFFFFFFF << (32 - prefixLength);
    }

    public static String prefixLengthToSubnetMask(int prefixLength) {
        int mask = prefixLengthToIntMask(prefixLength);
        int value = mask;
        byte[] bytes = new byte[4];
        // Extracts octets most significant first: i=0 shifts right by 24 and i=3 by 0.
        for (int i = 0; i < 4; i++) {
            bytes[i] = (byte) ((value >> (24 - i * 8)) & 0xFF);
        }
        return String.format(Locale.US, "%d.%d.%d.%d", bytes[0] & 0xFF, bytes[1] & 0xFF, bytes[2] & 0xFF, bytes[3] & 0xFF);
    }

    public static String getSubnetMask(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork != null) {
            LinkProperties lp = cm.getLinkProperties(activeNetwork);
            if (lp != null) {
                for (LinkAddress linkAddress : lp.getLinkAddresses()) {
                    InetAddress address = linkAddress.getAddress();
                    if (address.getAddress().length == 4) {  // IPv4 only
                        int prefixLength = linkAddress.getPrefixLength();
                        return prefixLengthToSubnetMask(prefixLength);
                    }
                }
            }
        }
        // This is the same string prefixLengthToSubnetMask returns for prefix 0.
        return "0.0.0.0";
    }

    /**
     * Walks interfaces in enumeration order and logs each name, then each address on interfaces
     * that are up and not loopback. It returns right after logging the first non-loopback IPv4
     * address. Exceptions are printed and the method returns normally.
     */
    public static void getHotspotLocalIp() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Log.i("NetworkUtils", "1111Interface: " + networkInterface.getName());

                if (networkInterface.isUp() && !networkInterface.isLoopback()) {

                    Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress address = addresses.nextElement();
                        Log.i("NetworkUtils", "22222Interface: " + address.getHostAddress());
                        if (!address.isLoopbackAddress() && address instanceof Inet4Address) {

                            address.getHostAddress();

                            Log.i("NetworkUtils", "33333Interface: " + address.getHostAddress());
                            return;

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
