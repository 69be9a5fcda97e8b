/*
 * Butter Knife binding for the task detail fragment: it finds seven required views, namely the
 * toolbar, state text, first note, creation time, title, attachment container and note list, and
 * stores them in the fragment. unbind clears only its own target.
 */
package io.talvilia.client.fragment;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class TaskDetailFragmentBinding<T extends TaskDetailFragment> implements Unbinder {
  protected T target;

  public TaskDetailFragmentBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // The toolbar is stored in mToolbar as a RelativeLayout, so the layout type at this id must
    // match.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    target.state = finder.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.tv_first_note = finder.findRequiredViewAsType(source, R.id.tv_first_note, "field 'tv_first_note'", TextView.class);
    target.tv_created_at = finder.findRequiredViewAsType(source, R.id.tv_created_at, "field 'tv_created_at'", TextView.class);
    // The layout id title_text_details feeds the field title_details, so a search by one name will
    // not find the other.
    target.title_details = finder.findRequiredViewAsType(source, R.id.title_text_details, "field 'title_details'", TextView.class);
    target.llAttachmentContainer = finder.findRequiredViewAsType(source, R.id.ll_attachment_container, "field 'llAttachmentContainer'", LinearLayout.class);
    // The notes are shown in a ListView, so this id must hold that widget type.
    target.list_details = finder.findRequiredViewAsType(source, R.id.list_details, "field 'list_details'", ListView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
