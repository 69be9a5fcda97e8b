package io.talvilia.client.view.calendar.month;

import android.support.v4.view.ViewPager;

/**
 * A month swiped into view reports its selected day, so the listener follows the shown month.
 */
class MonthPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MonthCalendarView calendarView;

    MonthPageChangeListener(MonthCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void onPageSelected(int position) {
        MonthView monthView = calendarView.getMonthViews().get(position);
        // With no view kept for the position, nothing is reported.
        if (monthView != null) {
            calendarView.onDateClick(monthView.getSelectYear(), monthView.getSelectMonth(), monthView.getSelectDay());
        }
    }
}
