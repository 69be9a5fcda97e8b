/*
 * The post's reply button opens a ReplyPopWindow addressed to the post's author. The popup is kept
 * on activity.reportMenu so that PostReplySendClickListener can read the typed text and dismiss
 * it.
 */
package io.talvilia.client.module.posts.activity;

import android.view.Gravity;
import android.view.View;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.view.ReplyPopWindow;

class PostReplyClickListener implements View.OnClickListener {

    final PostsDetailsActivity activity;
    final PostModel model;

    PostReplyClickListener(PostsDetailsActivity activity, PostModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        activity.reportMenu = new ReplyPopWindow(model.user_name, activity, new PostReplySendClickListener(this));
        // Shown anchored to the bottom and centered horizontally over the tapped view's window.
        activity.reportMenu.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
