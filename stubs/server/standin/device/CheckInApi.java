// Stand-in for the device's check-in video API (tests and the start only): faces (the face detection
// answers the detected face as a picture, or a JSON error), clip templates, the
// user's template id, check-in records and their composed videos over HTTP, and through the link
// (device.linkHandlers) the route, record, template cache, stream and UVC frames (a stop is followed by
// the recording status, E1 08 00, to every linked phone). Answers come from the
// state the calls set.
package standin.device;

import static standin.device.Answers.fail;
import static standin.device.Answers.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.DeviceServer;
import standin.DeviceState;
import standin.Endpoints;
import standin.StubHttp;
import standin.StubHttp.Request;
import standin.StubHttp.Response;

/**
 * Keeps faces, composed videos, templates, the route and the recording flag in its own fields, and
 * both the HTTP routes and the link handler that register installs read and change that same
 * state. A composing only exists after dakav2 names a registered face; it then advances by 50 on
 * each videosV2 call for that face and writes its file on the second call. Recording over the link
 * needs a saved route first, or the start gets code 1014. E0 21 04 turns each route point into a
 * segment and clears the flag. A plain stop (E0 08 01 without isStart) is followed by an E1 08 00
 * push.
 */
public class CheckInApi implements Endpoints {
    public static final String DISK = "/media/storage";
    public static final String ALBUM = DISK + "/Pelbelia/Album/";
    public static final String RECORD = DISK + "/Pelbelia/Record/";
    public static final String DAKA = DISK + "/Pelbelia/Daka/";

    /** A 1x1 picture for the templates' logos and covers. */
    private static final byte[] BLANK_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private DeviceState state;
    private DeviceServer device;

    /** Registered faces: id, face (device path), name, email, createTime, run, progress. */
    public final List<Map<String, Object>> faces = new CopyOnWriteArrayList<>();
    /** Composed check-in videos: id, fid, path, vpath, status (1 running .. 4 done), progress, ... */
    public final List<Map<String, Object>> videos = new CopyOnWriteArrayList<>();
    /** Recommended templates (getVideoTemplate) and the user's own ones (vlogTemplateList). */
    public final List<Map<String, Object>> templates = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> myTemplates = new CopyOnWriteArrayList<>();
    public volatile int templateId;
    /** The route points as the phone saved them (E0 21 05). */
    public volatile JsonArray route = new JsonArray();
    /** The clip template cache (E0 21 03): the info string, "" when none. */
    public volatile String templateCache = "";
    public volatile boolean recording;
    public volatile long recordStart;
    /** Seconds recorded before, summed over the disk (E1 03 35). */
    public volatile long totalRecordSeconds = 3600;
    /** The configs handed to dakav2, in order. */
    public final List<String> configs = new CopyOnWriteArrayList<>();
    /** The length in seconds of each composed video, by its id, from the segments dakav2 named. */
    private final Map<String, Integer> lengths = new java.util.concurrent.ConcurrentHashMap<>();
    private int nextId = 1;

    @Override
    public void register(StubHttp server) {
        device = (DeviceServer) server;
        state = device.state;
        state.values.put("checkin", this);
        seedTemplates();

        server.on(null, "/api/face/allFace", r -> ok(faces));
        server.on("POST", "/api/face/delete", this::deleteFace);
        server.on("POST", "/api/face/detectionImage", this::detection);
        server.on("POST", "/api/face/getDakaSavePath", this::savePaths);
        server.on("POST", "/api/face/dakav2", this::daka);
        server.on("POST", "/api/face/videosV2", this::videosOf);
        server.on("POST", "/api/face/deleteVideoV2", this::deleteVideo);
        server.on(null, "/api/user/getTemplateID", r -> ok(Map.of("templateID", templateId)));
        server.on("POST", "/api/user/setTemplateID", this::setTemplateId);
        server.on(null, "/api/template/getVideoTemplate", this::recommended);
        server.on("POST", "/api/template/getTemplateByTid", this::templateByTid);
        server.on("POST", "/api/template/download", this::download);
        server.on("POST", "/api/template/vlogTemplateList", r -> ok(myTemplates));
        server.on("POST", "/api/template/addVlogTemplate", r -> saveMine(r, false));
        server.on("POST", "/api/template/editVlogTemplate", r -> saveMine(r, true));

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
    }

    private synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** The file behind a device path (the device's disk is state.root). */
    File file(String path) {
        if (path == null || !path.startsWith(DISK + "/") || path.contains("..")) return null;
        return new File(state.root, path.substring(DISK.length() + 1));
    }

    // ---- faces

    private Response detection(Request r) throws IOException {
        byte[] data = r.files.get("file");
        String path = r.param("path");
        if (data == null || data.length == 0) return fail(400, "no image");
        if (path == null || path.isEmpty()) path = ALBUM + r.fileNames.getOrDefault("file", "face.jpg");
        File f = file(path);
        if (f == null) return fail(400, "bad path");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
        String name = r.param("name");
        if (name != null && !name.isEmpty()) {
            Map<String, Object> face = new LinkedHashMap<>();
            face.put("id", newId());
            face.put("face", path);
            face.put("name", name);
            face.put("email", r.param("email"));
            face.put("createTime", System.currentTimeMillis() / 1000);
            face.put("run", false);
            face.put("progress", 0);
            faces.add(face);
        }
        // the detected face as a picture (the stand-in can't crop: the picture it was sent)
        String type = java.net.URLConnection.guessContentTypeFromName(path);
        return Response.bytes(type != null && type.startsWith("image/") ? type : "image/jpeg", data);
    }

    private Response deleteFace(Request r) {
        String id = r.param("id");
        boolean removed = faces.removeIf(f -> String.valueOf(f.get("id")).equals(id));
        if (!removed) return fail(404, "no such face");
        videos.removeIf(v -> String.valueOf(v.get("fid")).equals(id));
        return ok(null);
    }

    private Map<String, Object> face(String id) {
        for (Map<String, Object> f : faces) if (String.valueOf(f.get("id")).equals(id)) return f;
        return null;
    }

    // ---- check-in videos

    private Response savePaths(Request r) {
        List<Map<String, Object>> items = new ArrayList<>();
        JsonElement v = r.json == null ? null : r.json.get("videos");
        if (v == null || !v.isJsonArray() || v.getAsJsonArray().size() == 0) return fail(400, "no videos");
        for (JsonElement e : v.getAsJsonArray()) {
            String video = e.getAsString();
            String name = video.substring(video.lastIndexOf('/') + 1);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("video", video);
            item.put("output", DAKA + name.replace(".mp4", "") + "_out.mp4");
            items.add(item);
        }
        return ok(Map.of("items", items));
    }

    private Response daka(Request r) throws IOException {
        String fid = r.param("id");
        Map<String, Object> face = face(fid);
        if (face == null) return fail(404, "no such face");
        String config = r.param("config");
        if (config == null || config.isEmpty()) return fail(400, "no config");
        configs.add(config);
        String path = DAKA + "checkin_" + fid + "_" + (videos.size() + 1) + ".mp4";
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("id", newId());
        video.put("fid", fid);
        video.put("facePath", face.get("face"));
        video.put("path", path);
        video.put("vpath", java.net.URLEncoder.encode(path, StandardCharsets.UTF_8));
        video.put("status", 1);
        video.put("progress", 0);
        video.put("run", true);
        video.put("createTime", (int) (System.currentTimeMillis() / 1000));
        video.put("remianingTime", 120);
        boolean horizontal = horizontal(config);
        video.put("width", horizontal ? 1920 : 1080);
        video.put("height", horizontal ? 1080 : 1920);
        video.put("fileSize", 0);
        lengths.put(String.valueOf(video.get("id")), seconds(r.json == null ? null : r.json.get("items")));
        videos.add(video);
        face.put("run", true);
        return ok(null);
    }

    /** The template's is_horizontal in the config (the E0 21 02 frame around the template's JSON). */
    private static boolean horizontal(String config) {
        int start = config.indexOf('{');
        int end = config.lastIndexOf('}');
        if (start < 0 || end < start) return true;
        try {
            JsonElement h = com.google.gson.JsonParser.parseString(config.substring(start, end + 1)).getAsJsonObject().get("is_horizontal");
            return h == null || h.getAsBoolean();
        } catch (RuntimeException e) {
            return true;
        }
    }

    /** The composed length: the segments' cuts (end - begin) added up, at least 1 s. */
    private static int seconds(JsonElement items) {
        int total = 0;
        if (items != null && items.isJsonArray()) {
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                total += Math.max(0, num(item.has("end") ? item.get("end").getAsString() : null, 0)
                        - num(item.has("begin") ? item.get("begin").getAsString() : null, 0));
            }
        }
        return Math.max(1, total);
    }

    /** Each look advances the composing by half: 0 -> 50 -> done (the file appears on the disk). */
    private Response videosOf(Request r) throws IOException {
        String fid = r.param("id");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : videos) {
            if (!String.valueOf(v.get("fid")).equals(fid)) continue;
            if ((int) v.get("status") == 1) advance(v);
            out.add(v);
        }
        return ok(out);
    }

    private void advance(Map<String, Object> v) throws IOException {
        int progress = (int) v.get("progress") + 50;
        v.put("progress", progress);
        v.put("remianingTime", Math.max(0, 120 - progress * 120 / 100));
        if (progress >= 100) {
            File f = file((String) v.get("path"));
            FilesApi.writeVideo(f, (int) v.get("width"), (int) v.get("height"), lengths.getOrDefault(String.valueOf(v.get("id")), 1));
            v.put("fileSize", (int) f.length());
            v.put("status", 4);
            v.put("run", false);
            Map<String, Object> face = face(String.valueOf(v.get("fid")));
            boolean running = false;
            for (Map<String, Object> o : videos) {
                if (o.get("fid").equals(v.get("fid")) && (int) o.get("status") == 1) running = true;
            }
            if (face != null) face.put("run", running);
        }
        Map<String, Object> face = face(String.valueOf(v.get("fid")));
        if (face != null) face.put("progress", Math.min(progress, 100));
    }

    private Response deleteVideo(Request r) {
        String id = r.param("id");
        for (Map<String, Object> v : videos) {
            if (String.valueOf(v.get("id")).equals(id)) {
                videos.remove(v);
                File f = file((String) v.get("path"));
                if (f != null) f.delete();
                return ok(null);
            }
        }
        return fail(404, "no such video");
    }

    // ---- templates

    private static String templateJson(String title, boolean horizontal) {
        JsonObject text = new JsonObject();
        text.addProperty("id", 1);
        text.addProperty("type", "text");
        text.addProperty("isText", true);
        text.addProperty("visible", true);
        text.addProperty("content", title);
        text.addProperty("fontSize", 48);
        text.addProperty("fontColor", "#FFFFFFFF");
        text.addProperty("left", 100);
        text.addProperty("top", 100);
        text.addProperty("width", 600);
        text.addProperty("height", 120);
        JsonArray canvas = new JsonArray();
        canvas.add(text);
        JsonObject t = new JsonObject();
        t.add("canvas_2k", canvas);
        t.addProperty("face_similarity", 0.7);
        t.addProperty("is_horizontal", horizontal);
        t.addProperty("name", title);
        return t.toString();
    }

    private Map<String, Object> template(int id, String name, int mode, boolean exist, int language) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("name", name);
        t.put("logo", ALBUM + "template_" + id + ".png");
        t.put("cover", ALBUM + "template_" + id + ".png");
        try {
            File image = file(ALBUM + "template_" + id + ".png");
            image.getParentFile().mkdirs();
            Files.write(image.toPath(), BLANK_PNG);
        } catch (IOException ignored) {
            // a template without its picture
        }
        t.put("url", "template_" + id + ".zip");
        t.put("video", RECORD + "template_" + id + ".mp4");
        t.put("template", templateJson(name, mode == 1));
        t.put("templateType", 0);
        t.put("mode", mode);
        t.put("type", 1);
        t.put("language", language);
        t.put("tid", id);
        t.put("exist", exist);
        t.put("download", false);
        t.put("isDefault", id == 1);
        t.put("isHorizontal", mode == 1);
        return t;
    }

    private void seedTemplates() {
        for (int language = 1; language <= 2; language++) {
            int base = language == 1 ? 0 : 10;
            templates.add(template(base + 1, language == 1 ? "企业参访" : "Company visit", 1, true, language));
            templates.add(template(base + 2, language == 1 ? "校园之旅" : "Campus tour", 2, false, language));
            templates.add(template(base + 3, language == 1 ? "展会打卡" : "Expo check-in", 1, true, language));
        }
    }

    private Map<String, Object> byId(List<Map<String, Object>> list, int id) {
        for (Map<String, Object> t : list) if (((Number) t.get("id")).intValue() == id) return t;
        return null;
    }

    /** A recommended template as the list answers it: its cover is an address the phone loads. */
    private Map<String, Object> listed(Map<String, Object> t) {
        Map<String, Object> out = new LinkedHashMap<>(t);
        out.put("cover", "http://" + device.address() + "/api/nas/image?path="
                + java.net.URLEncoder.encode((String) t.get("cover"), StandardCharsets.UTF_8));
        return out;
    }

    private Response recommended(Request r) {
        for (Map<String, Object> t : templates) {
            // a download in flight is on the device at the next read of the list
            if (Boolean.TRUE.equals(t.get("download"))) {
                t.put("exist", true);
                t.put("download", false);
            }
        }
        String language = r.param("language");
        int limit = num(r.param("cid"), 16);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : templates) {
            if (language != null && !String.valueOf(t.get("language")).equals(language)) continue;
            if (out.size() < limit) out.add(listed(t));
        }
        return ok(out);
    }

    private Response templateByTid(Request r) {
        Map<String, Object> t = byId(templates, num(r.param("id"), -1));
        if (t == null) return fail(404, "no such template");
        Map<String, Object> detail = new LinkedHashMap<>(t);
        detail.remove("exist");
        detail.remove("download");
        detail.remove("mode");
        detail.remove("url");
        return ok(detail);
    }

    private Response download(Request r) {
        Map<String, Object> t = byId(templates, num(r.param("id"), -1));
        if (t == null) return fail(404, "no such template");
        if (!Boolean.TRUE.equals(t.get("exist"))) t.put("download", true); // in flight
        return ok("ok");
    }

    private Response setTemplateId(Request r) {
        String id = r.param("templateID");
        if (id == null) return fail(400, "no templateID");
        templateId = num(id, -1);
        // the device fills its clip template cache (E1 21 03) from the chosen template: a
        // recommended one by its id, one of "mine" by the negated id
        Map<String, Object> t = templateId >= 0 ? byId(templates, templateId) : byId(myTemplates, -templateId);
        if (t != null && t.get("template") != null) templateCache = (String) t.get("template");
        return ok(null);
    }

    private Response saveMine(Request r, boolean edit) {
        String name = r.param("name");
        if (name == null || name.trim().isEmpty()) return fail(400, "no name");
        Map<String, Object> t;
        if (edit) {
            t = byId(myTemplates, num(r.param("id"), -1));
            if (t == null) return fail(404, "no such template");
        } else {
            t = new LinkedHashMap<>();
            t.put("id", myTemplates.size() + 1);
            myTemplates.add(t);
        }
        t.put("name", name);
        t.put("logo", r.param("logo"));
        t.put("video", r.param("video"));
        t.put("template", r.param("template"));
        t.put("type", num(r.param("type"), 1));
        t.put("language", num(r.param("language"), 1));
        t.put("tid", num(r.param("tid"), 0));
        t.put("isDefault", "true".equals(r.param("isDefaul")));
        t.put("isHorizontal", "true".equals(r.param("isHorizontal")));
        t.put("templateType", 1);
        return ok(t);
    }

    private static int num(String v, int dflt) {
        try {
            return v == null ? dflt : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    // ---- the link (frames read and written with DeviceLinkApi's codec)

    private static String reply(int code, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", code == 0 ? "success" : "error");
        if (data != null) m.put("data", data);
        return StubHttp.GSON.toJson(m);
    }

    boolean onFrame(WebSocket conn, byte[] data) {
        DeviceLinkApi.Frame f = DeviceLinkApi.parse(data);
        if (f == null) return false;
        boolean wasRecording = recording;
        String answer = answer(f);
        if (answer == null) return false;
        conn.send(DeviceLinkApi.text(DeviceLinkApi.frame(f.sn, f.cmd, f.dat1, f.dat2, answer)));
        // a stop is followed by the device's report of its recording status, to every linked phone
        if (wasRecording && !recording) {
            device.push(DeviceLinkApi.text(DeviceLinkApi.frame(0, 0xE1, 0x08, 0x00, reply(0, recordStatus()))));
        }
        return true;
    }

    private long elapsed() {
        return recording ? (System.currentTimeMillis() - recordStart) / 1000 : 0;
    }

    /** The recording status (E1 08 00): recording or not, and the seconds recorded so far. */
    private Map<String, Object> recordStatus() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isStart", recording);
        data.put("timeDuration", (int) elapsed());
        return data;
    }

    private String answer(DeviceLinkApi.Frame f) {
        int key = (f.cmd << 16) | (f.dat1 << 8) | f.dat2;
        switch (key) {
            case 0xE12105: { // the check-in route
                JsonObject data = new JsonObject();
                data.add("points", route);
                return reply(0, data);
            }
            case 0xE02105: { // save the route
                JsonElement points = f.body.get("points");
                if (points == null || !points.isJsonArray()) return reply(1, null);
                if (points.getAsJsonArray().size() > 16) return reply(1, null);
                route = points.getAsJsonArray();
                return reply(0, null);
            }
            case 0xE12103: // the clip template cache
                return reply(0, Map.of("info", templateCache));
            case 0xE02103: { // store the clip template cache
                JsonElement info = f.body.get("info");
                if (info == null) return reply(1, null);
                templateCache = info.isJsonPrimitive() ? info.getAsString() : info.toString();
                return reply(0, null);
            }
            case 0xE10800: // record status
                return reply(0, recordStatus());
            case 0xE10335: { // recorded time on the disk
                Map<String, Object> disk = new LinkedHashMap<>();
                disk.put("disk_path", DISK);
                disk.put("name", "storage");
                disk.put("record_time", (int) (totalRecordSeconds + elapsed()));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("disk", List.of(disk));
                return reply(0, data);
            }
            case 0xE00801: { // start (or stop) recording
                boolean start = f.body.has("isStart") && f.body.get("isStart").getAsBoolean();
                if (start && route.size() == 0) return reply(1014, null);
                if (start && !recording) {
                    recording = true;
                    recordStart = System.currentTimeMillis();
                } else if (!start) {
                    totalRecordSeconds += elapsed();
                    recording = false;
                }
                return reply(0, null);
            }
            case 0xE02104: // stop the check-in recording: one segment per route point
                return stopCheckIn();
            case 0xE12200: { // network camera streams
                List<Map<String, Object>> streams = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    Map<String, Object> s = new LinkedHashMap<>();
                    s.put("index", i);
                    s.put("name", "IPC" + (i + 1));
                    s.put("url", "rtsp://127.0.0.1/stream" + i);
                    s.put("record", i == 0);
                    streams.add(s);
                }
                return reply(0, Map.of("stream", streams));
            }
            case 0xE10802: { // UVC capture channels
                List<Map<String, Object>> channels = new ArrayList<>();
                channels.add(Map.of("type", 1, "select", true));
                channels.add(Map.of("type", 3, "select", false));
                return reply(0, Map.of("channel", channels));
            }
            default:
                return null;
        }
    }

    private String stopCheckIn() {
        if (!recording) return reply(1, null);
        long seconds = Math.max(1, elapsed());
        totalRecordSeconds += elapsed();
        recording = false;
        List<Map<String, Object>> points = new ArrayList<>();
        int i = 0;
        for (JsonElement e : route) {
            JsonObject p = e.getAsJsonObject();
            int type = p.has("type") ? p.get("type").getAsInt() : 0;
            String path;
            int start = 0;
            int end = (int) seconds;
            if (type == 1 && p.has("path") && !p.get("path").getAsString().isEmpty()) {
                path = p.get("path").getAsString();
                start = p.has("start_time") ? p.get("start_time").getAsInt() : 0;
                end = p.has("end_time") ? p.get("end_time").getAsInt() : end;
            } else {
                path = RECORD + "checkin_" + recordStart + "_" + i + ".mp4";
                try {
                    FilesApi.writeVideo(file(path), 1920, 1080, (int) seconds);
                } catch (IOException ex) {
                    return reply(1, null);
                }
            }
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("path", path);
            point.put("startTime", start);
            point.put("endTime", end);
            point.put("type", type);
            point.put("text", p.has("text") ? p.get("text").getAsString() : "");
            points.add(point);
            i++;
        }
        return reply(0, Map.of("points", points));
    }
}
