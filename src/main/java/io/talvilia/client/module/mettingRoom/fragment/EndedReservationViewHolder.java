/*
 * Row holder for an ended reservation; a click opens ReservationDetailFragment inside a
 * FragmentContainerActivity for that reservation.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.os.Bundle;
import android.view.View;

import io.talvilia.client.fragment.ReservationDetailFragment;
import io.talvilia.client.holder.ReservationViewHolder;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.mettingRoom.activity.MeetingRoomActivity;

class EndedReservationViewHolder extends ReservationViewHolder {
  final EndedReservationAdder parent;

  EndedReservationViewHolder(EndedReservationAdder parent, ReservationModel reservation, View rootView, MeetingRoomActivity activity) {
    super(reservation, rootView, activity);
    this.parent = parent;
  }

  @Override
  public void onClick(View v) {
    Bundle bundle = new Bundle();
    // The detail screen gets the id under the key "reaervation_id", so whatever reads it must use
    // exactly this spelling.
    bundle.putString("reaervation_id", reservation.id);
    FragmentContainerActivity.startWithArguments(parent.fragment.getActivity(), ReservationDetailFragment.class, bundle);
  }
}
