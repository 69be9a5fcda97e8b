/*
 * Finds the order detail screen's views and assigns them to the fragment. These include the
 * toolbar, room name, device and category containers, price, time slot and hour texts, title and
 * notes inputs, the two remain labels, the participant grid and the extra device row. The submit
 * button is wired through SubmitOrderClickListener to onSubmitOrderButtonClicked. unbind() nulls
 * the same fields, detaches that listener and clears target. The binder is single use: after
 * unbind() another call throws IllegalStateException.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;
import io.talvilia.client.view.NoScrollGridView;

import org.apmem.tools.layouts.FlowLayout;

public class OrderDetailBinder<T extends OrderDetailFragment> implements Unbinder {
    protected T target;
    /**
     * Holds the submit button so unbind() can remove its listener.
     */
    private View submitButtonView;

    public OrderDetailBinder(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;
        // Every lookup here is required, so a layout lacking any of these ids fails at bind time
        // with the quoted field name in the message.
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.tvMeetingRoomName = finder.findRequiredViewAsType(source, R.id.tv_meeting_room_name, "field 'tvMeetingRoomName'", TextView.class);
        target.ll_deviceContainer = finder.findRequiredViewAsType(source, R.id.ll_device_container, "field 'll_deviceContainer'", LinearLayout.class);
        // FlowLayout places its children in rows and wraps them to the next row when one fills.
        target.llCategoryContainer = finder.findRequiredViewAsType(source, R.id.ll_category_container, "field 'llCategoryContainer'", FlowLayout.class);
        target.tvUnitPrice = finder.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
        target.tvTimeSlot = finder.findRequiredViewAsType(source, R.id.tv_time_slot, "field 'tvTimeSlot'", TextView.class);
        target.tvHours = finder.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
        target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.interspace_name = finder.findRequiredViewAsType(source, R.id.interspace_name, "field 'interspace_name'", TextView.class);
        // The title and notes are EditText views, so their contents are whatever the user has
        // typed when the fragment reads them.
        target.meetingTitle = finder.findRequiredViewAsType(source, R.id.meeting_title, "field 'meetingTitle'", EditText.class);
        target.meetingNotes = finder.findRequiredViewAsType(source, R.id.meeting_notes, "field 'meetingNotes'", EditText.class);
        target.this_month_remain = finder.findRequiredViewAsType(source, R.id.this_month_remain, "field 'this_month_remain'", TextView.class);
        target.today_remain = finder.findRequiredViewAsType(source, R.id.today_remain, "field 'today_remain'", TextView.class);
        // NoScrollGridView is the grid that ParticipateListClickListener handles taps for.
        target.participate_user = finder.findRequiredViewAsType(source, R.id.participate_user, "field 'participate_user'", NoScrollGridView.class);
        // A single lookup yields the view that is both cast into btnSubmitOrder and kept for the
        // click wiring.
        View view = finder.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onSubmitOrderButtonClicked'");
        target.btnSubmitOrder = finder.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
        this.submitButtonView = view;
        // Because the listener debounces, rapid repeated taps on submit are dropped rather than
        // each calling the fragment.
        this.submitButtonView.setOnClickListener(new SubmitOrderClickListener(this, target));
        // additionalAevices is bound after the click wiring and is cleared like the other fields
        // in unbind().
        target.additionalAevices = finder.findRequiredViewAsType(source, R.id.additional_devices, "field 'additionalAevices'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderDetailFragment boundTarget = this.target;
        // Null target means the bindings were already released by an earlier unbind().
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            boundTarget.toolbar = null;
            boundTarget.tvMeetingRoomName = null;
            boundTarget.ll_deviceContainer = null;
            boundTarget.llCategoryContainer = null;
            boundTarget.tvUnitPrice = null;
            boundTarget.tvTimeSlot = null;
            boundTarget.tvHours = null;
            boundTarget.tvTotalPrice = null;
            boundTarget.interspace_name = null;
            boundTarget.meetingTitle = null;
            boundTarget.meetingNotes = null;
            boundTarget.this_month_remain = null;
            boundTarget.today_remain = null;
            boundTarget.participate_user = null;
            boundTarget.btnSubmitOrder = null;
            boundTarget.additionalAevices = null;
            // Removing the listener first stops late taps from reaching a fragment whose fields
            // are now null.
            this.submitButtonView.setOnClickListener(null);
            this.submitButtonView = null;
            this.target = null;
        }
    }
}
