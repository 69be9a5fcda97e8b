/*
 * ButterKnife entry point for the fragment. bind builds an OpenDoorRecordFragmentUnbinder, which
 * fills the fields during construction, and returns it.
 */
package io.talvilia.client.module.lock.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenDoorRecordFragment_ViewBinder implements ViewBinder<OpenDoorRecordFragment> {
  @Override
  public Unbinder bind(Finder finder, OpenDoorRecordFragment target,
      Object source) {
    return new OpenDoorRecordFragmentUnbinder<>(target, finder, source);
  }
}
