package com.zentato.pelbelia.model;

import android.net.Uri;

import java.util.Locale;

/**
 * An audio file found on the phone (MediaStore or a scanned folder), as the audio file picker lists it.
 */
public class AudioItem {
    public final long id;
    public final String title;
    public final String path;
    public final long duration;
    public final long size;
    public final Uri uri;

    public AudioItem(long id, String name, String path, long duration, long size, Uri uri) {
        this.id = id;
        this.title = name;
        this.path = path;
        this.duration = duration;
        this.size = size;
        this.uri = uri;
    }

    /** The duration (ms) as m:ss. */
    public String getDurationString() {
        long seconds = duration / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** The size as B, KB or MB. */
    public String getSizeString() {
        if (size < 1024) return size + " B";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.1f KB", size / 1024f);
        return String.format(Locale.US, "%.1f MB", size / (1024f * 1024f));
    }
}
