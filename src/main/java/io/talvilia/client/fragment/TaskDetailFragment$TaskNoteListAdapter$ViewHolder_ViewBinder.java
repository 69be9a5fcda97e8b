/*
 * Connects ButterKnife to TaskDetailFragment.TaskNoteListAdapter.ViewHolder: bind passes the
 * holder, finder and source to a new TaskNoteViewHolderBinding and returns it as the Unbinder.
 */
package io.talvilia.client.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TaskDetailFragment$TaskNoteListAdapter$ViewHolder_ViewBinder implements ViewBinder<TaskDetailFragment.TaskNoteListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TaskDetailFragment.TaskNoteListAdapter.ViewHolder target,
      Object source) {
    return new TaskNoteViewHolderBinding<>(target, finder, source);
  }
}
