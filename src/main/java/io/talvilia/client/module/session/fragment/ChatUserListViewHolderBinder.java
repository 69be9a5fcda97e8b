/*
 * Binds one chat list row's views onto a ChatUserListViewHolder, each looked up by id in the row
 * view: an image, the name, content and time texts, and the unread tip. It sets them all back to
 * null on unbind.
 */
package io.talvilia.client.module.session.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class ChatUserListViewHolderBinder<T extends ChatUserListFragment.ChatUserListViewHolder> implements Unbinder {
    protected T target;

    public ChatUserListViewHolderBinder(T target, Finder finder, Object source) {
        this.target = target;

        // The image field odr_img comes from the view with id imageView3; if the row has no such
        // id, the lookup throws.
        target.odr_img = finder.findRequiredViewAsType(source, R.id.imageView3, "field 'odr_img'", ImageView.class);
        target.text_name = finder.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
        target.text_content = finder.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
        target.text_time = finder.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
        target.unread_number_tip = finder.findRequiredViewAsType(source, R.id.unread_number_tip, "field 'unread_number_tip'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is cleared last, a repeated unbind reaches this check and throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.odr_img = null;
            target.text_name = null;
            target.text_content = null;
            target.text_time = null;
            target.unread_number_tip = null;
            this.target = null;
        }
    }
}
