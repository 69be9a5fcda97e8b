/*
 * Supplies the ButterKnife binding for ParticipateUserList: bind passes the target, finder and
 * source to a new ParticipateUserListUnbinder and returns it.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParticipateUserList_ViewBinder implements ViewBinder<ParticipateUserList> {
  @Override
  public Unbinder bind(Finder finder, ParticipateUserList target,
      Object source) {
    return new ParticipateUserListUnbinder<>(target, finder, source);
  }
}
