/*
 * Receives a date chosen in DateSelectionPopWindow, stores it on the details activity, reloads
 * that room's reservations and updates the shown date.
 */
package io.talvilia.client.module.mettingRoom.activity;

import io.talvilia.client.view.DateSelectionPopWindow;

class TimeChangedCallback implements DateSelectionPopWindow.OnDateSelectedListener {
    final MeetingDetailsActivity activity;

    TimeChangedCallback(MeetingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        // Stored before the reload because loadReservations is given only meetingsId.
        activity.currentYear = year;
        activity.currentMonth = month;
        activity.currentDay = day;

        activity.loadReservations(activity.meetingsId);
        activity.setSelectedDate(activity.currentYear, activity.currentMonth, activity.currentDay);
    }
}
