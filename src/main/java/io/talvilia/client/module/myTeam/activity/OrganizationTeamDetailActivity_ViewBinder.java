/*
 * Gives ButterKnife the binder for the organization detail screen; bind builds an
 * OrganizationTeamDetailBinder that does the view lookups for the target.
 */
package io.talvilia.client.module.myTeam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrganizationTeamDetailActivity_ViewBinder
    implements ViewBinder<OrganizationTeamDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, final OrganizationTeamDetailActivity target, Object source) {
    return new OrganizationTeamDetailBinder<OrganizationTeamDetailActivity>(target, finder, source);
  }
}
