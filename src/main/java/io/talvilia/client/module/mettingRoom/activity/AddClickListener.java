/*
 * Routes a tap on the add icon to MeetingDetailsActivity.onClickIvAdd; the Butter Knife debouncing
 * base drops a repeat tap that arrives before it re-enables clicks.
 */
package io.talvilia.client.module.mettingRoom.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddClickListener extends DebouncingOnClickListener {
    final MeetingDetailsActivityBinding binding;
    final MeetingDetailsActivity activity;

    AddClickListener(MeetingDetailsActivityBinding binding, MeetingDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickIvAdd();
    }
}
