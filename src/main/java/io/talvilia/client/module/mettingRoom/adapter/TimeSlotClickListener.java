/*
 * Forwards a tap on one slot row to the adapter's listener, with its callback, the adapter and the
 * position fixed at creation; without a listener it does nothing.
 */
package io.talvilia.client.module.mettingRoom.adapter;

import android.view.View;

class TimeSlotClickListener implements View.OnClickListener {
    final TimeSlotAdapter2 adapter;
    final int position;

    TimeSlotClickListener(TimeSlotAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSlotSelected(adapter.callback, adapter, position);
        }
    }
}
