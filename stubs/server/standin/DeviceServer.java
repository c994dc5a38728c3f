// Stand-in for the LAN device (tests and the start only): its HTTP API and its WebSocket link
// (ws://<ip>/local/web) share one port on 127.0.0.1, as on the device; UDP discovery answers on a port of
// its own. Areas add endpoint classes (standin.device.*) and link handlers; the state lives in DeviceState.
package standin;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DeviceServer extends StubHttp {
    /** A handler of the link's frames: returns true when it answered the frame. */
    public interface LinkHandler {
        boolean onText(DeviceServer device, WebSocket conn, String text);

        default boolean onBinary(DeviceServer device, WebSocket conn, byte[] data) {
            return false;
        }
    }

    public final DeviceState state;
    public final List<LinkHandler> linkHandlers = new CopyOnWriteArrayList<>();
    public final List<String> linkReceived = new CopyOnWriteArrayList<>();
    /** What the endpoint classes opened beside the servers (the discovery socket), closed by stopAll. */
    public final List<AutoCloseable> closeOnStop = new CopyOnWriteArrayList<>();
    /** The UDP port the device answers discovery on (DeviceLinkApi opens it), 0 when none. */
    public volatile int discoveryPort;
    /** Takes the phone's RTMP pushes that reach the device's port (StreamApi); the first byte is read already. */
    public volatile java.util.function.Consumer<java.net.Socket> rtmp;
    private FrontDoor front;
    private WebSocketServer ws;
    private int httpPort;

    public DeviceServer(File root) {
        state = new DeviceState(root);
        registerAll("standin.device.DeviceLinkApi", "standin.device.AccountApi", "standin.device.FilesApi",
                "standin.device.CheckInApi", "standin.device.TemplatesApi", "standin.device.MeetingApi",
                "standin.device.StreamApi");
    }

    /** Starts the three parts; returns the port of the device's address (127.0.0.1:port). */
    public int startAll() throws Exception {
        httpPort = start(0);
        CountDownLatch started = new CountDownLatch(1);
        ws = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                state.linkOpen = true;
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                linkReceived.add(message);
                for (LinkHandler h : linkHandlers) if (h.onText(DeviceServer.this, conn, message)) return;
            }

            @Override
            public void onMessage(WebSocket conn, ByteBuffer message) {
                byte[] data = new byte[message.remaining()];
                message.get(data);
                for (LinkHandler h : linkHandlers) if (h.onBinary(DeviceServer.this, conn, data)) return;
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
        started.await(10, TimeUnit.SECONDS);
        front = new FrontDoor("device", 0, httpPort, ws);
        front.rtmp = rtmp;
        return front.port();
    }

    public String address() {
        if (front == null) return null;
        return "127.0.0.1:" + front.port();
    }

    /** Sends a text frame to every phone on the link (the device's own pushes). */
    public void push(String text) {
        if (ws != null) ws.broadcast(text);
    }

    public void stopAll() {
        stop();
        for (AutoCloseable c : closeOnStop) {
            try {
                c.close();
            } catch (Exception ignored) {
                // closing anyway
            }
        }
        try {
            if (ws != null) ws.stop(500);
            if (front != null) front.close();
        } catch (Exception ignored) {
            // stopping anyway
        }
    }
}
