/*
 * Adds a newly created comment, as returned by the server, to the matching post in the fragment's
 * list and redraws the list. Error responses and failures are reported through ErrorDispatcher.
 */
package io.talvilia.client.module.posts.fragment;

import android.util.Log;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.model.PostModel.Comment;
import io.talvilia.client.util.ErrorDispatcher;

class PostCommentCallback implements retrofit2.Callback<PostModel.Comment> {
    final PostsListFragment fragment;
    final String postId;

    PostCommentCallback(PostsListFragment fragment, String postId) {
        this.fragment = fragment;
        this.postId = postId;
    }

    @Override
    public void onResponse(retrofit2.Call<Comment> call, retrofit2.Response<Comment> response) {
        if (response.isSuccessful()) {
            Comment comment = response.body();
            // The post is looked up by id when the reply arrives rather than held from the
            // request. The comment therefore goes onto whatever object currently carries that id,
            // and it is dropped if no post matches.
            final PostModel post = fragment.findPost(postId);
            if (post != null) {
                post.comments.add(comment);
                fragment.updateAdapter();
            }
        } else {
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(),
                    response);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Comment> call, Throwable throwable) {
        Log.e(fragment.tag, "Failed to post comment: "
                + throwable);
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}
