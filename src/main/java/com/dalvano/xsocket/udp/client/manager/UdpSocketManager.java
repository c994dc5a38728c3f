/*
 * Process-wide static registry of DatagramSocket objects keyed by local port; a later socket on
 * the same port replaces the earlier entry.
 */
package com.dalvano.xsocket.udp.client.manager;

import java.net.DatagramSocket;
import java.util.HashMap;
import java.util.Map;

public class UdpSocketManager {
    private static Map<Integer, DatagramSocket> udpSockets = new HashMap<>();

    public static DatagramSocket getUdpSocket(int port) {
        return udpSockets.get(port);
    }

    public static void putUdpSocket(DatagramSocket udpSocket) {
        udpSockets.put(udpSocket.getLocalPort(), udpSocket);
    }
}
