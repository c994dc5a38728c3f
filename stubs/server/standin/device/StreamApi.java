// Stand-in for the device's streaming functions (tests and the start only), through the link frames
// (device.linkHandlers; frames that reach the device through the cloud pub come the same way): the RTMP
// address the device is to push its picture to (E0 01 08: {type, url, param, canvas_mode}), stopping that
// push (E0 01 05: {ispush:false}), and the canvas mode of the pushed picture (E0 14 0F sets it, E1 14 0F
// reads it). Answers {code, msg, data} from the state the frames set; the device takes only rtmp:// or
// rtmps:// addresses (else code 1070, as for a firmware without the Douyin push).
// It also takes the phone's RTMP pushes on the device's own port (the one of rtmp://<device address>/...):
// the handshake (C0/C1, S0/S1/S2, C2), a count of the streams that arrived, then it reads the stream until
// the phone closes it (no RTMP past the handshake).
package standin.device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import standin.DeviceServer;
import standin.Endpoints;
import standin.StubHttp;

public class StreamApi implements Endpoints {
    public static final int CODE_UNSUPPORTED = 1070;

    /** Whether the device pushes its picture to pushUrl now. */
    public volatile boolean pushing;
    public volatile String pushUrl = "";
    /** The close parameters of the Douyin room, as the phone sent them. */
    public volatile String pushParam = "";
    /** 0 or 1, as the phone sets it. */
    public volatile int canvasMode = 1;
    /** Every push command the device took, in order (the JSON payloads). */
    public final List<String> commands = new CopyOnWriteArrayList<>();
    /** The phone's pushes that reached the device (handshake done). */
    public final AtomicInteger streamsReceived = new AtomicInteger();

    private DeviceServer device;

    @Override
    public void register(StubHttp server) {
        device = (DeviceServer) server;
        device.state.values.put(StreamApi.class.getName(), this);
        device.rtmp = this::acceptPush;
        device.linkHandlers.add(new DeviceServer.LinkHandler() {
            @Override
            public boolean onText(DeviceServer d, WebSocket conn, String text) {
                return onFrame(conn, text);
            }

            @Override
            public boolean onBinary(DeviceServer d, WebSocket conn, byte[] data) {
                return onFrame(conn, new String(data, StandardCharsets.ISO_8859_1));
            }
        });
    }

    /** A push from the phone (its C0 read already): the handshake, then its stream is read until it ends. */
    private void acceptPush(Socket socket) {
        device.closeOnStop.add(socket);
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] c1 = new byte[1536];
            in.readFully(c1);
            OutputStream out = socket.getOutputStream();
            out.write(3); // S0: version 3
            out.write(new byte[1536]); // S1
            out.write(c1); // S2 echoes C1
            out.flush();
            in.readFully(new byte[1536]); // C2
            streamsReceived.incrementAndGet();
            byte[] buf = new byte[16384];
            while (in.read(buf) >= 0) {
                // the stream, until the phone stops
            }
        } catch (IOException ended) {
            // the phone went away
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closed anyway
            }
        }
    }

    /** Answers a frame of this class (conn null: the frame came through the cloud, the answer goes to every phone). */
    public boolean onFrame(WebSocket conn, String text) {
        DeviceLinkApi.Frame f = parse(text);
        if (f == null) return false;
        String answer = answer(f);
        if (answer == null) return false;
        String reply = DeviceLinkApi.text(DeviceLinkApi.frame(f.sn, f.cmd, f.dat1, f.dat2, answer));
        if (conn != null) conn.send(reply);
        else device.push(reply);
        return true;
    }

    /**
     * The frame's header and JSON block. The check byte after the block is not checked: a frame the
     * app passes through the cloud carries it as text, where a byte over 0x7F does not survive.
     */
    private static DeviceLinkApi.Frame parse(String text) {
        DeviceLinkApi.Frame f = DeviceLinkApi.parse(text.getBytes(StandardCharsets.ISO_8859_1), false);
        if (f == null) return null;
        int end = text.lastIndexOf('}');
        if (text.length() > 19 && text.charAt(19) == '{' && end > 19) {
            try {
                f.body = JsonParser.parseString(text.substring(19, end + 1)).getAsJsonObject();
            } catch (RuntimeException notJson) {
                return null;
            }
        }
        return f;
    }

    private String answer(DeviceLinkApi.Frame f) {
        int key = (f.cmd << 16) | (f.dat1 << 8) | f.dat2;
        switch (key) {
            case 0xE00108: { // push to this RTMP address
                String url = text(f.body, "url");
                if (!url.startsWith("rtmp://") && !url.startsWith("rtmps://")) {
                    return reply(CODE_UNSUPPORTED, null);
                }
                commands.add(f.body.toString());
                pushUrl = url;
                pushParam = text(f.body, "param");
                if (f.body.has("canvas_mode")) canvasMode = f.body.get("canvas_mode").getAsInt();
                pushing = true;
                return reply(0, null);
            }
            case 0xE00105: { // stop pushing
                commands.add(f.body.toString());
                JsonElement ispush = f.body.get("ispush");
                if (ispush == null || !ispush.getAsBoolean()) {
                    pushing = false;
                    pushUrl = "";
                    pushParam = "";
                }
                return reply(0, null);
            }
            case 0xE0140F: { // set the canvas mode
                JsonElement mode = f.body.get("canvas_mode");
                if (mode == null || (mode.getAsInt() != 0 && mode.getAsInt() != 1)) return reply(1, null);
                canvasMode = mode.getAsInt();
                return reply(0, null);
            }
            case 0xE1140F: { // read the canvas mode
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("canvas_mode", canvasMode);
                return reply(0, data);
            }
            default:
                return null;
        }
    }

    private static String text(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String reply(int code, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", code == 0 ? "success" : "error");
        if (data != null) m.put("data", data);
        return StubHttp.GSON.toJson(m);
    }
}
