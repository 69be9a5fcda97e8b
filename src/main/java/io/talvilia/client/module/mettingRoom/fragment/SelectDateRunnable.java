package io.talvilia.client.module.mettingRoom.fragment;

/**
 * Posted to select a date on the schedule month view once that view is ready.
 */
class SelectDateRunnable implements Runnable {
  final MeetingRoomListFragment fragment;
  final int year;
  final int month;
  final int day;

  SelectDateRunnable(MeetingRoomListFragment fragment, int year, int month, int day) {
    this.fragment = fragment;
    this.year = year;
    this.month = month;
    this.day = day;
  }

  @Override
  public void run() {
    // month is held 1-based here, the month view takes it 0-based
    fragment.slSchedule.getMonthCalendar().getCurrentMonthView().selectDate(year, month - 1, day);
  }
}
