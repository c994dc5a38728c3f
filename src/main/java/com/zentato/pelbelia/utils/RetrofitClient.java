package com.zentato.pelbelia.utils;

import com.google.gson.Gson;
import com.zentato.pelbelia.entity.UserEntity;

import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The cloud's Retrofit client. Its base URL is the setting "cloud_base_url" (SharedPreferences
 * "settings"), read again by getInstance and by each request, so a changed setting takes effect.
 */
public class RetrofitClient {
    public static String baseUrl = readBaseUrl();

    private static RetrofitClient instance;
    private final Retrofit retrofit;
    private final String url;

    private static String readBaseUrl() {
        String url = SPUtils.getInstance("settings").getString("cloud_base_url", "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static synchronized RetrofitClient getInstance() {
        baseUrl = readBaseUrl();
        if (instance == null || !instance.url.equals(baseUrl)) {
            instance = new RetrofitClient(baseUrl);
        }
        return instance;
    }

    private RetrofitClient(String url) {
        this.url = url;
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager)
                .addInterceptor(chain -> {
                    // the signed-in user's token, as HttpUtils sends it to the cloud
                    Request.Builder builder = chain.request().newBuilder();
                    // a service made before the setting changed goes to the address set now
                    String now = readBaseUrl();
                    String requested = chain.request().url().toString();
                    if (!now.equals(url) && requested.startsWith(url)) {
                        builder.url(now + requested.substring(url.length()));
                    }
                    UserEntity user = new Gson().fromJson(SPUtils.getInstance().getString("userInfo"), UserEntity.class);
                    if (user != null && user.getToken() != null && !user.getToken().isEmpty()) {
                        builder.header("Authorization", user.getToken());
                    }
                    return chain.proceed(builder.build());
                })
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // callbacks on the main thread, as Retrofit does on a device (a JVM host gets a background thread)
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
