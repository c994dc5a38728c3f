// Stand-in for the LAN device (tests and the start only): its storage as the Files tab, the pickers, the
// device album and the transfers reach it. DeviceState.root is the disk "/media/storage": a device path
// "/media/storage/a/b.jpg" is the file root/a/b.jpg. vpath = the URL-encoded path. LAN paths /api/nas/*,
// /api/codec/cover, /api/mobile/* (album pages, deletes); wide-area paths /yun/* (signed listings
// sha256(key + time) with the key DeviceState.values "yun_key"). Uploads land in the folder.
package standin.device;

import static standin.device.Answers.fail;
import static standin.device.Answers.ok;

import standin.DeviceState;
import standin.Endpoints;
import standin.StubHttp;
import standin.StubHttp.Request;
import standin.StubHttp.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilesApi implements Endpoints {
    public static final String DISK = "/media/storage";
    static final int PICKER_PAGE = 30;
    static final int ALBUM_PAGE = 50;
    static final int YUN_PAGE = 30;
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "mov", "m4v", "3gp", "mkv", "avi", "ts", "webm");
    /** A 1x1 PNG (the one CheckInApi serves): the cover of a video that has no picture beside it. */
    private static final byte[] BLANK_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private DeviceState state;
    /** Album ids: the device numbers each picture and video once. */
    private final Map<String, Integer> ids = new ConcurrentHashMap<>();

    @Override
    public void register(StubHttp server) {
        state = ((standin.DeviceServer) server).state;
        state.values.putIfAbsent("yun_key", "yun-key-" + state.uuid);
        // LAN storage
        server.on(null, "/api/nas/rootDir", r -> ok(rootEntries()));
        server.on(null, "/api/nas/files", r -> listing(r.param("path")));
        server.on(null, "/api/nas/dirFiles", r -> ok(tree(file(r.param("path")))));
        server.on(null, "/api/nas/disk", r -> ok(disks()));
        server.on(null, "/api/nas/filesv2ByPage", this::pickerPage);
        server.on(null, "/api/nas/image", r -> image(r.param("path")));
        server.on(null, "/api/codec/cover", r -> image(r.param("path")));
        server.on(null, "/api/nas/vplay", r -> content(r.param("path")));
        server.on(null, "/api/nas/download", r -> content(r.param("path")));
        server.on("POST", "/api/nas/upload", this::write);
        // device album
        server.on(null, "/api/mobile/albumList", r -> albumPage(r, true));
        server.on(null, "/api/mobile/videoList", r -> albumPage(r, false));
        server.on("POST", "/api/mobile/albumDelete", r -> albumDelete(r, true));
        server.on("POST", "/api/mobile/videoDelete", r -> albumDelete(r, false));
        // wide area
        server.on(null, "/yun/rootDir", r -> ok(rootEntries()));
        server.on(null, "/yun/filesByPage", this::yunPage);
        server.on(null, "/yun/dirs", this::yunDirs);
        server.on(null, "/yun/createDir", this::createDir);
        server.on("POST", "/yun/write", this::write);
        server.on(null, "/yun/image", r -> image(r.param("path")));
        server.on(null, "/yun/cover", r -> image(r.param("path")));
        server.on(null, "/yun/video", r -> content(r.param("path")));
        server.on(null, "/yun/audio", r -> content(r.param("path")));
        server.on(null, "/yun/download", r -> content(r.param("path")));
    }

    // ---- paths

    /** The file of a device path, or null when the path is outside the disk. */
    File file(String path) {
        if (path == null) return null;
        String p = path.replace('\\', '/');
        if (!(p.equals(DISK) || p.startsWith(DISK + "/")) || p.contains("/../") || p.endsWith("/..")) return null;
        String rel = p.substring(DISK.length());
        return rel.isEmpty() || rel.equals("/") ? state.root : new File(state.root, rel.substring(1));
    }

    String pathOf(File f) {
        String rel = state.root.toPath().relativize(f.toPath()).toString().replace('\\', '/');
        return rel.isEmpty() ? DISK : DISK + "/" + rel;
    }

    static String vpath(String path) {
        return URLEncoder.encode(path, StandardCharsets.UTF_8);
    }

    static String ext(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    static boolean isImage(File f) {
        return f.isFile() && IMAGES.contains(ext(f.getName()));
    }

    static boolean isVideo(File f) {
        return f.isFile() && VIDEOS.contains(ext(f.getName()));
    }

    private static List<File> children(File dir) {
        File[] list = dir == null ? null : dir.listFiles();
        List<File> out = new ArrayList<>();
        if (list == null) return out;
        for (File f : list) if (!f.getName().startsWith(".")) out.add(f);
        // folders first, then by name
        out.sort(Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(File::getName));
        return out;
    }

    private static void walk(File dir, List<File> into) {
        for (File f : children(dir)) {
            if (f.isDirectory()) walk(f, into);
            else into.add(f);
        }
    }

    // ---- listings

    Map<String, Object> entry(File f) {
        Map<String, Object> m = new LinkedHashMap<>();
        String path = pathOf(f);
        m.put("name", f == state.root ? "storage" : f.getName());
        m.put("path", path);
        m.put("isdir", f.isDirectory() ? 1 : 0);
        m.put("createTime", f.lastModified() / 1000);
        m.put("size", f.isDirectory() ? 0 : f.length());
        m.put("vpath", vpath(path));
        return m;
    }

    private List<Map<String, Object>> rootEntries() {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(entry(state.root));
        return out;
    }

    private Response listing(String path) {
        File dir = file(path);
        if (dir == null || !dir.isDirectory()) return fail(404, "no such folder: " + path);
        List<Map<String, Object>> out = new ArrayList<>();
        for (File f : children(dir)) out.add(entry(f));
        return ok(out);
    }

    private List<Map<String, Object>> tree(File dir) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (dir == null || !dir.isDirectory()) return out;
        for (File f : children(dir)) {
            Map<String, Object> m = entry(f);
            if (f.isDirectory()) m.put("fileVos", tree(f));
            out.add(m);
        }
        return out;
    }

    private List<Map<String, Object>> disks() {
        Map<String, Object> d = new LinkedHashMap<>();
        long used = 0;
        List<File> all = new ArrayList<>();
        walk(state.root, all);
        for (File f : all) used += f.length();
        long total = Math.max(state.root.getTotalSpace(), used);
        d.put("disk_path", DISK);
        d.put("name", "storage");
        // in KB, as the app reads them (the meeting upload compares its file's KB with them)
        d.put("usage_capacity", used / 1024);
        d.put("all_capacity", total / 1024);
        d.put("remaining_capacity", (total - used) / 1024);
        d.put("rate", total == 0 ? "0" : String.valueOf(used * 100 / total));
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(d);
        return out;
    }

    /** An entry of the NAS pickers: media carry their size in pixels and their length in seconds. */
    Map<String, Object> pickerItem(File f) {
        Map<String, Object> m = new LinkedHashMap<>();
        String path = pathOf(f);
        m.put("name", f.getName());
        m.put("path", path);
        m.put("vpath", vpath(path));
        m.put("folder", f.isDirectory());
        m.put("createTime", f.lastModified() / 1000);
        m.put("size", f.isDirectory() ? 0 : f.length());
        int[] info = f.isDirectory() ? null : MediaInfo.of(f);
        if (info != null) {
            m.put("width", info[0]);
            m.put("height", info[1]);
            m.put("duration", info[2]);
        }
        return m;
    }

    private static int num(String v, int dflt) {
        if (v == null || v.isEmpty()) return dflt;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, int page, int size, String listName) {
        int total = Math.max(1, (all.size() + size - 1) / size);
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(listName, new ArrayList<>(all.subList(from, to)));
        m.put("currentPage", page);
        m.put("totalPage", total);
        m.put("size", size);
        m.put("totalSize", all.size());
        return m;
    }

    private Response pickerPage(Request r) {
        File dir = file(r.param("path"));
        if (dir == null || !dir.isDirectory()) return fail(404, "no such folder: " + r.param("path"));
        String search = r.param("search") == null ? "" : r.param("search").trim().toLowerCase(Locale.ROOT);
        List<File> found = new ArrayList<>();
        if (search.isEmpty()) {
            found.addAll(children(dir));
        } else {
            walk(dir, found);
            found.removeIf(f -> !f.getName().toLowerCase(Locale.ROOT).contains(search));
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (File f : found) items.add(pickerItem(f));
        return ok(page(items, Math.max(1, num(r.param("page"), 1)), PICKER_PAGE, "filelist"));
    }

    // ---- content

    private Response image(String path) throws IOException {
        File f = file(path);
        if (f == null || !f.isFile()) return Response.status(404, "no such file: " + path);
        if (isImage(f)) return Response.bytes(mime(f), Files.readAllBytes(f.toPath()));
        // a video's cover: the picture of the same name beside it, else a blank one
        String base = f.getName().contains(".") ? f.getName().substring(0, f.getName().lastIndexOf('.')) : f.getName();
        for (String e : new String[]{"jpg", "jpeg", "png"}) {
            File cover = new File(f.getParentFile(), base + "." + e);
            if (cover.isFile()) return Response.bytes(mime(cover), Files.readAllBytes(cover.toPath()));
        }
        return Response.bytes("image/png", BLANK_PNG);
    }

    private Response content(String path) throws IOException {
        File f = file(path);
        if (f == null || !f.isFile()) return Response.status(404, "no such file: " + path);
        return Response.bytes(mime(f), Files.readAllBytes(f.toPath()));
    }

    static String mime(File f) {
        String e = ext(f.getName());
        if (IMAGES.contains(e)) return "image/" + (e.equals("jpg") ? "jpeg" : e);
        if (VIDEOS.contains(e)) return "video/" + (e.equals("mov") ? "quicktime" : "mp4");
        return "application/octet-stream";
    }

    /** Multipart "file" + "path" (the whole target path, or a folder ending in '/'). */
    private Response write(Request r) throws IOException {
        byte[] data = r.files.get("file");
        String name = r.fileNames.get("file");
        if (data == null) return fail(400, "no file");
        String path = r.param("path");
        if (path == null || path.isEmpty()) path = DISK + "/Pelbelia/" + name;
        if (path.endsWith("/")) path = path + name;
        File target = file(path);
        if (target == null) return fail(403, "outside the disk: " + path);
        File parent = target.getParentFile();
        if (!parent.isDirectory() && !parent.mkdirs()) return fail(500, "cannot create " + parent);
        Files.write(target.toPath(), data);
        return ok(pathOf(target));
    }

    private Response createDir(Request r) {
        File dir = file(r.param("path"));
        if (dir == null) return fail(403, "outside the disk: " + r.param("path"));
        if (dir.exists()) return fail(409, "already exists");
        if (!dir.mkdirs()) return fail(500, "cannot create " + r.param("path"));
        return ok(pathOf(dir));
    }

    // ---- device album: every picture (or video) on the disk, newest first, 50 a page from page 0

    int idOf(File f) {
        return ids.computeIfAbsent(pathOf(f), p -> ids.size() + 1);
    }

    List<File> album(boolean images) {
        List<File> all = new ArrayList<>();
        walk(state.root, all);
        all.removeIf(f -> images ? !isImage(f) : !isVideo(f));
        if (images) {
            // the cover beside a video is not an album picture
            all.removeIf(f -> {
                String n = f.getName();
                String base = n.substring(0, n.lastIndexOf('.'));
                for (String e : VIDEOS) if (new File(f.getParentFile(), base + "." + e).isFile()) return true;
                return false;
            });
        }
        all.sort(Comparator.comparingLong(File::lastModified).reversed().thenComparing(File::getName));
        return all;
    }

    private Response albumPage(Request r, boolean images) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (File f : album(images)) {
            Map<String, Object> m = new LinkedHashMap<>();
            String path = pathOf(f);
            m.put("id", idOf(f));
            m.put("path", path);
            m.put("vpath", vpath(path));
            if (!images) m.put("imageVpath", vpath(path));
            m.put("createTime", f.lastModified() / 1000);
            items.add(m);
        }
        int page = Math.max(0, num(r.param("page"), 0));
        return ok(page(items, page + 1, ALBUM_PAGE, images ? "albums" : "videos"));
    }

    private Response albumDelete(Request r, boolean images) {
        boolean all = "true".equalsIgnoreCase(r.param("deleteAll"));
        List<Integer> wanted = new ArrayList<>();
        Matcher m = Pattern.compile("-?\\d+").matcher(r.param("ids") == null ? "" : r.param("ids"));
        while (m.find()) wanted.add(Integer.parseInt(m.group()));
        int deleted = 0;
        for (File f : album(images)) {
            if ((all || wanted.contains(idOf(f))) && f.delete()) deleted++;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deleted", deleted);
        return ok(data);
    }

    // ---- wide area

    private boolean signed(Request r) {
        String time = r.param("time");
        String sign = r.param("sign");
        if (time == null || sign == null) return false;
        if (time.contains(".")) time = time.substring(0, time.indexOf('.'));
        return sign.equals(sha256(state.values.get("yun_key") + time));
    }

    private Response yunPage(Request r) {
        if (!signed(r)) return fail(401, "sign error");
        File dir = file(r.param("path"));
        if (dir == null || !dir.isDirectory()) return fail(404, "no such folder: " + r.param("path"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (File f : children(dir)) items.add(entry(f));
        return ok(page(items, Math.max(1, num(r.param("page"), 1)), YUN_PAGE, "filelist"));
    }

    private Response yunDirs(Request r) {
        if (!signed(r)) return fail(401, "sign error");
        File dir = file(r.param("path"));
        if (dir == null || !dir.isDirectory()) return fail(404, "no such folder: " + r.param("path"));
        List<Map<String, Object>> items = new ArrayList<>();
        for (File f : children(dir)) if (f.isDirectory()) items.add(pickerItem(f));
        // the folder picker asks page by page and appends each answer; an empty answer ends the list
        int from = Math.min(items.size(), (Math.max(1, num(r.param("page"), 1)) - 1) * PICKER_PAGE);
        return ok(items.subList(from, Math.min(items.size(), from + PICKER_PAGE)));
    }

    static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Width, height and seconds of a picture or an MP4, read from the file itself. */
    static final class MediaInfo {
        static int[] of(File f) {
            try {
                if (isImage(f)) {
                    java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(f);
                    return img == null ? null : new int[]{img.getWidth(), img.getHeight(), 0};
                }
                if (isVideo(f)) return mp4(f);
            } catch (Exception | LinkageError ignored) {
                // unreadable: no media info
            }
            return null;
        }

        /** moov/mvhd gives the length, the first trak/tkhd with a size gives width and height. */
        private static int[] mp4(File f) throws IOException {
            try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
                int[] out = new int[3];
                boxes(in, 0, in.length(), out);
                return out;
            }
        }

        private static void boxes(RandomAccessFile in, long from, long to, int[] out) throws IOException {
            long pos = from;
            while (pos + 8 <= to) {
                in.seek(pos);
                long size = in.readInt() & 0xffffffffL;
                byte[] t = new byte[4];
                in.readFully(t);
                String type = new String(t, StandardCharsets.ISO_8859_1);
                long header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                } else if (size == 0) {
                    size = to - pos;
                }
                if (size < header) return;
                long body = pos + header;
                if (type.equals("moov") || type.equals("trak")) {
                    boxes(in, body, pos + size, out);
                } else if (type.equals("mvhd")) {
                    in.seek(body);
                    int version = in.readUnsignedByte();
                    in.skipBytes(3);
                    long timescale;
                    long duration;
                    if (version == 1) {
                        in.skipBytes(16);
                        timescale = in.readInt() & 0xffffffffL;
                        duration = in.readLong();
                    } else {
                        in.skipBytes(8);
                        timescale = in.readInt() & 0xffffffffL;
                        duration = in.readInt() & 0xffffffffL;
                    }
                    if (timescale > 0) out[2] = (int) Math.round(duration / (double) timescale);
                } else if (type.equals("tkhd") && out[0] == 0) {
                    // width and height close the box, 16.16 fixed point
                    in.seek(pos + size - 8);
                    out[0] = in.readInt() >>> 16;
                    out[1] = in.readInt() >>> 16;
                }
                pos += size;
            }
        }

        static byte[] minimalMp4(int width, int height, int seconds) {
            // A playable-looking MP4 header (ftyp + moov with mvhd and one video tkhd), for the start
            // and the tests to lay out device videos with a length and a size.
            ByteArrayOutputStream tkhd = new ByteArrayOutputStream();
            writeInt(tkhd, 0); // version 0, flags
            pad(tkhd, 72);
            writeInt(tkhd, width << 16);
            writeInt(tkhd, height << 16);
            ByteArrayOutputStream mvhd = new ByteArrayOutputStream();
            writeInt(mvhd, 0);
            writeInt(mvhd, 0); // creation
            writeInt(mvhd, 0); // modification
            writeInt(mvhd, 1000); // timescale
            writeInt(mvhd, seconds * 1000); // duration
            pad(mvhd, 80);
            byte[] trak = box("trak", box("tkhd", tkhd.toByteArray()));
            byte[] moov = box("moov", concat(box("mvhd", mvhd.toByteArray()), trak));
            byte[] ftyp = box("ftyp", "isom\0\0\0\0isommp41".getBytes(StandardCharsets.ISO_8859_1));
            return concat(ftyp, moov);
        }

        private static byte[] box(String type, byte[] body) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            writeInt(out, body.length + 8);
            out.write(type.getBytes(StandardCharsets.ISO_8859_1), 0, 4);
            out.write(body, 0, body.length);
            return out.toByteArray();
        }

        private static byte[] concat(byte[] a, byte[] b) {
            byte[] out = Arrays.copyOf(a, a.length + b.length);
            System.arraycopy(b, 0, out, a.length, b.length);
            return out;
        }

        private static void writeInt(ByteArrayOutputStream out, int v) {
            out.write(v >>> 24);
            out.write(v >>> 16);
            out.write(v >>> 8);
            out.write(v);
        }

        private static void pad(ByteArrayOutputStream out, int n) {
            for (int i = 0; i < n; i++) out.write(0);
        }
    }

    /** Writes an MP4 header file of the given size in pixels and length in seconds (for the start and tests). */
    public static void writeVideo(File target, int width, int height, int seconds) throws IOException {
        target.getParentFile().mkdirs();
        Files.write(target.toPath(), MediaInfo.minimalMp4(width, height, seconds));
    }

    /** Lays out a small device disk for the start: album pictures, videos and a document. */
    public static void layOutSamples(File root) throws IOException {
        File album = new File(root, "Pelbelia/Album");
        album.mkdirs();
        for (String n : new String[]{"beach.png", "mountain.png"}) Files.write(new File(album, n).toPath(), BLANK_PNG);
        writeVideo(new File(root, "Pelbelia/Video/holiday.mp4"), 1920, 1080, 42);
        File notes = new File(root, "Documents/notes.txt");
        notes.getParentFile().mkdirs();
        Files.write(notes.toPath(), "device notes".getBytes(StandardCharsets.UTF_8));
    }
}
