/*
 * Turns each reservation it is given into a row appended to the search fragment's today
 * reservation container.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.LayoutInflater;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.module.mettingRoom.activity.MeetingRoomActivity;

import rx.functions.Action1;

class ReservationViewAdder implements Action1<ReservationModel> {
  final MeetingRoomSearchFragment fragment;

  ReservationViewAdder(MeetingRoomSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void call(ReservationModel reservationModel) {
    // Passing the parent with attachToRoot false applies its layout parameters without attaching
    // the view; the view is added explicitly below.
    View itemView = LayoutInflater.from(fragment.getActivity())
        .inflate(R.layout.item_reserved_meeting_room, fragment.llTodayReservationContainer, false);

    // The hosting activity is cast to MeetingRoomActivity, so this must run in a fragment inside
    // that activity.
    ReservationItemHolder holder = new ReservationItemHolder(this, reservationModel, itemView, (MeetingRoomActivity)fragment.getActivity(), reservationModel);

    // The tag keeps the holder reachable from its row view for as long as the view exists.
    itemView.setTag(holder);

    fragment.llTodayReservationContainer.addView(itemView);
  }
}
