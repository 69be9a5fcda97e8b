/*
 * A deferred startScan call posted by BluetoothLockManager's Handler, skipped if scanning stopped
 * during the wait.
 */
package io.talvilia.client.session;

class ScanRunnable implements Runnable {
    final BluetoothLockManager manager;

    ScanRunnable(BluetoothLockManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.scanning) manager.startScan();
    }
}
