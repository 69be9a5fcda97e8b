/*
 * Retrofit callback for a vote request. A successful response reloads the activity's current post
 * so that vote state and counts come from the server. Error responses and failures are reported
 * through ErrorDispatcher.
 */
package io.talvilia.client.module.posts.activity;

import android.util.Log;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.util.ErrorDispatcher;

class PostVoteCallback implements retrofit2.Callback<PostModel.Vote> {

    final PostsDetailsActivity activity;

    PostVoteCallback(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<PostModel.Vote> call, retrofit2.Response<PostModel.Vote> response) {
        // Only 2xx responses reload; a 403, for example, goes to dispatchResponseError and the
        // screen is not refreshed.
        if (response.isSuccessful()) {
            activity.loadPost(activity.postId);
        } else {
            ErrorDispatcher.dispatchResponseError(activity, response);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<PostModel.Vote> call, Throwable t) {
        // Logged under the activity's tag before the user-facing error handling.
        Log.e(activity.tag, t + "");
        ErrorDispatcher.dispatchThrowable(activity, t);
    }
}
