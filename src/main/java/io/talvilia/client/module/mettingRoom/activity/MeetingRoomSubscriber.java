/*
 * Receives a MeetingRoomModel from an Rx stream, stores it on the details activity, starts the
 * reservation load for the same room, renders the room and hides the loading indicator; on error
 * it only hides the indicator and logs.
 */
package io.talvilia.client.module.mettingRoom.activity;

import io.talvilia.client.model.MeetingRoomModel;
import io.talvilia.client.util.LogUtil;

class MeetingRoomSubscriber extends rx.Subscriber<MeetingRoomModel> {
    final MeetingDetailsActivity activity;

    MeetingRoomSubscriber(MeetingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        LogUtil.logInfoDefaultTag("");
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        LogUtil.logInfoDefaultTag(e.toString());
    }

    @Override
    public void onNext(MeetingRoomModel meetingRoomModel) {
        activity.meetingRoom = meetingRoomModel;
        activity.loadReservations(activity.meetingsId);
        activity.showMeetingRoom(meetingRoomModel);
        activity.dismissLoading();
    }
}
