/*
 * Chooses what the post's "more" button shows. If a user is logged in and wrote the post, a
 * RepayDeletePopWindow asks for confirmation, handled by PostDeleteClickListener. Otherwise a
 * DirectMessagesPopWindow offers a chat with the author through PostChatClickListener. Each popup
 * is kept on an activity field so that its listener can dismiss it.
 */
package io.talvilia.client.module.posts.activity;

import android.view.Gravity;
import android.view.View;

import io.talvilia.client.session.UserSession;
import io.talvilia.client.model.PostModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.view.DirectMessagesPopWindow;
import io.talvilia.client.view.RepayDeletePopWindow;

class PostMoreClickListener implements View.OnClickListener {

    final PostsDetailsActivity activity;
    final PostModel model;

    PostMoreClickListener(PostsDetailsActivity activity, PostModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        UserModelInIf umii = UserSession.getUserModel();

        // A null user model means nobody is logged in, which leads to the chat branch; ownership
        // is an equals check of the user id against the post's user_id.
        if (umii != null && umii.user.id.equals(model.user_id)) {
            activity.confirmDialog = new RepayDeletePopWindow(activity, new PostDeleteClickListener(this));
            activity.confirmDialog.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            // Kept as activity.commentInput, which PostChatClickListener dismisses before opening
            // the chat.
            activity.commentInput = new DirectMessagesPopWindow(activity, new PostChatClickListener(this));
            activity.commentInput.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
