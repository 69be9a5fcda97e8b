/*
 * Orders single samples by rssi in ascending order, weakest first; getMedianRssi relies on this
 * order before taking the middle element.
 */
package io.talvilia.client.session;

import java.util.Comparator;

class RssiSampleComparator implements Comparator{
    final LockManager outer;

    RssiSampleComparator(LockManager mgr) {
        outer = mgr;
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareRssi((LockManager.RssiSample)obj, (LockManager.RssiSample)obj1);
    }

    public int compareRssi(LockManager.RssiSample obj, LockManager.RssiSample obj1) {
        return obj.rssi > obj1.rssi ? 1 : obj.rssi == obj1.rssi ? 0 : -1;
    }
}
