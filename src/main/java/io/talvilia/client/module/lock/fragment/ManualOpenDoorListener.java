/*
 * Click handler for a lock row's button that opens the door manually. It first records the event
 * through MobclickManager with the fragment's activity. It then asks the BluetoothLockManager
 * singleton to open the row's lock in Manual mode, and finally records a click with
 * MixpanelTracker.
 */
package io.talvilia.client.module.lock.fragment;

import android.view.View;

import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.analytics.MixpanelTracker;
import io.talvilia.client.bean.MobclickManager;
import io.talvilia.client.model.LocksModel;
import io.talvilia.client.session.BluetoothLockManager;

class ManualOpenDoorListener implements View.OnClickListener {
    final LocksAdapter adapter;
    final LocksModel model;

    ManualOpenDoorListener(LocksAdapter adapter, LocksModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // Reaches the fragment through the adapter; getActivity() returns null if the fragment is
        // detached.
        MobclickManager.manualOpenDoor(adapter.fragment.getActivity());
        BluetoothLockManager.getInstance().openLock(model, BluetoothLockManager.OpenMode.Manual);
        MixpanelTracker.getInstance(CustomerApplication.getContext()).trackClick();
    }
}
