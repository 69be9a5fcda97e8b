package io.talvilia.client.view.calendar.month;

/**
 * What a month page reports: a day of its own month, or a day of the month before or after that
 * it shows in its first or last row. Months are 0-based.
 */
public interface MonthCalendarListener {
    void onDateClick(int year, int month, int day);

    /**
     * Previous and next report the tapped day in that neighbouring month's terms.
     */
    void onPreviousMonth(int year, int month, int day);

    void onNextMonth(int year, int month, int day);
}
