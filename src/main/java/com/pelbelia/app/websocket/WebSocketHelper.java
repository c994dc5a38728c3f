/*
 * Keeps one shared WebSocket connection to a single URL and reports its events to registered
 * listeners, always by posting to the main looper. init stores the URL and calls connect, which
 * builds a new client. onOpen starts a heartbeat that sends "ping" every 10 s and forces a
 * reconnect once more than 15 s pass with no incoming message. onClose and onError schedule a
 * reconnect after 5 s while autoReconnect is set. sendWithTimeout arms a 10 s timer that any
 * incoming message cancels. destroy stops timers, closes the socket, clears listeners and drops
 * the singleton.
 */
package com.pelbelia.app.websocket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

/**
 * WebSocket 封装类
 * 单例模式，专门用来管理 WebSocketClient
 */
public class WebSocketHelper {
    /**
     * Volatile for the double-checked locking in getInstance; destroy sets it to null, so the next
     * getInstance builds a fresh helper.
     */
    private static volatile WebSocketHelper instance;

    /**
     * 自动重连（默认 true）
     */
    private boolean autoReconnect = true;

    /**
     * Replaced by each connect call; isConnected and the send methods always act on the latest
     * one.
     */
    private WebSocketClient client;

    /**
     * 当前是否正在连接中
     */
    private boolean connecting = false;

    /**
     * 是否已销毁
     */
    private boolean destroyed = false;

    /**
     * 上一次收到消息的时间戳（毫秒）- 用于心跳超时检测
     */
    private long lastMessageTime = 0;

    /**
     * 监听器列表
     */
    private final List<SocketListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * 主线程 Handler（用于回调 listener）
     */
    private final Handler callbackHandler = new Handler(Looper.getMainLooper());

    /**
     * 重连 Handler
     */
    private final Handler reconnectHandler = new Handler(Looper.getMainLooper());

    /**
     * 心跳检测 Handler
     */
    private final Handler heartbeatHandler = new Handler(Looper.getMainLooper());

    /**
     * 发送消息超时检测 Handler
     */
    private final Handler sendTimeoutHandler = new Handler(Looper.getMainLooper());

    /**
     * 发送消息超时检测间隔：10秒
     */
    private static final long SEND_TIMEOUT_INTERVAL = 10000;

    /**
     * 心跳检测间隔：10秒
     */
    private static final long HEARTBEAT_INTERVAL = 10000;

    /**
     * 心跳包内容
     */
    private static final String PING_MESSAGE = "ping";

    /**
     * 心跳超时阈值：超过 15 秒收不到任何消息，判定连接已断开
     */
    private static final long HEARTBEAT_TIMEOUT = 15 * 1000;

    /**
     * WebSocket 地址
     */
    private String wsUrl;

    /**
     * 重连任务
     */
    private final Runnable reconnectRunnable = () -> {
        // The guard matters because onClose and onError can both post this task; the second run
        // finds connecting or an open socket and does nothing.
        if (autoReconnect && !connecting && !isConnected()) {
            connect();
        }
    };

    /**
     * 心跳检测任务 - 检测连接是否存活
     */
    private final Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            // When the socket is not open the heartbeat stops rescheduling itself, and only onOpen
            // starts it again.
            if (!isConnected()) return;

            // Example: a message arrives at t=0 and the check runs at t=10 s, so 10000 is not over
            // 15000 and a ping goes out. If nothing has arrived by the check at t=20 s, 20000 >
            // 15000 and the connection is treated as dead.
            long silentDuration = System.currentTimeMillis() - lastMessageTime;
            if (silentDuration > HEARTBEAT_TIMEOUT) {
                Log.e("WebSocketHelper", "Heartbeat timeout -> reconnect");
                notifyListeners(listener -> listener.onDisconnected(-1, "timeout", false));
                // This keeps the same URL and turns autoReconnect back on, then closes the socket
                // and connects again 1 s later.
                reconnect(wsUrl, true);
                return;
            }
            send(PING_MESSAGE);
            // Rescheduling only after a ping keeps the checks 10 s apart for as long as the socket
            // stays open.
            startHeartbeat();
        }
    };

    /**
     * 消息超时检测任务 - 发送后N秒无响应则触发
     */
    private final Runnable sendTimeoutRunnable = () -> {
        // Fires only while still open; any incoming message, disconnect or removeAllCallbacks
        // cancels it before this point.
        if (isConnected()) {
            Log.e("WebSocketHelper", "Send timeout");
            notifyListeners(SocketListener::onSendTimeout);
        }
    };

    /**
     * 私有构造方法，防止外部 new
     */
    private WebSocketHelper() {
    }

    /**
     * 建立连接
     */
    private void connect() {
        // A null or empty URL, as left by disconnect(true), makes this a no-op, which stops later
        // reconnect attempts.
        if (TextUtils.isEmpty(wsUrl)) {
            return;
        }
        if (connecting) {
            Log.w("WebSocketHelper", "Already connecting...");
            return;
        }
        // onOpen, onClose, onError or the catch below clear this; until then, further connect
        // calls return early.
        connecting = true;

        try {
            // A malformed URL makes URI.create throw, and the catch below reports that as onError.
            client = new WebSocketClient(URI.create(wsUrl), new Draft_6455()) {
                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.e("WebSocketHelper", "Disconnected: " + reason);
                    connecting = false;
                    notifyListeners(listener -> listener.onDisconnected(code, reason, remote));
                    // onClose and onError both post the same task; the guard in reconnectRunnable
                    // stops a double connect.
                    if (autoReconnect) {
                        reconnectHandler.postDelayed(reconnectRunnable, 5000);
                    }
                }

                @Override
                public void onError(Exception ex) {
                    Log.e("WebSocketHelper", "Error: " + ex.getMessage());
                    connecting = false;
                    notifyListeners(listener -> listener.onError(ex));
                    if (autoReconnect) {
                        reconnectHandler.postDelayed(reconnectRunnable, 5000);
                    }
                }

                @Override
                public void onMessage(String message) {
                    // Any message counts as proof of life, not just replies to ping, and it also
                    // cancels a pending send timeout.
                    lastMessageTime = System.currentTimeMillis();
                    stopSendTimeout();
                    notifyListeners(listener -> listener.onMessage(message));
                }

                @Override
                public void onOpen(ServerHandshake handshake) {
                    Log.d("WebSocketHelper", "Connected");
                    connecting = false;
                    destroyed = false;
                    // Resetting here means the first heartbeat check sees about 10 s of silence,
                    // not the gap since an older connection.
                    lastMessageTime = System.currentTimeMillis();
                    notifyListeners(SocketListener::onConnected);
                    startHeartbeat();
                }
            };
            // The Java-WebSocket connect call does not block; the outcome arrives later through
            // onOpen or onError.
            client.connect();
        } catch (Exception e) {
            connecting = false;
            notifyListeners(listener -> listener.onError(e));
        }
    }

    /**
     * 获取实例
     */
    public static WebSocketHelper getInstance() {
        if (instance == null) {
            synchronized (WebSocketHelper.class) {
                if (instance == null) {
                    instance = new WebSocketHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 通知所有监听器（主线程）
     */
    private void notifyListeners(ListenerCallback callback) {
        // The copy-on-write list lets listeners be added or removed during this loop. Each call is
        // its own posted task, so removeAllCallbacks also drops notifications that have not run
        // yet.
        for (SocketListener listener : listeners) {
            if (listener != null) {
                callbackHandler.post(() -> callback.call(listener));
            }
        }
    }

    /**
     * 启动心跳检测
     */
    private void startHeartbeat() {
        // Removing first ensures only one heartbeat task is ever pending.
        heartbeatHandler.removeCallbacks(heartbeatRunnable);
        heartbeatHandler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL);
    }

    /**
     * 启动消息超时检测
     */
    private void startSendTimeout() {
        // Each call moves the deadline to 10 s after the latest send.
        stopSendTimeout();
        sendTimeoutHandler.postDelayed(sendTimeoutRunnable, SEND_TIMEOUT_INTERVAL);
    }

    /**
     * 获取当前 URL
     */
    public String getWsUrl() {
        return wsUrl;
    }

    // =======================
    // 公共方法
    // =======================

    /**
     * 初始化 WebSocket 连接
     */
    public void init(String wsUrl) {
        this.wsUrl = wsUrl;
        this.autoReconnect = true;
        this.destroyed = false;
        // If an attempt is already in progress, connect logs and returns without using the new
        // URL.
        connect();
    }

    /**
     * 添加监听器
     */
    public void addListener(SocketListener listener) {
        // A listener already in the list by equals is not added again.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 销毁助手类，断开连接并清理所有监听器和 Handler
     */
    public void destroy() {
        // Setting this first makes any send after this point a no-op.
        destroyed = true;
        removeAllCallbacks();
        // 彻底断开，防止 onClose 回调再次触发自动重连
        disconnect(true);
        listeners.clear();
        // This object's own fields stay as they are; only later getInstance calls get a new
        // helper.
        instance = null;
    }

    /**
     * 断开连接（临时断开，允许后续重连）
     */
    public void disconnect() {
        // autoReconnect stays as it was, so the onClose that close triggers schedules a reconnect
        // 5 s later when autoReconnect is true.
        disconnect(false);
    }

    /**
     * 断开连接
     *
     * @param destroy true=彻底销毁（不允许重连），false=仅断开当前连接
     */
    public void disconnect(boolean destroy) {
        if (destroy) {
            autoReconnect = false;
            wsUrl = null;
        }
        // This cancels a reconnect that is already queued, but the onClose raised by close below
        // can still post a new one.
        reconnectHandler.removeCallbacks(reconnectRunnable);
        stopHeartbeat();
        stopSendTimeout();
        if (client != null) {
            try {
                client.close();
            } catch (Exception e) {
                Log.e("WebSocketHelper", "disconnect error", e);
            }
        }
    }

    /**
     * 判断连接是否可用
     */
    public boolean isConnected() {
        return client != null && client.isOpen();
    }

    /**
     * 重连
     *
     * @param ws            WebSocket 地址
     * @param autoReconnect 是否自动重连
     */
    public void reconnect(String ws, boolean autoReconnect) {
        // A null instance means destroy already ran, so a heartbeat timeout firing afterwards
        // changes nothing.
        if (instance == null || TextUtils.isEmpty(ws)) return;
        wsUrl = ws;
        this.autoReconnect = autoReconnect; // 更新自动重连状态
        disconnect();
        // A new method reference is posted, so removeCallbacks(reconnectRunnable) in disconnect
        // cannot cancel it; only removeAllCallbacks can.
        reconnectHandler.postDelayed(this::connect, 1000);
    }

    /**
     * 移除所有回调和任务
     */
    public void removeAllCallbacks() {
        // A null token removes every pending runnable and message on that handler, including
        // queued listener notifications.
        callbackHandler.removeCallbacksAndMessages(null); // 移除所有
        reconnectHandler.removeCallbacksAndMessages(null);
        heartbeatHandler.removeCallbacksAndMessages(null);
        sendTimeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 移除所有监听器
     */
    public void removeAllListener() {
        listeners.clear();
    }

    /**
     * 移除监听器
     */
    public void removeListener(SocketListener listener) {
        listeners.remove(listener);
    }

    /**
     * 发送字符串消息
     */
    public void send(String message) {
        // Only init and onOpen clear destroyed.
        if (destroyed) return;
        // Messages sent while the socket is not open are dropped, not queued.
        if (client != null && client.isOpen()) {
            try {
                client.send(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送二进制消息
     */
    public void send(byte[] data) {
        if (destroyed) return;
        if (client != null && client.isOpen()) {
            try {
                client.send(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送二进制消息并启用发送超时检测
     */
    public void sendWithTimeout(byte[] data) {
        if (destroyed) {
            Log.w("WebSocketHelper", "Destroyed, ignore sendWithTimeout");
            return;
        }
        // The timer is armed only after the send succeeds; null data or a closed socket leaves any
        // earlier timer alone.
        if (data == null || client == null || !client.isOpen()) {
            Log.w("WebSocketHelper", "sendWithTimeout ignored: not connected");
            return;
        }
        try {
            client.send(data);
            startSendTimeout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止心跳检测
     */
    public void stopHeartbeat() {
        // While stopped, an open connection has no liveness check until the next onOpen restarts
        // it.
        heartbeatHandler.removeCallbacks(heartbeatRunnable);
    }

    /**
     * 停止消息超时检测
     */
    private void stopSendTimeout() {
        sendTimeoutHandler.removeCallbacks(sendTimeoutRunnable);
    }

    /**
     * 函数式接口，方便回调
     */
    private interface ListenerCallback {
        void call(SocketListener listener);
    }
}
