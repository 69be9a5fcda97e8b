/*
 * Orders sample groups by their median reading, highest first. Each median comes from
 * LockManager.getMedianRssi, so groups rank the same way the lock filter sees them.
 */
package io.talvilia.client.session;

import java.util.ArrayList;
import java.util.Comparator;

class MedianRssiComparator implements Comparator {
    final LockManager outer;
    MedianRssiComparator(LockManager mgr) {
        outer = mgr;
    }
    @Override
    public int compare(Object obj, Object obj1) {
        return compareByMedian((ArrayList<LockManager.RssiSample>)obj, (ArrayList<LockManager.RssiSample>)obj1);
    }

    public int compareByMedian(ArrayList<LockManager.RssiSample> obj, ArrayList<LockManager.RssiSample> obj1) {
        // Each comparison copies and sorts both groups again. An empty group has a median of 0.0,
        // so it sorts ahead of any group of negative readings.
        double medianRssi = outer.getMedianRssi(obj);
        double medianRssi1 = outer.getMedianRssi(obj1);

        // Returns -1, 0 or 1 for greater, equal or lower median, so the strongest signal sorts first.
        return medianRssi > medianRssi1 ? -1 : medianRssi == medianRssi1 ? 0 : 1;

    }
}
