/*
 * Reacts to the Bluetooth adapter being switched off or on. When it turns off, it halts the lock
 * manager's scan and scan timer and posts a not-enabled lock state on the default EventBus. When
 * it turns on, it halts the same, re-initialises the manager and starts a fresh scan; other
 * actions and states are ignored.
 */
package io.talvilia.client.recevier;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.talvilia.client.event.LockEvents;
import io.talvilia.client.session.BluetoothLockManager;
import io.talvilia.client.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class BluetoothReceiver extends BroadcastReceiver {

    private String tag = BluetoothReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {

            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // A missing state extra yields 0, which matches neither case, and the transitional
                // turning-on and turning-off states are ignored as well.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)){
                    case BluetoothAdapter.STATE_OFF:

                        BluetoothLockManager.getInstance().stopScan();
                        BluetoothLockManager.getInstance().cancelScanTimer();
                        EventBus.getDefault().post(LockEvents.LockState.ErrorBluetoothNotEnabled);
                        LogUtil.logDebug(tag, "停止扫描");
                        break;
                    case BluetoothAdapter.STATE_ON:

                        // Stopping first means a second STATE_ON does not leave an earlier scan or
                        // timer running beside the new one.
                        BluetoothLockManager.getInstance().stopScan();
                        BluetoothLockManager.getInstance().cancelScanTimer();
                        BluetoothLockManager.getInstance().init().startScan();

                        LogUtil.logDebug(tag, "开始扫描");
                        break;
                }
                break;
        }
    }
}
