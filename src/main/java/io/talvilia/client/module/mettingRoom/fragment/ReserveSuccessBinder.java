/*
 * Finds the reservation success screen's views: the toolbar, time and room texts, the participant
 * grid and the scroll view. It assigns them to the fragment and attaches ShareClickListener to the
 * share view. unbind() nulls those fields, detaches the share listener and clears target; calling
 * it again throws.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;
import io.talvilia.client.view.NoScrollGridView;

public class ReserveSuccessBinder<T extends ReserveSuccessFragment> implements Unbinder {
    protected T target;
    /**
     * Held only so unbind() can detach the share listener.
     */
    private View shareView;

    public ReserveSuccessBinder(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.text_time = finder.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
        target.room_name = finder.findRequiredViewAsType(source, R.id.room_name, "field 'room_name'", TextView.class);
        target.meeting_room_name = finder.findRequiredViewAsType(source, R.id.meeting_room_name, "field 'meeting_room_name'", TextView.class);
        target.participate_user = finder.findRequiredViewAsType(source, R.id.participate_user, "field 'participate_user'", NoScrollGridView.class);
        target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        // The share view has no field on the fragment; it is found only to attach a listener that
        // calls the fragment's share().
        View view = finder.findRequiredView(source, R.id.share, "method 'share'");
        this.shareView = view;
        this.shareView.setOnClickListener(new ShareClickListener(this, target));
    }

    @Override
    public void unbind() {
        ReserveSuccessFragment boundTarget = this.target;
        // Null target signals a repeated unbind() on this binder.
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            boundTarget.toolbar = null;
            boundTarget.text_time = null;
            boundTarget.room_name = null;
            boundTarget.meeting_room_name = null;
            boundTarget.participate_user = null;
            boundTarget.scroll = null;
            // The listener is cleared before the reference is dropped so taps no longer reach the
            // fragment.
            this.shareView.setOnClickListener(null);
            this.shareView = null;
            this.target = null;
        }
    }
}
