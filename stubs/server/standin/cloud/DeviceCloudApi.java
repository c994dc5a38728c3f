// Stand-in for the cloud service's device API (tests and the start only): the signed-in user's device
// list (api/Project/pelbelia, with the device stand-in's address 127.0.0.1:<port>), the bind with the
// code the device handed out (device/user/bind), the remote-access info (api/device/pelbeliaConnectInfo)
// and the frames the cloud passes on to the device (device/user/pub). The binding lives on the device
// stand-in (its "bind_uid"), so the device's reset unbinds here too.
package standin.cloud;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.CloudServer;
import standin.DeviceServer;
import standin.Endpoints;
import standin.StubHttp;
import standin.StubHttp.Request;
import standin.StubHttp.Response;
import standin.device.DeviceLinkApi;

public class DeviceCloudApi implements Endpoints {
    /** The device type the cloud keeps for the device stand-in. */
    public volatile String deviceType = "pelbelia";
    /** Whether the cloud reaches the device only through its relay (remote access), not on the LAN. */
    public volatile boolean remote;
    /** The frames passed on to the device (device/user/pub), without the "<mqtt>" prefix. */
    public final List<String> published = new ArrayList<>();

    private CloudServer cloud;

    @Override
    public void register(StubHttp server) {
        cloud = (CloudServer) server;
        cloud.values.put("devices", this);
        server.on("GET", "/api/Project/pelbelia", this::devices);
        server.on("POST", "/device/user/bind", this::bind);
        server.on("POST", "/api/device/pelbeliaConnectInfo", this::connectInfo);
        server.on("POST", "/device/user/pub", this::pub);
    }

    private static Response result(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) m.put("data", data);
        return Response.json(m);
    }

    private Response devices(Request r) {
        AccountApi.User user = AccountApi.userOf(cloud, r);
        if (user == null) return result(401, "Token不合法", null);
        List<Map<String, Object>> list = new ArrayList<>();
        DeviceServer device = cloud.device;
        if (device != null && DeviceLinkApi.bindUid(device.state) == user.id) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("device_uuid", device.state.uuid);
            d.put("device_name", device.state.name);
            d.put("sn", device.state.sn);
            d.put("ip", device.address());
            d.put("on_line", device.address() == null ? 0 : 1);
            d.put("eth", device.address());
            d.put("user_id", user.id);
            d.put("device_type", deviceType);
            list.add(d);
        }
        return result(200, "success", list);
    }

    private Response bind(Request r) {
        AccountApi.User user = AccountApi.userOf(cloud, r);
        if (user == null) return result(401, "Token不合法", null);
        DeviceServer device = cloud.device;
        standin.device.AccountApi account = device == null ? null : (standin.device.AccountApi) device.state.values.get("account");
        if (account == null || !account.takeCaptcha(r.param("code"))) return result(400, "invalid code", null);
        int bound = DeviceLinkApi.bindUid(device.state);
        if (bound != 0 && bound != user.id) return result(403, "the device is bound to another account", null);
        device.state.values.put("bind_uid", user.id);
        String name = r.param("deviceName");
        if (name != null && !name.isEmpty()) device.state.name = name;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("deviceName", device.state.name);
        d.put("deviceUuid", device.state.uuid);
        d.put("id", 1);
        d.put("onLine", 1);
        d.put("userId", user.id);
        return result(200, "success", d);
    }

    /** BaseResponse-shaped: code "SUCCEED", data {connect 1 = remote, base_url, key}. */
    private Response connectInfo(Request r) {
        Map<String, Object> m = new LinkedHashMap<>();
        AccountApi.User user = AccountApi.userOf(cloud, r);
        DeviceServer device = cloud.device;
        if (user == null || device == null || !device.state.uuid.equals(r.param("device_uuid"))
                || DeviceLinkApi.bindUid(device.state) != user.id) {
            m.put("code", "FAILED");
            m.put("msg", user == null ? "Token不合法" : "no such device");
            return Response.json(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("connect", remote ? 1 : 0);
        d.put("base_url", "http://" + device.address());
        d.put("key", String.valueOf(device.state.values.getOrDefault("yun_key", "")));
        m.put("code", "SUCCEED");
        m.put("msg", "success");
        m.put("data", d);
        return Response.json(m);
    }

    /** Passes the frame on to the device: its link handlers answer it on the user's IoT sockets (CloudServer). */
    private Response pub(Request r) {
        AccountApi.User user = AccountApi.userOf(cloud, r);
        if (user == null) return result(401, "Token不合法", null);
        JsonObject body = r.json != null ? r.json : JsonParser.parseString(r.bodyText()).getAsJsonObject();
        String uuid = body.has("deviceUuid") ? body.get("deviceUuid").getAsString() : "";
        String content = body.has("content") ? body.get("content").getAsString() : "";
        DeviceServer device = cloud.device;
        if (device == null || !device.state.uuid.equals(uuid) || DeviceLinkApi.bindUid(device.state) != user.id) {
            return result(404, "no such device", null);
        }
        String frame = content.startsWith("<mqtt>") ? content.substring(6) : content;
        synchronized (published) {
            published.add(frame);
        }
        org.java_websocket.WebSocket toPhone = cloud.iotLink(user.id);
        for (DeviceServer.LinkHandler h : device.linkHandlers) if (h.onText(device, toPhone, frame)) break;
        return result(200, "success", null);
    }
}
