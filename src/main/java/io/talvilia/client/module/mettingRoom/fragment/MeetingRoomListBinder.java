/*
 * Finds the meeting room list screen's views in a layout source and assigns them to the fragment's
 * fields. It wires the week/month button to the fragment's back() through BackClickListener.
 * unbind() reverses this by nulling each bound field and detaching the click listener. Each binder
 * can unbind once; a second call finds target cleared and throws.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;
import io.talvilia.client.view.calendar.schedule.ScheduleLayout;
import io.talvilia.client.view.calendar.schedule.ScheduleRecyclerView;

public class MeetingRoomListBinder<T extends MeetingRoomListFragment> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind() can remove the listener it installed.
     */
    private View backView;

    public MeetingRoomListBinder(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;
        // A required lookup fails when the id is absent or the view has another type, so the
        // layout must hold all these views; the quoted text names the field in that error.
        target.slSchedule = finder.findRequiredViewAsType(source, R.id.slSchedule, "field 'slSchedule'", ScheduleLayout.class);
        target.rvScheduleList = finder.findRequiredViewAsType(source, R.id.rvScheduleList, "field 'rvScheduleList'", ScheduleRecyclerView.class);
        target.tvCurrentMonth = finder.findRequiredViewAsType(source, R.id.tv_current_month, "field 'tvCurrentMonth'", TextView.class);
        target.btnToday = finder.findRequiredViewAsType(source, R.id.btn_today, "field 'btnToday'", Button.class);
        // The button is looked up once, then cast into the field and also kept as backView, so
        // both refer to the same view.
        View view = finder.findRequiredView(source, R.id.btn_week_month, "field 'btn_week_month' and method 'back'");
        target.btn_week_month = finder.castView(view, R.id.btn_week_month, "field 'btn_week_month'", ImageView.class);
        this.backView = view;
        this.backView.setOnClickListener(new BackClickListener(this, target));
        target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MeetingRoomListFragment boundTarget = this.target;
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            boundTarget.slSchedule = null;
            boundTarget.rvScheduleList = null;
            boundTarget.tvCurrentMonth = null;
            boundTarget.btnToday = null;
            boundTarget.btn_week_month = null;
            boundTarget.rlNoData = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            // Clearing target last marks the binder as used up for the check above.
            this.target = null;
        }
    }
}
