package io.talvilia.client.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time in milliseconds in the device's locale.
 */
public class DateUtils {
    public static String formatWithDefaultLocale(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** A key part unique to this moment, such as 20261214093015123. */
    public static String generateTimestampId() {
        // Two calls in the same millisecond give the same value.
        return formatWithDefaultLocale(System.currentTimeMillis(), "yyyyMMddHHmmssSSS");
    }

    /** Milliseconds to whole seconds, rounded. */
    public static long roundToSeconds(long millis) {
        // Rounds half up for non-negative values, so 1499 gives 1 and 1500 gives 2. Negatives
        // truncate toward zero, so -600 gives 0.
        return (millis + 500) / 1000;
    }

    /** A time as a chat list shows it: its time of day if today, "Yesterday", or its date; with the time after the day when asked. */
    public static String formatRelativeDay(long millis, boolean withTime) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(millis);
        java.util.Calendar today = java.util.Calendar.getInstance();
        String time = formatWithDefaultLocale(millis, "HH:mm");
        // Year and day-of-year are both compared, so the same date in another year does not count
        // as today.
        if (day.get(java.util.Calendar.YEAR) == today.get(java.util.Calendar.YEAR)
                && day.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR)) {
            return time;
        }
        // Stepping back a day crosses year ends, so on 1 January, 31 December counts as yesterday.
        today.add(java.util.Calendar.DAY_OF_YEAR, -1);
        String date = day.get(java.util.Calendar.YEAR) == today.get(java.util.Calendar.YEAR)
                && day.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR)
                ? "Yesterday" : formatWithDefaultLocale(millis, "yyyy-MM-dd");
        return withTime ? date + " " + time : date;
    }

    /** A reservation's invoice is paid within 15 minutes of its making. */
    private static final int PAY_WINDOW_SECONDS = 15 * 60;

    /** Seconds left to pay an invoice made at this time; none once the window has passed. */
    public static int getRemainingSeconds(Date createdAt) {
        if (createdAt == null) {
            return 0;
        }
        // Elapsed time is cut to whole seconds. A bill made 14 min 20 s ago has 40 left, and a
        // future time gives more than 900.
        long left = PAY_WINDOW_SECONDS - (System.currentTimeMillis() - createdAt.getTime()) / 1000;
        return (int) Math.max(0, left);
    }

    /** The same, for a time as the server writes it ("yyyy-MM-dd HH:mm:ss Z"). */
    public static int getRemainingSeconds(String createdAt) {
        try {
            return getRemainingSeconds(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).parse(createdAt));
        } catch (java.text.ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The pay window left, counted as InvoiceDetailFragment counts it. */
    public static int getRemainingDays(Date createdAt) {
        // Returns exactly what getRemainingSeconds returns.
        return getRemainingSeconds(createdAt);
    }

    /** Whole seconds as minutes and seconds, "mm:ss". */
    public static String formatDuration(long seconds) {
        // Negative values show "00:00". Minutes are not capped at 59, so 3725 gives "62:05".
        seconds = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** The start of the current half hour, "yyyy-MM-dd HH:mm". */
    public static String currentHalfHour() {
        Calendar now = Calendar.getInstance();
        // Seconds are kept but hidden by the pattern, so 10:47 gives "… 10:30".
        now.set(Calendar.MINUTE, now.get(Calendar.MINUTE) < 30 ? 0 : 30);
        return formatWithDefaultLocale(now.getTimeInMillis(), "yyyy-MM-dd HH:mm");
    }

    /** Milliseconds since the start of the date's day. */
    public static long getTimeOfDayMillis(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // For example, 23:59:59 gives 86,399,000.
        return ((calendar.get(Calendar.HOUR_OF_DAY) * 60L + calendar.get(Calendar.MINUTE)) * 60
                + calendar.get(Calendar.SECOND)) * 1000;
    }

    /** Milliseconds since midnight of an "HH:mm" time, or -1 when it can't be read. */
    public static long parseTimeOfDay(String time) {
        try {
            // The time is parsed and read back in the same zone, so the zone cancels out and
            // "09:30" gives 34,200,000.
            return getTimeOfDayMillis(new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time));
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /** A time as the server writes it, "yyyy-MM-dd HH:mm:ss Z", or null when it can't be read. */
    public static Date parseDateTime(String time) {
        try {
            // Z expects a numeric offset such as +0800. Locale.US keeps the digits ASCII.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** The date moved on by a number of days. */
    public static Calendar addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_MONTH rolls over months and years, and a negative count moves back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }
}
