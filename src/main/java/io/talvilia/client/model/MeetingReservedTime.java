package io.talvilia.client.model;

import java.util.List;

/**
 * A meeting room's bookings within a time range.
 */
public class MeetingReservedTime extends BaseModel {
    /**
     * The bookings that fall within the requested range, one ReservationModel each.
     */
    public List<ReservationModel> reservation_range_times;
}
