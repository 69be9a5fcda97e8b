/*
 * Click handler for a reservation row's add button: each tap asks that row's time chooser to add
 * time, while the adapter reference is only stored.
 */
package io.talvilia.client.module.mettingRoom.adapter;

import android.view.View;

class AddTimeListener implements View.OnClickListener {
    final ReserveRoomAdapter adapter;
    final ReserveRoomAdapter.ReserveHolder holder;

    AddTimeListener(ReserveRoomAdapter adapter, ReserveRoomAdapter.ReserveHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.timeChooser.addTime();
    }
}
