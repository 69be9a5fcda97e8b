package io.talvilia.client.view.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The schedule layout whose day is a list (SchedulelistView).
 */
public class ListScheduleLayout extends ScheduleLayout {
    /**
     * Behaves as ScheduleLayout; only the declared type differs.
     */
    public ListScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
