/*
 * A long press on a comment row opens an ActionPopupWindow centered over that row. Its copy action
 * goes to a CommentCopyClickListener, which reads the adapter and the comment from this object's
 * fields.
 */
package io.talvilia.client.module.posts.activity;

import android.view.Gravity;
import android.view.View;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.view.ActionPopupWindow;

class CommentLongClickListener implements View.OnLongClickListener {

    final PostsDetailsActivity.CommentsAdapter holder;
    final PostModel.Comment comment;

    CommentLongClickListener(PostsDetailsActivity.CommentsAdapter holder, PostModel.Comment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public boolean onLongClick(View view) {

        // The popup is kept on the adapter's shareMenu field so the copy listener can dismiss the
        // same instance; each long press replaces it with a new window.
        holder.shareMenu = new ActionPopupWindow(holder.activity, new CommentCopyClickListener(this));
        holder.shareMenu.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Returning false reports the long press as not consumed.
        return false;
    }
}
