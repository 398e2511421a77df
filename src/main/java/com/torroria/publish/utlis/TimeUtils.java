package com.torroria.publish.utlis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Converts between dates written out and millisecond time stamps (as text).
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /** The time stamp (ms, as text) of a date written in the pattern. */
    public static String dateToStamp(String date, String pattern) throws ParseException {
        return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime());
    }

    /** The day (yyyy-MM-dd) of a time stamp in ms; text that is not a number is returned as it is. */
    public static String stampToDate(String stamp) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(stamp.trim())));
        } catch (NumberFormatException e) {
            return stamp;
        }
    }
}
