/*
 * Keeps one shared WebSocket client for the app, built from the API base URL plus a caller's path,
 * and passes its events to weakly held listeners. connect creates the client and marks it
 * connecting. The client's onOpen resets the retry count, starts a ten-second heartbeat and
 * notifies listeners. onClose or onError stop the heartbeat and, unless disconnect was called,
 * schedule a retry with a growing delay. Retries and heartbeats are posted to a main-thread
 * Handler and call back into connect or the current client, so client, connecting, manuallyClosed
 * and reconnectCount are state they all share.
 */
package com.pelbelia.app.websocket;

import android.os.Handler;
import android.os.Looper;

import com.zentato.pelbelia.utils.LocalLogUtils;
import com.zentato.pelbelia.utils.RetrofitClient;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketManager {

    public static final String TAG = WebSocketManager.class.getSimpleName();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built manager to
     * other threads.
     */
    private static volatile WebSocketManager instance;
    private final Handler handler;
    private WebSocketClient client;
    /**
     * Set by disconnect and cleared by connect; while true, close and error callbacks do not
     * schedule a retry.
     */
    private boolean manuallyClosed = false;
    /**
     * True from the moment a client starts connecting until it opens, closes or errors; a second
     * connect call in that window returns at once.
     */
    private boolean connecting = false;
    /**
     * Retries since the last successful open; onOpen resets it to zero, and once it reaches
     * maxReconnectCount reconnectWS stops scheduling.
     */
    private int reconnectCount = 0;
    private final int maxReconnectCount = 5;
    private final long heartbeatInterval = 10000; // 10秒
    private Runnable heartbeatRunnable;
    /**
     * Weak references let a listener be collected without removeListener, and the copy-on-write
     * list lets dispatch iterate while listeners are added or removed.
     */
    private final List<WeakReference<WSListener>> listeners;
    private String path;

    public interface WSListener {
        void onOpen();

        void onMessage(String msg);

    }

    private void dispatchMessage(String msg) {
        for (WeakReference<WSListener> ref : listeners) {
            WSListener l = ref.get();
            if (l != null) {
                // Only frames starting with <mqtt> are delivered, with that prefix removed, e.g.
                // <mqtt>{"a":1} becomes {"a":1}; any other text, including an empty frame, is
                // dropped.
                if (msg.startsWith("<mqtt>")) {
                    // 去掉前缀
                    String realJson = msg.replaceFirst("<mqtt>", "");
                    l.onMessage(realJson);
                }
            }
        }
    }

    private void dispatchOpen() {
        for (WeakReference<WSListener> ref : listeners) {
            WSListener l = ref.get();
            if (l != null) {
                l.onOpen();
            }
        }
    }

    private WebSocketManager() {
        // Binding the Handler to the main looper makes every heartbeat tick and delayed reconnect
        // run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        listeners = new CopyOnWriteArrayList<>();
    }

    public static WebSocketManager getInstance() {
        if (instance == null) {
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new WebSocketManager();
                }
            }
        }
        return instance;
    }

    public void addListener(WSListener l) {
        listeners.add(new WeakReference<>(l));
    }

    public void connect(String path) {
        this.path = path;
        // manuallyClosed is cleared before the early returns, so even a call that finds the socket
        // open or connecting re-enables automatic retries, and path is kept for the next retry.
        manuallyClosed = false;
        if (client != null && client.isOpen()) return;
        if (connecting) return;
        try {
            // A bad URI throws before connecting is set, so the manager stays idle with no retry
            // scheduled.
            URI uri = new URI(baseUrl() + path);
            client = new WebSocketClient(uri) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    LocalLogUtils.showInfoLog(TAG, "onOpen");
                    connecting = false;
                    reconnectCount = 0;
                    startHeartbeat();
                    dispatchOpen();
                }

                @Override
                public void onMessage(String message) {
                    LocalLogUtils.showInfoLog(TAG, "onMessage1," + message);
                    dispatchMessage(message);
                }

                @Override
                public void onMessage(ByteBuffer bytes) {
                    try {
                        byte[] arr = new byte[bytes.remaining()];
                        bytes.get(arr);
                        String msg = new String(arr, StandardCharsets.UTF_8);
                        LocalLogUtils.showInfoLog(TAG, "onMessage2," + msg);
                        dispatchMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    LocalLogUtils.showInfoLog(TAG, "onClose:" + code + "," + reason + "," + remote);
                    // Callbacks from a client that reconnectWS has since nulled or replaced are
                    // ignored, so closing an old socket neither stops the new heartbeat nor starts
                    // another retry.
                    if (WebSocketManager.this.client != this) return;
                    connecting = false;
                    stopHeartbeat();
                    if (!manuallyClosed) reconnectWS();
                }

                @Override
                public void onError(Exception ex) {
                    LocalLogUtils.showInfoLog(TAG, "onClose:" + ex.getMessage());
                    if (WebSocketManager.this.client != this) return;
                    connecting = false;
                    stopHeartbeat();
                    if (!manuallyClosed) reconnectWS();
                }
            };
            connecting = true;
            client.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The cloud's socket beside its API (the setting cloud_base_url): ws for http, wss for https. */
    private String baseUrl() {
        RetrofitClient.getInstance();
        return RetrofitClient.baseUrl.replaceFirst("^http", "ws") + "iot/";
    }

    public void disconnect() {
        // Set before close so the onClose that close triggers sees it and does not retry.
        manuallyClosed = true;
        stopHeartbeat();
        if (client != null) client.close();
    }

    public void send(String text) {
        // Text sent while the socket is not open is dropped without error or queuing.
        if (client != null && client.isOpen()) {
            client.send(text);
        }
    }

    public void removeListener(WSListener l) {
        Iterator<WeakReference<WSListener>> it = listeners.iterator();
        while (it.hasNext()) {
            WeakReference<WSListener> ref = it.next();
            WSListener item = ref.get();
            // Also prunes entries whose listener was collected; removal goes through the list
            // because a copy-on-write iterator is a snapshot that does not support remove.
            if (item == null || item == l) {
                listeners.remove(ref);
            }
        }
    }

    private void reconnectWS() {
        // Once the cap is reached nothing more is scheduled; only a later successful open resets
        // the count.
        if (reconnectCount >= maxReconnectCount) return;
        reconnectCount++;
        try {
            if (client != null) {
                client.close();
                // Nulling client lets the delayed connect build a new one and makes this old
                // client's own close callback fail the identity check.
                client = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        connecting = false;
        // The delay doubles per attempt: counts 1 to 5 give 2, 4, 8, 16 and 32 seconds.
        long delay = (long) Math.pow(2, reconnectCount) * 1000;
        handler.postDelayed(() -> connect(path), delay);
    }

    private void startHeartbeat() {
        // Cancelling first keeps at most one heartbeat chain pending on the Handler.
        stopHeartbeat();
        heartbeatRunnable = new Runnable() {
            @Override
            public void run() {
                if (client != null && client.isOpen()) {
                    try {
                        client.send("heart");
                        LocalLogUtils.showInfoLog(TAG, "startHeartbeat" + "heart");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The runnable reposts itself even while the socket is closed, so the chain runs
                // until stopHeartbeat removes it.
                handler.postDelayed(this, heartbeatInterval);
            }
        };
        handler.postDelayed(heartbeatRunnable, heartbeatInterval);
    }

    private void stopHeartbeat() {
        if (heartbeatRunnable != null) {
            handler.removeCallbacks(heartbeatRunnable);
            heartbeatRunnable = null;
        }
    }
}
