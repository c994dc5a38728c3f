/*
 * Static helpers for the video clip template screens: building server URLs from stored paths,
 * converting template canvas JSON to and from CanvasEntity lists, and keeping the title_text slots
 * of ClipTemplateInfoEntity in line with the text items on the canvas. Text items are found by
 * turning each entity into a JSONObject through Gson and checking isCanvasTextItem, and title
 * slots are matched by their index field rather than their position in the list. People count and
 * template ID are cached in SPUtils, and the template ID is also read and written on the server
 * over OkHttpHelper.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.cutVideo.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.example.abner.stickerdemo.CanvasEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.ClipTemplateInfoEntity;
import com.zentato.pelbelia.entity.TemplateIdEntity;
import com.zentato.pelbelia.utils.IResponse;
import com.zentato.pelbelia.utils.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.SPUtils;

import org.json.JSONObject;

public final class ClipTemplateHelper {

    private ClipTemplateHelper() {
    }

    /* ---------- URL 构造 ---------- */

    public static String buildNasImageUrl(String path) {
        // Returns "" for an empty path. The path is returned unchanged when there is no prefix or
        // when it already starts with http; otherwise it is added to the image endpoint as is,
        // without encoding.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String prefix = OkHttpHelper.getPrefix();
        if (prefix == null) {
            return path;
        }
        if (path.startsWith("http")) {
            return path;
        }
        return prefix + "/api/nas/image?path=" + path;
    }

    public static String buildNasMediaUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String prefix = OkHttpHelper.getPrefix();
        if (prefix == null) {
            return path;
        }
        if (path.startsWith("http")) {
            return path;
        }
        // Unlike the image URL, the path is encoded with "/" left as is, so "a b/c.mp4" becomes
        // "a%20b/c.mp4".
        return prefix + "/api/nas/vplay?path=" + Uri.encode(path, "/");
    }

    public static String buildTemplateListUrl(int canvas, int total, int resolution) {
        // The arguments map to query keys by position: canvas goes to mode, total to cid and
        // resolution to language.
        return OkHttpHelper.getPrefix() + "/api/template/getVideoTemplate" +
                "?mode=" + canvas +
                "&cid=" + total +
                "&language=" + resolution;
    }

    /* ---------- 模板解析与同步 ---------- */

    public static List<CanvasEntity> parseTemplateToCanvas(String canvas2kRaw) {
        // Accepts either a bare JSON array of canvas items or an object with a canvas_2k array.
        // Any other shape, or a parse error, gives an empty list.
        if (TextUtils.isEmpty(canvas2kRaw)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        try {
            String raw = canvas2kRaw.trim();
            // 支持直接是 List<CanvasEntity> 形式
            if (raw.startsWith("[")) {
                return gson.fromJson(raw, new TypeToken<List<CanvasEntity>>() {
                }.getType());
            }

            // 默认是{ "canvas_2k":[...] }
            JSONObject jsonObject = new JSONObject(raw);
            if (jsonObject.has("canvas_2k")) {
                return gson.fromJson(
                        jsonObject.getJSONArray("canvas_2k").toString(),
                        new TypeToken<List<CanvasEntity>>() {
                        }.getType()
                );
            }
        } catch (Exception e) {
            Log.i("ee", e.getMessage());
        }
        return new ArrayList<>();
    }

    public static List<String> extractTextContents(List<CanvasEntity> canvasList) {
        List<String> texts = new ArrayList<>();
        if (canvasList == null) {
            return texts;
        }
        Gson gson = new Gson();
        // Each entity goes through Gson into a JSONObject so its type and isText fields can be
        // read. Null entries and entities that fail conversion are skipped, so the result lists
        // text items in canvas order.
        for (CanvasEntity canvas : canvasList) {
            if (canvas == null) {
                continue;
            }
            try {
                JSONObject item = new JSONObject(gson.toJson(canvas));
                if (isCanvasTextItem(item)) {
                    texts.add(item.optString("content", ""));
                }
            } catch (Exception ignored) {
            }
        }
        return texts;
    }

    public static List<CanvasEntity> applyTextsToCanvas(List<CanvasEntity> ori, List<String> titleText) {
        // A null or empty input is returned as is, or as a new empty list when it is null.
        if (ori == null || ori.isEmpty()) {
            return ori != null ? ori : new ArrayList<>();
        }
        Gson gson = new Gson();
        List<CanvasEntity> out = new ArrayList<>();
        int textIndex = 0;
        for (CanvasEntity canvas : ori) {
            if (canvas == null) {
                continue;
            }
            try {
                JSONObject node = new JSONObject(gson.toJson(canvas));
                // Titles are used in order, one per text item, and later text items keep their
                // content once the titles run out. For example, items [text A, image, text B, text
                // C] with titles ["x","y"] give [x, image, y, C]. Null items are dropped, and an
                // item that fails the round trip is copied over unchanged.
                if (isCanvasTextItem(node) && titleText != null && textIndex < titleText.size()) {
                    node.put("content", titleText.get(textIndex));
                    textIndex++;
                }
                out.add(gson.fromJson(node.toString(), CanvasEntity.class));
            } catch (Exception e) {
                out.add(canvas);
            }
        }
        return out;
    }

    private static boolean isCanvasTextItem(JSONObject node) {
        // An item counts as text if its type is "text" or isText is true.
        return "text".equals(node.optString("type")) || node.optBoolean("isText", false);
    }

    /* ---------- 默认值与 titleText 操作 ---------- */

    public static String getTitleTextByIndex(ClipTemplateInfoEntity info, int index) {
        // Lookup is by each holder's index field, not by list position, and the first match wins;
        // an empty string stands for a missing info, list, holder or text.
        if (info == null || info.getTitle_text() == null) {
            return "";
        }
        for (ClipTemplateInfoEntity.TitleTextItem holder : info.getTitle_text()) {
            if (holder != null && holder.getIndex() == index) {
                return holder.getText() != null ? holder.getText() : "";
            }
        }
        return "";
    }

    public static void setTitleTextByIndex(ClipTemplateInfoEntity info, int index, String text) {
        // info must not be null. An existing holder with the same index is updated in place;
        // otherwise a new holder is appended.
        if (info.getTitle_text() == null) {
            info.setTitle_text(new ArrayList<>());
        }
        for (ClipTemplateInfoEntity.TitleTextItem holder : info.getTitle_text()) {
            if (holder != null && holder.getIndex() == index) {
                holder.setText(text);
                return;
            }
        }
        ClipTemplateInfoEntity.TitleTextItem titleTextItem = new ClipTemplateInfoEntity.TitleTextItem();
        titleTextItem.setIndex(index);
        titleTextItem.setText(text);
        info.getTitle_text().add(titleTextItem);
    }

    public static List<String> collectTitleTexts(ClipTemplateInfoEntity info) {
        List<String> out = new ArrayList<>();
        // The result always has five entries, one for each index 0 to 4, with "" where no text is
        // set.
        for (int i = 0; i < 5; i++) {
            out.add(getTitleTextByIndex(info, i));
        }
        return out;
    }

    public static void syncTitleTextFromCanvas(ClipTemplateInfoEntity info, List<CanvasEntity> canvasList) {
        List<String> texts = extractTextContents(canvasList);
        // The first five canvas text items go into title slots 0 to 4 in canvas order; slots with
        // no matching item keep their current text.
        for (int i = 0; i < texts.size() && i < 5; i++) {
            setTitleTextByIndex(info, i, texts.get(i));
        }
    }

    public static ClipTemplateInfoEntity mergeWithDefaults(ClipTemplateInfoEntity info) {
        // The passed object is changed in place and returned. A null input gets a new entity, so
        // the result is never null.
        ClipTemplateInfoEntity r = info != null ? info : new ClipTemplateInfoEntity();
        Log.i("ClipTemplateInfoEntity info", new Gson().toJson(r));
        if (r.getTitle_text() == null || r.getTitle_text().isEmpty()) {
            r.setTitle_text(ClipTemplateInfoEntity.createDefaultTitleText());
        } else {
            ensureTitleTextSize(r.getTitle_text());
        }
        if (r.getPeople_num() <= 0) {
            r.setPeople_num(getPeopleNum());
        }
        if (r.getFace_similarity() <= 0) {
            // A face similarity of 0 or less is replaced with 0.7; a people count of 0 or less is
            // replaced with the cached one.
            r.setFace_similarity(0.7);
        }
        if (r.getAudio_list() == null) {
            r.setAudio_list(new ArrayList<>());
        }
        if (r.getVideo_list() == null) {
            r.setVideo_list(new ArrayList<>());
        }
        return r;
    }

    public static void ensureTitleTextSize(List<ClipTemplateInfoEntity.TitleTextItem> titleTextList) {
        List<ClipTemplateInfoEntity.TitleTextItem> defaults = ClipTemplateInfoEntity.createDefaultTitleText();
        // For each default index, a missing slot gets the default item appended and a slot with
        // empty text gets the default text. Existing text and extra indices are left alone, and
        // the list must accept add.
        for (int i = 0; i < defaults.size(); i++) {
            ClipTemplateInfoEntity.TitleTextItem textHolder = null;
            for (ClipTemplateInfoEntity.TitleTextItem item : titleTextList) {
                if (item != null && item.getIndex() == i) {
                    textHolder = item;
                    break;
                }
            }
            if (textHolder == null) {
                titleTextList.add(defaults.get(i));
            } else if (TextUtils.isEmpty(textHolder.getText())) {
                textHolder.setText(defaults.get(i).getText());
            }
        }
    }

    public static int getPeopleNum() {
        // Falls back to 5 when no people count has been stored.
        return SPUtils.getInstance().getInt("clip_people_num", 5);
    }

    public static void setPeopleNum(int num) {
        SPUtils.getInstance().put("clip_people_num", num);
    }

    /**
     * 获取用户当前选择的模板 ID（返回 SP 中的缓存值，并异步从服务器更新 SP）
     *
     * @return 模板 ID，如果未缓存则返回 -1
     */
    public static int getSelectedTemplateId() {
        // 先尝试从 SP 获取
        int cachedTemplateId = SPUtils.getInstance().getInt("clip_template_id", -1);
        
        // 然后异步从服务器获取最新值（在后台更新）
        getSelectedTemplateIdAsync(new TemplateIdCallback() {
            @Override
            public void onSuccess(int templateId) {
                // 服务器最新值已获取，更新到 SP
                SPUtils.getInstance().put("clip_template_id", templateId);
            }

            @Override
            public void onFailure() {
                // 保持 SP 中的缓存值，不需要处理
            }
        });
        
        // The server refresh only writes SP, so a call returns the value cached before it and the
        // new one shows on a later call. A successful reply with no body stores -1.
        return cachedTemplateId;
    }

    /**
     * 异步获取用户当前选择的模板 ID（从服务器）
     *
     * @param listener 回调
     */
    public static void getSelectedTemplateIdAsync(TemplateIdCallback listener) {
        String url = OkHttpHelper.getPrefix() + "/api/user/getTemplateID";
        OkHttpHelper.getInstance().doGetAsync(url,
                new IResponse<TemplateIdEntity>() {
                    @Override
                    public void onFailure(ApiResponse e) {
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(TemplateIdEntity templateIdEntity) {
                        if (listener != null) {
                            // A successful response with a null body is reported as -1, the same
                            // value used for a missing cache.
                            int templateId = templateIdEntity != null ? templateIdEntity.getTemplateID() : -1;
                            listener.onSuccess(templateId);
                        }
                    }
                });
    }

    /**
     * 设置用户选择的模板 ID（保存到服务器和 SP）
     *
     * @param templateId 模板 ID
     */
    public static void setSelectedTemplateId(int templateId) {
        // 先保存到 SP（快速响应）
        SPUtils.getInstance().put("clip_template_id", templateId);
        
        // 然后异步保存到服务器
        setSelectedTemplateIdAsync(templateId, null);
    }

    /**
     * 异步设置用户选择的模板 ID（保存到服务器）
     *
     * @param templateId 模板 ID
     * @param listener   回调
     */
    public static void setSelectedTemplateIdAsync(int templateId, TemplateIdCallback listener) {
        String url = OkHttpHelper.getPrefix() + "/api/user/setTemplateID";
        Map<String, Object> params = new HashMap<>();
        // The server is sent templateID as a POST parameter.
        params.put("templateID", templateId);
        
        OkHttpHelper.getInstance().doPostAsync(url, params,
                new IResponse<Object>() {
                    @Override
                    public void onFailure(ApiResponse e) {
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        if (listener != null) {
                            // Success reports the ID that was sent, not a value read from the
                            // response.
                            listener.onSuccess(templateId);
                        }
                    }
                });
    }

    /**
     * 获取模板 ID 回调
     */
    public interface TemplateIdCallback {
        void onSuccess(int templateId);
        void onFailure();
    }
}
