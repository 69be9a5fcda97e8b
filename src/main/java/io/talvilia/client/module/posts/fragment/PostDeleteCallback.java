/*
 * Removes a post from the fragment's list once the server confirms its deletion, then notifies the
 * adapter directly. Failures and error responses are reported through ErrorDispatcher.
 */
package io.talvilia.client.module.posts.fragment;

import android.util.Log;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.model.PostModel.Comment;
import io.talvilia.client.util.ErrorDispatcher;

class PostDeleteCallback implements retrofit2.Callback<PostModel.Comment> {
    final PostsListFragment fragment;
    final String postId;

    PostDeleteCallback(PostsListFragment fragment, String postId) {
        this.fragment = fragment;
        this.postId = postId;
    }

    @Override
    public void onResponse(retrofit2.Call<Comment> call, retrofit2.Response<Comment> response) {
        if (response.isSuccessful()) {
            PostModel post = fragment.findPost(postId);
            // When no post with this id is listed, the reply changes nothing and no redraw
            // happens.
            if (post != null) {
                fragment.posts.remove(post);
                fragment.adapter.notifyDataSetChanged();
            }
        } else {
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(),
                    response);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Comment> call, Throwable throwable) {
        // The failure is logged under the fragment's tag before the error is shown.
        Log.e(fragment.tag, "Failed to delete posts: "
                + throwable);
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}
