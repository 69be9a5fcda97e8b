/*
 * Records one door-open event with its location, area, lock and user ids and the time it happened.
 */
package io.talvilia.client.model;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OpenDoorRecordModel extends BaseModel {

    public int location_id;
    public int space_id;
    public String area_name;
    public int area_id;
    public String action;
    public int user_id;
    public Date created_at;
    public String location_name;

    public int organization_id;
    public boolean is_gate;
    public String lock_name;
    public int lock_id;
    public String getCreatedAtFormatString(){
        // Keeps only hours and minutes in the device time zone, so an event at 14:05 gives "14:05"
        // and the date is dropped.
        SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm");
        String start_at_time = timeSdf.format(created_at);
        return  start_at_time;
    }

}
