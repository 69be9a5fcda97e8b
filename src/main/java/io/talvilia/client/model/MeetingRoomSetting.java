/*
 * Per-space meeting room booking settings: whether to show an image, a maximum duration, and begin
 * and end values.
 */
package io.talvilia.client.model;

public class MeetingRoomSetting extends BaseModel {
    public boolean show_image;
    public int max_duration;
    public int begin;
    public int end;

    public int getMax_duration() {
        return max_duration;
    }
}
