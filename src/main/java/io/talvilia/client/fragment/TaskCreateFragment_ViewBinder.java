/*
 * Connects ButterKnife to TaskCreateFragment: bind passes the target, finder and source to a new
 * TaskCreateFragmentUnbinder and returns it.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskCreateFragment_ViewBinder implements ViewBinder<TaskCreateFragment> {
  @Override
  public Unbinder bind(Finder finder, TaskCreateFragment target, Object source) {
    return new TaskCreateFragmentUnbinder<>(target, finder, source);
  }
}
