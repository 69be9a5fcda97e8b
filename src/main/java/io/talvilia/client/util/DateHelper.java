package io.talvilia.client.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The times a chat shows: a message's minute, its time of day, and whether a day is today; the
 * days, hours and half hours of room bookings.
 */
public class DateHelper {
    private static final String MINUTE = "yyyy-MM-dd HH:mm";

    public static String formatDateMinute(long millis) throws ParseException {
        return new SimpleDateFormat(MINUTE, Locale.getDefault()).format(new Date(millis));
    }

    public static boolean isSameDayAsToday(String dateMinute) throws ParseException {
        // Uses the device locale and zone. A string not in "yyyy-MM-dd HH:mm" throws
        // ParseException.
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
        // Minutes are rounded down, so 90 minutes shows 1 hour. A future date gives a negative
        // count and lands in the first branch.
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

    /** Whether the day, with a 1-based month, is today. */
    public static boolean isDateToday(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        return today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) + 1 == month
                && today.get(Calendar.DAY_OF_MONTH) == day;
    }

    /** The hours from one "HH:mm" to another, e.g. "1.5"; an end of "00:00" is midnight after. */
    public static String diffHours(String start, String end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            long minutes = (format.parse(end).getTime() - format.parse(start).getTime()) / 60000;
            // An end at or before the start counts as the next day, so "23:00" to "00:00" gives
            // "1.0" and equal times give "24.0".
            if (minutes <= 0) {
                minutes += 24 * 60;
            }
            return String.valueOf(minutes / 60.0);
        } catch (ParseException e) {
            return "0";
        }
    }

    public static String formatChineseDate(Date date) {
        // Locale.CHINA is fixed, so the output is the same whatever the device's language.
        return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date);
    }

    public static String formatChineseWeekday(Date date) {
        return new SimpleDateFormat("EEEE", Locale.CHINA).format(date);
    }

    /** The next half hour from now, "HH:mm". */
    public static String nextHalfHour() {
        return formatTimeOfDay(nextHalfHourMillis());
    }

    /** An hour after the next half hour, "HH:mm". */
    public static String nextSlotAfterHour() {
        return formatTimeOfDay(nextHalfHourMillis() + 60 * 60000);
    }

    private static long nextHalfHourMillis() {
        long halfHour = 30 * 60000;
        Calendar now = Calendar.getInstance();
        long offset = now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET);
        // Shifts to local wall time and rounds up, never to now itself. 10:07 gives 10:30, and
        // exactly 10:30 gives 11:00. Zones with offsets that are not whole hours still land on :00
        // and :30.
        return ((now.getTimeInMillis() + offset) / halfHour + 1) * halfHour - offset;
    }

    private static final String SECONDS = "yyyy-MM-dd HH:mm:ss";

    /** The start of a day with a 1-based month, "yyyy-MM-dd HH:mm:ss". */
    public static String dayStartString(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // set leaves the current milliseconds in place, but this pattern does not show them.
        calendar.set(year, month - 1, day, 0, 0, 0);
        return new SimpleDateFormat(SECONDS, Locale.getDefault()).format(calendar.getTime());
    }

    /** The last second of a day with a 1-based month. */
    public static String endOfDayString(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, 23, 59, 59);
        return new SimpleDateFormat(SECONDS, Locale.getDefault()).format(calendar.getTime());
    }

    public static String getEndOfToday() {
        Calendar today = Calendar.getInstance();
        return endOfDayString(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /** The start of the first of the thirty days up to today, the span the check-in chart covers. */
    public static String getOldestDayStart() {
        Calendar first = Calendar.getInstance();
        // Going back 29 days plus today makes thirty days, so on 30 March the span starts on 1
        // March.
        first.add(Calendar.DAY_OF_MONTH, -29);
        return dayStartString(first.get(Calendar.YEAR), first.get(Calendar.MONTH) + 1, first.get(Calendar.DAY_OF_MONTH));
    }
}
