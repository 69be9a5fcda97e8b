/*
 * Receives the date a user picks in the month calendar.
 */
package io.talvilia.client.view.calendar;

public interface OnCalendarClickListener {
    void onDateSelected(int year, int month, int day);
}
