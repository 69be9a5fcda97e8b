/*
 * Opens the fragment's pendingImagePath with ActivityLauncher.showImage in the fragment's
 * activity.
 */
package io.talvilia.client.module.session.fragment;

import android.view.View;

import io.talvilia.client.session.ActivityLauncher;

class SessionDetailClickListener implements View.OnClickListener {
  final SessionFragment.ViewHolder holder;

  SessionDetailClickListener(SessionFragment.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    ActivityLauncher.showImage(holder.sessionFragment.getActivity(), holder.sessionFragment.pendingImagePath);
  }
}
