// Stand-in for the LAN device's account API (tests and the start only): the phone's login as the cloud
// user (mobileLogin) or as the device admin (login), the device user, the bind code (captcha) the cloud
// bind takes, the reset that unbinds, the device name, and the orders of data packs (a paid one adds its
// pack to the storage: capacity and total, in KB as the app reads them). Answers the
// envelope {code:200 ok, message, data}, computed from the device state.
package standin.device;

import static standin.device.Answers.fail;
import static standin.device.Answers.ok;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.DeviceServer;
import standin.DeviceState;
import standin.Endpoints;
import standin.StubHttp;
import standin.StubHttp.Request;
import standin.StubHttp.Response;

public class AccountApi implements Endpoints {
    /** The device's storage for its users' files: total and free (capacity) KB, as the app reads them. */
    public volatile long total = 64L * 1024 * 1024;
    public volatile long capacity = 48L * 1024 * 1024;
    /** Issued tokens: token -> username ("user:<cloud id>" or "admin"). */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The last bind code handed out (the cloud's bind checks it), "" when none. */
    public volatile String captcha = "";
    public final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();

    private final SecureRandom random = new SecureRandom();
    private DeviceState state;

    @Override
    public void register(StubHttp server) {
        DeviceServer device = (DeviceServer) server;
        state = device.state;
        state.values.put("account", this);
        state.values.putIfAbsent("bind_uid", 0);
        state.values.putIfAbsent("admin_password", "12345678");

        server.on("POST", "/api/admin/mobileLogin", this::mobileLogin);
        server.on("POST", "/api/admin/login", this::adminLogin);
        server.on(null, "/api/user/userInfo", r -> withUser(r, user -> ok(user(user))));
        server.on(null, "/api/user/captcha", r -> withUser(r, user -> captcha()));
        server.on(null, "/api/user/reset", r -> withUser(r, user -> reset()));
        server.on("POST", "/api/mobile/syncBindUid", r -> withUser(r, user -> ok(new LinkedHashMap<>())));
        server.on("POST", "/api/user/modifyNicename", r -> withUser(r, user -> rename(r, user)));
        server.on("POST", "/api/user/createOrder", r -> withUser(r, user -> createOrder(user)));
    }

    interface UserCall {
        Response call(String username) throws Exception;
    }

    private Response withUser(Request r, UserCall call) throws Exception {
        String token = r.header("Token");
        String user = token == null ? null : tokens.get(token);
        if (user == null) return fail(401, "token invalid");
        return call.call(user);
    }

    static String sha256(String text) throws NoSuchAlgorithmException {
        byte[] h = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : h) sb.append(String.format("%02x", b & 0xFF));
        return sb.toString();
    }

    /** The cloud user's login: username "user:<id>", password sha256("examplevendor" + username). */
    private Response mobileLogin(Request r) throws Exception {
        String username = r.param("username");
        String password = r.param("password");
        if (username == null || !username.matches("user:\\d+")) return fail(400, "bad username");
        if (!sha256("examplevendor" + username).equals(password)) return fail(403, "wrong password");
        int uid = Integer.parseInt(username.substring(5));
        int bound = DeviceLinkApi.bindUid(state);
        if (bound != 0 && bound != uid) return fail(403, "the device is bound to another account");
        return ok(login(username));
    }

    /** The device admin's login with the device password. */
    private Response adminLogin(Request r) {
        String username = r.param("username");
        String password = r.param("password");
        if (!"admin".equals(username) || !String.valueOf(state.values.get("admin_password")).equals(password)) {
            return fail(403, "wrong account or password");
        }
        return ok(login(username));
    }

    private Map<String, Object> login(String username) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, username);
        Map<String, Object> u = user(username);
        u.put("token", token);
        return u;
    }

    private Map<String, Object> user(String username) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("username", username);
        u.put("nicename", state.name);
        u.put("capacity", capacity);
        u.put("total", total);
        return u;
    }

    /** A fresh bind code; the cloud's bind takes it to bind the device to the caller's account. */
    private Response captcha() {
        captcha = String.format("%06d", random.nextInt(1_000_000));
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("action", "bind");
        c.put("code", captcha);
        c.put("device_uuid", state.uuid);
        c.put("online", 1);
        c.put("userid", DeviceLinkApi.bindUid(state));
        return ok(c);
    }

    /** Unbinds the device from its account. */
    private Response reset() {
        state.values.put("bind_uid", 0);
        captcha = "";
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("action", "reset");
        c.put("code", "");
        c.put("device_uuid", state.uuid);
        c.put("online", 1);
        c.put("userid", 0);
        return ok(c);
    }

    private Response rename(Request r, String username) {
        String name = r.param("nicename");
        if (name == null || name.trim().isEmpty()) return fail(400, "empty name");
        state.name = name.trim();
        return ok(user(username));
    }

    private Response createOrder(String username) {
        String id = "ORD" + System.currentTimeMillis() + random.nextInt(1000);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderId", id);
        o.put("username", username);
        o.put("deviceUuid", state.uuid);
        orders.put(id, o);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderId", id);
        return ok(d);
    }

    /** A paid order (the cloud's Alipay notice): its pack's KB go onto the storage, once per order. */
    public synchronized void addPack(String orderId, long kb) {
        Map<String, Object> o = orders.get(orderId);
        if (o == null || o.containsKey("paid")) return;
        o.put("paid", kb);
        total += kb;
        capacity += kb;
    }

    /** The cloud's bind: the code must be the one the device handed out last; it is used up. */
    public boolean takeCaptcha(String code) {
        if (code == null || code.isEmpty() || !code.equals(captcha)) return false;
        captcha = "";
        return true;
    }
}
