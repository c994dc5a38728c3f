package com.pelbelia.app.websocket;

public interface SocketListener {

    void onConnected();

    /**
     * remote carries onClose's remote value; heartbeat timeouts always pass false.
     */
    void onDisconnected(int code, String reason, boolean remote);

    void onError(Exception e);

    void onMessage(String message);

    void onSendTimeout();
}
