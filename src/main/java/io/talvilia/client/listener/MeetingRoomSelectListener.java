/*
 * Callback for a time-slot choice, passing the room holder, the slot adapter and the slot
 * position.
 */
package io.talvilia.client.listener;

import io.talvilia.client.module.mettingRoom.adapter.MeetingRoomAdapter;
import io.talvilia.client.module.mettingRoom.adapter.TimeSlotAdapter2;

public interface MeetingRoomSelectListener {
    void onSlotSelected(MeetingRoomAdapter.MeetingRoomHolder holder, TimeSlotAdapter2 adapter, int position);
}
