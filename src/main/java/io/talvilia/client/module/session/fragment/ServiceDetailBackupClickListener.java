/*
 * Click handler for a session row that opens the service details screen, passing the holder's id
 * under "service_id" through ActivityLauncher.
 */
package io.talvilia.client.module.session.fragment;

import android.os.Bundle;
import android.view.View;

import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.session.ActivityLauncher;

class ServiceDetailBackupClickListener implements View.OnClickListener {
    final SessionFragment.ViewHolder holder;

    ServiceDetailBackupClickListener(SessionFragment.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Bundle arguments = new Bundle();
        // putSerializable accepts any Serializable id; ServiceDetailClickListener2 sends the same
        // key to the same target.
        arguments.putSerializable("service_id", holder.remindId);
        ActivityLauncher.startFragment(holder.sessionFragment.getActivity(), "io.talvilia.client.module.serviceProvider.fragment.ServiceDetailsFragment", arguments);
    }
}
