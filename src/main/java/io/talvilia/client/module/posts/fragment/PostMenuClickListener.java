/*
 * Opens a post's menu popup based on ownership. The author gets a RepayDeletePopWindow whose
 * button deletes the post, and everyone else gets a DirectMessagesPopWindow whose button starts a
 * chat with the author.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.Gravity;
import android.view.View;

import io.talvilia.client.session.UserSession;
import io.talvilia.client.view.DirectMessagesPopWindow;
import io.talvilia.client.view.RepayDeletePopWindow;

class PostMenuClickListener implements View.OnClickListener {
    final PostsListFragment.PostViewHolder holder;

    PostMenuClickListener(PostsListFragment.PostViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Ownership is string equality between the logged-in user's id and post.user_id.
        if (UserSession.getUserModel().user.id.equals(holder.post.user_id)) {
            // moreDialog and voteDialog are kept on the holder because DeletePostListener and
            // ChatUserClickListener reach the open window through these fields to dismiss it.
            holder.moreDialog = new RepayDeletePopWindow(holder.fragment.getActivity(), new DeletePostListener(this));
            holder.moreDialog.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            holder.voteDialog = new DirectMessagesPopWindow(holder.fragment.getActivity(), new ChatUserClickListener(this));
            holder.voteDialog.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
