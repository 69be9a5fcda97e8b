/*
 * Receives the result of the reservation delete request: a result flags the meeting room list for
 * refresh, completion closes the screen, and an error is only logged.
 */
package io.talvilia.client.fragment;

import android.util.Log;

import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.module.mettingRoom.fragment.MeetingRoomListFragment;

class ReservationCancelSubscriber extends rx.Subscriber<ReservationModel> {
    final ReservationCancelClickListener clickListener;

    ReservationCancelSubscriber(ReservationCancelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCompleted() {
        clickListener.fragment.getActivity().finish();
    }

    @Override
    public void onError(Throwable e) {
        // After an error onCompleted is not called, so the screen stays open.
        Log.e("------- e--", e+"");
    }

    @Override
    public void onNext(ReservationModel result) {
        // 标示会议列表需要刷新
        MeetingRoomListFragment.needsRefresh = true;
    }

}
