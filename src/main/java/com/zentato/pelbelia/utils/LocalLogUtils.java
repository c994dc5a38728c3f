/*
 * Writes messages to logcat and, while the file flag is on, appends timestamped lines to a per-day
 * file under the public Documents/AppLogs directory. File writes are queued on one background
 * thread, which also is the only user of the two date formatters. Entries therefore land in
 * submission order without blocking callers.
 */
package com.zentato.pelbelia.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalLogUtils {

    /**
     * Gate for every file write; log and testLog both return without writing while it is false.
     */
    private static boolean logEnabled=false;

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * A single worker keeps writes sequential and confines the non-thread-safe SimpleDateFormat
     * instances to one thread.
     */
    private static final ExecutorService logExecutor = Executors.newSingleThreadExecutor();
    /**
     * Returns null when external storage gives no Documents directory or the AppLogs folder cannot
     * be created. The file name comes from the date when the queued task runs, so writes after
     * midnight go to the next day's file.
     */
    private static File getLogFile() throws IOException {
        File docsDir = getPublicDocumentsDir();
        if (docsDir == null) return null;

        File logDir = new File(docsDir, "AppLogs");
        if (!logDir.exists() && !logDir.mkdirs()) {
            Log.e("LocalLogUtils", "Failed to create log directory");
            return null;
        }

        String filename = dateFormat.format(new Date()) + ".log";
        return new File(logDir, filename);
    }

    private static File getPublicDocumentsDir() {
        return Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS);
    }

    /**
     * Null or empty messages are dropped before queueing. The timestamp is taken on the worker, so
     * it can lag the call slightly when the queue is busy.
     */
    public static void log(String message) {
        if (!logEnabled) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        logExecutor.execute(() -> {
            BufferedWriter writer = null;
            try {
                File logFile = getLogFile();
                if (logFile == null) return;

                // Each entry looks like "[yyyy-MM-dd HH:mm:ss] message" followed by a newline.
                String logEntry = String.format("[%s] %s\n",dateTimeFormat.format(new Date()), message);
                // 每次重新打开文件流确保文件句柄正确关闭
                writer = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(logFile, true),StandardCharsets.UTF_8
                ));
                writer.write(logEntry);
            } catch (IOException e) {
                Log.e("LocalLogUtils", "Write log failed", e);
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        Log.e("LocalLogUtils", "Close writer failed", e);
                    }
                }
            }
        });
    }

    /**
     * Each show*Log method writes to logcat at its own level and forwards only the text, without
     * the tag, to the file log.
     */
    public static void showDebLog(String tag,String log){
        Log.d(tag, log);
        testLog(log);
    }
    public static void showInfoLog(String tag,String log){
        Log.i(tag, log);
        testLog(log);
    }
    public static void showErrorLog(String tag,String error){
        Log.e(tag, error);
        testLog(error);
    }

    public static void testLog(String logString){
        if(logEnabled){
            log(logString);
        }
    }

}
