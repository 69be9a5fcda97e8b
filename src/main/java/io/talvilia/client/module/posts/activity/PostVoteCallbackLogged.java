/*
 * Retrofit callback for a vote request. On a 2xx response the activity reloads the post given by
 * its postId. Any other response, or a thrown failure, goes to ErrorDispatcher.
 */
package io.talvilia.client.module.posts.activity;

import android.util.Log;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.util.ErrorDispatcher;

class PostVoteCallbackLogged implements retrofit2.Callback<PostModel.Vote> {

    final PostsDetailsActivity activity;

    PostVoteCallbackLogged(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<PostModel.Vote> call, retrofit2.Response<PostModel.Vote> response) {
        // The returned Vote body is not read; the reload alone brings the screen up to date.
        if (response.isSuccessful()) {
            activity.loadPost(activity.postId);
        } else {
            ErrorDispatcher.dispatchResponseError(activity, response);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<PostModel.Vote> call, Throwable t) {
        // This logs under a fixed tag string rather than activity.tag, then dispatches the
        // throwable.
        Log.e("==call===111111==", t + "");
        ErrorDispatcher.dispatchThrowable(activity, t);
    }
}
