// Stand-in for the LED screen of the LAN device, reached through the cloud (tests and the start only): the
// cloud's pub endpoint (device/user/pub, DeviceCloudApi) passes the frames on to the device stand-in, where
// this class answers the LED commands from the state it keeps: 225/37/0 {} -> {enable, brightness},
// 224/37/0 {enable, brightness} sets them. The answers go back the way the device sends them to the cloud
// ("<mqtt>" + frame), kept in replies and sent on the user's IoT socket (CloudServer.iotLink, ws .../iot/).
package standin.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.CloudServer;
import standin.DeviceServer;
import standin.Endpoints;
import standin.StubHttp;

public class LedApi implements Endpoints {
    public volatile boolean enable = true;
    public volatile int brightness = 50;
    /** The LED frames the device got, "E0/25/00 {...}". */
    public final List<String> received = new CopyOnWriteArrayList<>();
    /** The device's answers, as it sends them to the cloud ("<mqtt>" + frame). */
    public final List<String> replies = new CopyOnWriteArrayList<>();

    private CloudServer cloud;

    @Override
    public void register(StubHttp server) {
        cloud = (CloudServer) server;
        cloud.values.put("led", this);
        // The device stand-in joins the cloud after the endpoints register (StandIns sets cloud.device):
        // the LED handler goes onto its link as soon as it is there.
        Thread attach = new Thread(() -> {
            for (int i = 0; i < 1000 && cloud.device == null; i++) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
            DeviceServer device = cloud.device;
            if (device != null) device.linkHandlers.add(0, this::onText);
        }, "led-attach");
        attach.setDaemon(true);
        attach.start();
    }

    private boolean onText(DeviceServer device, WebSocket conn, String text) {
        byte[] data = text.getBytes(StandardCharsets.ISO_8859_1);
        if (data.length < 19 || data[0] != '<' || data[1] != 'T' || data[18] != '>') return false;
        int[] v = new int[7];
        try {
            String hex = new String(data, 4, 14, StandardCharsets.US_ASCII);
            for (int i = 0; i < 7; i++) v[i] = Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        } catch (NumberFormatException e) {
            return false;
        }
        int cmd = v[1], dat1 = v[2], dat2 = v[3];
        if (dat1 != 0x25 || dat2 != 0 || (cmd != 0xE0 && cmd != 0xE1)) return false;
        if (checksum(v[0], cmd, dat1, dat2, v[4], v[5]) != v[6]) return true; // an LED frame, broken: no answer
        JsonObject body = new JsonObject();
        if (data.length > 20) {
            try {
                JsonElement el = JsonParser.parseString(new String(data, 19, data.length - 20, StandardCharsets.UTF_8));
                if (el.isJsonObject()) body = el.getAsJsonObject();
            } catch (RuntimeException notJson) {
                return true;
            }
        }
        received.add(String.format(Locale.ROOT, "%02X/%02X/%02X ", cmd, dat1, dat2) + body);
        int code = 0;
        if (cmd == 0xE0) {
            if (body.has("enable")) enable = body.get("enable").getAsBoolean();
            if (body.has("brightness")) {
                int b = body.get("brightness").getAsInt();
                if (b < 0 || b > 100) code = -1;
                else brightness = b;
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("enable", enable);
        d.put("brightness", brightness);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", code == 0 ? "success" : "error");
        m.put("data", d);
        String out = "<mqtt>" + frame(v[0], cmd, dat1, dat2, StubHttp.GSON.toJson(m));
        replies.add(out);
        if (conn != null) conn.send(out);
        return true;
    }

    private static int checksum(int sn, int cmd, int d1, int d2, int d3, int d4) {
        int sum = sn + cmd + d1 + d2 + d3 + d4;
        return sum == 255 ? 255 : sum < 255 ? sum : (sum % 255 - 1) & 0xFF;
    }

    private static String frame(int sn, int cmd, int dat1, int dat2, String json) {
        StringBuilder sb = new StringBuilder("<T00");
        for (int x : new int[]{sn, cmd, dat1, dat2, 0, 0, checksum(sn, cmd, dat1, dat2, 0, 0)}) {
            sb.append(String.format(Locale.ROOT, "%02x", x & 0xFF));
        }
        int sum = 0;
        for (byte b : json.getBytes(StandardCharsets.UTF_8)) sum += b & 0xFF;
        return sb.append('>').append(json).append((char) (sum & 0xFF)).toString();
    }
}
