/*
 * Keeps fonts in files/fonts under the file name taken from the font string, so a bare name and a
 * URL ending in the same file name share one local copy. isFontDownloaded and getLocalFontPath
 * only check for a non-empty local file; downloadFont fetches over OkHttp on a new thread and
 * writes through a .part file.
 */
package com.zentato.pelbelia.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fonts of the text layers: a font is named by its file name (or a full URL), fetched once from the
 * device's font folder and kept under the app's files/fonts.
 */
public class FontDownloadHelper {

    /** The device folder the template fonts are served from. */
    private static final String DEVICE_FONT_DIR = "/media/storage/Pelbelia/Fonts/";

    /**
     * One client serves all downloads; the handler carries results back to the main looper.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface FontDownloadCallback {
        void onSuccess(String localPath);

        void onFailure(String errorMessage);
    }

    private static String fileNameOf(String font) {
        String name = font;
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        return name.substring(name.lastIndexOf('/') + 1);
    }

    private static File localFile(Context context, String font) {
        return new File(new File(context.getFilesDir(), "fonts"), fileNameOf(font));
    }

    public static boolean isFontDownloaded(Context context, String font) {
        if (context == null || font == null || font.isEmpty()) {
            return false;
        }
        File file = localFile(context, font);
        // A zero-length file counts as not downloaded.
        return file.exists() && file.length() > 0;
    }

    public static String getLocalFontPath(Context context, String font) {
        return isFontDownloaded(context, font) ? localFile(context, font).getAbsolutePath() : null;
    }

    /** Fetches the font on a worker thread; the callback runs on the main thread. */
    public static void downloadFont(Context context, String font, FontDownloadCallback callback) {
        if (context == null || font == null || font.isEmpty()) {
            // This failure is reported synchronously on the caller's thread, unlike later
            // failures, which are posted to the main thread.
            callback.onFailure("no font");
            return;
        }
        File target = localFile(context, font);
        new Thread(() -> {
            try {
                // A string starting with "http" is used as the URL as it is; otherwise the device
                // font folder plus the name is URL-encoded into the download endpoint built on
                // OkHttpHelper.getPrefix().
                String url = font.startsWith("http")
                        ? font
                        : OkHttpHelper.getPrefix() + "/api/nas/download?path=" + URLEncoder.encode(DEVICE_FONT_DIR + font, "UTF-8");
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    target.getParentFile().mkdirs();
                    // Renaming only after a full copy keeps isFontDownloaded from taking a partly
                    // written font as ready.
                    File part = new File(target.getPath() + ".part");
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    if (!part.renameTo(target)) {
                        throw new java.io.IOException("rename failed");
                    }
                }
                mainHandler.post(() -> callback.onSuccess(target.getAbsolutePath()));
            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text "null" rather than
                // passing null.
                mainHandler.post(() -> callback.onFailure(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
