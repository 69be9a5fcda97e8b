/*
 * Connects Butter Knife view binding to the post list's row holder: bind passes the holder, finder
 * and source to a new PersonalCenterPostHolderUnbinder and returns it as the Unbinder.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;

@SuppressWarnings("ALL")
public final class PersonalCenterPostFragment$ServiceProviderHolder_ViewBinder implements butterknife.internal.ViewBinder<PersonalCenterPostFragment.ServiceProviderHolder> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, PersonalCenterPostFragment.ServiceProviderHolder target, Object source) {
    return new PersonalCenterPostHolderUnbinder<>(target, finder, source);
  }
}
