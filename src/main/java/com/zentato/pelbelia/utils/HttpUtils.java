/*
 * Wraps one shared OkHttpClient to send asynchronous DELETE, GET, form POST, JSON POST, multipart
 * upload and file download requests, and turns each reply into a typed result. Most request
 * methods build their headers, enqueue the call and pass the reply to handleResponse.
 * handleResponse reads the callback's generic argument by reflection so Gson can decode the
 * ApiResponse envelope. The direct JSON variant does the same with BaseResponse and
 * IDirectResponse. IResponse and IDirectResponse results are posted to the main thread through
 * handler. Download listener calls run on the OkHttp worker thread. reInit swaps the client, and
 * later calls pick up the new one.
 */
package com.zentato.pelbelia.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentato.pelbelia.entity.ApiResponse;
import com.zentato.pelbelia.entity.UserEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.json.JSONObject;

/**
 * 单例封装OkHttpClient的Http工具类
 *
 */
public class HttpUtils {
    /**
     * Log tag passed to every KLog call in this class.
     */
    public static final String TAG = "HttpUtils";

    /**
     * Request methods read this field without locking, so each newCall uses whichever client was
     * last assigned. Calls enqueued before a reInit finish on the client that created them.
     */
    private volatile OkHttpClient client; // 使用volatile确保可见性

    /**
     * Bound to the main Looper. Every IResponse and IDirectResponse callback goes through post on
     * it, so receivers can touch UI directly; the download listener is the one path that bypasses
     * it.
     */
    private final Handler handler; // 主线程执行回调

    /**
     * Shared Gson used to serialize JSON request bodies and to decode both response envelopes;
     * some log lines build a separate Gson just for printing.
     */
    private final Gson gson = new Gson();

    /**
     * Assigned once by getInstance, under the class lock.
     */
    private static HttpUtils instance;

    /**
     * Private so that getInstance is the only way to get an instance. Uses the same SSL parameters
     * from HttpsUtils and the same 15-second connect, read and write timeouts as reInit. Passing
     * the main Looper explicitly lets the handler be built from any thread.
     */
    private HttpUtils() {
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        client = new OkHttpClient.Builder().
                        sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager).
                // 设置连接超时
                connectTimeout(15, TimeUnit.SECONDS).
                // 设置读取超时
                readTimeout(15, TimeUnit.SECONDS).
                // 设置写入超时
                writeTimeout(15, TimeUnit.SECONDS).
                // 构建OkHttpClient对象
                build();

        // 初始化主线程处理器
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 获取单例实例
     */
    public static HttpUtils getInstance() {
        // The outer null test skips the lock once the instance exists. The inner test, inside the
        // lock, ensures two threads racing here construct only one HttpUtils. KLog.init(true) runs
        // only on calls that still see no instance.
        if (instance == null) {
            KLog.init(true);
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 动态刷新 OkHttpClient 单例
     * 用于在网络状态变化后重新生成客户端
     */
    public synchronized void reInit() {
        // Rebuilds the client with exactly the constructor's settings and assigns it in a single
        // write. synchronized serializes concurrent rebuilds, so each one fully finishes before
        // the next begins.
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        client = new OkHttpClient.Builder().
                        sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager).
                // 设置连接超时
                connectTimeout(15, TimeUnit.SECONDS).
                // 设置读取超时
                readTimeout(15, TimeUnit.SECONDS).
                // 设置写入超时
                writeTimeout(15, TimeUnit.SECONDS).
                // 构建OkHttpClient对象
                build();
        KLog.i(TAG, "HttpUtils re-initialized due to network change");
    }

    /**
     * 泛型检测辅助方法 - 使用Class精确匹配
     */
    private <T> Type getResponseType(IResponse<T> response) {
        // Only the interfaces that the callback's concrete class declares directly are inspected.
        // An anonymous new IResponse<UserEntity>(){} records UserEntity here. A raw IResponse, or
        // a class that gets IResponse only through a superclass, has no matching ParameterizedType
        // and reaches the final throw. handleResponse catches that exception and reports it
        // through onFailure.
        Type[] interfaces = response.getClass().getGenericInterfaces();

        for (Type type : interfaces) {
            if (type instanceof ParameterizedType) {
                ParameterizedType paramType = (ParameterizedType) type;
                // The raw type must be IResponse itself; unlike the direct variant, sub-interfaces
                // of IResponse are not matched.
                if (paramType.getRawType().equals(IResponse.class)) {
                    Type[] actualTypes = paramType.getActualTypeArguments();
                    if (actualTypes.length > 0) {
                        return actualTypes[0];
                    }
                    throw new IllegalStateException("IResponse未定义泛型参数");
                }
            }
        }
        throw new IllegalStateException("未找到IResponse的泛型类型");
    }

    /**
     * 检测IDirectResponse<T>接口的泛型参数类型
     */
    private <T> Type getResponseTypeDirect(IDirectResponse<T> response) {
        // Any exception, including a failed cast of the raw type to Class, is swallowed and the
        // method falls back to Object.class. With Object as the argument, Gson decodes the data
        // field into its default map and list structures instead of a typed object.
        try {
            // 遍历所有接口
            for (Type type : response.getClass().getGenericInterfaces()) {
                if (type instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) type;
                    // 校验原始类型是否为IDirectResponse及子接口
                    if (IDirectResponse.class.isAssignableFrom((Class<?>) parameterizedType.getRawType())) {
                        return parameterizedType.getActualTypeArguments()[0]; // 返回泛型实参
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 默认返回Object.class避免崩溃
        return Object.class;
    }

    /**
     * Returns the byte count unchanged, boxed as a Long, for DownloadCallback.onProgressStr; no
     * unit conversion happens.
     */
    private Long formatFileSize(long size){
        return size;
    }

    /**
     * 异步DELETE请求
     *
     * @param url      请求地址
     * @param callback 回调接口
     */
    public <T> void doDeleteAsync(String url, final IResponse<T> callback) {
        // The scheme test uses contains, so a matching substring anywhere in the URL passes. If it
        // fails, the method returns without calling the callback at all.
        KLog.i(HttpUtils.TAG, url);
        if (!url.contains("http://") && !url.contains("https://")) return;

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .delete();

        // Unlike GET and POST, DELETE has no login-URL exemption; the Token header is sent
        // whenever OkHttpHelper has a non-empty token.
        String token = OkHttpHelper.getToken();
        if (token != null && !token.isEmpty()) {
            requestBuilder.addHeader("Token", token);
        }

        // The language header depends only on LanguageInjector.isChinese(): zh-CN if true, en-US
        // otherwise.
        requestBuilder.addHeader("Accept-Language", LanguageInjector.isChinese() ? "zh-CN" : "en-US");

        Request request = requestBuilder.build();

        // OkHttp runs both callback methods on its own worker thread, so the failure result is
        // built inside handler.post to reach the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    ApiResponse<T> failResponse = new ApiResponse<>();
                    // -1 marks a transport failure, such as a timeout or refused connection, as
                    // distinct from any code the server sends in its envelope.
                    failResponse.setCode(-1);
                    failResponse.setMessage(e.getMessage());

                    callback.onFailure(failResponse);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // handleResponse reads the body and decides between success and failure itself,
                // and posts to the main thread on every path.
                handleResponse(response, callback);
            }
        });
    }

    /**
     * 异步GET请求
     *
     * @param url      请求地址
     * @param callback 回调接口
     */
    public <T> void doGetAsync(String url, final IResponse<T> callback) {
        KLog.i(HttpUtils.TAG, url);
        // An unsupported URL makes the call return silently, so the caller's callback never fires.
        if (!url.contains("http://") && !url.contains("https://")) return;

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .get();

        // Any URL containing api/admin/login is sent without the Token header, because login is
        // where the token is obtained.
        if (!url.contains("api/admin/login")) {
            String token = OkHttpHelper.getToken();
            if (token != null && !token.isEmpty()) {
                requestBuilder.addHeader("Token", token);
            }
        }

        requestBuilder.addHeader("Accept-Language", LanguageInjector.isChinese() ? "zh-CN" : "en-US");

        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    ApiResponse<T> failResponse = new ApiResponse<>();
                    failResponse.setCode(-1);
                    failResponse.setMessage(e.getMessage());

                    callback.onFailure(failResponse);

                    // Logs the failure envelope after the callback has run, still on the main
                    // thread.
                    KLog.i(HttpUtils.TAG, new Gson().toJson(failResponse));
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                handleResponse(response, callback);
            }
        });
    }

    /**
     * 异步POST请求
     *
     * @param url      请求地址
     * @param paramMap 请求参数
     * @param callback 回调接口
     */
    public <T> void doPostAsync(String url, HashMap<String, Object> paramMap, final IResponse<T> callback) {
        KLog.i(HttpUtils.TAG, url);
        if (!url.contains("http://") && !url.contains("https://")) return;
        // The parameter map is logged before the form is built; a null map logs as null.
        KLog.i(HttpUtils.TAG, new Gson().toJson(paramMap));

        // 构建表单
        FormBody.Builder formBuilder = new FormBody.Builder();
        // A null or empty map produces an empty form body. Each value goes through String.valueOf,
        // so a null value is sent as the text null, and a nested object is sent as its toString.
        if (paramMap != null && !paramMap.isEmpty()) {
            for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                formBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(formBuilder.build());

        // Same login exemption as doGetAsync. The mobile login path is not exempt here, unlike in
        // doPostJsonAsync.
        if (!url.contains("api/admin/login")) {
            String token = OkHttpHelper.getToken();
            if (token != null && !token.isEmpty()) {
                requestBuilder.addHeader("Token", token);
            }
        }

        requestBuilder.addHeader("Accept-Language", LanguageInjector.isChinese() ? "zh-CN" : "en-US");

        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    ApiResponse<T> failResponse = new ApiResponse<>();
                    failResponse.setCode(-1);
                    failResponse.setMessage(e.getMessage());

                    callback.onFailure(failResponse);
                    KLog.i(HttpUtils.TAG, new Gson().toJson(failResponse));
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handleResponse(response, callback);
            }
        });
    }

    /**
     * 异步POST请求 (JSON Body)
     * <p>
     * [特性] URL 含 /yun/ 时不添加 Token 请求头。
     *
     * @param url      请求地址
     * @param paramMap 请求参数
     * @param callback 回调接口
     * @param <T>      数据类型
     */
    public <T> void doPostJsonAsync(String url, HashMap<String, Object> paramMap, final IResponse<T> callback) {
        KLog.i(HttpUtils.TAG, url);
        KLog.i(HttpUtils.TAG, new Gson().toJson(paramMap));

        // 1. 构造JSON请求体
        String jsonStr = gson.toJson(paramMap);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);

        // 2. URL合法性校验
        if (!url.contains("http://") && !url.contains("https://")) return;

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(body);

        // 3. Token注入逻辑 (区分本地/云端)
        // 跳过登录接口
        if (!url.contains("api/admin/login") && !url.contains("api/admin/mobileLogin") && !url.contains("/yun/")) {
            String token = OkHttpHelper.getToken();
            if (token != null && !token.isEmpty()) {
                requestBuilder.addHeader("Token", token);
            }
        }

        requestBuilder.addHeader("Accept-Language", LanguageInjector.isChinese() ? "zh-CN" : "en-US");

        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    ApiResponse<T> failResponse = new ApiResponse<>();
                    failResponse.setCode(-1);
                    failResponse.setMessage(e.getMessage());

                    // 回调失败
                    callback.onFailure(failResponse);
                    KLog.i(HttpUtils.TAG, new Gson().toJson(failResponse));
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Same envelope handling as the form POST: only an ApiResponse code of 200 reaches
                // onSuccess.
                handleResponse(response, callback);
            }
        });
    }

    /**
     * 异步POST请求 (JSON Body, 直接返回数据)
     *
     * @param url      请求地址
     * @param paramMap 请求参数
     * @param callback 回调接口
     */
    public <T> void doPostJsonDirectAsync(String url, HashMap<String, Object> paramMap, IDirectResponse<T> callback) {
        KLog.i(HttpUtils.TAG, url);
        KLog.i(HttpUtils.TAG, new Gson().toJson(paramMap));

        // The JSON is built with the shared gson, separately from the throwaway Gson used for the
        // log line above.
        String jsonStr = gson.toJson(paramMap);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonStr);

        if (!url.contains("http://") && !url.contains("https://")) return;

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(requestBody);

        // 注入请求头
        requestBuilder.addHeader("Accept-Language", LanguageInjector.isChinese() ? "zh-CN" : "en-US");

        // 添加Token
        UserEntity user = new Gson().fromJson(SPUtils.getInstance().getString("userInfo"), UserEntity.class);
        // The token comes from the userInfo JSON stored in SPUtils rather than from OkHttpHelper.
        // It is sent raw in an Authorization header with no scheme prefix. If the stored JSON
        // decodes to null, no authorization header is added.
        if (user != null) {
            if (!user.getToken().isEmpty()) {
                requestBuilder.addHeader("Authorization", user.getToken());
            }
        }

        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    // The failure uses BaseResponse with the string code error, so it never equals
                    // the SUCCEED code that handleDirectResponse checks for success.
                    BaseResponse<T> failResponse = new BaseResponse<T>();
                    failResponse.setCode("error");
                    failResponse.setMsg(e.getMessage());
                    callback.onFailure(failResponse);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // handleDirectResponse decodes a BaseResponse envelope in place of ApiResponse.
                handleDirectResponse(response, callback);
            }
        });

    }

    /**
     * 异步文件上传请求
     * <p>
     * [功能] 构建 Multipart/Form-Data 请求，包含 file 和 path 参数。
     *
     * @param url      上传接口
     * @param file     文件
     * @param path     存储路径 (如 avatar)
     * @param token    鉴权 Token
     * @param listener 进度监听
     * @param callback 结果回调
     */
    public void uploadFileAsync(String url, File file, String path, String token, UploadProgressListener listener, IResponse<String> callback) {

        // The MIME type is guessed from the file name extension; for example, photo.jpg maps to
        // image/jpeg. A name with no known extension falls back to application/octet-stream.
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        // 如果猜测不出，默认使用二进制流
        if (contentType == null) {
            contentType = "application/octet-stream";
        }
        final MediaType mediaType = MediaType.parse(contentType);

        // 1. 使用自定义 ProgressRequestBody 包裹原始文件
        RequestBody fileBody = new ProgressRequestBody(file, mediaType, new ProgressRequestBody.ProgressListener() {
            @Override
            public void onProgress(long currentBytesWritten, long totalBytes) {
                if (listener != null) {
                    // 注意：此方法回调在子线程，如需更新UI需切回主线程，这里透传给外部处理切线程
                    // progress int 参数暂时传0或自行计算，这里主要传递字节数让外部算百分比
                    listener.onProgress(0, currentBytesWritten, totalBytes);
                }
            }
        });

        // 2. 构建 Multipart 请求体，包含路径参数
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .addFormDataPart("path", path);

        // No URL check is done before Request.Builder.url, so OkHttp throws on the caller's thread
        // for a malformed URL instead of calling the callback.
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(requestBodyBuilder.build());

        // Accept-Language is attached only together with a non-empty token; without a token, the
        // upload carries neither header.
        if (token != null && !token.isEmpty()) {
            requestBuilder.addHeader("Token", token)
                    .addHeader("Accept-Language", LanguageInjector.isChinese() ? "zh-CN" : "en-US");
        }

        client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    ApiResponse<String> fail = new ApiResponse<>();
                    fail.setCode(-1);
                    fail.setMessage(e.getMessage());

                    callback.onFailure(fail);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A successful reply must be an ApiResponse envelope whose data decodes as a
                // String.
                handleResponse(response, callback);
            }
        });
    }

    /**
     * 上传文件，将返回的图片保存到本地后回调其路径
     */
    public void uploadFileAsync(Context context, String url, File file, String path, String token, UploadProgressListener listener, IResponse<String> callback) {
        // 校验文件
        if (file == null || !file.exists() || !file.isFile()) {
            // 文件不存在直接当作失败，交给 ViewModel 处理跳页逻辑
            ApiResponse<String> fail = new ApiResponse<>();
            fail.setCode(-1);
            fail.setMessage("文件不存在");
            // The missing-file failure is posted rather than called directly, so it reaches the
            // callback on the main thread like every network result.
            handler.post(() -> callback.onFailure(fail));
            return;
        }

        // 1. mime
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        // Same extension-based guess as the other file uploads, with the octet-stream fallback
        // folded into a single expression.
        MediaType mediaType = MediaType.parse(
                contentType == null ? "application/octet-stream" : contentType
        );

        // 2. 进度 body
        RequestBody fileBody = new ProgressRequestBody(
                file,
                mediaType,
                new ProgressRequestBody.ProgressListener() {
                    @Override
                    public void onProgress(long currentBytesWritten, long totalBytes) {
                        if (listener != null) {
                            listener.onProgress(0, currentBytesWritten, totalBytes);
                        }
                    }
                }
        );

        // 3. multipart
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody);

        // Unlike the other upload methods, the path part is added only when path is non-empty.
        if (path != null && !path.isEmpty()) {
            builder.addFormDataPart("path", path);
        }

        // 4. request
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(builder.build());

        if (token != null && !token.isEmpty()) {
            requestBuilder.addHeader("Token", token)
                    .addHeader("Accept-Language", LanguageInjector.isChinese() ? "zh-CN" : "en-US");
        }

        // 5. async
        client.newCall(requestBuilder.build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    ApiResponse<String> fail = new ApiResponse<>();

                    // ⭐ 只有“用户取消上传”
                    if (call.isCanceled()) {
                        // Code -2 lets callers tell a cancelled upload apart from a network
                        // failure (-1). For a failure whose exception has no message, a fixed text
                        // is used instead.
                        fail.setCode(-2);
                        fail.setMessage("上传已取消");
                    } else {
                        fail.setCode(-1);
                        fail.setMessage(
                                e.getMessage() != null ? e.getMessage() : "网络请求失败"
                        );
                    }

                    callback.onFailure(fail);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // handleImageResponse reads or streams the body itself and returns early on
                // several branches. The finally block guarantees the response is closed on every
                // path, including when it throws.
                try {
                    handleImageResponse(context, response, callback);
                } finally {
                    response.close();
                }
            }

        });
    }

    /**
     * 异步上传 Uri 指向的内容
     * <p>
     * [功能] 构建 Multipart/Form-Data 请求，包含 file 和 path 参数。
     *
     * @param context  用于读取 Uri 内容
     * @param url      上传接口
     * @param uri      文件 Uri
     * @param fileName 文件名
     * @param path     存储路径
     * @param token    鉴权 Token
     * @param callback 结果回调
     */
    public void uploadUriAsync(Context context, String url, Uri uri, String fileName, String path, String token, IResponse<String> callback) {

        // 1. 构造 Multipart Body
        RequestBody body = new RequestBody() {

            // Asked when the multipart part is built. If the resolver throws or reports no type,
            // the part is labelled application/octet-stream.
            @Override
            public MediaType contentType() {
                String type = null;
                try {
                    if (uri != null) {
                        type = context.getContentResolver().getType(uri);
                    }
                } catch (Exception ignored) {}
                return MediaType.parse(
                        type != null && !type.isEmpty()
                                ? type
                                : "application/octet-stream"
                );
            }

            @Override
            public long contentLength() {
                // Looks up the size column for the Uri. Returning -1 tells OkHttp the length is
                // unknown, which makes the whole multipart body's length unknown, and it is then
                // sent with chunked transfer encoding.
                try {
                    android.database.Cursor cursor =
                            context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.SIZE}, null, null, null);

                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                int index = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
                                if (index != -1) {
                                    return cursor.getLong(index);
                                }
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                } catch (Exception ignored) {
                }
                return -1; // 不阻塞上传
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Opens a fresh stream on each write, and try-with-resources closes it. A null
                // stream becomes an IOException, which OkHttp delivers to onFailure below.
                try (InputStream is = context.getContentResolver().openInputStream(uri)) {
                    if (is == null) {
                        throw new IOException("Cannot open input stream for uri: " + uri);
                    }
                    sink.writeAll(Okio.source(is));
                }
            }
        };


        // 2. 构造 MultipartBody
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                // name="file"，filename=原始文件名
                .addFormDataPart("file", fileName, body)
                .addFormDataPart("path", path)
                .build();

        // 3. 构造 Request
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(multipartBody);

        // As with the other uploads, Accept-Language is sent only when a token is present.
        if (token != null && !token.isEmpty()) {
            builder.addHeader("Token", token)
                    .addHeader("Accept-Language", LanguageInjector.isChinese() ? "zh-CN" : "en-US");
        }

        Request request = builder.build();

        // 4. 异步执行
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    ApiResponse<String> failResponse = new ApiResponse<>();
                    failResponse.setCode(-1);
                    failResponse.setMessage(e.getMessage());

                    callback.onFailure(failResponse);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handleResponse(response, callback);
            }
        });
    }

    /**
     * 异步文件上传请求 (无进度监听)
     * <p>
     * [功能] 构建 Multipart/Form-Data 请求，包含 file 和 path 参数。
     *
     * @param url      上传接口
     * @param file     文件
     * @param path     存储路径
     * @param token    鉴权 Token
     * @param callback 结果回调
     */
    public void uploadFileAsync(String url, File file, String path, String token, IResponse<String> callback) {
        // 1. 构建请求体
        String contentType = URLConnection.guessContentTypeFromName(file.getName());
        if (contentType == null) {
            contentType = "application/octet-stream";
        }

        // The file is read when OkHttp writes the body, not here, so a file deleted before the
        // send fails in onFailure.
        RequestBody fileBody = RequestBody.create(MediaType.parse(contentType), file);

        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                // name 对应后端 @RequestParam("file") 注解名
                .addFormDataPart("file", file.getName(), fileBody)
                .addFormDataPart("path", path);

        // 2. 构造请求
        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .post(requestBodyBuilder.build());

        if (token != null && !token.isEmpty()) {
            requestBuilder.addHeader("Token", token)
                    .addHeader("Accept-Language", LanguageInjector.isChinese() ? "zh-CN" : "en-US");
        }

        // 3. 异步执行
        client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    ApiResponse<String> failResponse = new ApiResponse<>();
                    failResponse.setCode(-1);
                    failResponse.setMessage(e.getMessage());

                    callback.onFailure(failResponse);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handleResponse(response, callback);
            }
        });
    }

    /**
     * 异步文件下载
     * <p>
     * [功能] 下载文件到本地，返回 OkHttp Call 对象用于取消。
     *
     * @param url      文件URL
     * @param token    鉴权Token (可空)
     * @param savePath 本地保存绝对路径
     * @param listener 进度监听
     * @return Call 对象
     */
    public Call downloadAsync(String url, String token, String savePath, OkHttpHelper.DownloadCallback listener) {
        // Returns the Call so the caller can cancel it. Every listener method runs on the OkHttp
        // worker thread, not through handler.
        KLog.i(HttpUtils.TAG, "downloadAsync: " + url + " savePath: " + savePath);

        Request.Builder requestBuilder = new Request.Builder().url(url).get();
        if (token != null && !token.isEmpty()) {
            // The download uses a Bearer Authorization header instead of the Token header used by
            // the other requests.
            requestBuilder.addHeader("Authorization", "Bearer " + token);
        }

        // 禁止 GZIP 压缩，确保能获取到正确的 Content-Length 以供进度计算
        requestBuilder.addHeader("Accept-Encoding", "identity");

        Call call = client.newCall(requestBuilder.build());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cancelling the returned Call before or during the connection lands here, and the
                // listener gets onCancel instead of onFailure.
                if (call.isCanceled()) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                } else {
                    if (listener != null) {
                        listener.onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status or a missing body reports just the status, such as HTTP 404,
                // and closes the response so the connection is released.
                if (!response.isSuccessful() || response.body() == null) {
                    if (listener != null)
                        listener.onFailure("HTTP " + response.code());
                    response.close();
                    return;
                }

                // OkHttp reports -1 when the length is unknown, so the raw Content-Length header
                // is tried next. A header that does not parse is ignored and leaves the length
                // unknown.
                long totalLen = response.body().contentLength();

                // 容错：如果 OkHttp 获取不到长度，尝试直接读 Header
                if (totalLen <= 0) {
                    String lenHeader = response.header("Content-Length");
                    if (lenHeader != null && !lenHeader.isEmpty()) {
                        try {
                            totalLen = Long.parseLong(lenHeader);
                        } catch (NumberFormatException ignore) {
                        }
                    }
                }
                InputStream is = response.body().byteStream();
                byte[] buffer = new byte[8192];
                int len;
                long current = 0;
                // Starting at -1 means the first computed percentage, even 0, is always reported.
                int lastPercent = -1;

                // Bytes are written to savePath plus .download, so savePath only appears once the
                // transfer has fully completed.
                String tmpPath = savePath + ".download";
                File tmpFile = new File(tmpPath);

                File parent = tmpFile.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(tmpFile);

                    while ((len = is.read(buffer)) != -1) {
                        // Cancellation is checked once per 8192-byte read, so a cancel stops the
                        // loop within one buffer. The finally block still closes both streams.
                        if (call.isCanceled()) {
                            if (listener != null) {
                                listener.onCancel();
                            }
                            return;
                        }

                        fos.write(buffer, 0, len);
                        current += len;

                        if (listener != null) {
                            if (totalLen > 0) {
                                // The multiplication is done in long, so large files do not
                                // overflow. With totalLen 1000000, 61 buffers (499712 bytes) give
                                // 49 and 62 buffers (507904 bytes) give 50. Only changes in the
                                // value are reported.
                                int percent = (int) (current * 100 / totalLen);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    listener.onProgress(percent);
                                }
                            }else{
                                // With no known length, the running byte count is passed on
                                // instead of a percentage.
                                listener.onProgressStr(formatFileSize(current));
                            }
                        }
                    }
                    fos.flush();

                    // Checked again after the loop, because a cancel during the last read would
                    // otherwise still rename the file and report success.
                    if (call.isCanceled()) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                        return;
                    }

                    // onProgress(100) is sent after the rename, so listeners see completion even
                    // when the last computed percentage was 99 or the length was unknown.
                    tmpFile.renameTo(new File(savePath));
                    if (listener != null) {
                        listener.onProgress(100);
                        listener.onSuccess(savePath);
                    }
                } catch (Exception e) {
                    // Failures while writing the file, such as a full disk or an unwritable
                    // directory, arrive here and reach the listener as onFailure with the
                    // exception's message.
                    if (listener != null) {
                        listener.onFailure(e.getMessage());
                    }
                } finally {
                    // Runs on every exit, including the cancel returns inside the try. Close
                    // errors are ignored.
                    try {
                        is.close();
                    } catch (IOException ignore) {
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignore) {
                        }
                    }
                }
            }
        });

        return call;
    }

    /**
     * 解析直接返回的数据
     */
    private <T> void handleDirectResponse(Response response, IDirectResponse<T> callback) {
        try {
            // 先读取原始字符串
            String rawJson = response.body().string();
            KLog.i(TAG, rawJson);

            // 使用TypeToken精确指定泛型结构
            Type responseType = TypeToken.getParameterized(
                    BaseResponse.class,
                    getResponseTypeDirect(callback)  // 获取IDirectResponse<T>中的T类型
            ).getType();

            // 反序列化完整响应
            BaseResponse<T> baseResponse = gson.fromJson(rawJson, responseType);

            // 添加空值检查
            if (baseResponse == null) {
                // Gson returns null when the text holds no JSON value, so this branch guards
                // against an envelope-less body.
                KLog.e(TAG, "baseResponse is null! Check JSON format or TypeToken!");
                handler.post(() -> {
                    BaseResponse<T> failResponse = new BaseResponse<>();
                    failResponse.setCode("error");
                    failResponse.setMsg("服务器返回空响应");
                    callback.onFailure(failResponse);
                });
                return;
            }

            handler.post(() -> {
                // Success requires the exact, case-sensitive string SUCCEED. Any other code,
                // including null, passes the whole decoded envelope to onFailure so the caller can
                // read its msg.
                if ("SUCCEED".equals(baseResponse.getCode())) {
                    callback.onSuccess(baseResponse.getData());
                } else {
                    callback.onFailure(baseResponse);
                }
            });
        } catch (Exception e) {
            // Malformed JSON, a type mismatch or a failed body read all end here with the code
            // error and the exception's message.
            handler.post(() -> {
                BaseResponse<T> baseResponse = new BaseResponse<>();
                baseResponse.setCode("error");
                baseResponse.setMsg(e.getMessage());
                callback.onFailure(baseResponse);

            });
        }
    }

    /**
     * 处理Http响应
     *
     * @param callback 响应回调
     * @param <T>      响应数据类型
     */
    private <T> void handleResponse(Response response, IResponse<T> callback) {
        try {
            // Reads and closes the whole body. A reflection failure in getResponseType is thrown
            // after this point and ends in the catch.
            String rawJson = response.body().string();

            // For a callback declared as new IResponse<UserEntity>(){}, this yields
            // ApiResponse<UserEntity>, so data is decoded directly into UserEntity.
            Type responseType = TypeToken.getParameterized(
                    ApiResponse.class,
                    getResponseType(callback)
            ).getType();

            ApiResponse<T> apiResponse = gson.fromJson(rawJson, responseType);

            if (apiResponse == null) {
                KLog.e(TAG, "apiResponse is null! Check JSON format or TypeToken!");
                handler.post(() -> {
                    ApiResponse<T> failResponse = new ApiResponse<>();
                    failResponse.setCode(-1);
                    failResponse.setMessage("服务器返回空响应");
                    callback.onFailure(failResponse);
                });
                return;
            }

            // The decoded envelope is re-serialized for the log, so the log shows only the fields
            // that ApiResponse maps.
            KLog.i(TAG, new Gson().toJson(apiResponse));

            handler.post(() -> {
                // Only code 200 counts as success. Any other code hands the parsed envelope, with
                // its message, to onFailure.
                if (apiResponse.getCode() == 200) {
                    callback.onSuccess(apiResponse.getData());

                } else {
                    callback.onFailure(apiResponse);
                }
            });
        } catch (Exception e) {
            // Parse and read errors are reported with code -1, the same code used for transport
            // failures.
            handler.post(() -> {
                ApiResponse<T> failResponse = new ApiResponse<>();
                failResponse.setCode(-1);
                failResponse.setMessage(e.getMessage());
                callback.onFailure(failResponse);
            });
        }
    }

    /**
     * 处理返回图片的上传响应
     * <p>
     * [功能] 将返回的图片保存到本地，成功回调图片路径，失败回调错误信息。
     *
     * @param context  用于获取图片保存目录
     * @param response Http响应
     * @param callback 结果回调（成功返回图片路径，失败返回错误信息）
     */
    public void handleImageResponse(Context context, Response response, IResponse<String> callback) {
        // Called from the Context-taking uploadFileAsync, which closes the response afterwards. A
        // null body fails immediately with code -1.
        ResponseBody body = response.body();
        if (body == null) {
            handler.post(() -> {
                ApiResponse<String> failResponse = new ApiResponse<>();
                failResponse.setCode(-1);
                failResponse.setMessage("服务器返回空响应");
                callback.onFailure(failResponse);
            });
            return;
        }

        try {
            // The header defaults to empty and is lower-cased and trimmed, so a value like
            // Image/JPEG still matches the image/ prefix test and the extension checks.
            String rawContentType = response.header("Content-Type", "");
            if (rawContentType == null) rawContentType = "";
            String contentType = rawContentType.toLowerCase(Locale.ROOT).trim();

            KLog.i(TAG, "人脸检测响应：code=" + response.code() + ", Content-Type=" + rawContentType);

            // ==============================
            // 1. 请求失败
            // ==============================
            if (!response.isSuccessful()) {
                String errorMsg;

                try {
                    // For a non-2xx status, the body text becomes the message. If the body cannot
                    // be read or is blank, the message is built from the status code.
                    errorMsg = body.string();
                } catch (Exception e) {
                    errorMsg = "服务器返回错误，code=" + response.code();
                }

                if (errorMsg == null || errorMsg.trim().isEmpty()) {
                    errorMsg = "服务器返回错误，code=" + response.code();
                }

                ApiResponse<String> failResponse = new ApiResponse<>();
                // Here the code field carries the HTTP status, such as 400, rather than -1.
                failResponse.setCode(response.code());
                failResponse.setMessage(errorMsg);

                handler.post(() -> callback.onFailure(failResponse));

                KLog.e(TAG, "人脸检测失败：code=" + response.code() + ", message=" + errorMsg);
                return;
            }

            // ==============================
            // 2. HTTP 200，但不是图片 = 不合格
            // ==============================
            if (!contentType.startsWith("image/")) {
                String msg;

                try {
                    // A 2xx reply that is not an image is treated as a rejection, and its body
                    // text is read as the reason.
                    msg = body.string(); // 这里是错误文本，可以写 KLog
                } catch (Exception e) {
                    msg = null;
                }

                if (msg == null || msg.trim().isEmpty()) {
                    msg = "服务器返回的不是图片，Content-Type=" + rawContentType;
                } else {
                    // 如果是 JSON，只取 message
                    try {
                        // If the text is JSON with a message field, only that field is kept; for
                        // example, {"message":"no face"} becomes no face. Text that is not JSON,
                        // or JSON without the field, is kept whole.
                        JSONObject obj = new JSONObject(msg);
                        msg = obj.optString("message", msg);
                    } catch (Exception ignore) {}
                }

                ApiResponse<String> failResponse = new ApiResponse<>();
                failResponse.setCode(response.code());
                failResponse.setMessage(msg);

                handler.post(() -> callback.onFailure(failResponse));
                KLog.e(TAG, "人脸检测返回非图片：" + msg);
                return;
            }

            // ==============================
            // 3. 保存图片（不记录图片内容）
            // ==============================
            File baseDir = context.getExternalFilesDir("images");
            // getExternalFilesDir returns null when shared storage is unavailable, so the image
            // cannot be saved.
            if (baseDir == null) {
                ApiResponse<String> failResponse = new ApiResponse<>();
                failResponse.setCode(-1);
                failResponse.setMessage("无法获取图片保存目录");
                handler.post(() -> callback.onFailure(failResponse));
                return;
            }

            File faceDir = new File(baseDir, "face");
            // mkdirs runs only when the folder is missing, and a false result from it aborts with
            // a failure.
            if (!faceDir.exists() && !faceDir.mkdirs()) {
                ApiResponse<String> failResponse = new ApiResponse<>();
                failResponse.setCode(-1);
                failResponse.setMessage("创建图片保存目录失败");
                handler.post(() -> callback.onFailure(failResponse));
                return;
            }

            String ext;
            // The extension comes from the Content-Type. image/jpeg gives jpg, and any image type
            // not listed, such as image/svg+xml, falls back to png.
            if (contentType.contains("jpeg") || contentType.contains("jpg")) {
                ext = "jpg";
            } else if (contentType.contains("webp")) {
                ext = "webp";
            } else if (contentType.contains("bmp")) {
                ext = "bmp";
            } else if (contentType.contains("gif")) {
                ext = "gif";
            } else if (contentType.contains("png")) {
                ext = "png";
            } else {
                ext = "png";
            }

            // The file name combines the FACE_ prefix with the current time in milliseconds.
            File imageFile = new File(
                    faceDir,
                    "FACE_" + System.currentTimeMillis() + "." + ext
            );

            // The body is copied in 8 KB chunks without being held in memory. Both streams close
            // even when the copy throws.
            try (InputStream inputStream = body.byteStream();
                 OutputStream outputStream = new FileOutputStream(imageFile)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                outputStream.flush();
            }

            // A missing or zero-byte file counts as failure, and a leftover empty file is deleted
            // before the failure is reported.
            if (imageFile.exists() && imageFile.length() > 0) {
                String imagePath = imageFile.getAbsolutePath();

                // 成功日志：安全
                KLog.i(TAG, "人脸图片保存成功："
                        + imagePath
                        + ", size=" + imageFile.length()
                        + ", Content-Type=" + rawContentType);

                // On success the callback receives the absolute path of the saved image, not the
                // server's response.
                handler.post(() ->
                        callback.onSuccess(imagePath)
                );
            } else {
                if (imageFile.exists()) {
                    imageFile.delete();
                }

                ApiResponse<String> failResponse = new ApiResponse<>();
                failResponse.setCode(-1);
                failResponse.setMessage("图片保存失败");
                handler.post(() -> callback.onFailure(failResponse));
            }

        } catch (Exception e) {
            // An I/O error during the copy, or any other exception in the steps above, is reported
            // with code -1. If the exception has no message, a fixed fallback text is used.
            KLog.e(TAG, "handleImageResponse error=" + e.getMessage());

            ApiResponse<String> failResponse = new ApiResponse<>();
            failResponse.setCode(-1);
            failResponse.setMessage(
                    e.getMessage() != null ? e.getMessage() : "图片处理失败"
            );

            handler.post(() -> callback.onFailure(failResponse));
        }
    }



}
