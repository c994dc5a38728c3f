// Stand-in for the cloud service (tests and the start only): the account API — SMS / e-mail codes, phone
// and e-mail login, e-mail registration, deregistration, the app version and feedback. Users, codes and
// tokens live in memory (the server's values); each answer is computed from the request.
package standin.cloud;

import standin.Endpoints;
import standin.StubHttp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AccountApi implements Endpoints {
    /** A cloud account: phone accounts log in by SMS code, e-mail accounts by password. */
    public static class User {
        public int id;
        public String account;   // the phone number or the e-mail address
        public String password;  // e-mail accounts only
        public String token;
        public String nicename;
        public String avatar = "";
    }

    /** The state, kept in the server's values: "users" (account -> user), "codes" (key -> code). */
    @SuppressWarnings("unchecked")
    public static Map<String, User> users(StubHttp server) {
        return (Map<String, User>) values(server).computeIfAbsent("users", k -> new ConcurrentHashMap<String, User>());
    }

    /** The codes sent: "sms:<mobile>", "email:<address>", "logoff:<user id>". */
    @SuppressWarnings("unchecked")
    public static Map<String, String> codes(StubHttp server) {
        return (Map<String, String>) values(server).computeIfAbsent("codes", k -> new ConcurrentHashMap<String, String>());
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> feedback(StubHttp server) {
        return (List<Map<String, String>>) values(server).computeIfAbsent("feedback", k -> new ArrayList<Map<String, String>>());
    }

    /** The signed-in user of a request (its Authorization token), or null. */
    public static User userOf(StubHttp server, StubHttp.Request req) {
        String token = req.header("Authorization");
        if (token == null) return null;
        for (User u : users(server).values()) if (token.equals(u.token)) return u;
        return null;
    }

    private static Map<String, Object> values(StubHttp server) {
        return ((standin.CloudServer) server).values;
    }

    private final Random random = new Random();

    @Override
    public void register(StubHttp server) {
        // phone: the code by SMS (MVVMHabit envelope, text code "SUCCEED")
        server.on("POST", "/api/login/sendSms", req -> {
            String mobile = req.param("mobile");
            if (empty(mobile)) return json(textFail("mobile missing"));
            if (!signed(req, mobile)) return json(textFail("bad sign"));
            codes(server).put("sms:" + mobile, newCode());
            return json(textOk(null));
        });
        server.on("POST", "/api/Login/doLogin", req -> {
            String mobile = req.param("mobile");
            String sent = codes(server).get("sms:" + mobile);
            if (sent == null || !sent.equals(req.param("code"))) return json(textFail("wrong code"));
            codes(server).remove("sms:" + mobile);
            User user = users(server).computeIfAbsent(mobile, m -> newUser(server, m, null));
            user.token = UUID.randomUUID().toString();
            return json(textOk(userEntity(user)));
        });
        // e-mail: the code for registering, then login by password
        server.on("POST", "/api/login/sendEmailSms", req -> {
            String email = req.param("email");
            if (empty(email) || !email.contains("@")) return json(StubHttp.fail(400, "bad e-mail"));
            if (!signed(req, email)) return json(StubHttp.fail(401, "bad sign"));
            codes(server).put("email:" + email, newCode());
            return json(StubHttp.ok(null));
        });
        server.on("POST", "/api/Login/register", req -> {
            String email = req.param("email");
            String sent = codes(server).get("email:" + email);
            if (sent == null || !sent.equals(req.param("code"))) return json(StubHttp.fail(400, "wrong code"));
            if (empty(req.param("password"))) return json(StubHttp.fail(400, "password missing"));
            if (users(server).containsKey(email)) return json(StubHttp.fail(409, "already registered"));
            codes(server).remove("email:" + email);
            User user = newUser(server, email, req.param("password"));
            users(server).put(email, user);
            return json(StubHttp.ok(userData(user)));
        });
        server.on("POST", "/api/login/emailLogin", req -> {
            String email = req.param("email");
            if (!signed(req, email)) return json(StubHttp.fail(401, "bad sign"));
            User user = users(server).get(email);
            if (user == null || user.password == null || !user.password.equals(req.param("password"))) {
                return json(StubHttp.fail(400, "wrong e-mail or password"));
            }
            user.token = UUID.randomUUID().toString();
            return json(StubHttp.ok(userData(user)));
        });
        // deregistering: a code to the signed-in account, then logoff with it
        server.on("POST", "/api/user/sendCode", req -> {
            User user = userOf(server, req);
            if (user == null) return json(StubHttp.fail(401, "not logged in"));
            if (!signed(req, user.account)) return json(StubHttp.fail(401, "bad sign"));
            codes(server).put("logoff:" + user.id, newCode());
            return json(StubHttp.ok(null));
        });
        server.on("POST", "/api/User/logoff", req -> {
            User user = userOf(server, req);
            if (user == null || !String.valueOf(user.id).equals(req.param("userid"))) return json(StubHttp.fail(401, "not logged in"));
            String sent = codes(server).get("logoff:" + user.id);
            if (sent == null || !sent.equals(req.param("code"))) return json(StubHttp.fail(400, "wrong code"));
            codes(server).remove("logoff:" + user.id);
            users(server).remove(user.account);
            return json(StubHttp.ok(null));
        });
        // the app's current version ("android_version" in the values, 1 unless a test sets it)
        server.on("POST", "/api/system/androidUpdate", req -> {
            int version = ((Number) values(server).getOrDefault("android_version", 1)).intValue();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", 1);
            data.put("version", version);
            data.put("versionname", "1." + version);
            data.put("need", 0);
            data.put("app_size", "1");
            data.put("create_time", "0");
            data.put("update_log", "");
            data.put("update_log_en", "");
            data.put("download_url", ((standin.CloudServer) server).baseUrl() + "download/app-" + version + ".apk");
            return json(StubHttp.ok(data));
        });
        server.on("POST", "/api/Feedback/submitV2", req -> {
            if (empty(req.param("title")) && empty(req.param("desc"))) return json(StubHttp.fail(400, "empty feedback"));
            Map<String, String> item = new LinkedHashMap<>();
            item.put("type", req.param("type"));
            item.put("title", req.param("title"));
            item.put("desc", req.param("desc"));
            synchronized (feedback(server)) {
                feedback(server).add(item);
            }
            Map<String, Object> m = StubHttp.ok(null);
            m.put("msg", "received");
            return json(m);
        });
    }

    /**
     * The request's sign: the app sends the SHA-256 (hex) of the account and the time t it sends with
     * it; the stand-in checks that pairing, nothing more (no secret is involved).
     */
    static boolean signed(StubHttp.Request req, String account) {
        String t = req.param("t");
        String sign = req.param("sign");
        if (empty(t) || empty(sign) || account == null) return false;
        return sign.equalsIgnoreCase(sha256(account + t));
    }

    static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    private static User newUser(StubHttp server, String account, String password) {
        User user = new User();
        synchronized (AccountApi.class) {
            int next = ((Number) values(server).getOrDefault("next_user_id", 1001)).intValue();
            values(server).put("next_user_id", next + 1);
            user.id = next;
        }
        user.account = account;
        user.password = password;
        user.nicename = account.contains("@") ? account.substring(0, account.indexOf('@')) : "user" + account.substring(Math.max(0, account.length() - 4));
        return user;
    }

    /** UserEntity of the phone login: id, token, avatar, mobile, nicename. */
    private static Map<String, Object> userEntity(User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", user.id);
        m.put("token", user.token);
        m.put("avatar", user.avatar);
        m.put("mobile", user.account);
        m.put("nicename", user.nicename);
        return m;
    }

    /** UserBean.data of the e-mail calls. */
    private static Map<String, Object> userData(User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", user.id);
        m.put("token", user.token);
        m.put("avatar", user.avatar);
        m.put("nicename", user.nicename);
        return m;
    }

    private static Map<String, Object> textOk(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "SUCCEED");
        m.put("msg", "success");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> textFail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "FAILED");
        m.put("msg", msg);
        m.put("data", null);
        return m;
    }

    private static StubHttp.Response json(Object o) {
        return StubHttp.Response.json(o);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
