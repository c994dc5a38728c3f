// Stand-in for the Ystreamer audio mixer (tests and the start only): the state the device keeps and the
// rules it answers by (see YstreamerStandIn for the link). Tests read and set these fields directly.
package standin.ystreamer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the mixer state that request handlers read and change, and builds replies as ordered maps
 * or Gson objects. The constructor calls factoryReset, which rebuilds the five mode matrices, the
 * gains, the 18 keys, one user sound and three reachable networks. DSP settings are created on
 * first use under a "mode/channel/module" key, starting from per-module defaults. Wi-Fi joining
 * and the firmware upgrade advance only when polled: join is followed by pollJoin calls, and
 * startUpgrade by upgradePercent reads.
 */
public class YstreamerState {
    public static final int PAGES = 3, PADS = 6;
    /** Key functions: -1 cleared, 0 input, 1 mute, 2 effect, 3 mode. */
    public static final int FUNC_NONE = -1, FUNC_INPUT = 0, FUNC_MUTE = 1, FUNC_EFFECT = 2, FUNC_MODE = 3;
    /** DSP module of each E1/E0 31 sub-command. */
    static final Map<Integer, String> MODULES = new HashMap<>();
    /** DSP module each "restore defaults" sub-command resets. */
    static final Map<Integer, String> RESTORE = new HashMap<>();

    static {
        MODULES.put(0x03, "equalizer");
        MODULES.put(0x04, "echo_cancellation");
        MODULES.put(0x05, "noise_suppression");
        MODULES.put(0x06, "reverb");
        MODULES.put(0x09, "noise_gate");
        MODULES.put(0x0a, "limiter");
        MODULES.put(0x0b, "compressor");
        MODULES.put(0x0c, "high_pass");
        RESTORE.put(0x07, "equalizer");
        RESTORE.put(0x08, "reverb");
        RESTORE.put(0x0d, "noise_gate");
        RESTORE.put(0x0e, "limiter");
        RESTORE.put(0x0f, "compressor");
        RESTORE.put(0x10, "high_pass");
    }

    public static class Output {
        public boolean enable;
        public int volume;

        Output(boolean enable, int volume) {
            this.enable = enable;
            this.volume = volume;
        }
    }

    public static class Channel {
        public int channel_id;
        public String channel_name;
        public Output usb_output;
        public Output codec_output;
        public boolean volume_tracking;
    }

    public static class Key {
        public int pad, func, param, color;
        public boolean active;
    }

    public static class Effect {
        public int id;
        public String name;

        Effect(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public String serialNumber = "YS2024000123";
    public String deviceName = "YStreamer";
    public String currentVersion = "1.0.3";
    public String latestVersion = "1.1.0";
    public int mode;
    public final Map<Integer, List<Channel>> matrices = new LinkedHashMap<>();
    public boolean recording;
    public long recordStartedAt;
    /** 0 = a disk that takes the recording; -1001 no disk, -1002 full, -1003 read-only. */
    public int diskError;
    public boolean speaker = true;
    public final int[] carrier = new int[3];
    /** Mic gains (XLR, TRS, TRRS) in whole dB, 0 .. MAX_GAIN. */
    public final int[] gain = new int[3];
    public static final int MAX_GAIN = 60;
    public final Map<String, JsonObject> dsp = new HashMap<>();
    public final Key[] keys = new Key[PAGES * PADS];
    public int page;
    public int brightness = 68;
    public final List<Effect> effects = new ArrayList<>();
    /** Networks in reach: ssid -> password ("" = open). */
    public final Map<String, String> networks = new LinkedHashMap<>();
    public String joinedSsid = "";
    public String joinedPassword = "";
    String joiningSsid;
    boolean joinOk;
    int joinPolls;
    /** Percent of the running upgrade; -1 when none runs. */
    int upgradePercent = -1;

    public YstreamerState() {
        factoryReset();
    }

    public void factoryReset() {
        mode = 1;
        matrices.clear();
        int[] modes = {0, 1, 2, 3, 15};
        for (int m : modes) matrices.put(m, defaultMatrix(m));
        recording = false;
        recordStartedAt = 0;
        speaker = true;
        carrier[0] = 0;
        gain[0] = 30;
        gain[1] = 12;
        gain[2] = 0;
        dsp.clear();
        effects.clear();
        // the six built-in sounds have keys of their own; the list holds the user's sounds (ids from 101)
        effects.add(new Effect(101, "My jingle"));
        resetKeys();
        networks.clear();
        networks.put("HomeNet", "homepass1");
        networks.put("OfficeNet", "officepass");
        networks.put("CafeOpen", "");
        forgetWifi();
        upgradePercent = -1;
    }

    private static List<Channel> defaultMatrix(int mode) {
        String[] names = {"XLR", "TRS", "TRRS", "Bluetooth", "UAC1", "UAC2", "HDMI1", "HDMI2", "Clip", "Mic"};
        List<Channel> list = new ArrayList<>();
        for (int id : new int[]{9, 0, 1, 2, 3, 4, 5, 6, 7, 8}) {
            Channel c = new Channel();
            c.channel_id = id;
            c.channel_name = names[id];
            // mic and XLR feed the stream in every mode; the rest by mode (call: Bluetooth, game: UAC, ...)
            boolean stream = id == 9 || id == 0 || (mode == 3 && id == 3) || (mode == 2 && (id == 4 || id == 5))
                    || (mode == 1 && id >= 6) || mode == 15;
            boolean monitor = id != 9 && (stream || id == 3);
            c.usb_output = new Output(stream, stream ? -10 : -60);
            c.codec_output = new Output(monitor, monitor ? -12 : -60);
            c.volume_tracking = id == 9;
            list.add(c);
        }
        return list;
    }

    public Map<String, Object> info() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("serialnumber", serialNumber);
        d.put("currentversion", currentVersion);
        d.put("latestVersion", latestVersion);
        d.put("isUpdate", !currentVersion.equals(latestVersion));
        d.put("devicename", deviceName);
        d.put("devicetype", "ystreamer");
        return d;
    }

    public Map<String, Object> modeData(int m) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("mode", m);
        d.put("matrix", matrices.get(m));
        return d;
    }

    public Channel channel(int m, int id) {
        List<Channel> list = matrices.get(m);
        if (list == null) return null;
        for (Channel c : list) if (c.channel_id == id) return c;
        return null;
    }

    public long recordSeconds() {
        return recording ? (System.currentTimeMillis() - recordStartedAt) / 1000 : 0;
    }

    public Map<String, Object> gain(int id) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("channel_id", id);
        g.put("channel_carrier", carrier[id]);
        g.put("channel_gain", gain[id]);
        return g;
    }

    public List<Object> gains() {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < 3; i++) out.add(gain(i));
        return out;
    }

    /** Levels of the current mode's channels: an enabled output moves around its volume, a muted one stays low. */
    public Map<String, Object> dbfs(long now) {
        List<Object> status = new ArrayList<>();
        for (Channel c : matrices.get(mode)) {
            // Levels here are computed from a sine of the given time and each output's set volume,
            // not measured from any audio signal.
            double wave = Math.sin(now / 300.0 + c.channel_id);
            Map<String, Object> st = new LinkedHashMap<>();
            st.put("channel_id", c.channel_id);
            st.put("stream_mixer", level(c.usb_output, wave));
            st.put("monitor_mixer", level(c.codec_output, wave));
            status.add(st);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("status", status);
        return d;
    }

    private static Map<String, Object> level(Output o, double wave) {
        Map<String, Object> m = new LinkedHashMap<>();
        double v = o.enable ? Math.min(0, o.volume - 6 + 6 * wave) : -60;
        m.put("dbfs", Math.round(v * 10) / 10.0);
        return m;
    }

    /** Which DSP modules a channel has: the analogue inputs all of them, the digital ones EQ and reverb. */
    public Map<String, Object> support(int m, int ch) {
        boolean analogue = ch == 9 || ch <= 2;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("mode", m);
        d.put("channel_id", ch);
        for (String module : MODULES.values()) d.put(module, analogue || module.equals("equalizer") || module.equals("reverb"));
        return d;
    }

    private static JsonObject defaults(String module) {
        JsonObject o = new JsonObject();
        o.addProperty("active", false);
        switch (module) {
            case "equalizer":
                o.addProperty("low_gain", 0);
                o.addProperty("mid_gain", 0);
                o.addProperty("high_gain", 0);
                o.addProperty("low_bell", 100);
                o.addProperty("mid_bell", 1000);
                o.addProperty("high_bell", 8000);
                break;
            case "reverb":
                o.addProperty("roomsize", 50);
                o.addProperty("damp", 50);
                o.addProperty("wet", 30);
                o.addProperty("dry", 70);
                break;
            case "noise_gate":
                o.addProperty("threshold", -50);
                o.addProperty("attack", 5);
                o.addProperty("hold", 50);
                o.addProperty("release", 100);
                o.addProperty("range", -40);
                o.addProperty("hysteresis", 3);
                break;
            case "limiter":
                o.addProperty("threshold", -1);
                o.addProperty("attack", 1);
                o.addProperty("release", 50);
                o.addProperty("hold", 10);
                o.addProperty("lookahead", 5);
                break;
            case "compressor":
                o.addProperty("threshold", -20);
                o.addProperty("ratio", 4);
                o.addProperty("attack", 10);
                o.addProperty("release", 100);
                o.addProperty("gain", 0);
                break;
            case "high_pass":
                o.addProperty("freq", 80);
                o.addProperty("slope", 12);
                break;
            default: // echo cancellation, noise suppression: on/off only
                break;
        }
        return o;
    }

    private JsonObject module(int m, int ch, String module) {
        return dsp.computeIfAbsent(m + "/" + ch + "/" + module, k -> defaults(module));
    }

    private static JsonObject withIds(JsonObject o, int m, int ch) {
        JsonObject out = o.deepCopy();
        out.addProperty("mode", m);
        out.addProperty("channel_id", ch);
        out.addProperty("enabled", o.get("active").getAsBoolean());
        return out;
    }

    public JsonObject dsp(int m, int ch, String module) {
        return withIds(module(m, ch, module), m, ch);
    }

    /** Takes the parameters the module knows from the request (unknown names are ignored). */
    public JsonObject setDsp(int m, int ch, String module, JsonObject request) {
        JsonObject o = module(m, ch, module);
        for (Map.Entry<String, JsonElement> e : request.entrySet()) {
            if (o.has(e.getKey())) o.add(e.getKey(), e.getValue());
        }
        return withIds(o, m, ch);
    }

    public JsonObject restoreDsp(int m, int ch, String module) {
        dsp.put(m + "/" + ch + "/" + module, defaults(module));
        return dsp(m, ch, module);
    }

    /** A fresh pad's key colours, ARGB as the app reads and writes them: opaque, one of the app's presets a pad. */
    private static final int[] KEY_COLORS = {0xFFDC1819, 0xFFFF7A01, 0xFF7ECB00, 0xFF00CAF8, 0xFF0147FF, 0xFFA000EB};

    public void resetKeys() {
        for (int i = 0; i < keys.length; i++) {
            Key k = new Key();
            k.pad = i % PADS;
            int p = i / PADS;
            // page 0: inputs, page 1: effects, page 2: modes and mutes; every key set up and lit
            k.func = p == 0 ? FUNC_INPUT : p == 1 ? FUNC_EFFECT : (k.pad < 4 ? FUNC_MODE : FUNC_MUTE);
            k.param = p == 1 ? k.pad : k.pad % 4;
            k.color = KEY_COLORS[k.pad];
            k.active = true;
            keys[i] = k;
        }
        page = 0;
        brightness = 68;
    }

    public Map<String, Object> page(int p) {
        List<Key> status = new ArrayList<>();
        for (int i = 0; i < PADS; i++) status.add(keys[p * PADS + i]);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("page", p);
        d.put("brightness", brightness);
        d.put("status", status);
        return d;
    }

    /** E0/33/01: {brightness}, one key {page, pad, func, param, color, active}, or {page, status:[...]}. */
    public void setKeys(JsonObject b) {
        if (b.has("brightness")) brightness = Math.max(0, Math.min(100, b.get("brightness").getAsInt()));
        if (!b.has("page")) return;
        int p = b.get("page").getAsInt();
        if (p < 0 || p >= PAGES) return;
        if (b.has("status")) {
            for (JsonElement e : b.getAsJsonArray("status")) setKey(p, e.getAsJsonObject());
        } else if (b.has("pad")) {
            setKey(p, b);
        }
    }

    private void setKey(int p, JsonObject o) {
        int pad = o.get("pad").getAsInt();
        if (pad < 0 || pad >= PADS) return;
        Key k = keys[p * PADS + pad];
        if (o.has("func")) k.func = o.get("func").getAsInt();
        if (o.has("param")) k.param = o.get("param").getAsInt();
        if (o.has("color")) k.color = o.get("color").getAsInt();
        if (o.has("active")) k.active = o.get("active").getAsBoolean();
    }

    /** Runs a key: an effect plays for 3 s, an input or mute toggles, a mode key switches the mode. */
    public Map<String, Object> runKey(int p, int pad) {
        if (p < 0 || p >= PAGES || pad < 0 || pad >= PADS) return null;
        Key k = keys[p * PADS + pad];
        int duration = 0;
        switch (k.func) {
            case FUNC_EFFECT:
                duration = 3;
                break;
            case FUNC_MODE:
                int[] modes = {0, 1, 2, 3, 15};
                if (k.param >= 0 && k.param < modes.length) mode = modes[k.param];
                break;
            case FUNC_INPUT:
            case FUNC_MUTE:
                duration = 1;
                break;
            default:
                break;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("page", p);
        d.put("pad", pad);
        d.put("duration", duration);
        return d;
    }

    public boolean renameEffect(int id, String name) {
        for (Effect e : effects) {
            if (e.id == id && id > 100 && !name.trim().isEmpty()) {
                e.name = name.trim();
                return true;
            }
        }
        return false;
    }

    /** A user's sound goes; keys that played it are cleared. */
    public boolean deleteEffect(int id) {
        if (id <= 100 || !effects.removeIf(e -> e.id == id)) return false;
        for (Key k : keys) {
            if (k.func == FUNC_EFFECT && k.param == id) {
                k.func = FUNC_NONE;
                k.param = -1;
            }
        }
        return true;
    }

    public String wifiIp() {
        // Any joined network yields the fixed loopback address rather than an address obtained
        // from that network.
        return joinedSsid.isEmpty() ? "" : "127.0.0.1";
    }

    public List<Object> scan() {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, String> e : networks.entrySet()) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("ssid", e.getKey());
            n.put("encryption", e.getValue().isEmpty() ? "" : "WPA2");
            out.add(n);
        }
        return out;
    }

    public void join(String ssid, String password) {
        joiningSsid = ssid;
        joinPolls = 0;
        String expected = networks.get(ssid);
        // A join succeeds only when the name is one of the listed networks and the password
        // matches that network's entry exactly; no network is actually contacted.
        joinOk = expected != null && expected.equals(password);
        if (joinOk) joinedPassword = password;
    }

    /** E1/03/40: "connecting" (1003) on the first poll, then joined (code 0) or the failure (1001 password, 1002 no network). */
    public Map<String, Object> pollJoin() {
        Map<String, Object> d = new LinkedHashMap<>();
        String ssid = joiningSsid != null ? joiningSsid : joinedSsid;
        d.put("ssid", ssid);
        int code;
        if (joiningSsid != null && joinPolls++ == 0) {
            code = 1003;
        } else if (joiningSsid == null || joinOk) {
            if (joiningSsid != null) joinedSsid = joiningSsid;
            joiningSsid = null;
            code = 0;
            d.put("isWifiConnect", !joinedSsid.isEmpty());
            d.put("ip", wifiIp());
            d.put("password", joinedPassword);
        } else {
            code = networks.containsKey(joiningSsid) ? 1001 : 1002;
            joiningSsid = null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", code == 0 ? "success" : "error");
        m.put("data", d);
        return m;
    }

    public void forgetWifi() {
        joinedSsid = "";
        joinedPassword = "";
        joiningSsid = null;
    }

    /** An upgrade needs Wi-Fi and the version the device offers. */
    public boolean startUpgrade(String version) {
        if (joinedSsid.isEmpty() || !version.equals(latestVersion) || currentVersion.equals(latestVersion)) return false;
        upgradePercent = 0;
        return true;
    }

    /** Read once a second while the upgrade runs: it moves on 25 % a read; at 100 the new version is in place. */
    public int upgradePercent() {
        if (upgradePercent < 0) return currentVersion.equals(latestVersion) ? 100 : 0;
        // Progress is driven entirely by reads, 25 per call, so four reads complete an upgrade
        // however much time passes between them.
        upgradePercent = Math.min(100, upgradePercent + 25);
        int percent = upgradePercent;
        if (percent >= 100) {
            currentVersion = latestVersion;
            upgradePercent = -1;
        }
        return percent;
    }
}
