package com.zentato.pelbelia.utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Whether the device answers at its address ("ip" or "ip:port"): a TCP connect to its HTTP port
 * (80 unless the address names one). Blocking; call it off the main thread.
 */
public class PingUtil {
    public static boolean isHostReachable(String address, int timeoutMs) {
        if (address == null || address.isEmpty()) return false;
        String host = address;
        int port = 80;
        int colon = address.lastIndexOf(':');
        if (colon > 0) {
            host = address.substring(0, colon);
            try {
                port = Integer.parseInt(address.substring(colon + 1));
            } catch (NumberFormatException e) {
                return false;
            }
        }
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), timeoutMs);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
