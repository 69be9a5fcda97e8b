/*
 * Plain, undebounced click handler that calls MeetingDetailsActivity.reserve on every tap, rapid
 * repeats included.
 */
package io.talvilia.client.module.mettingRoom.activity;

import android.view.View;

class MeetingDetailsClickListener implements View.OnClickListener {
    final MeetingDetailsActivity activity;

    MeetingDetailsClickListener(MeetingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.reserve();
    }
}
