/*
 * Butter Knife binding for the task list fragment: it stores the required recycler view and
 * toolbar in the fragment and wires the add-task button to a debounced listener that calls
 * onAddTaskClicked. The button view stays in this binding, and unbind clears only the target.
 */
package io.talvilia.client.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.talvilia.client.R;

public class TaskListFragmentBinding<T extends TaskListFragment> implements Unbinder {
  protected T target;

  private View addTaskView;

  public TaskListFragmentBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Typed as XRecyclerView, so the layout must hold that widget at this id.
    target.mRecylerView = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecylerView'", XRecyclerView.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", RelativeLayout.class);
    addTaskView = finder.findRequiredView(source, R.id.btn_add_task, "method 'onAddTaskClicked'");
    addTaskView.setOnClickListener(new TaskListAddClickListener(this, target));
  }

  @Override
  public void unbind() {
    target = null;
  }
}
