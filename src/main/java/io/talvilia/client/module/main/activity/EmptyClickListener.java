package io.talvilia.client.module.main.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
  EmptyClickListener(io.talvilia.client.module.main.activity.MainActivity activity) {
    this.activity = activity;
  }
  @Override public void onClick(
    View view
  ) {
  }
  final io.talvilia.client.module.main.activity.MainActivity activity;
}
