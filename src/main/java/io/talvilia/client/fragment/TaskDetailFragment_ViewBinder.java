/*
 * Connects ButterKnife to TaskDetailFragment: bind passes the target, finder and source to a new
 * TaskDetailFragmentBinding and returns it.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskDetailFragment_ViewBinder implements ViewBinder<TaskDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, TaskDetailFragment target, Object source) {
    return new TaskDetailFragmentBinding<>(target, finder, source);
  }
}
