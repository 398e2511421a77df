package com.torroria.ylgj.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text and timestamps (milliseconds) in the formats the screens show.
 */
public class DateUtil {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    /**
     * The time of a date text in the given format, or 0 when it does not parse.
     */
    public static long date2TimeStamp(String date, String format) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A timestamp (milliseconds, or seconds when it has ten digits) as text; "" for an empty or
     * non-numeric value.
     */
    public static String timeStamp2date(String timeStamp, String format) {
        if (TextUtils.isEmpty(timeStamp)) {
            return "";
        }
        try {
            return timeStamp2date(Long.parseLong(timeStamp.trim()), format);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String timeStamp2date(long timeStamp, String format) {
        long millis = String.valueOf(Math.abs(timeStamp)).length() <= 10 ? timeStamp * 1000 : timeStamp;
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }

    /**
     * How long ago a "yyyy-MM-dd HH:mm:ss" time was: 刚刚 under a minute (or in the future),
     * then N分钟前, N小时前, N天前; "" for an empty or unreadable time.
     */
    public static String getHumanTime(String time) {
        long then = date2TimeStamp(time, FULL);
        if (then == 0) {
            return "";
        }
        long diff = (System.currentTimeMillis() - then) / 1000;
        if (diff < 60) {
            return "刚刚";
        }
        if (diff < 3600) {
            return diff / 60 + "分钟前";
        }
        if (diff < 24 * 3600) {
            return diff / 3600 + "小时前";
        }
        return diff / (24 * 3600) + "天前";
    }
}
