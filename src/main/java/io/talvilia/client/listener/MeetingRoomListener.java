/*
 * Callback that receives a chosen meeting room with its date and start time.
 */
package io.talvilia.client.listener;

import io.talvilia.client.model.MeetingRoomModel;

public interface MeetingRoomListener {
    void onMeetingRoomSelected(String date, String startTime, MeetingRoomModel meetingRoomModel);
}
