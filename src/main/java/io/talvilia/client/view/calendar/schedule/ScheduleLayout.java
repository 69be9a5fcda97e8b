package io.talvilia.client.view.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import io.talvilia.client.R;
import io.talvilia.client.view.calendar.OnCalendarClickListener;
import io.talvilia.client.view.calendar.month.MonthCalendarView;

/**
 * A month calendar (the child with id mcvCalendar) above a day's schedule; a day picked on the
 * calendar goes to the listener.
 */
public class ScheduleLayout extends LinearLayout {
    public ScheduleLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public MonthCalendarView getMonthCalendar() {
        // Looked up on each call; findViewById gives null until a child with this id is added.
        return (MonthCalendarView) findViewById(R.id.mcvCalendar);
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        // Needs the calendar child in place, or there is nothing to pass the listener to.
        getMonthCalendar().setOnCalendarClickListener(listener);
    }
}
