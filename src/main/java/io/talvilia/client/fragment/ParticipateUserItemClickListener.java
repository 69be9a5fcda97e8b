/*
 * Toggles the selected flag of the tapped member in the static organizationMembers list held by
 * OrderDetailFragment, then redraws the participant list through its adapter.
 */
package io.talvilia.client.fragment;

import android.view.View;
import android.widget.AdapterView;

import io.talvilia.client.module.mettingRoom.fragment.OrderDetailFragment;

/**
 * 参与人员列表Item点击事件监听器
 */
class ParticipateUserItemClickListener implements AdapterView.OnItemClickListener {
  final ParticipateUserList fragment;

  ParticipateUserItemClickListener(ParticipateUserList fragment) {
    this.fragment = fragment;
  }

  /**
   * The list position indexes the shared static list directly, so the adapter must show that list
   * in the same order for the right member to flip.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (OrderDetailFragment.organizationMembers.get(position).isSelected) {
      OrderDetailFragment.organizationMembers.get(position).isSelected = false;
    } else {
      OrderDetailFragment.organizationMembers.get(position).isSelected = true;
    }
    fragment.adapter.notifyDataSetChanged();
  }
}
