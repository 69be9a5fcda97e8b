package io.talvilia.client.module.main.activity;

import android.content.Intent;
import android.view.View;

import io.talvilia.client.session.ActivityLauncher;

class GuidanceSkipClickListener implements View.OnClickListener {
  GuidanceSkipClickListener(io.talvilia.client.module.main.activity.GuidanceActivity activity) {
    this.activity = activity;
  }
  @Override public void onClick(
    View view
  ) {
    ActivityLauncher.startUserLogin(activity, new Intent(), activity.extras);
    activity.finish();
  }
  final io.talvilia.client.module.main.activity.GuidanceActivity activity;
}
