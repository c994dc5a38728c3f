/*
 * Picks where a file goes from its extension, as FileTypeHelper classes it: videos go to Movies,
 * images to Pictures and anything else to Downloads, each in a Pelbelia subfolder. On Android 10
 * and later, saveMediaToGallery inserts a MediaStore row with a relative path and copies into it.
 * Earlier versions write the public directory file directly and ask the media scanner to index it.
 * findInGallery queries the same collection by display name and falls back to that public file, so
 * a file saved either way is found again. Results go to the callback on the caller's thread.
 */
package com.zentato.pelbelia.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Saves downloaded files where the user finds them: videos under Movies/Pelbelia, images under
 * Pictures/Pelbelia (through MediaStore), other files under Download/Pelbelia. A file is found again
 * by its display name.
 */
public class VideoGalleryUtils {

    private static final String DIR_NAME = "Pelbelia";

    public interface SaveCallback {
        void onSuccess(Uri uri);

        void onFailed(String error);
    }

    private static boolean isVideo(String name) {
        return "video".equals(FileTypeHelper.getFileTypeByExtension(extensionOf(name)));
    }

    private static boolean isImage(String name) {
        return "image".equals(FileTypeHelper.getFileTypeByExtension(extensionOf(name)));
    }

    /**
     * Takes the text after the last dot, lower-cased with the root locale so the device language
     * does not change it. "clip.MP4" gives "mp4", "a.tar.gz" gives "gz", and a null name or one
     * with no dot gives "".
     */
    private static String extensionOf(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Images and videos go to the gallery, other files to the download folder. */
    public static boolean isGalleryMedia(String name) {
        return isVideo(name) || isImage(name);
    }

    private static String topDir(String name) {
        if (isVideo(name)) {
            return Environment.DIRECTORY_MOVIES;
        }
        return isImage(name) ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_DOWNLOADS;
    }

    /** The folder a file of this name is saved to, as the user sees it. */
    public static String saveDirDisplay(String name) {
        return topDir(name) + "/" + DIR_NAME;
    }

    private static Uri collectionOf(String name) {
        if (isVideo(name)) {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        if (isImage(name)) {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        // Before Android 10 there is no Downloads collection, so the general external files table
        // is used instead.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? MediaStore.Downloads.EXTERNAL_CONTENT_URI : MediaStore.Files.getContentUri("external");
    }

    private static File publicFile(String name) {
        return new File(new File(Environment.getExternalStoragePublicDirectory(topDir(name)), DIR_NAME), name);
    }

    /** The saved entry of this name, or null. */
    public static Uri findInGallery(Context context, String name) {
        if (context == null || name == null) {
            return null;
        }
        Uri collection = collectionOf(name);
        String[] projection = {MediaStore.MediaColumns._ID};
        // The match on display name is exact. The first row's _ID is appended to the collection
        // URI to give its content URI.
        try (Cursor cursor = context.getContentResolver().query(collection, projection,
                MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{name}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0)));
            }
        } catch (Exception ignored) {
            // no media store access: look for the file itself
        }
        // Reached when the query found no row or threw. An existing but empty file counts as not
        // saved.
        File file = publicFile(name);
        return file.exists() && file.length() > 0 ? Uri.fromFile(file) : null;
    }

    public static boolean existsInGallery(Context context, String name) {
        return findInGallery(context, name) != null;
    }

    /** Copies file into the gallery (or the download folder) under name. */
    public static void saveMediaToGallery(Context context, File file, String name, SaveCallback callback) {
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                // For "a.mp4" the relative path is "Movies/Pelbelia".
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, saveDirDisplay(name));
                // A null URI means the provider did not create the row, and no copy is tried.
                uri = resolver.insert(collectionOf(name), values);
                if (uri == null) {
                    callback.onFailed("insert failed");
                    return;
                }
                try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                    copy(in, out);
                } catch (Exception e) {
                    // A failed copy deletes the half-written row so no broken entry is left, then
                    // rethrows to the outer catch, which reports it.
                    resolver.delete(uri, null, null);
                    throw e;
                }
            } else {
                File target = publicFile(name);
                // The result of mkdirs is not checked. If the folder cannot be made, the
                // FileOutputStream below throws and onFailed is called.
                target.getParentFile().mkdirs();
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
                // The scan lets the gallery list the new file without waiting for a system scan.
                MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
                uri = Uri.fromFile(target);
            }
            callback.onSuccess(uri);
        } catch (Exception e) {
            // getMessage can be null, so onFailed may receive null.
            callback.onFailed(e.getMessage());
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at the end of the stream and, with a non-empty buffer, never 0, so the
        // loop stops exactly at the end.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        out.flush();
    }
}
