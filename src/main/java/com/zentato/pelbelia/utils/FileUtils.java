package com.zentato.pelbelia.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * File helpers: the icon type of a name, the real path of a content URI, MD5 of a file and the
 * name inside a device's encoded path.
 */
public class FileUtils {

    /**
     * 0 image, 1 video, 2 pdf, 3 audio, 4 word, 5 ppt, 6 excel, 7 archive, 8 text, 9 unknown
     * (10 folder and 11 shared folder come from the device's isdir, not from a name).
     */
    public static int getFileType(String name) {
        if (name == null) return 9;
        String lower = name.toLowerCase(Locale.ROOT);
        String ext = lower.substring(lower.lastIndexOf('.') + 1);
        switch (ext) {
            case "pdf":
                return 2;
            case "doc":
            case "docx":
                return 4;
            case "ppt":
            case "pptx":
                return 5;
            case "xls":
            case "xlsx":
                return 6;
            case "txt":
            case "csv":
            case "log":
            case "md":
                return 8;
            default:
                break;
        }
        switch (FileTypeHelper.getFileTypeByExtension(lower)) {
            case "image":
                return 0;
            case "video":
                return 1;
            case "audio":
                return 3;
            case "archive":
                return 7;
            default:
                return 9;
        }
    }

    /**
     * A file path for the URI: file URIs give their path, media URIs the file they stand for; other
     * content is copied into the cache under its display name. Null when it can't be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                String data = c.getString(0);
                if (data != null && new File(data).canRead()) return data;
            }
        } catch (Exception ignored) {
            // no DATA column: copy below
        }
        String name = null;
        try (Cursor c = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) name = c.getString(0);
        } catch (Exception ignored) {
            // nameless
        }
        if (name == null) name = uri.getLastPathSegment();
        File out = new File(context.getCacheDir(), "uri_" + name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Hex MD5 of the file's content, or null when it can't be read. */
    public static String calculateMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) md.update(buf, 0, n);
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) sb.append(String.format(Locale.ROOT, "%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * "%2Fmedia%2Fa%20b.jpg" or "/media/a b.jpg" -> "a b.jpg"; an address names its file in its
     * path parameter ("http://h/yun/download?path=%2Fmedia%2Fmemo.txt" -> "memo.txt").
     */
    public static String getFileNameFromEncodedPath(String path) {
        if (path == null) return "";
        String decoded = path;
        try {
            // Only an encoded path (it has escapes) is decoded; a plain path keeps its plus signs.
            if (path.indexOf('%') >= 0) decoded = URLDecoder.decode(path, "UTF-8");
        } catch (Exception ignored) {
            // keep it as it is
        }
        int p = Math.max(decoded.indexOf("?path="), decoded.indexOf("&path="));
        if (p >= 0) decoded = decoded.substring(p + "?path=".length());
        int q = decoded.indexOf('?');
        if (q >= 0) decoded = decoded.substring(0, q);
        return decoded.substring(decoded.lastIndexOf('/') + 1);
    }
}
