/*
 * Gives ButterKnife the binder for the organization list screen; bind builds an
 * OrganizationTeamListBinder that does the view lookups for the target.
 */
package io.talvilia.client.module.myTeam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrganizationTeamListActivity_ViewBinder
    implements ViewBinder<OrganizationTeamListActivity> {
  @Override
  public Unbinder bind(Finder finder, final OrganizationTeamListActivity target, Object source) {
    return new OrganizationTeamListBinder<OrganizationTeamListActivity>(target, finder, source);
  }
}
