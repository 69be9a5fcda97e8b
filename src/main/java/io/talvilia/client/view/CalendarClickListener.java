/*
 * Copies each date clicked in the month calendar into the popup's shared year, month and day
 * fields and refreshes its month label, which confirm later reads.
 */
package io.talvilia.client.view;

import io.talvilia.client.view.calendar.OnCalendarClickListener;

class CalendarClickListener implements OnCalendarClickListener {
    final DateSelectionPopWindow popup;

    CalendarClickListener(DateSelectionPopWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        this.popup.year = year;
        // 日历回调的月份从0开始
        this.popup.month = month + 1;
        this.popup.day = day;
        this.popup.monthText.setText(this.popup.month + "月");
    }
}
