/*
 * Applies a confirmed comment deletion to the local list: it looks up the post by id, finds the
 * first comment with the given id, removes it and redraws the adapter. Unsuccessful responses and
 * network failures are passed to ErrorDispatcher with the fragment's activity.
 */
package io.talvilia.client.module.posts.fragment;

import android.util.Log;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.model.PostModel.Comment;
import io.talvilia.client.util.ErrorDispatcher;

class CommentDeleteCallback implements retrofit2.Callback<PostModel.Comment> {
    final PostsListFragment fragment;
    final String postId;
    final String commentId;

    CommentDeleteCallback(PostsListFragment fragment, String postId, String commentId) {
        this.fragment = fragment;
        this.postId = postId;
        this.commentId = commentId;
    }

    @Override
    public void onResponse(retrofit2.Call<Comment> call, retrofit2.Response<Comment> response){
        if (response.isSuccessful()) {
            PostModel post = fragment.findPost(postId);
            if (post != null) {
                Comment comment = null;
                // The loop only records the first match and breaks. The removal happens after the
                // loop, so the list is not changed while the for-each iterator is in use.
                for (Comment comment1 : post.comments) {
                    if (comment1.id.equals(commentId)) {
                        comment = comment1;
                        break;
                    }
                }
                // If the post or the comment is no longer in the local list, nothing changes and
                // nothing is redrawn.
                if (comment != null) {
                    post.comments.remove(comment);
                    fragment.updateAdapter();
                }
            }
        } else {
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(),
                    response);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Comment> call, Throwable throwable) {
        Log.e(fragment.tag, "Failed to delete post: "
                + throwable);
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}
