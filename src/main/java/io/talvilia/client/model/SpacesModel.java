/*
 * Describes a space with its branding, meeting room settings, lock switch and locations; each
 * location carries an address, coordinates, and pay and lock settings.
 */
package io.talvilia.client.model;

import io.talvilia.client.bean.LockSeeting;
import io.talvilia.client.bean.PaySetting;

import java.util.List;

public class SpacesModel extends BaseModel {

    public String name;
    public String full_name;
    public String description;
    public String home_location_id;
    public String beecloud;
    public String logo;
    public String one_liner;
    public MeetingRoomSetting meeting_room_setting;
    /**
     * Inside this class, LocationModel names the nested type below, not the top-level
     * LocationModel of the same package; that one holds space_id as an int, while this one holds
     * it as a String.
     */
    public List<LocationModel> locations;
    public boolean locks_disabled;

    public static class LocationModel extends BaseModel {

        public String physical_address;
        public PaySetting pay_setting;
        public String name_pinyin;
        public double latitude;
        public double longitude;
        public String name;
        public String space_id;
        public boolean is_public;
        public String description;
        public LockSeeting lock_setting;
        public String city_name;
        public String image;
        public String[] images;
    }
}
