// Stand-in for the device's cut-same API (tests and the start only): the phone-album upload to the
// device's album (exists checks, uploads), subtitle recognition of the picked videos (/api/srt/recognize,
// getResult, stop) and the rendered works ("my works": addTask, tasks by page, delete). The template
// list, download, getTemplateByTid and face detection are CheckInApi's; the nas disks and pages FilesApi's.
// Answers come from the state the calls set and the files under the device's disk.
package standin.device;

import static standin.device.Answers.fail;
import static standin.device.Answers.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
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

public class TemplatesApi implements Endpoints {
    public static final String DISK = "/media/storage";
    public static final String ALBUM = DISK + "/Pelbelia/Album/";
    public static final String VIDEO = DISK + "/Pelbelia/Video/";
    public static final int PAGE_SIZE = 10;
    /** Polls of getResult a recognition stays running for. */
    public static final int RECOGNITION_POLLS = 1;
    /** Progress a rendering task makes at each read of the task list. */
    public static final int PROGRESS_STEP = 50;

    private DeviceState state;

    /** The videos of the running (or last) recognition; empty when none was asked. */
    public final List<String> srtVideos = new CopyOnWriteArrayList<>();
    public volatile boolean srtRunning;
    private volatile int srtPolls;
    /** The works: id, path, vpath, fileSize, width, height, createTime, status, progress, remianingTime. */
    public final List<Map<String, Object>> tasks = new CopyOnWriteArrayList<>();
    /** The request bodies of addTask, in order. */
    public final List<JsonObject> submitted = new CopyOnWriteArrayList<>();
    private int nextId = 1;

    @Override
    public void register(StubHttp server) {
        state = ((DeviceServer) server).state;
        state.values.put("templates", this);
        server.on("POST", "/api/mobile/imgIsExists", r -> exists(r, ALBUM));
        server.on("POST", "/api/mobile/videoIsExists", r -> exists(r, VIDEO));
        server.on("POST", "/api/mobile/uploadImg", r -> upload(r, ALBUM));
        server.on("POST", "/api/mobile/uploadVideo", r -> upload(r, VIDEO));
        server.on("POST", "/api/srt/recognize", this::recognize);
        server.on(null, "/api/srt/getResult", r -> result());
        server.on("POST", "/api/srt/stop", r -> stopSrt());
        server.on("POST", "/api/srt/addTask", this::addTask);
        server.on(null, "/api/srt/tasks", this::page);
        server.on("POST", "/api/srt/delete", this::delete);
    }

    /** The file behind a device path (the device's disk is state.root). */
    File file(String path) {
        if (path == null || !path.startsWith(DISK + "/") || path.contains("..")) return null;
        return new File(state.root, path.substring(DISK.length() + 1));
    }

    // ---- phone album to the device

    private Response exists(Request r, String folder) {
        String name = r.param("name");
        if (name == null || name.isEmpty() || name.contains("/")) return fail(400, "no name");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("exists", file(folder + name).isFile());
        return ok(out);
    }

    private Response upload(Request r, String folder) throws IOException {
        byte[] data = r.files.get("file");
        if (data == null) return fail(400, "no file");
        String path = r.param("path");
        if (path == null || path.endsWith("/")) path = folder + r.fileNames.get("file");
        if (!path.startsWith(folder)) return fail(400, "not in " + folder);
        File f = file(path);
        if (f == null) return fail(400, "bad path");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
        return ok(path);
    }

    // ---- subtitles

    private Response recognize(Request r) {
        List<String> videos = new ArrayList<>();
        if (r.json != null && r.json.has("videos") && r.json.get("videos").isJsonArray()) {
            for (JsonElement e : r.json.getAsJsonArray("videos")) videos.add(e.getAsString());
        }
        if (videos.isEmpty()) return fail(400, "no videos");
        for (String v : videos) {
            File f = file(v);
            if (f == null || !f.isFile()) return fail(404, "no such video: " + v);
        }
        srtVideos.clear();
        srtVideos.addAll(videos);
        srtPolls = 0;
        srtRunning = true;
        return ok(null);
    }

    /** Running for RECOGNITION_POLLS reads, then one item per video: a line per second of its length (10 at most). */
    private Response result() {
        Map<String, Object> out = new LinkedHashMap<>();
        if (srtRunning && srtPolls++ < RECOGNITION_POLLS) {
            out.put("running", true);
            out.put("srtList", new ArrayList<>());
            return ok(out);
        }
        srtRunning = false;
        List<Map<String, Object>> list = new ArrayList<>();
        for (String v : srtVideos) {
            File f = file(v);
            int[] info = FilesApi.MediaInfo.of(f);
            long seconds = info != null && info[2] > 0 ? Math.min(info[2], 10) : 1;
            List<Map<String, Object>> lines = new ArrayList<>();
            for (int i = 0; i < seconds; i++) {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("startTime", i * 1000L);
                line.put("endTime", (i + 1) * 1000L);
                line.put("text", f.getName() + " " + (i + 1));
                lines.add(line);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("path", v);
            item.put("duration", seconds * 1000L);
            item.put("textList", lines);
            list.add(item);
        }
        out.put("running", false);
        out.put("srtList", list);
        return ok(out);
    }

    private Response stopSrt() {
        srtRunning = false;
        srtVideos.clear();
        return ok(null);
    }

    // ---- works

    private synchronized Response addTask(Request r) {
        JsonObject body = r.json;
        if (body == null || !body.has("items") || !body.get("items").isJsonArray()) return fail(400, "no items");
        JsonArray items = body.getAsJsonArray("items");
        if (items.size() == 0) return fail(400, "no items");
        for (JsonElement e : items) {
            File f = file(e.getAsJsonObject().get("filepath").getAsString());
            if (f == null || !f.isFile()) return fail(404, "no such media");
        }
        submitted.add(body);
        boolean horizontal = body.has("isHorizontal") && body.get("isHorizontal").getAsBoolean();
        String name = body.has("name") && !body.get("name").isJsonNull() ? body.get("name").getAsString() : "work";
        int id = nextId++;
        String path = VIDEO + name.replaceAll("[^\\w-]", "_") + "_" + id + ".mp4";
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", id);
        t.put("path", path);
        t.put("vpath", path);
        t.put("fileSize", 0L);
        t.put("width", horizontal ? 1920 : 1080);
        t.put("height", horizontal ? 1080 : 1920);
        t.put("createTime", System.currentTimeMillis() / 1000);
        t.put("status", 0);
        t.put("progress", 0);
        t.put("remianingTime", 60);
        t.put("items", items.toString());
        tasks.add(0, t);
        return ok(t.get("id"));
    }

    /** Each read moves the running works on; a finished one is written from its first media. */
    private synchronized Response page(Request r) throws IOException {
        for (Map<String, Object> t : tasks) {
            if (((Number) t.get("status")).intValue() != 0) continue;
            int progress = Math.min(100, ((Number) t.get("progress")).intValue() + PROGRESS_STEP);
            t.put("progress", progress);
            t.put("remianingTime", (100 - progress) * 60 / 100);
            if (progress >= 100) render(t);
        }
        int page = 0;
        try {
            page = Integer.parseInt(r.param("page"));
        } catch (RuntimeException ignored) {
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = page * PAGE_SIZE; i >= 0 && i < tasks.size() && out.size() < PAGE_SIZE; i++) {
            Map<String, Object> t = new LinkedHashMap<>(tasks.get(i));
            t.remove("items");
            out.add(t);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalPage", (tasks.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.put("videos", out);
        return ok(data);
    }

    private void render(Map<String, Object> t) throws IOException {
        JsonArray items = com.google.gson.JsonParser.parseString((String) t.get("items")).getAsJsonArray();
        File first = file(items.get(0).getAsJsonObject().get("filepath").getAsString());
        File out = file((String) t.get("path"));
        out.getParentFile().mkdirs();
        if (first != null && first.isFile()) {
            Files.copy(first.toPath(), out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            t.put("status", 1);
            t.put("fileSize", out.length());
        } else {
            t.put("status", 2);
        }
    }

    private synchronized Response delete(Request r) {
        int id;
        try {
            id = (int) Double.parseDouble(r.param("id"));
        } catch (RuntimeException e) {
            return fail(400, "no id");
        }
        for (Map<String, Object> t : tasks) {
            if (((Number) t.get("id")).intValue() == id) {
                tasks.remove(t);
                File f = file((String) t.get("path"));
                if (f != null) f.delete();
                return ok(null);
            }
        }
        return fail(404, "no such work");
    }
}
