/*
 * Selects a date in the reserve screen's month calendar when run. Year, month and day are captured
 * at construction so the work can be posted and done later.
 */
package io.talvilia.client.module.mettingRoom.fragment;

class SelectCalendarDayRunnable implements Runnable {
    final MeetingRoomReserveFragment fragment;
    final int day;
    final int month;
    final int year;

    SelectCalendarDayRunnable(MeetingRoomReserveFragment fragment, int year, int month, int day) {
        this.fragment = fragment;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Takes a month counted from 1; e.g. month 6 reaches selectDate as 5.
     */
    @Override
    public void run() {
        // the month view counts months from zero
        this.fragment.slSchedule.getMonthCalendar().getCurrentMonthView().selectDate(this.year, this.month - 1, this.day);
    }
}
