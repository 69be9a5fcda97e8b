/*
 * Butter Knife binding for one row of the task note list: it finds eight required views, namely
 * two line views, two icons, the title, body, creation time and an attachment container, and
 * stores them in the row's view holder. unbind clears only the target.
 */
package io.talvilia.client.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class TaskNoteViewHolderBinding<T extends TaskDetailFragment.TaskNoteListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TaskNoteViewHolderBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // The line views use findRequiredView with no type, so any View subclass is accepted there.
    target.line = finder.findRequiredView(source, R.id.item_line, "field 'line'");
    target.line1 = finder.findRequiredView(source, R.id.item_line1, "field 'line1'");
    target.item_icon = finder.findRequiredViewAsType(source, R.id.item_icon, "field 'item_icon'", ImageView.class);
    target.item_icon1 = finder.findRequiredViewAsType(source, R.id.item_icon1, "field 'item_icon1'", ImageView.class);
    target.space_title = finder.findRequiredViewAsType(source, R.id.space_title, "field 'space_title'", TextView.class);
    target.space_body = finder.findRequiredViewAsType(source, R.id.space_body, "field 'space_body'", TextView.class);
    target.created_at = finder.findRequiredViewAsType(source, R.id.created_at, "field 'created_at'", TextView.class);
    // This container's id ends in 1 and is distinct from the ll_attachment_container used by the
    // fragment and the task rows.
    target.llAttachmentContainer1 = finder.findRequiredViewAsType(source, R.id.ll_attachment_container1, "field 'llAttachmentContainer1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
