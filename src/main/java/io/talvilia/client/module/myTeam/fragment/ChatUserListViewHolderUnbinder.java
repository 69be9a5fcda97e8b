/*
 * Fills the five view fields of a ChatUserListViewHolder from its row layout and keeps the holder
 * as its target. MyTeamFragment$ChatUserListViewHolder_ViewBinder creates it, and unbind releases
 * the holder again.
 */
package io.talvilia.client.module.myTeam.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class ChatUserListViewHolderUnbinder<T extends MyTeamFragment.ChatUserListViewHolder> implements Unbinder {
  protected T target;

  public ChatUserListViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required. If the row layout lacks the id, Butter Knife fails here, and the
    // quoted text names the field in its error.
    target.odr_img = finder.findRequiredViewAsType(source, R.id.imageView3, "field 'odr_img'", ImageView.class);
    target.text_name = finder.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_content = finder.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.text_time = finder.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.unread_number_tip = finder.findRequiredViewAsType(source, R.id.unread_number_tip, "field 'unread_number_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    // This only drops this object's reference to the holder. The view fields assigned above stay
    // set.
    target = null;
  }
}
