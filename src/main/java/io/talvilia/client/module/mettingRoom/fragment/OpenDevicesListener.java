/*
 * Click listener that opens DevicesListFragment in a FragmentContainerActivity from the owning
 * OrderDetailFragment's activity; it passes no arguments and ignores which view was clicked.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;

import io.talvilia.client.fragment.DevicesListFragment;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;

class OpenDevicesListener implements View.OnClickListener {
  final OrderDetailFragment fragment;

  OpenDevicesListener(OrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    FragmentContainerActivity.start(fragment.getActivity(), DevicesListFragment.class);
  }
}
