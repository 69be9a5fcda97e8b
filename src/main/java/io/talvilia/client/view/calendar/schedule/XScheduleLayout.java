package io.talvilia.client.view.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The schedule layout whose day is an XScheduleRecyclerView.
 */
public class XScheduleLayout extends ScheduleLayout {
    /**
     * Behaves as ScheduleLayout; only the declared type differs.
     */
    public XScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
