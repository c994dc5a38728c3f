/*
 * Serves content-resolver calls for the MediaStore authority from memory and the app's cache
 * directory. insert records a display name and duration and hands back an id-numbered URI;
 * openFile maps that id to a cache file that callers write and read; query builds cursor rows from
 * those lists and files. Ids are positions in the lists plus one, so the two lists must grow
 * together and items are never removed.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.faceVideo;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media store for the tests (Robolectric has none): media saved through
 * MediaStore get a file in the app's cache; queries give an item, or the images or videos (by name),
 * with their name, size, path, type, date, album and duration.
 */
public class PhoneMediaStore extends ContentProvider {
    /**
     * Entry i belongs to id i + 1; both lists are appended only by insert, so they stay the same
     * length.
     */
    private final List<String> names = new ArrayList<>();
    private final List<Long> durations = new ArrayList<>();

    /**
     * Registers this provider under MediaStore.AUTHORITY, so it must run before app code touches
     * media URIs.
     */
    public static void install() {
        Robolectric.setupContentProvider(PhoneMediaStore.class, MediaStore.AUTHORITY);
    }

    /** A picture or video on the phone, as the camera would have saved it. */
    public static Uri add(android.content.Context context, String name, byte[] data, long durationMs) throws java.io.IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.DURATION, durationMs);
        // The values go through insert, and the returned id URI then reaches openFile when opened
        // for writing.
        Uri uri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        try (java.io.OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            out.write(data);
        }
        return uri;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Each id gets its own folder, so two items with the same name never share a file; an id
     * outside 1..names.size() makes names.get throw.
     */
    private File file(long id) {
        File dir = new File(getContext().getCacheDir(), "media/" + id);
        dir.mkdirs();
        return new File(dir, names.get((int) id - 1));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values == null ? null : values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        // A missing name becomes "media", which mimeOf then reports as image/jpeg.
        names.add(name == null ? "media" : name);
        Long duration = values == null ? null : values.getAsLong(MediaStore.MediaColumns.DURATION);
        durations.add(duration == null ? 0L : duration);
        // Ids start at 1: the first insert returns the images URI ending in /1, for videos too,
        // since the one-item lookups use only the id.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, names.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE};
        MatrixCursor c = new MatrixCursor(columns);
        // one item by its id, or the items of a collection (images or videos), by name if asked
        boolean one = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
        for (int id = 1; id <= names.size(); id++) {
            String name = names.get(id - 1);
            // In a collection, items are kept only if their video-ness matches a "/video/" path;
            // e.g. a.mp4 queried on an images path gives true != false and is skipped. A selection
            // naming DISPLAY_NAME further keeps only args[0].
            if (one ? id != ContentUris.parseId(uri)
                    : mimeOf(name).startsWith("video") != uri.getPath().contains("/video/")
                    || (selection != null && selection.contains(MediaStore.MediaColumns.DISPLAY_NAME) && !name.equals(args[0]))) {
                continue;
            }
            File f = file(id);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case MediaStore.MediaColumns._ID: row[i] = id; break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = name; break;
                    // Size is read from the file, so an item never written reports 0.
                    case MediaStore.MediaColumns.SIZE: row[i] = f.length(); break;
                    case MediaStore.MediaColumns.DATA: row[i] = f.getAbsolutePath(); break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[i] = mimeOf(name); break;
                    // File times are in milliseconds; this column is in seconds.
                    case MediaStore.MediaColumns.DATE_MODIFIED: row[i] = f.lastModified() / 1000; break;
                    case MediaStore.MediaColumns.BUCKET_ID: row[i] = "camera"; break;
                    case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: row[i] = "Camera"; break;
                    case MediaStore.MediaColumns.DURATION: row[i] = durations.get(id - 1); break;
                    default: row[i] = null;
                }
            }
            c.addRow(row);
        }
        return c;
    }

    private static String mimeOf(String name) {
        return name.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseMode turns "w" into write, create and truncate, so the first write creates the
        // file.
        return ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return mimeOf(names.get((int) ContentUris.parseId(uri) - 1));
    }

    /**
     * Deletes and updates change nothing and report zero rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
