/*
 * Handles taps on the order screen's participant grid. Only the item at position 0 reacts, opening
 * ParticipateUserList inside FragmentContainerActivity; other positions are ignored.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.view.View;
import android.widget.AdapterView;

import io.talvilia.client.fragment.ParticipateUserList;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;

class ParticipateListClickListener implements AdapterView.OnItemClickListener {
    final OrderDetailFragment fragment;

    ParticipateListClickListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            FragmentContainerActivity.start(this.fragment.getActivity(), ParticipateUserList.class);
        }

    }
}
