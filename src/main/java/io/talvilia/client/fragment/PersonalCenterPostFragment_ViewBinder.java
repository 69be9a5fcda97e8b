package io.talvilia.client.fragment;

import butterknife.Unbinder;

@SuppressWarnings("ALL")
public final class PersonalCenterPostFragment_ViewBinder implements butterknife.a.g<PersonalCenterPostFragment> {
  @Override
  public Unbinder a(butterknife.a.c_2 finder, PersonalCenterPostFragment target, Object source) {
    return new PersonalCenterPostFragmentUnbinder<>(target, finder, source);
  }
}
