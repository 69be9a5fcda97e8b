/*
 * Describes a bookable meeting room with its pricing, capacities, settings and reservation lists.
 * isReservedTimeValue answers whether a given clock time falls in any of its reservations.
 */
package io.talvilia.client.model;

import java.util.ArrayList;
import java.util.List;

public class MeetingRoomModel extends BaseModel {
    public int location_id;
    public String name;
    public String address;
    public String area_type;
    public String table_capacity;
    public String sofa_capacity;
    public float listing_price;
    public float non_entering_listing_price;
    public boolean management_only;
    public boolean exclusive;
    public int size;
    public MeetingRoomSetting meeting_room_setting;
    public int floor;
    public List<String> images;
    public boolean lock;
    public String orientation;
    public String description;
    public boolean wall;
    public int capacity;
    public List<DeviceModel> devices;
    /**
     * Both lists start empty rather than null, so the loop in isReservedTimeValue can run on a
     * freshly built object.
     */
    public List<ReservationModel> unexpired_reservations = new ArrayList<>();
    public List<ReservationModel> reservations = new ArrayList<>();

    public boolean isReservedTimeValue(String time) {
        if (reservations.size() > 0) {
            for (ReservationModel oneModel : reservations) {
                // Delegates to each reservation's HH:mm check, which includes the start and
                // excludes the end: with a 10:00 to 11:00 reservation, "10:30" matches but "11:00"
                // does not.
                if (oneModel.isReservedTimeValue(time))
                    return true;
            }
        }
        return false;
    }
}
