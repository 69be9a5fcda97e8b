/*
 * Binds the chat user list fragment's toolbar, recycler view and empty-state layout by view id,
 * and clears them again on unbind.
 */
package io.talvilia.client.module.session.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class ChatUserListFragmentBinder<T extends ChatUserListFragment> implements Unbinder {
    protected T target;

    public ChatUserListFragmentBinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source view, so the constructor fails
        // instead of leaving a field null.
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.user_chat = finder.findRequiredViewAsType(source, R.id.user_chat, "field 'user_chat'", RecyclerView.class);
        target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.toolbar = null;
            target.user_chat = null;
            target.rlNoData = null;
            this.target = null;
        }
    }
}
