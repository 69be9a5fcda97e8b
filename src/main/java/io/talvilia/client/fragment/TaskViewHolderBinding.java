/*
 * Butter Knife binding for one task list row: it finds six required views within the given source
 * view, namely the attachment container, first note, creation time, location name, title and
 * state, and stores them in the view holder. unbind clears only the target.
 */
package io.talvilia.client.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class TaskViewHolderBinding<T extends TaskListFragment.TaskViewHolder> implements Unbinder {
  protected T target;

  public TaskViewHolderBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // Ids such as tv_first_note and state also appear in the detail layout, but lookups go through
    // this row's source, so each holder gets its own views.
    target.llAttachmentContainer = finder.findRequiredViewAsType(source, R.id.ll_attachment_container, "field 'llAttachmentContainer'", LinearLayout.class);
    target.tvFirstNote = finder.findRequiredViewAsType(source, R.id.tv_first_note, "field 'tvFirstNote'", TextView.class);
    target.tvCreatedAt = finder.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tvCreatedAt'", TextView.class);
    target.location_name = finder.findRequiredViewAsType(source, R.id.location_name, "field 'location_name'", TextView.class);
    target.title_text = finder.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.state = finder.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
