package io.talvilia.client.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

/**
 * Binds a task-list row's views; the layout must contain every id here, including the attachment
 * container.
 */
public class TaskViewHolderBinding<T extends TaskListFragment.TaskViewHolder> implements Unbinder {
  protected T target;

  public TaskViewHolderBinding(T target, butterknife.a.c_2 finder, Object source) {
    this.target = target;

    target.llAttachmentContainer = finder.a(source, R.id.ll_attachment_container, "field 'llAttachmentContainer'", LinearLayout.class);
    target.tvFirstNote = finder.a(source, R.id.tv_first_note, "field 'tvFirstNote'", TextView.class);
    target.tvCreatedAt = finder.a(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
    target.location_name = finder.a(source, R.id.location_name, "field 'location_name'", TextView.class);
    target.title_text = finder.a(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.state = finder.a(source, R.id.state, "field 'state'", TextView.class);
  }
}
