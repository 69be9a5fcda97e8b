package io.talvilia.client.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The times a chat shows: a message's minute, its time of day, and whether a day is today.
 */
public class DateHelper {
    private static final String MINUTE = "yyyy-MM-dd HH:mm";

    public static String formatDateMinute(long millis) throws ParseException {
        return new SimpleDateFormat(MINUTE, Locale.getDefault()).format(new Date(millis));
    }

    public static boolean isSameDayAsToday(String dateMinute) throws ParseException {
        Date day = new SimpleDateFormat(MINUTE, Locale.getDefault()).parse(dateMinute);
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return dayFormat.format(day).equals(dayFormat.format(new Date()));
    }

    public static String formatTimeOfDay(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** A past time as "just now", minutes, hours or days ago, or its date after a week. */
    public static String formatRelativeTime(Date date) {
        if (date == null) {
            return "";
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 7 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    public static String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
