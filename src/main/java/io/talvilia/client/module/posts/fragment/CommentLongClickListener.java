/*
 * On a long press of a comment, builds an action popup whose click handler copies that comment. It
 * stores the popup on the adapter so the handler can dismiss it, then shows it centred over the
 * pressed view, returning false so the press is not consumed.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.Gravity;
import android.view.View;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.view.ActionPopupWindow;

class CommentLongClickListener implements View.OnLongClickListener {
    final PostsListFragment.CommentAdapter holder;
    final PostModel.Comment comment;

    CommentLongClickListener(PostsListFragment.CommentAdapter holder, PostModel.Comment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public boolean onLongClick(View view) {
        holder.districtView = new ActionPopupWindow(holder.fragment
                .getActivity(), new CopyCommentClickListener(this));
        holder.districtView.showAtLocation(view, Gravity.CENTER, 0, 0);
        return false;
    }

}
