/*
 * Finds each view of the meeting-details screen by resource id and stores it on the matching
 * MeetingDetailsActivity field, including the custom grid, scroll and time-picker views. The
 * remove and add icons also get debounced listeners calling onClickIvRemove and onClickIvAdd, and
 * are kept privately so unbind can detach them. The reserve button is only bound here; this class
 * sets no listener on it. unbind clears every field and may be called once.
 */
package io.talvilia.client.module.mettingRoom.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;
import io.talvilia.client.view.NoScrollGridView;
import io.talvilia.client.view.chooseTime.My_ScrollView;
import io.talvilia.client.view.chooseTime.TimeChooseView;

public class MeetingDetailsActivityBinding<T extends MeetingDetailsActivity> implements Unbinder {
    protected T target;

    public MeetingDetailsActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw IllegalStateException
        // naming the quoted field, so binding stops at the first mismatch.
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        // The image_transition id feeds the imageBackground field, and description_rl feeds
        // rlDescription; ids and field names are paired only by these calls.
        target.imageBackground = finder.findRequiredViewAsType(source, R.id.image_transition, "field 'imageBackground'", ImageView.class);
        target.meetingName = finder.findRequiredViewAsType(source, R.id.meeting_name, "field 'meetingName'", TextView.class);
        target.capacity = finder.findRequiredViewAsType(source, R.id.capacity, "field 'capacity'", TextView.class);
        target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.device = finder.findRequiredViewAsType(source, R.id.device, "field 'device'", NoScrollGridView.class);
        target.rlDescription = finder.findRequiredViewAsType(source, R.id.description_rl, "field 'rlDescription'", RelativeLayout.class);
        target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.sv_choose_time = finder.findRequiredViewAsType(source, R.id.sv_choose_time, "field 'sv_choose_time'", My_ScrollView.class);
        target.time_choose = finder.findRequiredViewAsType(source, R.id.time_choose, "field 'time_choose'", TimeChooseView.class);
        View view;
        // Each clickable icon is cast for its field, saved for unbind, then given a listener that
        // holds both this binding and the activity.
        view = finder.findRequiredView(source, R.id.iv_remove, "field 'iv_remove' and method 'onClickIvRemove'");
        target.iv_remove = finder.castView(view, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
        removeView = view;
        view.setOnClickListener(new RemoveClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClickIvAdd'");
        target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
        addView = view;
        view.setOnClickListener(new AddClickListener(this, target));
        target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.timeLength = finder.findRequiredViewAsType(source, R.id.tv_time_length, "field 'timeLength'", TextView.class);
        target.selectedTimeContainer = finder.findRequiredViewAsType(source, R.id.ll_selected_time_container, "field 'selectedTimeContainer'", LinearLayout.class);
        target.reserveButton = finder.findRequiredViewAsType(source, R.id.reserve_button, "field 'reserveButton'", Button.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws if unbind already ran, because target is set to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.toolbar = null;
        target.imageBackground = null;
        target.meetingName = null;
        target.capacity = null;
        target.price = null;
        target.device = null;
        target.rlDescription = null;
        target.description = null;
        target.sv_choose_time = null;
        target.time_choose = null;
        target.iv_remove = null;
        target.iv_add = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.timeLength = null;
        target.selectedTimeContainer = null;
        target.reserveButton = null;

        // Listeners are removed through the saved views, since target.iv_remove and target.iv_add
        // were already nulled above.
        removeView.setOnClickListener(null);
        removeView = null;
        addView.setOnClickListener(null);
        addView = null;

        this.target = null;
    }

    private View removeView;
    private View addView;
}
