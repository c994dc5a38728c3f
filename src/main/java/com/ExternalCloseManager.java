/*
 * Closes a live room remotely by sending an HTTP POST to one fixed close endpoint, using an access
 * token plus headers and a body taken from an SDK-supplied JSON string. Each public execute method
 * checks its inputs on the caller's thread and reports a bad input through onFailed at once.
 * Otherwise it starts a new thread that builds the headers and body, calls one of two private POST
 * helpers, and judges the reply by its err_no field in isSuccessResponse. Results from that worker
 * are posted to the main looper. The other public helpers clean a token, check or describe the
 * extraParams JSON, and format an error reply; the class keeps no mutable state.
 */
package com;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 外部关播管理器
 */
public class ExternalCloseManager {
    private static final String TAG = "ExternalCloseManager";
    /**
     * All three execute paths post to this endpoint; the branch in executeExternalCloseWithToken
     * that has no SDK parameters appends the token to it as a query string.
     */
    private static final String LIGHTWEIGHT_CLOSE_API_URL = "https://open.douyin.com/api/webcast/v1/lightweight_room/close/";
    
    /**
     * 清理和验证access_token
     * @param accessToken 原始access_token
     * @return 清理后的access_token
     */
    public static String cleanAndValidateAccessToken(String accessToken) {
        // A null or empty token comes back unchanged and only a warning is logged, so callers
        // still need their own emptiness check.
        if (accessToken == null || accessToken.isEmpty()) {
            Log.w(TAG, "access_token为空");
            return accessToken;
        }
        
        // 清理前后空格
        String cleaned = accessToken.trim();
        
        // 清理中间空格（如果存在）
        cleaned = cleaned.replaceAll("\\s+", "");
        
        // The result is compared with the untouched input, so leading, trailing and inner
        // whitespace all count; for example " ab c " becomes "abc", and lengths 6 and 3 are
        // logged.
        if (!cleaned.equals(accessToken)) {
            Log.d(TAG, "发现token包含空白字符，已清理");
            Log.d(TAG, "原始token长度: " + accessToken.length());
            Log.d(TAG, "清理后token长度: " + cleaned.length());
        }
        
        // 验证token长度（access_token通常都很长）
        if (cleaned.length() < 10) {
            // A short token is only warned about; the cleaned value is still returned.
            Log.w(TAG, "access_token长度异常，可能无效: " + cleaned.length());
        }
        
        return cleaned;
    }
    
    /**
     * 外部关播回调接口
     */
    public interface ExternalCloseCallback {
        /**
         * When a worker thread delivers a result, these run on the main thread; the early input
         * checks in the execute methods call onFailed directly on the caller's thread.
         */
        void onSuccess(String response);
        void onFailed(String error);
    }
    
    /**
     * 执行外部关播（不带Access Token）
     * @param extraParams SDK提供的关播参数JSON字符串
     * @param callback 回调
     */
    public static void executeExternalClose(String extraParams, ExternalCloseCallback callback) {
        // Passes a null token to the delegate, whose checks then end the call through onFailed
        // without starting a thread: first for an empty extraParams, and otherwise for the empty
        // token.
        executeExternalCloseWithToken(extraParams, null, callback);
    }

    /**
     * 执行外部关播（参考iOS实现）
     * @param extraParams SDK提供的关播参数JSON字符串
     * @param accessToken Access Token
     * @param openRoomId 房间ID（可选）
     * @param callback 回调
     */
    public static void executeExternalCloseIOSStyle(String extraParams, String accessToken, String openRoomId, ExternalCloseCallback callback) {
        // Only the token is required here; extraParams and openRoomId may be null or empty, and
        // the token is used as given, without trimming.
        if (accessToken == null || accessToken.isEmpty()) {
            if (callback != null) {
                callback.onFailed("access_token为空，无法执行外部关播");
            }
            return;
        }
        
        // The request runs on a new thread because Android throws NetworkOnMainThreadException for
        // network I/O on the main thread.
        new Thread(() -> {
            try {
                Log.d(TAG, "开始执行外部关播（参考iOS实现）");
                Log.d(TAG, "extraParams: " + extraParams);
                Log.d(TAG, "openRoomId: " + openRoomId);
                Log.d(TAG, "原始token长度: " + accessToken.length());
                
                // 构建HTTP头
                Map<String, String> headers = new HashMap<>();
                
                // 添加open_room_id（如果有）
                if (openRoomId != null && !openRoomId.isEmpty()) {
                    // The room id goes in first, so a key of the same name in
                    // close_header_param_map replaces it.
                    headers.put("open_room_id", openRoomId);
                }
                
                // 从extraParams中解析SDK提供的请求头和请求体参数
                String requestBody = "";
                if (extraParams != null && !extraParams.isEmpty()) {
                    try {
                        // If this parse fails, only a warning is logged and the request still goes
                        // out with the room-id and token headers and an empty body.
                        JSONObject params = new JSONObject(extraParams);
                        
                        // 添加close_header_param_map中的非空参数到请求头
                        JSONObject headerParamMap = params.optJSONObject("close_header_param_map");
                        if (headerParamMap != null) {
                            Iterator<String> keys = headerParamMap.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                // Entries whose value is empty are skipped, so they never reach
                                // the request.
                                String value = headerParamMap.optString(key);
                                if (value != null && !value.isEmpty()) {
                                    headers.put(key, value);
                                }
                            }
                            Log.d(TAG, "添加了close_header_param_map到请求头: " + headerParamMap.toString());
                        }
                        
                        // 提取close_body_param_str作为请求体
                        requestBody = params.optString("close_body_param_str", "");
                        Log.d(TAG, "close_body_param_str: " + (requestBody.isEmpty() ? "(空)" : requestBody));
                    } catch (Exception e) {
                        Log.w(TAG, "解析extraParams失败: " + e.getMessage());
                    }
                }
                
                // 添加token相关的请求头
                headers.put("access_token", accessToken);
                // With access_token, the token is sent under three header names; because they are
                // put after the SDK map, they replace any SDK header that has the same key.
                headers.put("access-token", accessToken);
                headers.put("Authorization", "Bearer " + accessToken);

                
                // 构建最终请求头
                Map<String, String> finalHeaders = new HashMap<>();
                // The copy holds the same entries as headers; nothing else is added before
                // sending.
                finalHeaders.putAll(headers);
                
                // Every occurrence of the token, including the Bearer value, is replaced with ***
                // in the logged header dump.
                Log.d(TAG, "最终HTTP请求头: " + finalHeaders.toString().replace(accessToken, "***"));
                Log.d(TAG, "请求体: " + (requestBody.isEmpty() ? "(空)" : requestBody));
                
                // 发送HTTP POST请求到抖音开放平台API
                String response = executeHttpPost(LIGHTWEIGHT_CLOSE_API_URL, finalHeaders, requestBody);
                
                // 检查响应状态
                boolean isSuccess = isSuccessResponse(response);
                
                // 回调结果
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The callback is null-checked inside the posted runnable; response and
                    // isSuccess are captured as effectively final locals from the worker.
                    if (callback != null) {
                        if (isSuccess) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed("API返回错误: " + response);
                        }
                    }
                });
                
            } catch (Exception e) {
                // Any exception, including an IOException from the POST or a timeout, is turned
                // into onFailed on the main thread, with the exception message appended.
                Log.e(TAG, "外部关播异常", e);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) {
                        callback.onFailed("外部关播异常: " + e.getMessage());
                    }
                });
            }
        }).start();
    }
    
    /**
     * 通过HTTP POST请求执行外部关播
     * @param openRoomId 房间ID
     * @param accessToken 抖音开放平台的Access Token
     * @param callback 回调
     */
    public static void executeExternalCloseWithRoomId(String openRoomId, String accessToken, ExternalCloseCallback callback) {
        // Both values are required, and the room id is checked first, so a call missing both
        // reports the room id.
        if (openRoomId == null || openRoomId.isEmpty()) {
            if (callback != null) {
                callback.onFailed("房间ID为空，无法执行外部关播");
            }
            return;
        }
        
        if (accessToken == null || accessToken.isEmpty()) {
            if (callback != null) {
                callback.onFailed("access_token为空，无法执行外部关播");
            }
            return;
        }
        
        new Thread(() -> {
            try {
                Log.d(TAG, "使用房间ID进行外部关播: " + openRoomId);
                
                // 构建请求参数
                String postData = "access_token=" + accessToken + "&open_room_id=" + openRoomId;
                
                // 设置HTTP头
                Map<String, String> headers = new HashMap<>();
                // Declares form encoding for the body built above; for example, token abc and room
                // 42 give access_token=abc&open_room_id=42, with both values joined in exactly as
                // passed.
                headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                
                Log.d(TAG, "请求头: " + headers.toString());
                // Only the body is masked; the header map holds just Content-Type.
                Log.d(TAG, "请求体: " + postData.replace(accessToken, "***"));
                
                // 发送HTTP POST请求
                String response = executeHttpPost(LIGHTWEIGHT_CLOSE_API_URL, headers, postData);
                
                // 检查响应状态
                boolean isSuccess = isSuccessResponse(response);
                
                // 回调结果
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) {
                        if (isSuccess) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed("API返回错误: " + response);
                        }
                    }
                });
                
            } catch (Exception e) {
                Log.e(TAG, "外部关播异常", e);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) {
                        callback.onFailed("外部关播异常: " + e.getMessage());
                    }
                });
            }
        }).start();
    }
    
    /**
     * 带Access Token的外部关播
     * @param extraParams SDK提供的关播参数JSON字符串
     * @param accessToken 抖音开放平台的Access Token
     * @param callback 回调
     */
    public static void executeExternalCloseWithToken(String extraParams, String accessToken, ExternalCloseCallback callback) {
        // Unlike the variant with optional parameters, this one needs a non-empty extraParams.
        if (extraParams == null || extraParams.isEmpty()) {
            if (callback != null) {
                callback.onFailed("extraParams参数为空，无法执行外部关播");
            }
            return;
        }
        
        if (accessToken == null || accessToken.isEmpty()) {
            if (callback != null) {
                callback.onFailed("access_token为空，无法执行外部关播");
            }
            return;
        }
        
        new Thread(() -> {
            // Here an unparsable extraParams throws out of the JSONObject constructor into the
            // outer catch, so the callback gets the exception message and no request is sent.
            try {
                // 首先尝试使用SDK提供的关播参数
                JSONObject params = new JSONObject(extraParams);
                
                // 构建HTTP请求头
                Map<String, String> headers = new HashMap<>();
                
                // 从extraParams中提取请求头信息
                JSONObject headerMap = params.optJSONObject("close_header_param_map");
                if (headerMap != null) {
                    Iterator<String> keys = headerMap.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Every key is copied, including those with empty values, unlike the
                        // variant that skips empty ones.
                        headers.put(key, headerMap.optString(key));
                    }
                }
                
                // 构建请求体
                String requestBody = params.optString("close_body_param_str");
                
                // 如果SDK提供的参数为空，使用标准API格式
                if ((headerMap == null || headerMap.length() == 0) && 
                    (requestBody == null || requestBody.isEmpty())) {
                    
                    // Chosen only when the header map is missing or empty and the body is empty;
                    // for example, {"close_header_param_map":{},"close_body_param_str":""} ends up
                    // here, while an empty map with a non-empty body goes to the other branch.
                    Log.d(TAG, "SDK提供的关播参数为空，使用标准API格式");
                    
                    // access_token作为URL查询参数
                    String url = LIGHTWEIGHT_CLOSE_API_URL + "?access_token=" + accessToken;
                    
                    // executeHttpPostWithUrl sets its own Content-Type and then applies these
                    // headers, so this value, without a charset, is the one actually sent.
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    
                    // 发送HTTP POST请求（参数在URL中，请求体为空）
                    String response = executeHttpPostWithUrl(url, headers, "");
                    
                    // 检查响应状态
                    boolean isSuccess = isSuccessResponse(response);
                    
                    // 回调结果
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (callback != null) {
                            if (isSuccess) {
                                callback.onSuccess(response);
                            } else {
                                callback.onFailed("API返回错误: " + response);
                            }
                        }
                    });
                    
                } else {
                    // 使用SDK提供的参数
                    
                    // 添加access_token到请求头
                    headers.put("access-token", accessToken);
                    // In this branch the token is sent as access-token and as a Bearer
                    // Authorization header, replacing any SDK entries with those keys.
                    headers.put("Authorization", "Bearer " + accessToken);
                    
                    // 如果请求体为空，构建标准参数
                    if (requestBody == null || requestBody.isEmpty()) {
                        // Reached only when the SDK gave headers but no body: the body becomes
                        // {"access_token":"<token>"}, sent as JSON. Otherwise the SDK body is
                        // sent, and Content-Type comes from the SDK headers or falls back to form
                        // encoding in executeHttpPost.
                        JSONObject bodyParams = new JSONObject();
                        bodyParams.put("access_token", accessToken);
                        requestBody = bodyParams.toString();
                        headers.put("Content-Type", "application/json; charset=UTF-8");
                    }
                    
                    // The token is masked in both log lines, whether it sits in a header or in the
                    // generated JSON body.
                    Log.d(TAG, "请求头: " + headers.toString().replace(accessToken, "***"));
                    Log.d(TAG, "请求体: " + requestBody.replace(accessToken, "***"));
                    
                    // 发送HTTP POST请求
                    String response = executeHttpPost(LIGHTWEIGHT_CLOSE_API_URL, headers, requestBody);
                    
                    // 检查响应状态
                    boolean isSuccess = isSuccessResponse(response);
                    
                    // 回调结果
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (callback != null) {
                            if (isSuccess) {
                                callback.onSuccess(response);
                            } else {
                                callback.onFailed("API返回错误: " + response);
                            }
                        }
                    });
                }
                
            } catch (Exception e) {
                // Also catches the JSON parse failure of extraParams and any network error from
                // either branch.
                Log.e(TAG, "外部关播异常", e);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) {
                        callback.onFailed("外部关播异常: " + e.getMessage());
                    }
                });
            }
        }).start();
    }
    
    /**
     * 执行HTTP POST请求
     * @param urlString 请求URL
     * @param headers 请求头
     * @param requestBody 请求体
     * @return 响应内容
     */
    private static String executeHttpPost(String urlString, Map<String, String> headers, String requestBody) throws IOException {
        // Shared by the room-id path and by the SDK-parameter paths; it returns the response text
        // or throws IOException to the caller's catch.
        URL url = new URL(urlString);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        
        try {
            // 设置基本请求参数
            connection.setRequestMethod("POST");
            // setDoOutput(true) is what allows getOutputStream to be used for the body.
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            // The connect timeout is 10 seconds and the read timeout 30 seconds; a timeout throws
            // SocketTimeoutException, an IOException, which reaches the execute method's catch.
            connection.setConnectTimeout(10000); // 10秒连接超时
            connection.setReadTimeout(30000);    // 30秒读取超时
            
            // 设置User-Agent
            connection.setRequestProperty("User-Agent", "SampleCo-Android-App/1.0");
            connection.setRequestProperty("Accept", "application/json");
            
            // 设置请求头
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // Caller headers are applied after User-Agent and Accept, so a caller value
                    // for either replaces the default.
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            
            // 确保Content-Type头正确设置（如果headers中没有指定）
            if (headers == null || !headers.containsKey("Content-Type")) {
                // containsKey matches the key exactly, so only a caller key spelled "Content-Type"
                // stops this form-encoded default.
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            }
            
            // 写入请求体（非空时）
            if (requestBody != null && !requestBody.isEmpty()) {
                try (OutputStream os = connection.getOutputStream()) {
                    // The body is written as UTF-8 bytes, so the length written is in bytes, not
                    // characters.
                    byte[] input = requestBody.getBytes("UTF-8");
                    os.write(input, 0, input.length);
                    os.flush();
                }
            }
            
            // 获取响应码
            int responseCode = connection.getResponseCode();
            Log.d(TAG, "HTTP响应码: " + responseCode);
            
            // 读取响应内容
            BufferedReader reader;
            // Non-2xx replies are read from the error stream and returned as text rather than
            // thrown, leaving isSuccessResponse to decide.
            if (responseCode >= 200 && responseCode < 300) {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            } else {
                reader = new BufferedReader(new InputStreamReader(connection.getErrorStream(), "UTF-8"));
            }
            
            StringBuilder response = new StringBuilder();
            String line;
            // readLine drops line breaks, so a multi-line reply is joined into one line, which
            // leaves JSON parsing unchanged.
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
            reader.close();
            
            String responseText = response.toString();
            Log.d(TAG, "HTTP响应内容: " + responseText);
            
            return responseText;
            
        } finally {
            // disconnect runs in finally, so the connection is released even when writing or
            // reading throws.
            connection.disconnect();
        }
    }
    
    /**
     * 执行HTTP POST请求（支持自定义URL，用于标准API格式）
     * @param fullUrl 完整的请求URL（包含查询参数）
     * @param headers 请求头
     * @param requestBody 请求体
     * @return 响应内容
     */
    private static String executeHttpPostWithUrl(String fullUrl, Map<String, String> headers, String requestBody) throws IOException {
        // Used by the branch with no SDK parameters, where the URL already carries access_token as
        // a query parameter.
        URL url = new URL(fullUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        
        try {
            // 设置基本请求参数
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setConnectTimeout(10000); // 10秒连接超时
            connection.setReadTimeout(30000);    // 30秒读取超时
            
            // 设置User-Agent
            connection.setRequestProperty("User-Agent", "SampleCo-Android-App/1.0");
            connection.setRequestProperty("Accept", "application/json");
            // This default is set before the caller headers, so any caller Content-Type replaces
            // it; executeHttpPost instead sets its default only when the key is absent.
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            
            // 设置请求头
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            
            // 写入请求体（POST-FORM方式，可为空）
            if (requestBody != null) {
                try (OutputStream os = connection.getOutputStream()) {
                    if (!requestBody.isEmpty()) {
                        byte[] input = requestBody.getBytes("UTF-8");
                        os.write(input, 0, input.length);
                    }
                    os.flush();
                }
            }
            
            // 获取响应码
            int responseCode = connection.getResponseCode();
            Log.d(TAG, "HTTP响应码: " + responseCode);
            // The regex masks the query value up to the next ampersand; for example,
            // ?access_token=abc&x=1 is logged as ?access_token=***&x=1.
            Log.d(TAG, "请求URL: " + fullUrl.replaceAll("access_token=[^&]*", "access_token=***"));
            
            // 读取响应内容
            BufferedReader reader;
            if (responseCode >= 200 && responseCode < 300) {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            } else {
                reader = new BufferedReader(new InputStreamReader(connection.getErrorStream(), "UTF-8"));
            }
            
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
            reader.close();
            
            String responseText = response.toString();
            Log.d(TAG, "HTTP响应内容: " + responseText);
            
            return responseText;
            
        } finally {
            connection.disconnect();
        }
    }
    
    /**
     * 检查响应是否成功
     * @param response API响应内容
     * @return 是否成功
     */
    private static boolean isSuccessResponse(String response) {
        // An empty reply counts as failure.
        if (response == null || response.isEmpty()) {
            return false;
        }
        
        try {
            JSONObject jsonResponse = new JSONObject(response);
            // A missing err_no defaults to -1, so only an explicit 0 passes: {"err_no":0} is
            // success, while {"data":{}} and a non-JSON page (which throws and is caught) are
            // failures.
            int errNo = jsonResponse.optInt("err_no", -1);
            return errNo == 0;
        } catch (Exception e) {
            Log.e(TAG, "解析响应失败", e);
            return false;
        }
    }
    
    /**
     * 从响应中解析错误信息
     * @param response API响应内容
     * @return 错误信息
     */
    public static String getErrorMessage(String response) {
        // Builds text for display from the reply's fields rather than returning a boolean like
        // isSuccessResponse.
        if (response == null || response.isEmpty()) {
            return "响应为空";
        }
        
        try {
            JSONObject jsonResponse = new JSONObject(response);
            int errNo = jsonResponse.optInt("err_no", -1);
            // Missing fields fall back to -1 and 未知错误; for example, {"err_no":5,"err_msg":"x"}
            // gives 错误码: 5, 错误信息: x.
            String errMsg = jsonResponse.optString("err_msg", "未知错误");
            return "错误码: " + errNo + ", 错误信息: " + errMsg;
        } catch (Exception e) {
            // For a reply that is not JSON, the raw text is returned after the prefix.
            return "解析响应失败: " + response;
        }
    }
    
    /**
     * 验证extraParams格式
     * @param extraParams 参数字符串
     * @return 是否有效
     */
    public static boolean isValidExtraParams(String extraParams) {
        if (extraParams == null || extraParams.isEmpty()) {
            return false;
        }
        
        try {
            JSONObject params = new JSONObject(extraParams);
            // Either key being present is enough, whatever its value: {"close_body_param_str":""}
            // is valid, while {} and non-JSON text are not.
            return params.has("close_header_param_map") || params.has("close_body_param_str");
        } catch (Exception e) {
            Log.e(TAG, "验证extraParams格式失败", e);
            return false;
        }
    }
    
    /**
     * 获取外部关播参数说明
     * @param extraParams 参数字符串
     * @return 参数说明
     */
    public static String getExtraParamsDescription(String extraParams) {
        if (extraParams == null || extraParams.isEmpty()) {
            return "extraParams为空";
        }
        
        try {
            JSONObject params = new JSONObject(extraParams);
            StringBuilder desc = new StringBuilder();
            desc.append("外部关播参数:\n");
            
            if (params.has("close_header_param_map")) {
                // getJSONObject throws if the key holds something other than an object; the catch
                // below turns that into a format-error message.
                JSONObject headerMap = params.getJSONObject("close_header_param_map");
                desc.append("请求头参数: ").append(headerMap.length()).append("个");
                desc.append("\n");
                // 如果请求头为空，给出提示
                if (headerMap.length() == 0) {
                    // An empty header map gets a hint line, since that map is where the token
                    // headers would otherwise come from.
                    desc.append("  (请求头为空，可能需要手动添加access_token)\n");
                }
            }
            
            if (params.has("close_body_param_str")) {
                String body = params.getString("close_body_param_str");
                desc.append("请求体长度: ").append(body.length()).append("字符");
                if (body.isEmpty()) {
                    // An empty body gets a note appended on the same line as its length.
                    desc.append("  (请求体为空，将自动构建)");
                }
            }
            
            return desc.toString();
        } catch (Exception e) {
            // Any parse or type error comes back as descriptive text; this method does not throw.
            return "extraParams格式错误: " + e.getMessage();
        }
    }
}
