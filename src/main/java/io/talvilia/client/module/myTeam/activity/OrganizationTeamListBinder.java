/*
 * Binds the organization list screen's views onto an OrganizationTeamListActivity by id through
 * the Finder: the toolbar, the XRecyclerView and the empty-data layout. unbind only lets go of the
 * target.
 */
package io.talvilia.client.module.myTeam.activity;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.talvilia.client.R;

public class OrganizationTeamListBinder<T extends OrganizationTeamListActivity> implements Unbinder {
    protected T target;

    public OrganizationTeamListBinder(T target, Finder finder, Object sourceI) {
        this.target = target;

        target.toolbar = finder.findRequiredViewAsType(sourceI, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.rl_org = finder.findRequiredViewAsType(sourceI, R.id.rl_org, "field 'rl_org'", XRecyclerView.class);
        target.rl_no_data = finder.findRequiredViewAsType(sourceI, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The activity's view fields stay set after this; only the binder forgets the activity.
        target = null;
    }
}
