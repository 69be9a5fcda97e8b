// Stand-in for the DH Bluetooth lock SDK: the results of scanning, connecting and opening.
package com.dh.bluelock.imp;

import com.dh.bluelock.object.LEDevice;

public class BlueLockPubCallBackBase {
    public void scanDeviceCallBack(LEDevice device, int result, int rssi) {
    }

    public void scanDeviceEndCallBack(int result) {
    }

    public void connectDeviceCallBack(int result, int status) {
    }

    public void disconnectDeviceCallBack(int result, int status) {
    }

    public void connectingDeviceCallBack(int result) {
    }

    public void openCloseDeviceCallBack(int result, int value, String... deviceId) {
    }

    public void addPaswdAndCardKeyCallBack(int result) {
    }
}
