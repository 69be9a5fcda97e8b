package io.talvilia.client.view.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of a day's schedule under the calendar.
 */
public class SchedulelistView extends ListView {
    /**
     * Adds nothing to ListView; only the type is distinct.
     */
    public SchedulelistView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
