/*
 * Finds the reserve screen's views and assigns them to the fragment. These are the schedule layout
 * and list, month title, today button, branch row, no-data panel and the city and branch labels.
 * It wires the week/month button to the fragment's back() through ReserveBackClickListener.
 * unbind() nulls each of these fields, detaches that listener and clears target, so a second
 * unbind() throws.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;
import io.talvilia.client.view.calendar.schedule.ListScheduleLayout;
import io.talvilia.client.view.calendar.schedule.SchedulelistView;

public class MeetingRoomReserveBinder<T extends MeetingRoomReserveFragment> implements Unbinder {
    protected T target;
    /**
     * Holds the week/month button so unbind() can detach the listener set on it.
     */
    private View backView;

    public MeetingRoomReserveBinder(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;
        // This screen uses ListScheduleLayout and SchedulelistView, not the list screen's
        // ScheduleLayout and ScheduleRecyclerView.
        target.slSchedule = finder.findRequiredViewAsType(source, R.id.slSchedule, "field 'slSchedule'", ListScheduleLayout.class);
        target.rvScheduleList = finder.findRequiredViewAsType(source, R.id.rvScheduleList, "field 'rvScheduleList'", SchedulelistView.class);
        target.tvCurrentMonth = finder.findRequiredViewAsType(source, R.id.tv_current_month, "field 'tvCurrentMonth'", TextView.class);
        target.btnToday = finder.findRequiredViewAsType(source, R.id.btn_today, "field 'btnToday'", Button.class);
        target.mRlLocations = finder.findRequiredViewAsType(source, R.id.rlLocations, "field 'mRlLocations'", RelativeLayout.class);
        // One lookup serves both the btn_week_month field and the click wiring.
        View view = finder.findRequiredView(source, R.id.btn_week_month, "field 'btn_week_month' and method 'back'");
        target.btn_week_month = finder.castView(view, R.id.btn_week_month, "field 'btn_week_month'", ImageView.class);
        this.backView = view;
        this.backView.setOnClickListener(new ReserveBackClickListener(this, target));
        target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        // cities and locationsName are the labels CityPickerOptionsListener writes the chosen city
        // and branch into.
        target.cities = finder.findRequiredViewAsType(source, R.id.cities, "field 'cities'", TextView.class);
        target.locationsName = finder.findRequiredViewAsType(source, R.id.locations_name, "field 'locationsName'", TextView.class);
    }

    @Override
    public void unbind() {
        MeetingRoomReserveFragment boundTarget = this.target;
        // A null target means unbind() already ran on this binder.
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            boundTarget.slSchedule = null;
            boundTarget.rvScheduleList = null;
            boundTarget.tvCurrentMonth = null;
            boundTarget.btnToday = null;
            boundTarget.mRlLocations = null;
            boundTarget.btn_week_month = null;
            boundTarget.rlNoData = null;
            boundTarget.cities = null;
            boundTarget.locationsName = null;
            // Detached before backView is dropped, so the button no longer calls into the
            // fragment.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.target = null;
        }
    }
}
