package io.talvilia.client.view.calendar.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The recycler of a day's schedule under the calendar.
 */
public class ScheduleRecyclerView extends RecyclerView {
    /**
     * Adds nothing to RecyclerView; only the type is distinct.
     */
    public ScheduleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
