/*
 * Connects the list's pull-to-refresh and load-more gestures to the activity. A refresh resets the
 * page before calling clearCache, while load-more calls clearCache with the page as it stands.
 */
package io.talvilia.client.module.myTeam.activity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

class OrganizationTeamListRefreshListener implements XRecyclerView.LoadingListener {
    final OrganizationTeamListActivity activity;

    OrganizationTeamListRefreshListener(OrganizationTeamListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.resetPage();
        activity.clearCache();
    }

    @Override
    public void onLoadMore() {
        activity.clearCache();
    }
}
