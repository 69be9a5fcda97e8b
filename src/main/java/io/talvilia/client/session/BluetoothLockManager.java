/*
 * Keeps one process-wide Bluetooth lock scanner built on BlueLockPub and drives a loop of
 * scanning, picking a lock, opening it and scanning again. startScan runs a timed scan whose
 * length comes from a BackoffTimer. LockCallback records RSSI samples of known locks into
 * LockManager, and at scan end or on each ScanTimer tick, tryAutoOpen picks a lock by the shake or
 * auto thresholds and hands it to openLock. While pendingLock is set, no new scan starts; a failed
 * connect or a disconnect clears it and rescans. State changes are posted on EventBus as
 * LockEvents.LockState, and open outcomes and connect timeouts are reported to the server by
 * recordOpenEvent.
 */
package io.talvilia.client.session;

import android.bluetooth.BluetoothAdapter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;

import com.dh.bluelock.imp.BlueLockPubCallBackBase;
import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.pub.BlueLockPub;

import io.talvilia.client.analytics.MixpanelTracker;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.api.ApiService;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.event.LockEvents;
import io.talvilia.client.main.MainUtil;
import io.talvilia.client.model.LocksModel;
import io.talvilia.client.timer.BackoffTimer;
import io.talvilia.client.util.DateUtils;
import io.talvilia.client.util.LogUtil;
import io.talvilia.client.util.PasswordUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 蓝牙管理器
 */
public class BluetoothLockManager {

    /**
     * Created lazily by getInstance; the constructor is private.
     */
    private static BluetoothLockManager instance = null;

    private Vibrator vibrator;

    // 上次开锁时间，6s 内不自动重复开同一个锁
    private long lastOpenTime;
    /**
     * Package-visible so OpenRecordCallback can log under the same tag.
     */
    final String tag = this.getClass().getSimpleName();
    private BlueLockPub lockPub;

    // 开锁模式
    public enum OpenMode {
        None,
        Manual, // 手动
        Shake, // 摇一摇
        Auto // 自动
    }

    /**
     * Mode of the current or last open attempt. recordOpenEvent ignores None, and the value is
     * sent in lower case as action_type.
     */
    private OpenMode openMode; // 开锁模式

    private LockCallback scanCallback;

    private BluetoothLockManager() {
    }

    public static BluetoothLockManager getInstance() {
        if (instance == null)
            synchronized (BluetoothLockManager.class) {
                // The second check inside the lock stops two threads from both creating and
                // initialising an instance. init runs here, so the first caller gets an instance
                // that is ready to use.
                if (instance == null) {
                    instance = new BluetoothLockManager();
                    instance.init();
                }
            }
        return instance;
    }

    /**
     * 初始化DeviceThread
     */
    public BluetoothLockManager init() {
        LogUtil.logDebug(tag, "初始化DeviceThread");
        lockPub = BlueLockPub.bleLockInit(CustomerApplication.getContext());
        // A nonzero bleInit result is logged and tracked, but setup continues and the instance is
        // still used.
        int result = lockPub.bleInit(CustomerApplication.getContext());
        if (result != 0) {
            LogUtil.logError(tag, "bleInit failed: " + result);
        }
        MixpanelTracker.getInstance(CustomerApplication.getContext()).trackBlueToothInit(String.valueOf(result));

        // The callback object is reused if init runs again on the same instance.
        if (scanCallback == null) {
            scanCallback = new LockCallback();
        }
        lockPub.addResultCallBack(scanCallback);
        vibrator = (Vibrator) CustomerApplication.getContext().getSystemService(CustomerApplication.getContext().VIBRATOR_SERVICE);
        // Starting this clock now makes startScan report Scanning, rather than a no-permission
        // error, until a full scan window has passed.
        lastScanStart = System.currentTimeMillis();

        scanConfig = new BackoffTimer();

        return instance;
    }

    public BlueLockPub getLockPub() {
        return lockPub;
    }

    /**
     * 上一次有可用门锁时间
     */
    private long lastScanStart;

    /**
     * 上次扫描到可用门锁
     */
    private boolean hasNearbyLocks;

    /**
     * 当前可用门锁
     */
    private LocksModel pendingLock;

    /**
     * 自动开锁暂停
     */
    private boolean autoOpenPaused = false;

    /**
     * 摇一摇开锁请求标记
     */
    public static boolean shakeRequested = false;

    /**
     * 摇一摇开锁暂停
     */
    private boolean shakeOpenPaused = false;

    /**
     * 扫描配置信息
     */
    private BackoffTimer scanConfig;

    /**
     * 暂停自动开锁
     */
    public void setAutoOpenPaused(boolean autoOpenPaused) {
        this.autoOpenPaused = autoOpenPaused;
    }

    public void setShakeOpenPaused(boolean shakeOpenPaused) {
        this.shakeOpenPaused = shakeOpenPaused;
    }

    /**
     * Cleared by stopScan. The scan callbacks, ScanTimer and ScanRunnable check it, so nothing
     * restarts scanning after a stop. It is package-visible so ScanRunnable can read it.
     */
    boolean scanning = true;

    /**
     * 开始扫描门锁
     */
    public void startScan() {
        scanning = true;
        // 仍需等待时，延后重新扫描
        long stableRemaining = scanConfig.getStableRemainingMillis();
        // A positive stable wait from the BackoffTimer defers the whole scan: the UI still shows
        // Scanning, and ScanRunnable calls back in after the wait.
        if (stableRemaining > 0) {
            // new Handler() binds to the calling thread's Looper, so startScan must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new ScanRunnable(this), stableRemaining);
            EventBus.getDefault().post(LockEvents.LockState.Scanning);
            LogUtil.logWarn(tag, "启动wait");
        } else if (lockPub != null && pendingLock == null) {

            // 状态变更为等待、搜索中
            long delta = System.currentTimeMillis() - lastScanStart;
            // Example: if lastScanStart was 12 s ago, the remaining window is 5 s and no lock
            // group was seen last time, this posts ErrorNoLockPermissions; if a group had been
            // seen, or only 3 s had passed, it posts Scanning.
            if (delta < scanConfig.getRemainingMillis()) {
                EventBus.getDefault().post(LockEvents.LockState.Scanning);
            } else {
                if (!hasNearbyLocks) {
                    EventBus.getDefault().post(LockEvents.LockState.ErrorNoLockPermissions);
                } else {
                    EventBus.getDefault().post(LockEvents.LockState.Scanning);
                }
            }
            
            // The same remaining value sets the scan length in milliseconds, narrowed to int for
            // the SDK, and the length of the countdown below.
            long duration = scanConfig.getRemainingMillis();
            LogUtil.logInfo(tag, "本次扫描时长：" + duration);
            lockPub.scanDevice((int) duration);
            scanConfig.recordPause(System.currentTimeMillis());

            // The per-second ScanTimer is restarted only when the BackoffTimer reports inactive;
            // otherwise any timer already running keeps going.
            if (scanConfig.isInactive()) {
                restartScanTimer(duration);
            }
        }
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        LogUtil.logInfo(tag, "停止扫描");
        // The flag is cleared first, so a scan-end callback arriving after this does not call
        // startScan again.
        scanning = false;
        if (lockPub != null) lockPub.stopScanDevice();
        cancelScanTimer();
    }

    private class LockCallback extends BlueLockPubCallBackBase {

        /**
         * 扫描到蓝牙设备的回调
         */
        @Override
        public void scanDeviceCallBack(LEDevice le_device, int arg1, int arg2) {
            LogUtil.logWarn(tag, "返回的ledevice: " + le_device.getDeviceId() +" rssid:"+ le_device.getRssi() + "  deviceTime:" + System.currentTimeMillis());
            // every device found goes to the scan log
            EventBus.getDefault().post(le_device);
            // Only known locks above a threshold are sampled. arg2 is stored as the RSSI sample
            // together with the arrival time, and the LEDevice is kept on the LocksModel because
            // openLock passes it to the SDK.
            if (scanning && isLockInRange(le_device)) {
                LockManager.getInstance().recordRssi(le_device.getDeviceId(), arg2, System.currentTimeMillis());
                LocksModel lockByDeviceId = LockManager.getInstance().getLockByDeviceId(le_device.getDeviceId());
                if (lockByDeviceId != null) {
                    lockByDeviceId.leDevice = le_device;
                }
            }
        }

        /**
         * 扫描结束的回调
         */
        @Override
        public void scanDeviceEndCallBack(int arg0) {
            EventBus.getDefault().post(LockEvents.LockState.ScanEnd);
            if (scanning) {
                // tryAutoOpen may set pendingLock and start an open. The next scan starts straight
                // away only when it chose nothing; otherwise the connect or disconnect callback
                // restarts it.
                tryAutoOpen();

                // 在tryAutoOpen内，pendingLock才会被赋值
                if (pendingLock == null) {
                    startScan();
                }
            }
        }

        /**
         * 连接设备回调
         */
        @Override
        public void connectDeviceCallBack(int arg0, int arg1) {
            LogUtil.logDebug(tag, "connectDeviceCallBack result：" + arg0 + "  status：" + arg1);
            // -6 is treated as a connect timeout: it is tracked, reported as a failed open for the
            // pending lock, and posted as ErrorConnect.
            if (arg0 == -6) {
                LogUtil.logError(tag, "链接超时");
                MixpanelTracker.getInstance(CustomerApplication.getContext()).trackOpenState(String.valueOf(arg0));
                if (pendingLock != null) {
                    recordOpenEvent(arg0, pendingLock.device_id, openMode);
                }
                
                EventBus.getDefault().post(LockEvents.LockState.ErrorConnect);
            }
            // Any nonzero result frees pendingLock, resets the backoff base time and rescans. A
            // zero result leaves pendingLock set, so startScan stays idle until the disconnect.
            if (scanning && arg0 != 0) {
                pendingLock = null;
                scanConfig.setBaseTime(System.currentTimeMillis());
                startScan();
            }
        }

        /**
         * 断开连接的回调
         */
        @Override
        public void disconnectDeviceCallBack(int arg0, int arg1) {
            // A disconnect is the usual way back to scanning after an open: the pending lock is
            // released and the backoff restarts from now.
            if (scanning) {
                LogUtil.logDebug(tag, "disconnectDeviceCallBack result：" + arg0 + " status: " + arg1);
                pendingLock = null;
                scanConfig.setBaseTime(System.currentTimeMillis());
                startScan();
            }
        }

        /**
         * 连接过程中回调状态
         */
        @Override
        public void connectingDeviceCallBack(int arg0) {
            LogUtil.logError(tag, "connectingDeviceCallBack " + arg0);
        }

        /**
         * 开门等操作的返回结果
         *
         * @param result   状态参数，0为成功
         * @param deviceid 门禁的id
         */
        @Override
        public void openCloseDeviceCallBack(int result, int levalue, String... deviceid) {
            // The backoff restarts from the moment a result arrives, whether the open succeeded or
            // not.
            scanConfig.setBaseTime(System.currentTimeMillis());
            LogUtil.logDebug(tag, "openCloseDeviceCallBack result：" + result);
            MixpanelTracker.getInstance(CustomerApplication.getContext()).endOpenLock();
            MixpanelTracker.getInstance(CustomerApplication.getContext()).trackOpenState(String.valueOf(result));
            // Result 4 is only logged as a wrong password; below, it still counts as
            // ErrorFailedToOpen.
            if (result == 4) {
                LogUtil.logError(tag, "门禁密码错误");
            }

            if (result == 0) {
                EventBus.getDefault().post(LockEvents.LockState.Success);
            } else {
                EventBus.getDefault().post(LockEvents.LockState.ErrorFailedToOpen);
            }
            // The event is reported only when the SDK names a device, using the first id.
            if (deviceid.length > 0)
                recordOpenEvent(result, deviceid[0], openMode);
        }

        /**
         * 授权添加密码回调方法
         */
        @Override
        public void addPaswdAndCardKeyCallBack(int result) {
            super.addPaswdAndCardKeyCallBack(result);
            // Result 0 means the key was added and posts BindSuccess; any other value posts
            // BindError.
            if (result == 0) {
                EventBus.getDefault().post(LockEvents.LockState.BindSuccess);
            } else {
                EventBus.getDefault().post(LockEvents.LockState.BindError);
            }
        }
    }

    /**
     * 设备是否为已知门锁且信号强度超过阈值
     */
    private boolean isLockInRange(LEDevice le_device) {
        boolean valid = false;
        // Example: a lock with rssi -70 and click_rssi -55 accepts a device at -65, because
        // passing either threshold is enough.
        if (le_device != null) {
            LocksModel lockByDeviceId = LockManager.getInstance().getLockByDeviceId(le_device.getDeviceId());
            if (lockByDeviceId != null && (le_device.getRssi() > lockByDeviceId.rssi
                    || le_device.getRssi() > lockByDeviceId.click_rssi)) {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * 尝试自动开锁
     */
    private void tryAutoOpen() {
        // The shake flag is read and cleared before any early return, so one shake counts for a
        // single evaluation.
        boolean isShaking = shakeRequested;
        shakeRequested = false;

        // Nothing is picked while an open is pending, while the app is in the background, or while
        // the screen is off.
        if (pendingLock != null
                || !MainUtil.isAppForeground()
                || !MainUtil.isScreenOn()) {
            return;
        }
        long now = System.currentTimeMillis();

        // 遍历寻找可用门锁。开始“摇一摇的开锁判定”，最后开锁的判定统一在下方完成
        ArrayList<ArrayList<LockManager.RssiSample>> sampleSlices = LockManager.getInstance().getActiveSampleGroups();
        for (ArrayList<LockManager.RssiSample> sampleSlice : sampleSlices) {
            if (sampleSlice.size() < 0) {
                continue;
            }
            LogUtil.logDebug(tag, sampleSlice.get(0).deviceId + " "
                    + LockManager.getInstance().getMedianRssi(sampleSlice) + " " + sampleSlice.toString());

            // The group's first sample gives the device id and the age, while the decision uses
            // the median RSSI of the whole group.
            LockManager.RssiSample sample = sampleSlice.get(0);
            double rssi = LockManager.getInstance().getMedianRssi(sampleSlice);
            // 过滤时间大于2s的rssi信号值
            if ((now - sample.timestamp) > 2000) {
                continue;
            }
            LocksModel nearbyLocks = LockManager.getInstance().getLockByDeviceId(sample.deviceId);
            if (nearbyLocks == null) {
                continue;
            }
            // Shake is checked first, against click_rssi, so a shake wins over auto for the same
            // lock; auto needs the median above rssi.
            if (isShaking && rssi > nearbyLocks.click_rssi && !shakeOpenPaused) {
                // 摇一摇开锁判定
                pendingLock = nearbyLocks;
                openMode = OpenMode.Shake;
            } else if (rssi > nearbyLocks.rssi && !autoOpenPaused) {
                // 自动开锁判定
                // 6s内不能自动开同一个锁
                if (lastOpenedLock != null &&
                        lastOpenedLock.device_id.equals(nearbyLocks.device_id) &&
                        System.currentTimeMillis() - lastOpenTime < 6000) {
                    LogUtil.logError(tag, ">>>>>>>>>>>>>>>>>>>> 6s内不能自动开同一个锁");
                    // This return leaves the whole method, so no other lock is tried and
                    // hasNearbyLocks is not updated in this pass. Example: a lock opened 4,000 ms
                    // ago is refused; at 6,000 ms it is allowed.
                    return;
                }
                pendingLock = nearbyLocks;
                openMode = OpenMode.Auto;
                MixpanelTracker.getInstance(CustomerApplication.getContext()).trackAutomation();
            }

            // The first lock chosen stops the search.
            if (pendingLock != null) {
                break;
            }
        }
        LogUtil.logDebug(tag, "<<<<<<<<<<<<<<<<<<<<");

        // 自动开锁环境判定
        if (sampleSlices.size() > 0) { // 检查附近是否有门锁信息
            // Any sample group, even one skipped as stale, counts as locks nearby and refreshes
            // lastScanStart, which keeps startScan from reporting missing permissions.
            lastScanStart = System.currentTimeMillis();
            hasNearbyLocks = true;
        } else {
            hasNearbyLocks = false;
        }

        // 可用门锁判定，开锁
        if (pendingLock != null) {
            openLock(pendingLock, openMode);
        }
    }

    /**
     * 立即开锁
     *
     * @param openMode 开锁模式
     */
    public void openLock(LocksModel lock, OpenMode openMode) {
        // When Bluetooth is off, the open is dropped with ErrorBluetoothNotEnabled; pendingLock is
        // cleared, but no new scan is started here.
        boolean isBluetoothEnabled = BluetoothAdapter.getDefaultAdapter().isEnabled();
        if (isBluetoothEnabled) {
            // The scan is stopped before connecting; after the open, the connect or disconnect
            // callback starts it again.
            lockPub.stopScanDevice();

            if (lock != null) {
                String devicePassword = lock.device_password;
                LEDevice leDevice = lock.leDevice;
                // The SDK is given a password that PasswordUtil derives from device_password, not
                // the stored value itself.
                String password = PasswordUtil.getOpenPassword(devicePassword);
                LogUtil.logInfo(tag, "Open - DeviceId:" + lock.name);
                // openMode is set only when there is a lock to open. This method never sets
                // pendingLock; only tryAutoOpen does.
                this.openMode = openMode;
                EventBus.getDefault().post(LockEvents.LockState.Opening);

                // Both values are stamped before the SDK call, so the 6 s auto-open guard and the
                // reported duration are measured from here.
                lastOpenedLock = lock;
                lastOpenTime = System.currentTimeMillis();

                lockPub.oneKeyOpenDevice(leDevice, lock.device_id, password);
                MixpanelTracker.getInstance(CustomerApplication.getContext()).beginOpenLock();

                // 震动反馈
                if (vibrator != null) {
                    // A half-second vibration once the open is sent.
                    vibrator.vibrate(500);
                }
            }
        } else {
            pendingLock = null;
            EventBus.getDefault().post(LockEvents.LockState.ErrorBluetoothNotEnabled);
        }
    }

    /**
     * 上次开启的门锁
     */
    private LocksModel lastOpenedLock;

    /**
     * 上报开锁事件
     */
    private void recordOpenEvent(int result, String deviceId, OpenMode openMode) {
        // Nothing is sent for a missing device id, for the None mode, or for an id unknown to
        // LockManager.
        if (TextUtils.isEmpty(deviceId) || openMode == OpenMode.None) {
            return;
        }

        LocksModel lock = LockManager.getInstance().getLockByDeviceId(deviceId);
        if (lock == null) {
            return;
        }
        String lockId = lock.id;
        // Example: a successful auto open sends action_type auto and event_action open_door; any
        // nonzero result sends fail.
        String eventAction = result == 0 ? "open_door" : "fail";
        Map<String, String> map = new HashMap<>();
        map.put("lock_id", lockId);
        map.put("source", "android");
        map.put("action_type", openMode.toString().toLowerCase());
        map.put("event_action", eventAction);
        if (scanConfig != null) {
            map.put("event_time", DateUtils.formatWithDefaultLocale(lastOpenTime, "yyyy-MM-dd HH:mm:ss"));
        }
        // Example: an open started at T whose callback arrives at T + 1,200 ms sends a duration of
        // 1200.
        map.put("duration", String.valueOf(System.currentTimeMillis() - lastOpenTime));
        retrofit2.Call<LocksModel> call = ApiClient.createService(ApiService.class).createLockEvent(map);
        // Sent asynchronously; OpenRecordCallback only logs the outcome.
        call.enqueue(new OpenRecordCallback(this));
    }

    private ScanTimer scanTimer;

    /**
     * 计时器
     */
    class ScanTimer extends CountDownTimer {
        public ScanTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each 1,000 ms tick re-runs tryAutoOpen, so a lock can be opened in the middle of a
            // scan, not only when the scan ends.
            if (scanning) {
                EventBus.getDefault().post(LockEvents.LockState.Scanning);
                tryAutoOpen();
            }
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * 重启扫描计时器
     *
     * @param duration 计时总时长
     */
    private void restartScanTimer(long duration) {
        // Cancelling first keeps at most one ScanTimer running.
        cancelScanTimer();
        scanTimer = new ScanTimer(duration, 1000);
        scanTimer.start();
    }

    /**
     * 取消计时，倒计时未完成时使用
     */
    public void cancelScanTimer() {
        if (scanTimer != null) {
            scanTimer.cancel();
            // Nulled so that a second call does nothing.
            scanTimer = null;
        }
    }
}
