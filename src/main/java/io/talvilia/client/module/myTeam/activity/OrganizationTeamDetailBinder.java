/*
 * Binds the team detail screen's views onto an OrganizationTeamDetailActivity. The constructor
 * looks up each required view by its id in the given source through the Finder and assigns it to
 * the matching field of the target. unbind later drops the binder's hold on that target. The
 * constructor needs a source whose layout already holds every one of these ids, because each
 * lookup is required.
 */
package io.talvilia.client.module.myTeam.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;
import io.talvilia.client.view.flowTag.FlowTagLayout;

public class OrganizationTeamDetailBinder<T extends OrganizationTeamDetailActivity> implements Unbinder {
    protected T target;

    public OrganizationTeamDetailBinder(T target, Finder finder, Object sourceI) {
        this.target = target;

        // Each quoted string names the field in the error that findRequiredViewAsType raises when
        // the id is absent or the view has another type.
        target.toolbar = finder.findRequiredViewAsType(sourceI, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.iv_team_logo = finder.findRequiredViewAsType(sourceI, R.id.iv_team_logo, "field 'iv_team_logo'", ImageView.class);
        target.tv_team_name = finder.findRequiredViewAsType(sourceI, R.id.tv_team_name, "field 'tv_team_name'", TextView.class);
        target.tv_full_name = finder.findRequiredViewAsType(sourceI, R.id.tv_full_name, "field 'tv_full_name'", TextView.class);
        target.tv_description = finder.findRequiredViewAsType(sourceI, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.tv_introduction = finder.findRequiredViewAsType(sourceI, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
        target.tv_location = finder.findRequiredViewAsType(sourceI, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.tv_website = finder.findRequiredViewAsType(sourceI, R.id.tv_website, "field 'tv_website'", TextView.class);
        target.tv_phone = finder.findRequiredViewAsType(sourceI, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.ftlTag = finder.findRequiredViewAsType(sourceI, R.id.ftl_tag, "field 'ftlTag'", FlowTagLayout.class);
    }

    @Override
    public void unbind() {
        // Only this binder's reference is cleared; the view fields already assigned on the
        // activity keep their values.
        target = null;
    }
}
