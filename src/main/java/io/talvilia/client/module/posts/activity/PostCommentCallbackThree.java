/*
 * Retrofit callback for a comment request. A 2xx response makes the activity reload the post
 * identified by its postId field. An HTTP error response or a network failure is passed on to
 * ErrorDispatcher.
 */
package io.talvilia.client.module.posts.activity;

import android.util.Log;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.util.ErrorDispatcher;

class PostCommentCallbackThree implements retrofit2.Callback<PostModel.Comment> {

    final PostsDetailsActivity activity;

    PostCommentCallbackThree(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<PostModel.Comment> call, retrofit2.Response<PostModel.Comment> response) {
        // Reloads by activity.postId, the id of the post on screen, not by the returned comment
        // body.
        if (response.isSuccessful()) {
            activity.loadPost(activity.postId);
        } else {
            ErrorDispatcher.dispatchResponseError(activity, response);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<PostModel.Comment> call, Throwable t) {
        // Logged with the activity's tag, then dispatched so the user is told about the failure.
        Log.e(activity.tag, t + "");
        ErrorDispatcher.dispatchThrowable(activity, t);
    }
}
