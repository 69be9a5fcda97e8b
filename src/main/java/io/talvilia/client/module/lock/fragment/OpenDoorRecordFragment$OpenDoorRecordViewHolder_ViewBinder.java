/*
 * ButterKnife binder for the record view holder. bind creates an OpenDoorRecordViewHolderUnbinder,
 * whose constructor does the view lookups, and returns it for later unbinding.
 */
package io.talvilia.client.module.lock.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenDoorRecordFragment$OpenDoorRecordViewHolder_ViewBinder
    implements ViewBinder<OpenDoorRecordFragment.OpenDoorRecordViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OpenDoorRecordFragment.OpenDoorRecordViewHolder target,
      Object source) {
    return new OpenDoorRecordViewHolderUnbinder<>(target, finder, source);
  }
}
