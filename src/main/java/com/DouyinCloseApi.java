package com;

import com.bytedance.android.openlive.broadcast.DouyinBroadcastApi;
import com.bytedance.android.openlive.broadcast.api.model.Token;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import me.goldze.mvvmhabit.utils.SPUtils;

import org.json.JSONObject;

/**
 * Closes a Douyin live room from outside the broadcast page with the close parameters the SDK
 * handed out when the room was opened (extraParams: close_header_param_map and
 * close_body_param_str), as ExternalCloseManager describes the lightweight-room close call. The
 * request is synchronous, so callers run it on a worker thread; the callback gets the service's
 * answer (err_no 0 on success), or an error answer of the same shape when the call failed. The
 * service address is the setting "cloud_base_url" (SharedPreferences "settings").
 */
public class DouyinCloseApi {

    public interface DouyinCallBack {
        void result(String response);
    }

    static final String CLOSE_PATH = "api/webcast/v1/lightweight_room/close/";

    public static void closeCameraBroadcast(String extParam, DouyinCallBack callBack) {
        String response;
        try {
            JSONObject params = new JSONObject(extParam);
            String base = SPUtils.getInstance("settings").getString("cloud_base_url", "http://127.0.0.1:8080/");
            HttpURLConnection connection = (HttpURLConnection) new URL(base + CLOSE_PATH).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(30000);
                connection.setRequestProperty("Accept", "application/json");
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                JSONObject headers = params.optJSONObject("close_header_param_map");
                if (headers != null) {
                    Iterator<String> keys = headers.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = headers.optString(key);
                        if (!value.isEmpty()) {
                            connection.setRequestProperty(key, value);
                        }
                    }
                }
                Token token = DouyinBroadcastApi.getAccessToken();
                if (token != null && token.accessToken != null) {
                    connection.setRequestProperty("access-token", token.accessToken);
                    connection.setRequestProperty("Authorization", "Bearer " + token.accessToken);
                }
                byte[] body = params.optString("close_body_param_str", "").getBytes(StandardCharsets.UTF_8);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int code = connection.getResponseCode();
                InputStream in = code >= 200 && code < 300 ? connection.getInputStream() : connection.getErrorStream();
                response = in == null ? error(code, "HTTP " + code) : read(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            response = error(-1, e.getMessage());
        }
        callBack.result(response);
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = stream.read(buf)) >= 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static String error(int errNo, String message) {
        try {
            return new JSONObject().put("err_no", errNo).put("err_msg", String.valueOf(message)).toString();
        } catch (org.json.JSONException e) {
            return "{\"err_no\":" + errNo + "}";
        }
    }
}
