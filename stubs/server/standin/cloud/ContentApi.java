// Stand-in for the cloud service (tests and the start only): content — the idea categories and their
// videos (api/v2.guide), the community square with paging and likes, the banners, the media files
// those point at (served from memory under /media/), and the user manual: a small PDF it writes itself,
// under the manual's own path (/uppic/file/<name>.pdf; the setting manual_base_url points the app here).
package standin.cloud;

import standin.CloudServer;
import standin.Endpoints;
import standin.StubHttp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ContentApi implements Endpoints {
    static final int PAGE_SIZE = 10;

    /** An idea category: its names and the type api/v2.guide/list takes. */
    public static class Category {
        public final int type;
        public final String name;
        public final String nameEn;

        Category(int type, String name, String nameEn) {
            this.type = type;
            this.name = name;
            this.nameEn = nameEn;
        }
    }

    /** A community post (type 1 pictures in imgs, type 2 a video). */
    public static class Post {
        public int id;
        public int userId;
        public String nicename;
        public String describe;
        public int type;
        public String imgs = "";
        public String video = "";
        public int likes;
        public int created;
        public final Set<String> likedBy = ConcurrentHashMap.newKeySet();
    }

    @SuppressWarnings("unchecked")
    public static List<Category> categories(StubHttp server) {
        return (List<Category>) ((CloudServer) server).values.computeIfAbsent("idea_categories", k -> {
            List<Category> list = new ArrayList<>();
            list.add(new Category(1, "旅行", "Travel"));
            list.add(new Category(2, "美食", "Food"));
            list.add(new Category(3, "运动", "Sports"));
            return list;
        });
    }

    @SuppressWarnings("unchecked")
    public static List<Post> posts(StubHttp server) {
        return (List<Post>) ((CloudServer) server).values.computeIfAbsent("square_posts", k -> {
            List<Post> list = new ArrayList<>();
            String base = ((CloudServer) server).baseUrl();
            for (int i = 1; i <= 12; i++) {
                Post p = new Post();
                p.id = i;
                p.userId = 500 + i % 3;
                p.nicename = "creator" + (i % 3);
                p.describe = "Post " + i;
                p.type = i % 4 == 0 ? 2 : 1;
                if (p.type == 2) {
                    p.video = base + "media/post" + i + ".mp4";
                    p.imgs = base + "media/post" + i + ".png";
                } else {
                    p.imgs = base + "media/post" + i + "a.png," + base + "media/post" + i + "b.png";
                }
                p.likes = i;
                p.created = 1700000000 + i * 3600;
                list.add(p);
            }
            return list;
        });
    }

    /** The home banners: id, title, image and the page a tap opens; three to start with. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> banners(StubHttp server) {
        return (List<Map<String, Object>>) ((CloudServer) server).values.computeIfAbsent("banners", k -> {
            List<Map<String, Object>> list = new java.util.concurrent.CopyOnWriteArrayList<>();
            String base = ((CloudServer) server).baseUrl();
            for (int i = 1; i <= 3; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", i);
                m.put("title", "Banner " + i);
                m.put("image", base + "media/banner" + i + ".png");
                m.put("url", base + "media/banner" + i + ".html");
                list.add(m);
            }
            return list;
        });
    }

    /** A one-page PDF that reads "User manual" and the file's name, with a true cross-reference table. */
    static byte[] manualPdf(String name) {
        String text = "BT /F1 24 Tf 72 720 Td (User manual) Tj 0 -36 Td /F1 12 Tf (" + name + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    @Override
    public void register(StubHttp server) {
        server.on("POST", "/api/v2.guide/getClass", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Category c : categories(server)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", c.name);
                m.put("name_en", c.nameEn);
                m.put("type", c.type);
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return StubHttp.Response.json(StubHttp.ok(data));
        });
        // each category has its videos: three per type, named after the category
        server.on("POST", "/api/v2.guide/list", req -> {
            String base = ((CloudServer) server).baseUrl();
            int type = parse(req.param("type"), 0);
            Category category = null;
            for (Category c : categories(server)) if (c.type == type) category = c;
            List<Map<String, Object>> list = new ArrayList<>();
            if (category != null) {
                for (int i = 1; i <= 3; i++) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", type * 100 + i);
                    m.put("title", category.name + " " + i);
                    m.put("title_en", category.nameEn + " " + i);
                    m.put("cover", base + "media/idea" + type + "_" + i + ".png");
                    m.put("video_url", base + "media/idea" + type + "_" + i + ".mp4");
                    m.put("width", 1280);
                    m.put("height", 720);
                    m.put("second", 10 * i);
                    list.add(m);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_page", 1);
            data.put("current_page", 1);
            data.put("page_size", list.size());
            data.put("list", list);
            return StubHttp.Response.json(StubHttp.ok(data));
        });
        server.on("POST", "/square/no_auth/getSquareList", req -> {
            int page = Math.max(1, parse(req.param("page"), 1));
            String viewer = viewer(server, req);
            List<Post> all = posts(server);
            int pages = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                list.add(post(all.get(i), viewer));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_page", pages);
            data.put("current_page", page);
            data.put("page_size", PAGE_SIZE);
            data.put("list", list);
            return StubHttp.Response.json(StubHttp.ok(data));
        });
        // a like toggles: the signed-in user's like is added or taken back
        server.on("POST", "/square/Square/handleLike", req -> {
            AccountApi.User user = AccountApi.userOf(server, req);
            if (user == null) return StubHttp.Response.json(StubHttp.fail(401, "not logged in"));
            int id = parse(req.param("dynamic_id"), -1);
            for (Post p : posts(server)) {
                if (p.id == id) {
                    String who = String.valueOf(user.id);
                    if (p.likedBy.remove(who)) p.likes--;
                    else if (p.likedBy.add(who)) p.likes++;
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("likes", p.likes);
                    data.put("zan", p.likedBy.contains(who) ? 1 : 0);
                    return StubHttp.Response.json(StubHttp.ok(data));
                }
            }
            return StubHttp.Response.json(StubHttp.fail(404, "no such post"));
        });
        server.on("POST", "/api/no_auth/getBanners", req -> StubHttp.Response.json(StubHttp.ok(new ArrayList<>(banners(server)))));
        server.on("GET", "/uppic/file/*", req -> {
            String name = req.path.substring("/uppic/file/".length());
            if (!name.endsWith(".pdf")) return StubHttp.Response.status(404, "not found");
            return StubHttp.Response.bytes("application/pdf", manualPdf(name));
        });
        // the media the content points at: a small placeholder of the right type
        server.on("GET", "/media/*", req -> {
            String name = req.path.substring("/media/".length());
            String type = name.endsWith(".mp4") ? "video/mp4" : "image/png";
            // The body is only a short text line, not a PNG image or an MP4 video that a decoder
            // could read; just the Content-Type header matches the file name's extension.
            return StubHttp.Response.bytes(type, ("stand-in media " + name).getBytes(StandardCharsets.UTF_8));
        });
    }

    private static String viewer(StubHttp server, StubHttp.Request req) {
        AccountApi.User user = AccountApi.userOf(server, req);
        return user == null ? null : String.valueOf(user.id);
    }

    private static Map<String, Object> post(Post p, String viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("user_id", p.userId);
        m.put("nicename", p.nicename);
        m.put("avatar", "");
        m.put("describe", p.describe);
        m.put("type", p.type);
        m.put("imgs", p.imgs);
        m.put("cover", p.type == 2 ? p.imgs : "");
        m.put("video", p.video);
        m.put("second", p.type == 2 ? 15 : 0);
        m.put("likes", p.likes);
        m.put("zan", viewer != null && p.likedBy.contains(viewer) ? 1 : 0);
        m.put("look", p.id * 10);
        m.put("comments", 0);
        m.put("share", 0);
        m.put("forward", 0);
        m.put("created", p.created);
        return m;
    }

    static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
