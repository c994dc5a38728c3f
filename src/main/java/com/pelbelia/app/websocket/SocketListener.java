package com.pelbelia.app.websocket;

public interface SocketListener {

    void onConnected();

    /**
     * flag carries onClose's remote value; heartbeat timeouts always pass false.
     */
    void onDisconnected(int code, String reason, boolean flag);

    void onError(Exception e);

    void onMessage(String s);

    void onSendTimeout();
}
