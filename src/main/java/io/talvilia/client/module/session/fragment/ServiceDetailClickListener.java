/*
 * Opens the service detail screen for the row. The holder's resourceId goes into a Bundle as a
 * Serializable under 'service_id', and ServiceDetailsFragment is started inside
 * FragmentContainerActivity from the session fragment's activity.
 */
package io.talvilia.client.module.session.fragment;

import android.os.Bundle;
import android.view.View;

import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.serviceProvider.fragment.ServiceDetailsFragment;

class ServiceDetailClickListener implements View.OnClickListener {

    final SessionFragment22.ViewHolder holder;

    ServiceDetailClickListener(SessionFragment22.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("service_id", holder.resourceId);
        FragmentContainerActivity.startWithArguments(holder.sessionFragment.getActivity(), ServiceDetailsFragment.class, bundle);
    }
}
