/*
 * Row holder for reserved items whose onClick does nothing, so tapping the row opens no screen;
 * its only other link is the parent ReservedItemAdder, which registers the fragment as listener.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;

import io.talvilia.client.holder.ReservationViewHolder;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.module.mettingRoom.activity.MeetingRoomActivity;

class ReservedItemViewHolder extends ReservationViewHolder {
  final ReservedItemAdder parent;

  ReservedItemViewHolder(ReservedItemAdder parent, ReservationModel reservation, View rootView, MeetingRoomActivity activity) {
    super(reservation, rootView, activity);
    this.parent = parent;
  }

  @Override
  public void onClick(View v) {
    // do nothing
  }
}
