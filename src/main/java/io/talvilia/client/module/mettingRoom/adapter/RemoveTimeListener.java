/*
 * Click handler for a reservation row's remove button: each tap asks that row's time chooser to
 * remove time, while the adapter reference is only stored.
 */
package io.talvilia.client.module.mettingRoom.adapter;

import android.view.View;

class RemoveTimeListener implements View.OnClickListener {
    final ReserveRoomAdapter adapter;
    final ReserveRoomAdapter.ReserveHolder holder;

    RemoveTimeListener(ReserveRoomAdapter adapter, ReserveRoomAdapter.ReserveHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.timeChooser.removeTime();
    }
}
