/*
 * Sends a tapped organization row to the OrganizationAdapter's callback. The callback is read when
 * the tap happens, and a null callback leaves the tap without effect.
 */
package io.talvilia.client.module.myTeam.adapter;

import android.view.View;

import io.talvilia.client.bean.Organization;

class OrganizationClickListener implements View.OnClickListener {
    final OrganizationAdapter adapter;
    final Organization organization;

    OrganizationClickListener(OrganizationAdapter adapter, Organization organization) {
        this.adapter = adapter;
        this.organization = organization;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onOrganizationSelected(organization);
        }
    }
}
