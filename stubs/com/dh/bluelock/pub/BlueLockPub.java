// Stand-in for the DH Bluetooth lock SDK (a device, not rebuilt here): while a scan lasts it reports
// the locks a run has placed near with placeNear, at their signal strength, twice a second; opening
// one succeeds (0) unless the run has made it fail with setOpenResult, and so does adding a card
// key unless the run has made it fail with setAddCardResult.
package com.dh.bluelock.pub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dh.bluelock.imp.BlueLockPubCallBackBase;
import com.dh.bluelock.object.LEDevice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BlueLockPub {
    private static BlueLockPub instance;
    private static final Map<String, Integer> nearby = new LinkedHashMap<>();
    private static int openResult;
    private static int addCardResult;
    /** The card keys added: device id, password, key type, user id, valid-until year, month, day. */
    public static final List<String> cardKeys = new ArrayList<>();
    private final List<BlueLockPubCallBackBase> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean scanning;

    public static synchronized BlueLockPub bleLockInit(Context context) {
        if (instance == null) {
            instance = new BlueLockPub();
        }
        return instance;
    }

    /** A run places a lock near the device, or moves it away with null. */
    public static void placeNear(String deviceId, Integer rssi) {
        if (rssi == null) {
            nearby.remove(deviceId);
        } else {
            nearby.put(deviceId, rssi);
        }
    }

    /** A run sets what the next openings report: 0 is success. */
    public static void setAddCardResult(int result) {
        addCardResult = result;
    }

    public static void setOpenResult(int result) {
        openResult = result;
    }

    public int bleInit(Context context) {
        return 0;
    }

    public void addResultCallBack(BlueLockPubCallBackBase callback) {
        callbacks.add(callback);
    }

    public void scanDevice(final int durationMs) {
        scanning = true;
        final long end = SystemClock.uptimeMillis() + durationMs;
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!scanning) {
                    return;
                }
                if (SystemClock.uptimeMillis() >= end) {
                    scanning = false;
                    for (BlueLockPubCallBackBase callback : new ArrayList<>(callbacks)) {
                        callback.scanDeviceEndCallBack(0);
                    }
                    return;
                }
                // each nearby lock advertises about twice a second
                for (Map.Entry<String, Integer> lock : new ArrayList<>(nearby.entrySet())) {
                    for (BlueLockPubCallBackBase callback : new ArrayList<>(callbacks)) {
                        callback.scanDeviceCallBack(new LEDevice(lock.getKey(), lock.getValue()), 0, lock.getValue());
                    }
                }
                handler.postDelayed(this, Math.min(500, Math.max(1, end - SystemClock.uptimeMillis())));
            }
        });
    }

    public void stopScanDevice() {
        scanning = false;
    }

    public void oneKeyOpenDevice(final LEDevice device, final String deviceId, String password) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean near = device != null && nearby.containsKey(device.getDeviceId());
                for (BlueLockPubCallBackBase callback : callbacks) {
                    callback.connectDeviceCallBack(near ? 0 : -1, 0);
                    if (near) {
                        callback.openCloseDeviceCallBack(openResult, 0, deviceId);
                        callback.disconnectDeviceCallBack(0, 0);
                    }
                }
            }
        });
    }

    public void oneKeyAddPaswdAndCardKey(final LEDevice device, final String deviceId, final String password, final int keyType,
                                         final String userId, String cardNo, final int year, final int month, final int day) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean near = device != null && nearby.containsKey(device.getDeviceId());
                if (near && addCardResult == 0) {
                    cardKeys.add(deviceId + "," + password + "," + keyType + "," + userId + "," + year + "," + month + "," + day);
                }
                for (BlueLockPubCallBackBase callback : callbacks) {
                    callback.connectDeviceCallBack(near ? 0 : -1, 0);
                    if (near) {
                        callback.addPaswdAndCardKeyCallBack(addCardResult);
                        callback.disconnectDeviceCallBack(0, 0);
                    }
                }
            }
        });
    }
}
