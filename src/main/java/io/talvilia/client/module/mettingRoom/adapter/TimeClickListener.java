/*
 * Forwards a tap on one TimeSlotAdapter cell to the adapter's IntListener as that cell's position;
 * nothing happens when no listener is set.
 */
package io.talvilia.client.module.mettingRoom.adapter;

import android.view.View;

class TimeClickListener implements View.OnClickListener {
    final int position;
    final TimeSlotAdapter adapter;

    TimeClickListener(TimeSlotAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        if (adapter.listener != null) {
            adapter.listener.onValueChanged(position);
        }
    }
}
