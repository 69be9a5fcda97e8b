/*
 * Handles taps on the reservation success screen's participant grid. A tap on position 0 opens
 * ParticipateUserListFragment in a container activity and passes the fragment's reservationId
 * under the "reservation_id" key; other positions do nothing.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import io.talvilia.client.fragment.ParticipateUserListFragment;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;

class ParticipateUserItemClickListener implements AdapterView.OnItemClickListener {
    final ReserveSuccessFragment fragment;

    ParticipateUserItemClickListener(ReserveSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            // The bundle carries only the reservation id as the fragment's start arguments.
            Bundle bundle = new Bundle();
            bundle.putSerializable("reservation_id", this.fragment.reservationId);
            FragmentContainerActivity.startWithArguments(this.fragment.getActivity(), ParticipateUserListFragment.class, bundle);
        }

    }
}
