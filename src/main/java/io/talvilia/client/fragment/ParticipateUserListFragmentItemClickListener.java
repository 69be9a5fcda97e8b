/*
 * Row tap handler for the attendee editor. The position indexes ReserveSuccessFragment's static
 * organizationMembers, so the list rows must follow that order.
 */
package io.talvilia.client.fragment;

import android.view.View;
import android.widget.AdapterView;

import io.talvilia.client.module.mettingRoom.fragment.ReserveSuccessFragment;

/**
 * Toggles an attendee's selection in the success screen's shared member list, then redraws.
 */
class ParticipateUserListFragmentItemClickListener implements AdapterView.OnItemClickListener {
    final ParticipateUserListFragment fragment;

    ParticipateUserListFragmentItemClickListener(ParticipateUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Toggles rather than sets, so tapping a row twice restores its earlier state.
        ReserveSuccessFragment.organizationMembers.get(position).isSelected = !ReserveSuccessFragment.organizationMembers.get(position).isSelected;
        fragment.adapter.notifyDataSetChanged();
    }
}
