/*
 * Handles the Retrofit reply for one page of organizations. Every outcome first hides loading and
 * ends the list's load-more and refresh states. A success merges the page into the activity's
 * list, and errors go to ErrorDispatcher. It reads and advances the activity's page counter, so
 * page 1 replaces the list and later pages append to it.
 */
package io.talvilia.client.module.myTeam.activity;

import io.talvilia.client.bean.Organization;
import io.talvilia.client.bean.OrganizationResponse;
import io.talvilia.client.util.ErrorDispatcher;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrganizationTeamListCallback implements Callback<OrganizationResponse> {
    final OrganizationTeamListActivity activity;

    OrganizationTeamListCallback(OrganizationTeamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OrganizationResponse> call, Response<OrganizationResponse> response) {
        activity.dismissLoading();
        activity.rl_org.loadMoreComplete();
        activity.rl_org.refreshComplete();
        if (response.isSuccessful()) {
            // Page 1 means a fresh load, so the old list is emptied, after creating it if it was
            // never set.
            if (activity.page == 1) {
                if (activity.organizations == null) {
                    activity.organizations = new ArrayList<>();
                }
                activity.organizations.clear();
            }
            OrganizationResponse body = response.body();
            if (body != null) {
                List<Organization> organizations = body.getOrganizations();
                // The counter only advances when items came back. For example, page 1 with 10
                // items moves on to page 2, while an empty page leaves the counter so the same
                // page is asked for again.
                if (organizations != null && organizations.size() > 0) {
                    activity.page++;
                }
                if (organizations != null) {
                    activity.organizations.addAll(organizations);
                }
            }
            // This runs even when the body is null, so the screen still redraws from the current
            // list.
            activity.showOrganizations();
        } else {
            ErrorDispatcher.dispatchResponseError(activity, response);
        }
    }

    @Override
    public void onFailure(Call<OrganizationResponse> call, Throwable t) {
        // A transport failure hides loading and stops both list indicators.
        activity.dismissLoading();
        activity.rl_org.loadMoreComplete();
        activity.rl_org.refreshComplete();
        ErrorDispatcher.dispatchThrowable(activity, t);
    }
}
