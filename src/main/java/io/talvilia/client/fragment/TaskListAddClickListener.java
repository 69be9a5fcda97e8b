/*
 * Debounced handler that TaskListFragmentBinding attaches to the add-task button; each accepted
 * click passes the tapped view to the fragment's onAddTaskClicked.
 */
package io.talvilia.client.fragment;

import android.view.View;

class TaskListAddClickListener extends butterknife.internal.DebouncingOnClickListener {
  final TaskListFragmentBinding binding;
  final TaskListFragment fragment;

  TaskListAddClickListener(TaskListFragmentBinding binding, TaskListFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onAddTaskClicked(view);
  }
}
