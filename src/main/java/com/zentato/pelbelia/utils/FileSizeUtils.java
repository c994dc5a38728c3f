package com.zentato.pelbelia.utils;

import java.text.DecimalFormat;

/**
 * Size texts: file sizes ("1.50 MB") from byte counts, and disk sizes ("12.3G") from KB counts, the unit
 * in which the device reports its capacity and disks and the cloud its data packs (callers divide those
 * by 1024 twice to show G).
 */
public class FileSizeUtils {
    private static final String[] FILE_UNITS = {"B", "KB", "MB", "GB", "TB"};
    private static final String[] DISK_UNITS = {"K", "M", "G", "T"};

    public static String FormatFileSize(long size) {
        return format(size, new DecimalFormat("0.00"), FILE_UNITS, " ");
    }

    public static String FormatDiskSize(long size) {
        return FormatDiskSize(size, new DecimalFormat("0.0"));
    }

    public static String FormatDiskSize(long size, DecimalFormat df) {
        return format(size, df, DISK_UNITS, "");
    }

    private static String format(long size, DecimalFormat df, String[] units, String gap) {
        if (size <= 0) return "0" + gap + units[0];
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return (unit == 0 ? String.valueOf(size) : df.format(value)) + gap + units[unit];
    }
}
