package io.talvilia.client.fragment;

import android.util.Log;

import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.module.mettingRoom.fragment.MeetingRoomListFragment;

/**
 * Handles the cancel response; closes the screen when the stream completes.
 */
class ReservationCancelSubscriber extends f.o<ReservationModel> {
    final ReservationCancelClickListener clickListener;

    ReservationCancelSubscriber(ReservationCancelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void p_() {
        // Finishing happens only on completion, so on error the detail screen stays open.
        clickListener.fragment.getActivity().finish();
    }

    @Override
    public void a(Throwable e) {
        Log.e("------- e--", e+"");
    }

    @Override
    public void a(ReservationModel result) {
        // 标示会议列表需要刷新
        MeetingRoomListFragment.needsRefresh = true;
    }

}
