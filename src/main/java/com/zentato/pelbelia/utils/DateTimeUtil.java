/*
 * Static helpers that turn times into strings: day arithmetic on yyyyMMdd dates, formatting of
 * epoch seconds and milliseconds, English month abbreviations, hour and day durations, and
 * relative "time ago" labels. Their text comes from string resources, with spacing picked by
 * LanguageUtils.isChinese. Each call builds its own SimpleDateFormat, so no formatter state is
 * shared between calls.
 */
package com.zentato.pelbelia.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.zentato.taotv.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtil {

    /**
     * Indexed by month minus one, so getEnMonth(1) gives "Jan".
     */
    public static final String[] MONTH_ABBRS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public static String getAddDate(String date, long addDate) {

        // Parsing and formatting use the default time zone and locale.
        DateFormat df = new SimpleDateFormat("yyyyMMdd");
        Date d1 = null;
        try {
            d1 = df.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            // An unparseable input gives "" rather than a date.
            return "";
        }
        // addDate counts whole days and may be negative to go back; a value of 1 adds 86400000 ms,
        // which is the next day in yyyyMMdd.
        long d1s = d1.getTime() + addDate * 86400000L;    //86400000为ms，代表一个天

        return df.format(new Date(d1s));
    }

    public static String getDateToString(long second, String pattern) {
        // The input is epoch seconds. Multiplying the long by 1000 gives milliseconds without int
        // overflow.
        Date d = new Date(second * 1000);
        SimpleDateFormat sf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sf.format(d);

    }

    public static String getEnMonth(int month) {
        // Months are 1-based, and anything outside 1..12 yields "".
        if (month <= 0 || month > 12) {
            return "";
        }
        return MONTH_ABBRS[month - 1];
    }

    public static String getHourFromSecond(long secondTime) {
        // 5400 seconds gives "1.5". String.format uses the default locale, so the decimal
        // separator can differ.
        return String.format("%.1f", (float) secondTime / 3600);
    }

    public static String getNowDateTime(String pattern) {
        // A null or empty pattern falls back to a compact yyyyMMddHHmmss stamp.
        String outPattern = TextUtils.isEmpty(pattern) ? "yyyyMMddHHmmss" : pattern;
        SimpleDateFormat sdf = new SimpleDateFormat(outPattern);
        return sdf.format(new Date());
    }

    public static String getNowTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(new Date());
    }

    public static String getNowTimeDetail() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss.SSS");
        return format.format(new Date());
    }

    public static String getOnlineTime(Context context, long onlineTime) {
        float hour = (float) onlineTime / 3600;
        // onlineTime is in seconds. Past 24 hours the value is shown in days, so 129600 s = 36 h →
        // 1.5 → "2" days. Exactly 24 h stays "24" hours.
        if (hour > 24) {
            return String.format("%.0f", hour/24) + context.getString(R.string.days);
        } else {
            return String.format("%.0f", hour) + context.getString(R.string.hours);
        }
    }

    @SuppressLint("DefaultLocale")
    public static String getStreamTime(int runTime) {
        // 5400 seconds gives "1.5h".
        return String.format("%.01fh", (double)runTime / 3600);
    }

    public static String getStringTimeRange(Context context, String timesTamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currentTime = new Date(System.currentTimeMillis());
        String dateKey = dateFormat.format(currentTime);
        Date oldDate;
        try {
            // Both times go through the same second-precision pattern, which drops milliseconds so
            // the difference below is in whole seconds.
            currentTime = dateFormat.parse(dateKey);
            // timesTamp is expected to be epoch milliseconds as a decimal string.
            oldDate = new Date(Long.parseLong(timesTamp));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String s = format.format(oldDate);
            oldDate = dateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
            oldDate = null;
        }
        // A timestamp in the future gives a negative difference, which falls into the "a moment
        // ago" branch.
        int timeRange = (int)((currentTime.getTime() - oldDate.getTime())/1000);
        if (timeRange < 60) {
            return context.getString(R.string.public_a_moment_ago);
        } else if (timeRange < 60 * 60) {
            // Minutes are truncated, e.g. 150 s → 2.
            timeRange = timeRange / 60;
            // Chinese text joins the number and unit directly; other languages put a space between
            // them.
            if (LanguageUtils.isChinese())
                return timeRange + context.getString(R.string.public_minutes_ago);
            return timeRange + " " + context.getString(R.string.public_minutes_ago);
        } else if (timeRange < 60 * 60 * 24) {
            // Hours are truncated, e.g. 7199 s → 1.
            timeRange = timeRange / 3600;
            if (LanguageUtils.isChinese())
                return timeRange + context.getString(R.string.public_hours_ago);
            return timeRange + " " + context.getString(R.string.public_hours_ago);

        } else if (timeRange >= 60 * 60 * 24) {
            // At one day or more, the label switches from relative text to the plain date of the
            // old time.
            return new SimpleDateFormat("yyyy-MM-dd").format(oldDate);
        }
        return "";
    }

    public static String getTime(Date date) {
        DateFormat timeFormat = new SimpleDateFormat("HH:mm");
        DateFormat monthFormat = new SimpleDateFormat("MM");
        DateFormat dateFormat = new SimpleDateFormat("dd");

        // In Chinese this gives the form MM月dd日-HH:mm; otherwise the numeric month is mapped to an
        // English abbreviation, as in "Mar 05-14:30".
        if (LanguageUtils.isChinese())
            return monthFormat.format(date) + "月" + dateFormat.format(date) + "日-" + timeFormat.format(date);
        else {
            int monthVal = Integer.parseInt(monthFormat.format(date));
            return getEnMonth(monthVal) + " " + dateFormat.format(date) + "-" + timeFormat.format(date);
        }
    }

    public static String getTimeRange(Context context, int timestamp) {
        // timestamp is in seconds. Casting to long before multiplying keeps large values such as
        // 1700000000 from overflowing int.
        return getStringTimeRange(context, String.valueOf((long)timestamp*1000));
    }

    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }

    @SuppressLint("DefaultLocale")
    public static String getTranslateTime(int cost) {
        // The input is used as minutes: 5 → "5m".
        return String.format("%dm", cost);
    }

    public static String timeStampDhms(long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        // UTC keeps the local offset out, so a millisecond duration formats as minutes:seconds.
        // Minutes wrap at 60, so 3725000 ms gives "02:05".
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(timeStamp));
    }

}
