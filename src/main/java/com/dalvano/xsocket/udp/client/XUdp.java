package com.dalvano.xsocket.udp.client;

import com.dalvano.xsocket.udp.client.bean.UdpMsg;
import com.dalvano.xsocket.udp.client.listener.UdpClientListener;
import com.dalvano.xsocket.udp.client.manager.UdpSocketManager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A UDP client: one socket (kept in UdpSocketManager by its local port), a receive thread that
 * hands every datagram to the listeners, and sends on a thread of their own.
 */
public class XUdp {
    private final List<UdpClientListener> listeners = new CopyOnWriteArrayList<>();
    private DatagramSocket socket;
    private Thread receiver;

    public void addUdpClientListener(UdpClientListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeUdpClientListener(UdpClientListener listener) {
        listeners.remove(listener);
    }

    public synchronized boolean isRunning() {
        return socket != null && !socket.isClosed();
    }

    /** Opens the socket (any free local port) and starts receiving. */
    public synchronized void startUdpServer() {
        if (isRunning()) return;
        try {
            socket = new DatagramSocket();
            UdpSocketManager.putUdpSocket(socket);
        } catch (SocketException e) {
            for (UdpClientListener l : listeners) l.onError(this, e.getMessage(), e);
            return;
        }
        final DatagramSocket s = socket;
        receiver = new Thread(() -> {
            byte[] buf = new byte[8192];
            while (!s.isClosed()) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                try {
                    s.receive(p);
                } catch (IOException closed) {
                    break;
                }
                UdpMsg msg = new UdpMsg(Arrays.copyOf(p.getData(), p.getLength()),
                        p.getAddress().getHostAddress(), p.getPort());
                for (UdpClientListener l : listeners) l.onReceive(this, msg);
            }
        }, "xudp-receive");
        receiver.setDaemon(true);
        receiver.start();
        for (UdpClientListener l : listeners) l.onStarted(this);
    }

    public void sendMsg(UdpMsg msg) {
        if (!isRunning()) startUdpServer();
        final DatagramSocket s = socket;
        if (s == null) return;
        Thread t = new Thread(() -> {
            try {
                byte[] data = msg.getSourceDataBytes();
                s.send(new DatagramPacket(data, data.length, InetAddress.getByName(msg.getHost()), msg.getPort()));
                for (UdpClientListener l : listeners) l.onSended(this, msg);
            } catch (IOException e) {
                for (UdpClientListener l : listeners) l.onError(this, e.getMessage(), e);
            }
        }, "xudp-send");
        t.setDaemon(true);
        t.start();
    }

    public synchronized void stopUdpServer() {
        if (socket != null) {
            socket.close();
            socket = null;
            for (UdpClientListener l : listeners) l.onStoped(this);
        }
    }
}
