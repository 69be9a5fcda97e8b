package io.talvilia.client.module.posts.activity;

import android.util.Log;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.util.ErrorDispatcher;

/**
 * Handles the comment request result: on success it reloads the post, otherwise it reports the
 * error.
 */
class PostCommentCallbackThree implements e.d_2<PostModel.Comment> {

    final PostsDetailsActivity activity;

    PostCommentCallbackThree(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.b_2<PostModel.Comment> call, e.u<PostModel.Comment> response) {
        // c() tells success from failure; failures go to ErrorDispatcher and no refresh happens.
        if (response.c()) {
            activity.refreshData(activity.postId);
        } else {
            ErrorDispatcher.dispatchResponseError(activity, response);
        }
    }

    @Override
    public void a(e.b_2<PostModel.Comment> call, Throwable t) {
        // A network or parse failure is logged under the activity tag and then dispatched.
        Log.e(activity.tag, t + "");
        ErrorDispatcher.dispatchThrowable(activity, t);
    }
}
