// Stand-in for the DH Bluetooth lock SDK (a device): a lock found by a scan.
package com.dh.bluelock.object;

public class LEDevice {
    private final String deviceId;
    private final int rssi;
    private String deviceName;

    public LEDevice(String deviceId, int rssi) {
        this.deviceId = deviceId;
        this.rssi = rssi;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getRssi() {
        return rssi;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
