/*
 * Opens the reservation detail screen for the row. The holder's resourceId is put as a
 * Serializable under the key 'reaervation_id', and ReservationDetailFragment is started inside
 * FragmentContainerActivity.
 */
package io.talvilia.client.module.session.fragment;

import android.os.Bundle;
import android.view.View;

import io.talvilia.client.fragment.ReservationDetailFragment;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;

class ReservationDetailClickListener implements View.OnClickListener {

    final SessionFragment22.ViewHolder holder;

    ReservationDetailClickListener(SessionFragment22.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("reaervation_id", holder.resourceId);
        FragmentContainerActivity.startWithArguments(holder.sessionFragment.getActivity(), ReservationDetailFragment.class, bundle);
    }
}
