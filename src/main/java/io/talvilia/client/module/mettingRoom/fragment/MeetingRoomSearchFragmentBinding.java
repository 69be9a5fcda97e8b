/*
 * Binds the search fragment's views by id, then wires the time range row to the fragment. Each
 * findRequiredViewAsType call looks up an id in the given source and casts it to the requested
 * class; the quoted field text is used only in the error raised when the view is absent. The
 * constructor writes straight into the fragment's fields, so they are usable only after this
 * binding is created. A click on the time range container goes through a debouncing listener to
 * onTimeSelected. Unbinding only drops the target reference.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;
import io.talvilia.client.view.calendar.schedule.ScheduleLayout;

public class MeetingRoomSearchFragmentBinding<T extends MeetingRoomSearchFragment>
        implements Unbinder {
    /**
     * Fragment whose fields are filled in; cleared by unbind.
     */
    protected T target;
    private View timeRangeView;

    public MeetingRoomSearchFragmentBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        target.llTimeContainer = finder.findRequiredViewAsType(source, R.id.ll_time_container, "field 'llTimeContainer'", LinearLayout.class);
        target.gvTime = finder.findRequiredViewAsType(source, R.id.gv_time, "field 'gvTime'", GridView.class);
        target.rvPlayerNumber = finder.findRequiredViewAsType(source, R.id.rv_player_number, "field 'rvPlayerNumber'", RecyclerView.class);
        target.btnToday = finder.findRequiredViewAsType(source, R.id.btn_today, "field 'btnToday'", Button.class);
        target.llSearchConditionContainer = finder.findRequiredViewAsType(source, R.id.ll_search_condition_container, "field 'llSearchConditionContainer'", LinearLayout.class);
        target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.locationName = finder.findRequiredViewAsType(source, R.id.name, "field 'locationName'", TextView.class);
        target.today_meeting = finder.findRequiredViewAsType(source, R.id.today_meeting, "field 'today_meeting'", TextView.class);
        target.image = finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.today_meeting_lin = finder.findRequiredViewAsType(source, R.id.today_meeting_lin, "field 'today_meeting_lin'", LinearLayout.class);
        target.llTodayReservationContainer = finder.findRequiredViewAsType(source, R.id.ll_today_reservation_container, "field 'llTodayReservationContainer'", LinearLayout.class);
        target.btnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
        target.slSchedule= finder.findRequiredViewAsType(source, R.id.slSchedule, "field 'slSchedule'", ScheduleLayout.class);

        View view;
        // The text names the method the listener calls, since this view is only clicked and never
        // stored on the fragment.
        view = finder.findRequiredView(source, R.id.ll_time_range_container, "method 'onTimeSelected'");
        timeRangeView = view;
        // The listener holds both this binding and the fragment, so clicks keep reaching the
        // fragment even after unbind clears target.
        view.setOnClickListener(new TimeRangeClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Views and the click listener are left in place; only the reference to the fragment is
        // released.
        target = null;
    }
}
