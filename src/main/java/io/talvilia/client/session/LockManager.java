/*
 * Tracks the user's door locks by device id, together with recent signal-strength readings per
 * device, to pick out the locks that are near. Locks are loaded from the stored user model when
 * the singleton is first made, and again on each loadLocks call; recordRssi keeps a short
 * newest-first history per device. getActiveSampleGroups sorts those histories by median reading
 * and keeps the fresh ones whose lock is known and whose median passes that lock's thresholds.
 * getClosestLock and getActiveLocks both build on that list.
 */
package io.talvilia.client.session;

import io.talvilia.client.model.LocksModel;
import io.talvilia.client.model.UserModelInIf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LockManager {
    private static LockManager instance;
    private Map<String, LocksModel> locksByDeviceId = new HashMap<>();
    private Map<String, ArrayList<RssiSample>> rssiSamples = new HashMap<>();

    public static LockManager getInstance() {
        if (instance == null){
            synchronized (LockManager.class) {
                if (instance == null) {
                    instance = new LockManager();
                    // Locks are filled from the user model only here, on creation; later changes
                    // to the user need another loadLocks call.
                    instance.loadLocks();
                }
            }
        }
        return instance;
    }

    public void loadLocks() {
        UserModelInIf userModel = UserSession.getUserModel();
        // With no stored user or no locks, the map keeps its previous contents. Otherwise it is
        // rebuilt, and two locks with the same device_id leave only the later one.
        if ((userModel != null) && userModel.locks != null) {
            if (locksByDeviceId != null) {
                locksByDeviceId.clear();
            } else {
                locksByDeviceId = new HashMap<>();
            }
            for (LocksModel lock : userModel.locks) {
                locksByDeviceId.put(lock.device_id, lock);
            }
        }
    }

    public Map<String, LocksModel> getLocks() {
        // Returns the map itself, so callers see later reloads, and any change they make affects
        // this manager.
        return locksByDeviceId;
    }

    public LocksModel getLockByDeviceId(String deviceId) {
        return locksByDeviceId.get(deviceId);
    }

    public LocksModel getClosestLock() {
        // Active groups are ordered strongest median first, so the closest lock belongs to the
        // first group's device; no fresh group, or no matching lock, gives null.
        ArrayList<ArrayList<RssiSample>> activeSampleGroups = getActiveSampleGroups();
        if (activeSampleGroups.size() > 0) {
            ArrayList<RssiSample> rssiSamples = activeSampleGroups.get(0);
            if (rssiSamples.size() > 0) {
                String deviceId = rssiSamples.get(0).deviceId;
                LocksModel locksModel = getLockByDeviceId(deviceId);
                if (locksModel != null) {
                    return locksModel;
                }
            }
        }
        return null;
    }

    // Sample groups sorted by median RSSI, keeping only those seen in the last 2 seconds
    // whose median exceeds the lock's configured threshold.
    public ArrayList<ArrayList<RssiSample>> getActiveSampleGroups() {
        Collection<ArrayList<RssiSample>> values = rssiSamples.values();
        ArrayList<ArrayList<RssiSample>> samplesList = new ArrayList<>(values);
        // Sorting is descending by median, so for readings like -80, -60, -70 the -60 group, the
        // nearest lock, comes first.
        Collections.sort(samplesList, new MedianRssiComparator(this));
        ArrayList<ArrayList<RssiSample>> activeSampleGroups = new ArrayList<>();
        long curTime = System.currentTimeMillis();
        for (ArrayList<RssiSample> rssiSamples : samplesList) {
            if (rssiSamples.size() < 0) {
                continue;
            }
            // Index 0 is the newest sample because recordRssi inserts at the front, so this drops
            // any device not heard from in the last 2000 ms.
            long time = rssiSamples.get(0).timestamp;
            if ((curTime - time) > 2 * 1000) {
                continue;
            }
            double median = getMedianRssi(rssiSamples);
            if (rssiSamples.size() > 0) {
                String deviceId = rssiSamples.get(0).deviceId;
                LocksModel locksModel = locksByDeviceId.get(deviceId);
                if (locksModel == null) {
                    continue;
                }
                if (median < 0) {
                    // Passing either threshold is enough: with click_rssi -70 and rssi -60, a
                    // median of -65 is kept.
                    if (median > locksModel.click_rssi || median > locksModel.rssi) {
                        activeSampleGroups.add(rssiSamples);
                    }
                }
            }
        }
        return activeSampleGroups;
    }

    public ArrayList<LocksModel> getActiveLocks() {
        ArrayList<ArrayList<RssiSample>> activeSampleGroups = getActiveSampleGroups();
        ArrayList<LocksModel> activeLocks = new ArrayList<>();
        for (ArrayList<RssiSample> sampleGroup : activeSampleGroups) {
            if (sampleGroup.size() > 0) {
                String deviceId = sampleGroup.get(0).deviceId;
                LocksModel locksModel = locksByDeviceId.get(deviceId);
                if (locksModel != null) {
                    activeLocks.add(locksModel);
                }
            }
        }
        return activeLocks;
    }

    public double getMedianRssi(ArrayList<RssiSample> rssiSamples) {
        // Works on a copy, so sorting does not reorder the stored newest-first history.
        ArrayList<RssiSample> samples = new ArrayList<>(rssiSamples);
        if (samples.size() == 0) {
            return 0.0;
        }
        Collections.sort(samples, new RssiSampleComparator(LockManager.this));
        // Samples are sorted ascending, so index size/2 is the middle element for odd sizes and
        // the upper middle for even ones. For example, -80, -75, -70, -65, -60 gives -70, and the
        // four samples -80, -70, -65, -60 give -65. An empty list gives 0.0.
        RssiSample rssiSample = samples.get(samples.size() / 2);
        return rssiSample.rssi;
    }

    // Records a negative RSSI reading, keeping the 5 newest samples per device.
    public void recordRssi(String deviceId, double rssi, long timestamp) {
        // Only readings below -0.001 are recorded, so zero and positive values are dropped.
        if (!(rssi >= -0.001)) {
            ArrayList<RssiSample> readings = rssiSamples.get(deviceId);
            if (readings == null) {
                readings = new ArrayList<>();
                rssiSamples.put(deviceId, readings);
            }
            RssiSample sample = new RssiSample();
            sample.rssi = rssi;
            sample.timestamp = timestamp;
            sample.deviceId = deviceId;
            // The new sample goes first, and index 5 is removed once a sixth arrives, so the
            // oldest reading falls off.
            readings.add(0, sample);
            if (readings.size() > 5) {
                readings.remove(5);
            }
        }
    }

    public class RssiSample {
        public double rssi;
        public long timestamp;
        public String deviceId;

        @Override
        public String toString() {
            return rssi+"";
        }
    }
}
