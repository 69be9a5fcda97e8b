package io.talvilia.client.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Each method builds its own SimpleDateFormat, so calls from several threads do not share state.
 * Default locale and time zone apply.
 */
public class DateFormatUtils {

    /**
     * Method used to format a date object based on the given format expression.
     * <p>
     * The main format sequences are listed below:
     * <li>d day in month
     * <li>w week in year
     * <li>W week in month
     * <li>D day in year
     * <li>M month in year
     * <li>y year
     * <li>h hour in am/pm (1-12)
     * <li>H hour in day (0-23)
     * <li>m minute in hour
     * <li>s second in minute
     *
     * @param date       date.
     * @param dateFormat format expression.
     * @return date represented according expression.
     */
    public static String formatDate(final Date date, final String dateFormat) {
        // A null date or an empty pattern gives null instead of throwing.
        if (date == null || TextUtils.isEmpty(dateFormat))
            return null;
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        return simpleDateFormat.format(date);
    }


    /**
     * Method used to format a date object based on the given format expression.
     *
     * @param date       date in milliseconds.
     * @param dateFormat format expression.
     * @return date represented according expression.
     * @throws java.text.ParseException
     * @see #formatDate(java.util.Date, String)
     */
    public static String formatTimestamp(final long date, final String dateFormat) throws ParseException {
        // The timestamp is first cut to the pattern's precision. With "yyyy-MM-dd" the result is
        // midnight of that day in the default zone.
        return formatDate(normalizeTimestamp(date, dateFormat), dateFormat);
    }

    /**
     * Method used to parse a string representation of a date.
     *
     * @param date       string representation of a date.
     * @param dateFormat format expression.
     * @return Date object representing the given string.
     * @throws java.text.ParseException
     */
    public static Date parseDate(final String date, final String dateFormat) throws ParseException {
        final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(dateFormat);

        try {

            return dateTimeFormat.parse(date);
        } catch (ParseException e) {

            throw e;
        }
    }

    /**
     * Method used to normalize a date timestamp to the precision of the given date format.
     * <p>
     * This method can be used to change from [yyyy-MM-dd HH:mm:ss,SSS] to [yyyy-MM-dd HH:mm:ss].
     *
     * @param date       timestamp in milliseconds.
     * @param dateFormat date format used to do the parsing.
     * @return date.
     * @throws java.text.ParseException
     */
    public static Date normalizeTimestamp(final long date, final String dateFormat) throws ParseException {
        // Format then parse: fields missing from the pattern fall back to defaults, e.g.
        // "yyyy-MM-dd HH:mm:ss" zeroes the milliseconds. An empty pattern makes formatDate return
        // null, which then fails to parse.
        return parseDate(formatDate(new Date(date), dateFormat), dateFormat);
    }

    /**
     * Method used to convert a java date to a long representing the number of milliseconds since date 01/01/1970.
     *
     * @param date date.
     * @return long the number of milliseconds since 01/01/1970.
     */
    public static long toMillis(final Date date) {
        // A null date throws.
        return date.getTime();
    }

    /**
     * Method used to truncate a given date to the precision of the given date format.
     * <p>
     * This method formats the date with the given format expression and parses it back,
     * returning a date within the expression bounds.
     *
     * @param date       date (java)
     * @param dateFormat format expression.
     * @return the truncated date in milliseconds.
     * @throws java.text.ParseException
     */
    public static long normalizeMillis(final Date date, final String dateFormat) throws ParseException {
        // Same round trip as normalizeTimestamp, but returns epoch milliseconds.
        final SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.parse(formatDate(date, dateFormat)).getTime();
    }
}
