// Stand-in for the LAN device's link (tests and the start only): the ws://<ip>/local/web frames of the
// set-up and the device screens (Wi-Fi list, set and poll, bind check, addresses, keyboard key map) and
// the answer to UDP discovery. Frames are checked (header and block checksums) and answered from the
// device state the frames set.
package standin.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.DeviceServer;
import standin.DeviceState;
import standin.Endpoints;
import standin.StubHttp;

public class DeviceLinkApi implements Endpoints {
    /** Wi-Fi answers: 1001 wrong password, 1002 network not found, 1003 still joining. */
    public static final int WIFI_BAD_PASSWORD = 1001, WIFI_NOT_FOUND = 1002, WIFI_JOINING = 1003;

    /** The networks around the device: ssid -> password ("" = open). */
    public final Map<String, String> networks = new ConcurrentHashMap<>();
    /** The frames that failed a checksum (they get no answer). */
    public final List<String> rejected = new CopyOnWriteArrayList<>();
    /** The Wi-Fi the device was told to join, and how many polls it has answered since. */
    public volatile String joinSsid;
    public volatile String joinPassword;
    public volatile int polls;
    /** The Wi-Fi the device is on ("" = none), after a successful join. */
    public volatile String joinedSsid = "";
    /** The keyboard attached to the device: 0 none, else its type. */
    public volatile int keyboardType = 1;
    /** How many discovery asks the device has answered. */
    public volatile int discoveryAnswers;
    /** The key map: key index -> function id. */
    public final Map<Integer, Integer> keyMap = new ConcurrentHashMap<>();

    private DeviceServer device;
    private DeviceState state;
    private DatagramSocket discovery;

    @Override
    public void register(StubHttp server) {
        device = (DeviceServer) server;
        state = device.state;
        state.values.put("link", this);
        state.values.putIfAbsent("bind_uid", 0);
        networks.put("HomeNet", "homepass1");
        networks.put("OfficeNet", "officepass");
        networks.put("CafeOpen", "");
        device.linkHandlers.add(new DeviceServer.LinkHandler() {
            @Override
            public boolean onText(DeviceServer d, WebSocket conn, String text) {
                return onFrame(conn, text.getBytes(StandardCharsets.ISO_8859_1));
            }

            @Override
            public boolean onBinary(DeviceServer d, WebSocket conn, byte[] data) {
                return onFrame(conn, data);
            }
        });
        startDiscovery();
    }

    // ---- frames: "<T00" + SN CMD DAT1 DAT2 DAT3 DAT4 CHK (two hex chars each) + ">" + JSON + block checksum byte

    /** A frame as read off the link. */
    public static final class Frame {
        public int sn, cmd, dat1, dat2, dat3, dat4;
        public JsonObject body = new JsonObject();
    }

    /** Reads and checks a frame; null when it is none or a checksum is wrong. */
    public static Frame parse(byte[] data) {
        return parse(data, true);
    }

    static Frame parse(byte[] data, boolean check) {
        if (data == null || data.length < 19 || data[0] != '<' || data[1] != 'T' || data[18] != '>') return null;
        int[] v = new int[7];
        try {
            String hex = new String(data, 4, 14, StandardCharsets.US_ASCII);
            for (int i = 0; i < 7; i++) v[i] = Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        } catch (NumberFormatException e) {
            return null;
        }
        if (check && headerChecksum(v[0], v[1], v[2], v[3], v[4], v[5]) != v[6]) return null;
        Frame f = new Frame();
        f.sn = v[0];
        f.cmd = v[1];
        f.dat1 = v[2];
        f.dat2 = v[3];
        f.dat3 = v[4];
        f.dat4 = v[5];
        if (!check) return f;
        if (data.length > 19) {
            // block + one checksum byte: the low byte of the block's byte sum
            int sum = 0;
            for (int i = 19; i < data.length - 1; i++) sum += data[i] & 0xFF;
            if ((sum & 0xFF) != (data[data.length - 1] & 0xFF)) return null;
            String json = new String(data, 19, data.length - 20, StandardCharsets.UTF_8);
            try {
                JsonElement el = JsonParser.parseString(json);
                if (el.isJsonObject()) f.body = el.getAsJsonObject();
            } catch (RuntimeException notJson) {
                return null;
            }
        }
        return f;
    }

    static int headerChecksum(int sn, int cmd, int d1, int d2, int d3, int d4) {
        int sum = sn + cmd + d1 + d2 + d3 + d4;
        return sum == 255 ? 255 : sum < 255 ? sum : (sum % 255 - 1) & 0xFF;
    }

    /** A frame of the device: the request's triple, the JSON block and its checksum byte. */
    public static byte[] frame(int sn, int cmd, int dat1, int dat2, String json) {
        StringBuilder sb = new StringBuilder("<T00");
        for (int v : new int[]{sn, cmd, dat1, dat2, 0, 0, headerChecksum(sn, cmd, dat1, dat2, 0, 0)}) {
            sb.append(String.format(Locale.ROOT, "%02x", v % 256));
        }
        sb.append('>');
        byte[] head = sb.toString().getBytes(StandardCharsets.US_ASCII);
        byte[] block = json.getBytes(StandardCharsets.UTF_8);
        int sum = 0;
        for (byte b : block) sum += b & 0xFF;
        byte[] out = new byte[head.length + block.length + 1];
        System.arraycopy(head, 0, out, 0, head.length);
        System.arraycopy(block, 0, out, head.length, block.length);
        out[out.length - 1] = (byte) sum;
        return out;
    }

    /** The frame as a text message (the link's text frames carry it; the check byte as one char). */
    public static String text(byte[] frame) {
        return new String(frame, StandardCharsets.ISO_8859_1);
    }

    static String reply(int code, Object data, String deviceUuid) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", code == 0 ? "success" : "error");
        if (data != null) m.put("data", data);
        if (deviceUuid != null) m.put("deviceUuid", deviceUuid);
        return StubHttp.GSON.toJson(m);
    }

    boolean onFrame(WebSocket conn, byte[] data) {
        if (data.length >= 4 && data[0] == '<' && data[1] == 'T') {
            Frame f = parse(data);
            if (f == null) {
                // a frame of this class with a wrong checksum gets no answer; others are left to their handlers
                Frame loose = parse(data, false);
                if (loose == null || !mine(loose)) return false;
                rejected.add(new String(data, StandardCharsets.ISO_8859_1));
                return true;
            }
            String answer = answer(f);
            if (answer == null) return false;
            String out = text(frame(f.sn, f.cmd, f.dat1, f.dat2, answer));
            if (conn != null) conn.send(out);
            else device.push(out); // a frame the cloud passed on: the answer goes to every phone
            return true;
        }
        return false;
    }

    /** Whether the frame is one this class answers. */
    static boolean mine(Frame f) {
        switch ((f.cmd << 16) | (f.dat1 << 8) | f.dat2) {
            case 0xE10301: case 0xE10343: case 0xE00341: case 0xE10340: case 0xE10300:
            case 0xE12000: case 0xE12001: case 0xE02001:
                return true;
            default:
                return false;
        }
    }

    /** The answer to a frame of this class, or null when it is another area's. */
    String answer(Frame f) {
        int op = (f.cmd << 16) | (f.dat1 << 8) | f.dat2;
        switch (op) {
            case 0xE10301: // who the device is and who it is bound to
                return reply(0, self(), state.uuid);
            case 0xE10343: { // the networks the device sees
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("ssid", new ArrayList<>(networks.keySet()));
                return reply(0, d, null);
            }
            case 0xE00341: { // join this Wi-Fi
                String ssid = str(f.body, "ssid");
                if (ssid.isEmpty()) return reply(-1, null, state.uuid);
                joinSsid = ssid;
                joinPassword = str(f.body, "password");
                polls = 0;
                return reply(0, self(), state.uuid);
            }
            case 0xE10340: // the state of the join
                return joinState();
            case 0xE10300: { // an address of the device
                String eth = str(f.body, "ethType");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("ethType", eth.isEmpty() ? "eth0" : eth);
                d.put("ipaddress", "wlan0".equals(eth) && joinedSsid.isEmpty() ? "" : device.address());
                return reply(0, d, null);
            }
            case 0xE12000: { // the keyboard attached
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("type", keyboardType);
                return reply(0, d, null);
            }
            case 0xE12001: // the key map
                return reply(keyboardType == 0 ? -1 : 0, keyMapData(), null);
            case 0xE02001: { // a new key map
                if (keyboardType == 0) return reply(-1, null, null);
                JsonElement ops = f.body.get("op");
                if (ops == null || !ops.isJsonArray()) return reply(-1, null, null);
                keyMap.clear();
                for (JsonElement e : ops.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    keyMap.put(o.get("key").getAsInt(), o.get("func").getAsInt());
                }
                return reply(0, keyMapData(), null);
            }
            default:
                return null;
        }
    }

    private String joinState() {
        if (joinSsid == null) return reply(WIFI_NOT_FOUND, wifi(""), null);
        polls++;
        if (polls == 1) return reply(WIFI_JOINING, wifi(joinSsid), null);
        String expected = networks.get(joinSsid);
        if (expected == null) return reply(WIFI_NOT_FOUND, wifi(joinSsid), null);
        if (!expected.equals(joinPassword == null ? "" : joinPassword.trim())) return reply(WIFI_BAD_PASSWORD, wifi(joinSsid), null);
        joinedSsid = joinSsid;
        Map<String, Object> d = wifi(joinSsid);
        d.put("isWifiConnect", true);
        d.put("ip", device.address());
        d.put("password", joinPassword);
        return reply(0, d, null);
    }

    private static Map<String, Object> wifi(String ssid) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("ssid", ssid);
        return d;
    }

    private Map<String, Object> keyMapData() {
        List<Map<String, Object>> ops = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : keyMap.entrySet()) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("key", e.getKey());
            o.put("func", e.getValue());
            ops.add(o);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("op", ops);
        return d;
    }

    /** The device as it reports itself (WifiEntity): address, SN, name, uuid, bound user. */
    Map<String, Object> self() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("net", device.address());
        d.put("eth", device.address());
        d.put("sn", state.sn);
        d.put("name", state.name);
        d.put("device_uuid", state.uuid);
        d.put("bind_uid", bindUid(state));
        if (!joinedSsid.isEmpty()) d.put("ssid", joinedSsid);
        return d;
    }

    /** The account the device is bound to (0 = none); AccountApi and the cloud's bind set it. */
    public static int bindUid(DeviceState state) {
        Object v = state.values.get("bind_uid");
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    // ---- UDP discovery: a frame E1/03/01 in, the device's self-description out

    private void startDiscovery() {
        try {
            // a port of its own (runs side by side must not answer each other's asks); the app's
            // setting "discovery_host" names it as 127.0.0.1:<port> (StandIns writes it)
            discovery = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0));
            device.discoveryPort = discovery.getLocalPort();
        } catch (IOException e) {
            return; // no discovery answers from this device
        }
        device.closeOnStop.add(discovery);
        Thread t = new Thread(() -> {
            byte[] buf = new byte[4096];
            while (!discovery.isClosed()) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                try {
                    discovery.receive(p);
                    byte[] data = java.util.Arrays.copyOf(p.getData(), p.getLength());
                    Frame f = parse(data);
                    if (f == null || f.cmd != 0xE1 || f.dat1 != 0x03 || f.dat2 != 0x01) continue;
                    if (device.address() == null) continue;
                    byte[] out = frame(f.sn, f.cmd, f.dat1, f.dat2, reply(0, self(), state.uuid));
                    discovery.send(new DatagramPacket(out, out.length, p.getSocketAddress()));
                    discoveryAnswers++;
                } catch (IOException | RuntimeException closedOrBad) {
                    if (discovery.isClosed()) return;
                }
            }
        }, "device-discovery");
        t.setDaemon(true);
        t.start();
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
