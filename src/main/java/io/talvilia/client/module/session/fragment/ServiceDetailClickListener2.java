/*
 * Opens the service details screen for a tapped session row; its onClick body matches
 * ServiceDetailBackupClickListener line for line: same Bundle key, id source and target class
 * name.
 */
package io.talvilia.client.module.session.fragment;

import android.os.Bundle;
import android.view.View;

import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.session.ActivityLauncher;

class ServiceDetailClickListener2 implements View.OnClickListener {

    final SessionFragment.ViewHolder holder;

    ServiceDetailClickListener2(SessionFragment.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("service_id", holder.remindId);
        // The activity is read at click time, not captured when the listener is built.
        ActivityLauncher.startFragment(holder.sessionFragment.getActivity(), "io.talvilia.client.module.serviceProvider.fragment.ServiceDetailsFragment", arguments);
    }

}
