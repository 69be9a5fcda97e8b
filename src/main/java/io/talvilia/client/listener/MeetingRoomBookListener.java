/*
 * Meeting-room booking callbacks: one with a date range, price and room, one with the range only.
 */
package io.talvilia.client.listener;

import io.talvilia.client.model.MeetingRoomModel;

public interface MeetingRoomBookListener {
    void onBookPrice(String startDate, String endDate, double price, MeetingRoomModel meetingRoomModel);
    void onBookRange(String startDate, String endDate);
}
