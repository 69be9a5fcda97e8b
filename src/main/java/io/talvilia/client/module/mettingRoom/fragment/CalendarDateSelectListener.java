/*
 * Reacts to a day picked in the search screen's calendar. It passes the year, month and day to the
 * fragment in a fixed order: store the date, update it, then show the year and month. It then logs
 * the three values.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import io.talvilia.client.util.LogUtil;
import io.talvilia.client.view.calendar.OnCalendarClickListener;

class CalendarDateSelectListener implements OnCalendarClickListener {
    final MeetingRoomSearchFragment fragment;

    CalendarDateSelectListener(MeetingRoomSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        this.fragment.setDate(year, month, day);
        this.fragment.updateDate(year, month, day);
        this.fragment.showYearMonth(year, month, day);
        LogUtil.logError(this.fragment.tag, "年：" + year + " 月：" + month + " 日：" + day);
    }
}
