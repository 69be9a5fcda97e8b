package io.talvilia.client.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time in milliseconds in the device's locale.
 */
public class DateUtils {
    public static String formatWithDefaultLocale(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Milliseconds to whole seconds, rounded. */
    public static long roundToSeconds(long millis) {
        return (millis + 500) / 1000;
    }

    /** A time as a chat list shows it: its time of day if today, "Yesterday", or its date; with the time after the day when asked. */
    public static String formatRelativeDay(long millis, boolean withTime) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(millis);
        java.util.Calendar today = java.util.Calendar.getInstance();
        String time = formatWithDefaultLocale(millis, "HH:mm");
        if (day.get(java.util.Calendar.YEAR) == today.get(java.util.Calendar.YEAR)
                && day.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR)) {
            return time;
        }
        today.add(java.util.Calendar.DAY_OF_YEAR, -1);
        String date = day.get(java.util.Calendar.YEAR) == today.get(java.util.Calendar.YEAR)
                && day.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR)
                ? "Yesterday" : formatWithDefaultLocale(millis, "yyyy-MM-dd");
        return withTime ? date + " " + time : date;
    }
}
