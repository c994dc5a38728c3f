/*
 * Callback contract for XUdp clients: start and stop, each received or sent UdpMsg, and errors
 * with a message and exception.
 */
package com.dalvano.xsocket.udp.client.listener;

import com.dalvano.xsocket.udp.client.XUdp;
import com.dalvano.xsocket.udp.client.bean.UdpMsg;

public interface UdpClientListener {
    void onStarted(XUdp xudp);

    void onStoped(XUdp xudp);

    void onReceive(XUdp xudp, UdpMsg msg);

    void onSended(XUdp xudp,UdpMsg msg);

    void onError(XUdp xudp, String message, Exception e);
}
