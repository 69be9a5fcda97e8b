/*
 * Carries one lock's server settings (name, flags, device id, password fields and validity window)
 * together with runtime state. That state is the LEDevice handle from the bluelock library, signal
 * strength readings, a selection flag and an in-progress flag. Implementing Serializable lets the
 * whole object be passed as one serializable value.
 */
package io.talvilia.client.model;

import com.dh.bluelock.object.LEDevice;

import java.io.Serializable;

public class LocksModel extends BaseModel implements Serializable {
    public String name;
    public boolean is_enabled;
    public boolean is_auto_enabled;
    public boolean is_gate;
    public String device_id;
    public double rssi;
    public double click_rssi;
    public String device_password;
    public String device_password_plain;
    /**
     * start_at and end_at stay raw strings; nothing in this class parses them.
     */
    public String start_at;
    public String end_at;
    public LEDevice leDevice;
    public boolean networking;// 处于正在连接中|正在开门中
    /**
     * isChoose and real_rssi are plain mutable fields with no logic attached in this class.
     */
    public boolean isChoose;
    public double real_rssi;

    @Override
    public String toString() {
        return "LocksModel{" +
                "name='" + name + '\'' +
                ", is_enabled=" + is_enabled +
                ", is_auto_enabled=" + is_auto_enabled +
                ", is_gate=" + is_gate +
                ", device_id='" + device_id + '\'' +
                ", rssi=" + rssi +
                ", click_rssi=" + click_rssi +
                ", device_password='" + device_password + '\'' +
                ", device_password_plain='" + device_password_plain + '\'' +
                ", start_at='" + start_at + '\'' +
                ", end_at='" + end_at + '\'' +
                ", leDevice=" + leDevice +
                ", networking=" + networking +
                ", real_rssi=" + real_rssi +
                ", isChoose=" + isChoose +
                '}';
    }
}
