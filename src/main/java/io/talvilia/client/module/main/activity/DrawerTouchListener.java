package io.talvilia.client.module.main.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.session.ActivityLauncher;

class DrawerTouchListener implements View.OnTouchListener {
  DrawerTouchListener(io.talvilia.client.module.main.activity.MainActivity activity) {
    this.activity = activity;
  }
  @Override public boolean onTouch(
    View view, MotionEvent event
  ) {
    ActivityLauncher.openMyPage(activity);
    DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
    drawerLayout.closeDrawer(Gravity.START);
    return false;
  }
  final io.talvilia.client.module.main.activity.MainActivity activity;
}
