/*
 * Click handler for a session row that opens a reservation detail screen, putting the row holder's
 * id into a new Bundle and launching through ActivityLauncher from the fragment's activity.
 */
package io.talvilia.client.module.session.fragment;

import android.os.Bundle;
import android.view.View;

import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;

class ReservationClickListener implements View.OnClickListener {
    final SessionFragment.ViewHolder holder;

    ReservationClickListener(SessionFragment.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Bundle arguments = new Bundle();
        arguments.putString("reaervation_id", holder.remindId);
        // The target is a class-name string, so a rename is not caught at compile time.
        ActivityLauncher.startFragment(holder.sessionFragment.getActivity(), "io.talvilia.client.fragment.ReservationDetailFragment", arguments);
    }
}
