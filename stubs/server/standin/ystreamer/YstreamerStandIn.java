// Stand-in for the Ystreamer audio mixer (tests and the start only): a device on the far end of
// Robolectric's Bluetooth socket shadow. It shows up as a bonded (or discoverable) "YStreamer-" audio device,
// reads the app's frames off the RFCOMM socket, checks them, and answers each command from the state it
// keeps (modes and their input matrix, mic gains, speaker, DSP modules, key pad, effects, Wi-Fi, record,
// upgrade), pushing dBFS frames while the app asks for them.
package standin.ystreamer;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class YstreamerStandIn {
    public static final UUID SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final Gson GSON = new Gson();
    private static final int PIPE = 1024;
    /** The phone's usual inquiry time: a discovery ends this long after it began. */
    private static final long DISCOVERY_MS = 12_000;

    /** A frame as read off the link: the header fields and the JSON block. */
    public static final class Frame {
        public int sn, cmd, dat1, dat2;
        public JsonObject body = new JsonObject();

        public String op() {
            return String.format(Locale.ROOT, "%02X/%02X/%02X", cmd, dat1, dat2);
        }

        @Override
        public String toString() {
            return op() + " " + body;
        }
    }

    public final BluetoothDevice device;
    public final YstreamerState state = new YstreamerState();
    /** Every frame the app sent that passed the checks ("E0/31/02 {...}"). */
    public final List<String> received = new CopyOnWriteArrayList<>();
    /** Frames that failed a check (header or block checksum, no JSON). */
    public final List<String> rejected = new CopyOnWriteArrayList<>();
    /** Every frame this device sent ("E1/30/00 {...}"). */
    public final List<String> sent = new CopyOnWriteArrayList<>();

    private final Context context;
    private final ScheduledExecutorService io = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ystreamer-io");
        t.setDaemon(true);
        return t;
    });
    private volatile boolean running = true;
    private volatile ScheduledFuture<?> dbfsPush;
    private volatile OutputStream toApp;
    /** The app's end of the link: a pipe of 1024 bytes whose writer sleeps up to a second once it is full. */
    private volatile InputStream appSide;
    private int sn;
    /** When the mixer last answered the phone's running discovery (0: not since it began). */
    private long lastAnswer;
    /** Whether the phone's adapter was discovering when the mixer last looked. */
    private boolean discovering;
    /** The count of discoveries seen to begin; a discovery's end applies to it only while it is the last. */
    private volatile int discoveries;

    private YstreamerStandIn(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    /**
     * Switches the phone's Bluetooth on and puts the device within reach: bonded (listed among the paired
     * devices) or not (then it answers the phone's scans, see {@link #announce()}). The link starts when the
     * app opens the RFCOMM socket.
     */
    public static YstreamerStandIn start(Context context, String address, boolean bonded) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadowAdapter = Shadow.extract(adapter);
        shadowAdapter.setEnabled(true);
        shadowAdapter.setState(BluetoothAdapter.STATE_ON);
        phoneBluetooth();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        String tail = address.replace(":", "");
        shadowDevice.setName("YStreamer-" + tail.substring(tail.length() - 4));
        shadowDevice.setBluetoothClass(new BluetoothClass(BluetoothClass.Service.AUDIO | BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO));
        shadowDevice.setCreatedBond(true);
        YstreamerStandIn standIn = new YstreamerStandIn(context, device);
        if (bonded) standIn.bond(false);
        Thread pump = new Thread(standIn::pump, "ystreamer-link");
        pump.setDaemon(true);
        pump.start();
        return standIn;
    }

    /**
     * The phone's Bluetooth: the classic and LE features, and the audio profile (A2DP) that the app asks for
     * as soon as its Bluetooth manager starts (Robolectric's own answer needs the pre-Android 12 BLUETOOTH
     * permission). StandIns.start sets it up.
     */
    public static void phoneBluetooth() {
        ShadowPackageManager pm = Shadow.extract(RuntimeEnvironment.getApplication().getPackageManager());
        pm.setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        pm.setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        ShadowBluetoothAdapter shadowAdapter = Shadow.extract(BluetoothAdapter.getDefaultAdapter());
        if (!shadowAdapter.hasActiveProfileProxy(BluetoothProfile.A2DP)) {
            shadowAdapter.setProfileProxy(BluetoothProfile.A2DP, Shadow.newInstanceOf(BluetoothA2dp.class));
        }
    }

    /** Bonds the device (as when the user accepts the pairing); tells the app when asked to. */
    public void bond(boolean broadcast) {
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setBondState(BluetoothDevice.BOND_BONDED);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ShadowBluetoothAdapter shadowAdapter = Shadow.extract(adapter);
        Set<BluetoothDevice> bondedSet = new HashSet<>(adapter.getBondedDevices());
        bondedSet.add(device);
        shadowAdapter.setBondedDevices(bondedSet);
        if (broadcast) {
            Intent intent = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
            intent.putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED);
            intent.putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDING);
            context.sendBroadcast(intent);
        }
    }

    /** Answers a scan: the phone hears ACTION_FOUND for this device. */
    public void announce() {
        Intent intent = new Intent(BluetoothDevice.ACTION_FOUND);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        context.sendBroadcast(intent);
    }

    public void stop() {
        running = false;
        io.shutdownNow();
    }

    /** The ops of the frames received so far, e.g. "E1/30/00". */
    public List<String> receivedOps() {
        List<String> out = new ArrayList<>();
        for (String r : received) out.add(r.substring(0, 8));
        return out;
    }

    // ---- the link

    private void pump() {
        InputStream fromApp = null;
        ByteArrayOutputStream pending = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (running) {
            try {
                if (fromApp == null) {
                    // Robolectric hands every caller of createRfcommSocketToServiceRecord the same socket,
                    // so this is the far end of the app's socket.
                    BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP);
                    ShadowBluetoothSocket shadowSocket = Shadow.extract(socket);
                    fromApp = shadowSocket.getOutputStreamSink();
                    appSide = socket.getInputStream();
                    toApp = shadowSocket.getInputStreamFeeder();
                }
                int n = fromApp.available();
                if (n <= 0) {
                    syncBond();
                    answerDiscovery();
                    Thread.sleep(5);
                    continue;
                }
                n = fromApp.read(buf, 0, Math.min(n, buf.length));
                if (n > 0) {
                    pending.write(buf, 0, n);
                    byte[] rest = take(pending.toByteArray());
                    pending.reset();
                    pending.write(rest, 0, rest.length);
                }
            } catch (SecurityException noPermissionYet) {
                sleep(50);
            } catch (IOException e) {
                sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * The phone's discoveries, as a phone broadcasts them, on its main thread: ACTION_DISCOVERY_STARTED when one
     * begins (the app's startDiscovery, a scan or the reconnect to the last mixer), ACTION_DISCOVERY_FINISHED
     * when it ends, by the inquiry time or by the app's cancelDiscovery, once each (a cancel and a start in one
     * step of the main thread are one discovery here). The mixer is discoverable, paired or not: while the
     * adapter discovers, it answers the inquiry, once a second as inquiry answers repeat (ACTION_FOUND).
     */
    private void answerDiscovery() {
        long now = System.currentTimeMillis();
        boolean on = BluetoothAdapter.getDefaultAdapter().isDiscovering();
        if (on != discovering) {
            discovering = on;
            lastAnswer = 0;
            if (on) endDiscoveryLater();
            Intent intent = new Intent(on ? BluetoothAdapter.ACTION_DISCOVERY_STARTED : BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            new Handler(Looper.getMainLooper()).post(() -> context.sendBroadcast(intent));
        }
        if (!on || now - lastAnswer < 1000) return;
        lastAnswer = now;
        new Handler(Looper.getMainLooper()).post(this::announce);
    }

    /**
     * As on a phone, a discovery that has begun ends after the usual inquiry time (on the phone's clock): the
     * adapter stops discovering, and answerDiscovery broadcasts the end as it does any end.
     */
    private void endDiscoveryLater() {
        int discovery = ++discoveries;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (running && discovery == discoveries) BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        }, DISCOVERY_MS);
    }

    /**
     * The phone's bonded list follows the bond, as on a phone: a bond the phone made (createBond, from the app
     * or its Bluetooth settings) puts the device on it and the phone announces it (ACTION_BOND_STATE_CHANGED on
     * its main thread); a bond it removed (removeBond) takes the device off.
     */
    private void syncBond() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            if (!adapter.getBondedDevices().contains(device)) {
                bond(false);
                new Handler(Looper.getMainLooper()).post(() -> bond(true));
            }
            return;
        }
        Set<BluetoothDevice> bondedSet = new HashSet<>(adapter.getBondedDevices());
        if (bondedSet.remove(device)) {
            ShadowBluetoothAdapter shadowAdapter = Shadow.extract(adapter);
            shadowAdapter.setBondedDevices(bondedSet);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    /** Takes every complete frame off the bytes; returns what is left (a partial frame). */
    private byte[] take(byte[] data) {
        int pos = 0;
        while (true) {
            int start = indexOf(data, pos);
            if (start < 0) return new byte[0];
            if (data.length - start < 19) return copy(data, start, data.length);
            int end = start + 19;
            if (end < data.length && data[end] == '{') {
                int close = jsonEnd(data, end);
                if (close < 0) return copy(data, start, data.length);
                end = close + 1;
            }
            if (end >= data.length) return copy(data, start, data.length);
            // the block checksum: one byte, or the UTF-8 form the app's String made of a byte above 0x7f
            int lead = data[end] & 0xFF;
            int len = lead < 0x80 ? 1 : lead >= 0xE0 ? 3 : 2;
            if (end + len > data.length) return copy(data, start, data.length);
            onFrame(copy(data, start, end), copy(data, end, end + len));
            pos = end + len;
        }
    }

    private static int indexOf(byte[] data, int from) {
        for (int i = from; i < data.length - 1; i++) if (data[i] == '<' && data[i + 1] == 'T') return i;
        return data.length > from && data[data.length - 1] == '<' ? data.length - 1 : -1;
    }

    private static int jsonEnd(byte[] data, int from) {
        int depth = 0;
        boolean inString = false;
        for (int i = from; i < data.length; i++) {
            byte b = data[i];
            if (inString) {
                if (b == '\\') i++;
                else if (b == '"') inString = false;
            } else if (b == '"') {
                inString = true;
            } else if (b == '{' || b == '[') {
                depth++;
            } else if ((b == '}' || b == ']') && --depth == 0) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] copy(byte[] data, int from, int to) {
        byte[] out = new byte[to - from];
        System.arraycopy(data, from, out, 0, out.length);
        return out;
    }

    private void onFrame(byte[] head, byte[] check) {
        String text = new String(head, StandardCharsets.UTF_8);
        Frame f = parseHeader(head);
        if (f == null) {
            rejected.add(text);
            return;
        }
        int sum = 0;
        for (int i = 19; i < head.length; i++) sum += head[i] & 0xFF;
        String checkText = new String(check, StandardCharsets.UTF_8);
        int got = checkText.length() == 1 ? checkText.charAt(0) : -1;
        // a byte above 0x7f reaches this end as U+FFFD (the app sends the frame as a String): only its range is known
        boolean ok = got == 0xFFFD ? (sum & 0xFF) >= 0x80 : got == (sum & 0xFF);
        if (!ok) {
            rejected.add(text);
            return;
        }
        if (head.length > 19) {
            try {
                JsonElement el = JsonParser.parseString(new String(head, 19, head.length - 19, StandardCharsets.UTF_8));
                if (!el.isJsonObject()) throw new IllegalStateException("not an object");
                f.body = el.getAsJsonObject();
            } catch (RuntimeException e) {
                rejected.add(text);
                return;
            }
        }
        Object answer;
        synchronized (state) {
            answer = answer(f);
        }
        received.add(f.toString()); // after the state took the command, so a test that sees it sees its effect
        if (answer != null) send(f.cmd, f.dat1, f.dat2, answer);
    }

    static Frame parseHeader(byte[] head) {
        if (head.length < 19 || head[0] != '<' || head[1] != 'T' || head[18] != '>') return null;
        int[] v = new int[7];
        try {
            String hex = new String(head, 4, 14, StandardCharsets.US_ASCII);
            for (int i = 0; i < 7; i++) v[i] = Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        } catch (NumberFormatException e) {
            return null;
        }
        if (headerChecksum(v[0], v[1], v[2], v[3], v[4], v[5]) != v[6]) return null;
        Frame f = new Frame();
        f.sn = v[0];
        f.cmd = v[1];
        f.dat1 = v[2];
        f.dat2 = v[3];
        return f;
    }

    static int headerChecksum(int sn, int cmd, int d1, int d2, int d3, int d4) {
        int sum = sn + cmd + d1 + d2 + d3 + d4;
        return sum == 255 ? 255 : sum < 255 ? sum : (sum % 255 - 1) & 0xFF;
    }

    /** Sends a frame to the app: "<T00" + fields + ">" + JSON + the block's checksum byte. */
    public void send(int cmd, int dat1, int dat2, Object answer) {
        String json = answer instanceof String ? (String) answer : GSON.toJson(answer);
        // The app reads frames as text; a checksum byte above 0x7f would not survive that, so the JSON
        // takes a space or two before its last brace (whitespace, the same JSON) until the byte is below.
        StringBuilder body = new StringBuilder(json);
        while ((sum(body.toString()) & 0xFF) >= 0x80) body.insert(body.length() - 1, ' ');
        int s = (sn++) & 0xFF;
        StringBuilder head = new StringBuilder("<T00");
        for (int v : new int[]{s, cmd, dat1, dat2, 0, 0, headerChecksum(s, cmd, dat1, dat2, 0, 0)}) {
            head.append(String.format(Locale.ROOT, "%02x", v & 0xFF));
        }
        head.append('>').append(body).append((char) (sum(body.toString()) & 0xFF));
        byte[] bytes = head.toString().getBytes(StandardCharsets.UTF_8);
        String logged = String.format(Locale.ROOT, "%02X/%02X/%02X ", cmd, dat1, dat2) + body;
        io.execute(() -> {
            OutputStream out = toApp;
            if (out == null) return;
            try {
                // only as much as the pipe holds, so the write never waits for the app's next read
                int off = 0;
                while (off < bytes.length && running) {
                    int room = PIPE - appSide.available();
                    if (room <= 0) {
                        Thread.sleep(2);
                        continue;
                    }
                    int n = Math.min(room, bytes.length - off);
                    out.write(bytes, off, n);
                    out.flush();
                    off += n;
                }
                sent.add(logged);
            } catch (IOException linkGone) {
                // the app closed its end
            } catch (InterruptedException stopped) {
                Thread.currentThread().interrupt();
            }
        });
    }

    private static int sum(String s) {
        int sum = 0;
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) sum += b & 0xFF;
        return sum;
    }

    private static Map<String, Object> reply(int code, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", code == 0 ? "success" : "error");
        if (data != null) m.put("data", data);
        return m;
    }

    // ---- the commands (state in YstreamerState)

    private Object answer(Frame f) {
        JsonObject b = f.body;
        YstreamerState s = state;
        switch (f.op()) {
            case "E1/03/30": // device info
                return reply(0, s.info());
            case "E1/30/00": // mode and matrix (of the mode asked for, or the current one)
                return reply(0, s.modeData(b.has("mode") ? b.get("mode").getAsInt() : s.mode));
            case "E0/30/01": {
                int mode = b.has("mode") ? b.get("mode").getAsInt() : -1;
                if (!s.matrices.containsKey(mode)) return reply(-1, null);
                s.mode = mode;
                return reply(0, s.modeData(mode));
            }
            case "E1/32/01": { // record status
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("enable", s.recording);
                d.put("duration", s.recordSeconds());
                return reply(0, d);
            }
            case "E0/32/01": { // record on/off
                boolean enable = b.has("enable") && b.get("enable").getAsBoolean();
                if (enable && s.diskError != 0) return reply(s.diskError, null);
                s.recording = enable;
                s.recordStartedAt = enable ? System.currentTimeMillis() : 0;
                return reply(0, null);
            }
            case "E1/32/00": { // speaker ("enable" at the top level)
                Map<String, Object> m = reply(0, null);
                m.put("enable", s.speaker);
                return m;
            }
            case "E0/32/00":
                s.speaker = b.has("enable") && b.get("enable").getAsBoolean();
                return reply(0, null);
            case "E1/32/02": // mic gains
                return reply(0, s.gains());
            case "E0/32/02": {
                int id = b.get("channel_id").getAsInt();
                if (id < 0 || id > 2) return reply(-1, null);
                if (b.has("channel_carrier")) s.carrier[id] = b.get("channel_carrier").getAsInt();
                if (b.has("channel_gain")) s.gain[id] = Math.max(0, Math.min(YstreamerState.MAX_GAIN, b.get("channel_gain").getAsInt()));
                return reply(0, s.gain(id));
            }
            case "E0/32/03": { // XLR pickup
                int id = b.has("channel_id") ? b.get("channel_id").getAsInt() : 0;
                if (id != 0) return reply(-1, null);
                s.carrier[0] = b.get("channel_carrier").getAsInt();
                return reply(0, s.gain(0));
            }
            case "E0/31/00": { // dBFS pushes on
                int interval = Math.max(50, b.has("interval") ? b.get("interval").getAsInt() : 100);
                startDbfs(interval);
                return reply(0, s.dbfs(System.currentTimeMillis()));
            }
            case "E0/31/01":
                stopDbfs();
                return reply(0, null);
            case "E0/31/02": { // stream / monitor volume of a channel
                YstreamerState.Channel c = s.channel(b.get("mode").getAsInt(), b.get("channel_id").getAsInt());
                if (c == null) return reply(-1, null);
                if (b.has("stream_volume")) c.usb_output.volume = b.get("stream_volume").getAsInt();
                if (b.has("monitor_volume")) c.codec_output.volume = b.get("monitor_volume").getAsInt();
                return reply(0, null);
            }
            case "E1/31/11": // which DSP modules the channel has
                return reply(0, s.support(b.get("mode").getAsInt(), b.get("channel_id").getAsInt()));
            case "E1/33/00": // effects
                return reply(0, s.effects);
            case "E1/33/01":
                return reply(0, s.page(s.page));
            case "E0/33/01": // key set (one key, a page of keys, or the brightness)
                s.setKeys(b);
                return reply(0, s.page(b.has("page") ? b.get("page").getAsInt() : s.page));
            case "E0/33/02": {
                int page = b.has("page") ? b.get("page").getAsInt() : 0;
                if (page < 0 || page >= YstreamerState.PAGES) return reply(-1, null);
                s.page = page;
                return reply(0, s.page(page));
            }
            case "E0/33/03": { // run a key
                Map<String, Object> d = s.runKey(b.get("page").getAsInt(), b.get("pad").getAsInt());
                return d == null ? reply(-1, null) : reply(0, d);
            }
            case "E0/33/04":
                s.resetKeys();
                return reply(0, s.page(0));
            case "E0/33/05":
                return reply(s.renameEffect(b.get("id").getAsInt(), b.get("name").getAsString()) ? 0 : -1, null);
            case "E0/33/06":
                return reply(s.deleteEffect(b.get("id").getAsInt()) ? 0 : -1, null);
            case "E1/03/00": { // network: wlan0 and its address ("" while not joined)
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("ethType", "wlan0");
                d.put("ipaddress", s.wifiIp());
                d.put("ssid", s.joinedSsid);
                return reply(0, d);
            }
            case "E1/03/43": // the networks the device sees
                return reply(0, s.scan());
            case "E0/03/41": // join a network; the app then polls E1/03/40
                s.join(b.has("ssid") ? b.get("ssid").getAsString() : "", b.has("password") ? b.get("password").getAsString() : "");
                return reply(0, null);
            case "E1/03/40":
                return s.pollJoin();
            case "E0/03/33": // upgrade to the version named
                return reply(s.startUpgrade(b.has("updatename") ? b.get("updatename").getAsString() : "") ? 0 : -1, null);
            case "E0/34/00": {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("percent", s.upgradePercent());
                return reply(0, d);
            }
            case "E0/34/01": // Wi-Fi reset
                s.forgetWifi();
                return reply(0, null);
            case "E0/34/02": // factory reset
                stopDbfs();
                s.factoryReset();
                return reply(0, null);
            default:
                break;
        }
        if (f.dat1 == 0x31) { // DSP modules
            String module = YstreamerState.MODULES.get(f.dat2);
            String restored = YstreamerState.RESTORE.get(f.dat2);
            if (b.has("mode") && b.has("channel_id")) {
                int mode = b.get("mode").getAsInt();
                int ch = b.get("channel_id").getAsInt();
                if (f.cmd == 0xE1 && module != null) return reply(0, s.dsp(mode, ch, module));
                if (f.cmd == 0xE0 && module != null) return reply(0, s.setDsp(mode, ch, module, b));
                if (f.cmd == 0xE0 && restored != null) return reply(0, s.restoreDsp(mode, ch, restored));
            }
            return reply(-1, null);
        }
        return reply(-1, null); // an unknown command
    }

    private synchronized void startDbfs(int interval) {
        stopDbfs();
        dbfsPush = io.scheduleAtFixedRate(() -> {
            try {
                if (appSide != null && appSide.available() > 0) return; // the app is behind: this reading is dropped
            } catch (IOException ignored) {
                return;
            }
            Object d;
            synchronized (state) {
                d = state.dbfs(System.currentTimeMillis());
            }
            send(0xE0, 0x31, 0x00, reply(0, d));
        }, interval, interval, TimeUnit.MILLISECONDS);
    }

    private synchronized void stopDbfs() {
        if (dbfsPush != null) dbfsPush.cancel(false);
        dbfsPush = null;
    }

    public boolean pushingDbfs() {
        return dbfsPush != null;
    }
}
