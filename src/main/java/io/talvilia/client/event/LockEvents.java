/*
 * Nested enum of lock states: idle, scanning, opening, success, bind outcomes and several distinct
 * error causes.
 */
package io.talvilia.client.event;

public class LockEvents {
    public enum LockState {
        None,
        Scanning,
        ScanEnd,
        Opening,
        Success,
        ErrorConnect,
        ErrorNoLockPermissions,
        ErrorNoLocksDiscovered,
        ErrorBluetoothNotEnabled,
        ErrorFailedToOpen,
        Error,
        BindSuccess,
        BindError,
    }

}
