/*
 * Maps a path, file name or URL to a kind string by its lowercase extension, checking the lists in
 * the order image, video, audio, document, archive; it also turns second counts into clock texts.
 */
package com.zentato.pelbelia.utils;

import java.util.Locale;

/**
 * Kind of a file by its extension ("image", "video", "audio", "document", "archive" or "other"),
 * and the duration texts of the pickers.
 */
public class FileTypeHelper {
    private static final String[] IMAGE = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"};
    private static final String[] VIDEO = {"mp4", "mov", "avi", "mkv", "flv", "wmv", "3gp", "m4v", "ts", "webm"};
    private static final String[] AUDIO = {"mp3", "wav", "aac", "m4a", "flac", "ogg", "opus", "amr", "wma", "ape"};
    private static final String[] DOCUMENT = {"pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "csv", "rtf", "md"};
    private static final String[] ARCHIVE = {"zip", "rar", "7z", "tar", "gz", "bz2"};

    /** Takes a path, a file name or a bare extension. */
    public static String getFileTypeByExtension(String path) {
        if (path == null) return "other";
        String name = path.substring(path.lastIndexOf('/') + 1);
        int q = name.indexOf('?');
        if (q >= 0) name = name.substring(0, q);
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (contains(IMAGE, ext)) return "image";
        if (contains(VIDEO, ext)) return "video";
        if (contains(AUDIO, ext)) return "audio";
        if (contains(DOCUMENT, ext)) return "document";
        if (contains(ARCHIVE, ext)) return "archive";
        return "other";
    }

    private static boolean contains(String[] list, String ext) {
        for (String s : list) if (s.equals(ext)) return true;
        return false;
    }

    /** 65 -> "01:05"; an hour or more -> "1:01:05". */
    public static String formatDurationSeconds(long seconds) {
        // Negative input is clamped to zero, giving "00:00"; hours are not padded, so 3725 gives
        // "1:02:05".
        if (seconds < 0) seconds = 0;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.ROOT, "%02d:%02d", m, s);
    }

    /** Always hours, minutes and seconds: 65 -> "00:01:05". */
    public static String formatDurationHMSeconds(long seconds) {
        if (seconds < 0) seconds = 0;
        // Hours are padded to two digits but not capped, so 360000 seconds gives "100:00:00".
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
