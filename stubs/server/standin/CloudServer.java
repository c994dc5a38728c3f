// Stand-in for the cloud service (tests and the start only): users, codes, devices, orders ... kept in memory
// by the endpoint classes of each area (standin.cloud.*), answering the paths the app calls. Its IoT socket
// (ws://<cloud>/iot/<user id>, the app's WebSocketManager) shares the API's port, as on the cloud: the
// devices' answers to what the user published (device/user/pub) go back on it, prefixed "<mqtt>".
package standin;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CloudServer extends StubHttp {
    /** Free-form state the endpoint classes keep, shared between them (users, tokens, devices ...). */
    public final Map<String, Object> values = new ConcurrentHashMap<>();
    /** The device stand-in this cloud knows (its address goes into the device lists), or null. */
    public volatile DeviceServer device;
    /** The open IoT sockets, by the user id of their path. */
    public final Map<Integer, List<WebSocket>> iot = new ConcurrentHashMap<>();
    /** What the phones sent on their IoT sockets ("heart" every 10 s). */
    public final List<String> iotReceived = new CopyOnWriteArrayList<>();

    private FrontDoor front;
    private WebSocketServer ws;
    private int httpPort;

    public CloudServer() {
        registerAll("standin.cloud.AccountApi", "standin.cloud.DeviceCloudApi", "standin.cloud.ContentApi",
                "standin.cloud.VipApi", "standin.cloud.LedApi", "standin.cloud.DouyinApi");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The API and the IoT socket on one port: requests that upgrade to a WebSocket go to the socket. */
    @Override
    public int start(int port) throws IOException {
        httpPort = super.start(0);
        CountDownLatch started = new CountDownLatch(1);
        ws = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                Integer user = userOfPath(handshake.getResourceDescriptor());
                if (user == null) {
                    conn.close(1008, "no such user");
                    return;
                }
                iot.computeIfAbsent(user, k -> new CopyOnWriteArrayList<>()).add(conn);
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                for (List<WebSocket> list : iot.values()) list.remove(conn);
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                iotReceived.add(message);
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        ws.setReuseAddr(true);
        ws.start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        front = new FrontDoor("cloud", port, httpPort, ws);
        return front.port();
    }

    @Override
    public int port() {
        return front.port();
    }

    @Override
    public void stop() {
        super.stop();
        try {
            if (ws != null) ws.stop(500);
            if (front != null) front.close();
        } catch (Exception ignored) {
            // stopping anyway
        }
    }

    /** "/iot/<id>" of a known user -> the id, else null. */
    private Integer userOfPath(String path) {
        if (path == null || !path.startsWith("/iot/")) return null;
        try {
            int id = Integer.parseInt(path.substring(5));
            for (standin.cloud.AccountApi.User u : standin.cloud.AccountApi.users(this).values()) {
                if (u.id == id) return id;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    /**
     * The user's IoT sockets as one link for the device's answers (the devices' link handlers answer on
     * it as on the LAN link): each text sent goes to every open socket of the user, prefixed "<mqtt>".
     */
    public WebSocket iotLink(int userId) {
        return (WebSocket) Proxy.newProxyInstance(WebSocket.class.getClassLoader(), new Class<?>[]{WebSocket.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("send")) {
                        Object a = args[0];
                        String text = a instanceof String ? (String) a
                                : a instanceof byte[] ? new String((byte[]) a, StandardCharsets.ISO_8859_1)
                                : a instanceof ByteBuffer ? StandardCharsets.ISO_8859_1.decode(((ByteBuffer) a).duplicate()).toString()
                                : null;
                        if (text != null) {
                            String out = text.startsWith("<mqtt>") ? text : "<mqtt>" + text;
                            for (WebSocket s : iot.getOrDefault(userId, List.of())) if (s.isOpen()) s.send(out);
                        }
                        return null;
                    }
                    if (method.getName().equals("isOpen")) return !iot.getOrDefault(userId, List.of()).isEmpty();
                    if (method.getName().equals("toString")) return "iot/" + userId;
                    if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    if (method.getName().equals("equals")) return proxy == args[0];
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
    }
}
