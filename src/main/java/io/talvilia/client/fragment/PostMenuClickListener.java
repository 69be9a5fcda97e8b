/*
 * Picks the post menu by owner: when the signed-in member's id equals the post's user_id it shows
 * a delete popup, otherwise a direct-message popup, both at the bottom centre of the tapped view.
 */
package io.talvilia.client.fragment;

import android.view.Gravity;
import android.view.View;

import io.talvilia.client.session.UserSession;
import io.talvilia.client.view.DirectMessagesPopWindow;
import io.talvilia.client.view.RepayDeletePopWindow;

/**
 * The post's menu: delete for one's own post, a chat with the author for another's.
 */
class PostMenuClickListener implements View.OnClickListener {
    final PersonalCenterPostFragment.ServiceProviderHolder holder;

    PostMenuClickListener(PersonalCenterPostFragment.ServiceProviderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // equals is called on the session user's id, so that id must be non-null; a null post
        // user_id falls into the chat branch.
        if (UserSession.getUserModel().user.id.equals(holder.post.user_id)) {
            // Stored on the holder because PostDeleteClickListener, given this listener, reaches
            // the popup through it to dismiss it.
            holder.voteMenu = new RepayDeletePopWindow(holder.fragment.getActivity(), new PostDeleteClickListener(this));
            holder.voteMenu.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            holder.moreMenu = new DirectMessagesPopWindow(holder.fragment.getActivity(), new PostChatClickListener(this));
            holder.moreMenu.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
