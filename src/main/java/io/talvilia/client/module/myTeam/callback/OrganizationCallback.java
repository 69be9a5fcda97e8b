/*
 * Single-method listener that receives the Organization that was selected.
 */
package io.talvilia.client.module.myTeam.callback;

import io.talvilia.client.bean.Organization;

public interface OrganizationCallback {
    void onOrganizationSelected(Organization organization);
}
