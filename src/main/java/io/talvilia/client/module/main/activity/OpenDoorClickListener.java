package io.talvilia.client.module.main.activity;

import android.view.View;

import io.talvilia.client.bean.MobclickManager;
import io.talvilia.client.session.BluetoothLockManager;
import io.talvilia.client.analytics.MixpanelTracker;

class OpenDoorClickListener implements View.OnClickListener {
  OpenDoorClickListener(io.talvilia.client.module.main.activity.MainActivity activity) {
    this.activity = activity;
  }
  @Override public void onClick(
    View view
  ) {
    if (activity.lock != null) {
      MobclickManager.manualOpenDoor(activity);
      BluetoothLockManager.getInstance().openLock(activity.lock, BluetoothLockManager.OpenMode.Manual);
      MixpanelTracker.getInstance(activity).trackClick();
    }
  }
  final io.talvilia.client.module.main.activity.MainActivity activity;
}
