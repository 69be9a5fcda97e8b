/*
 * Connects Butter Knife view binding to PersonalCenterPostFragment: bind passes the fragment,
 * finder and source to a new PersonalCenterPostFragmentUnbinder and returns it.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;

@SuppressWarnings("ALL")
public final class PersonalCenterPostFragment_ViewBinder implements butterknife.internal.ViewBinder<PersonalCenterPostFragment> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, PersonalCenterPostFragment target, Object source) {
    return new PersonalCenterPostFragmentUnbinder<>(target, finder, source);
  }
}
