/*
 * Passes the reservation_range_times of each MeetingReservedTime emission to showReservations on
 * the details activity; errors and completion are only logged, and the loading indicator is not
 * touched here.
 */
package io.talvilia.client.module.mettingRoom.activity;

import io.talvilia.client.model.MeetingReservedTime;
import io.talvilia.client.util.LogUtil;

class ReservedTimeSubscriber extends rx.Subscriber<MeetingReservedTime> {
    final MeetingDetailsActivity activity;

    ReservedTimeSubscriber(MeetingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        LogUtil.logInfoDefaultTag("");
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.logInfoDefaultTag(e.toString());
    }

    @Override
    public void onNext(MeetingReservedTime meetingReservedTime) {
        activity.showReservations(meetingReservedTime.reservation_range_times);
    }
}
