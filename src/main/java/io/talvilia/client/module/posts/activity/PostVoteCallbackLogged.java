package io.talvilia.client.module.posts.activity;

import android.util.Log;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.util.ErrorDispatcher;

/**
 * Handles the vote request result the same way, except that failures are logged under a fixed tag.
 */
class PostVoteCallbackLogged implements e.d_2<PostModel.Vote> {

    final PostsDetailsActivity activity;

    PostVoteCallbackLogged(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.b_2<PostModel.Vote> call, e.u<PostModel.Vote> response) {
        // Success reloads the post so the vote state shown comes from the server.
        if (response.c()) {
            activity.refreshData(activity.postId);
        } else {
            ErrorDispatcher.dispatchResponseError(activity, response);
        }
    }

    @Override
    public void a(e.b_2<PostModel.Vote> call, Throwable t) {
        // This fixed tag differs from activity.tag, so log filters on the activity tag miss this
        // line.
        Log.e("==call===111111==", t + "");
        ErrorDispatcher.dispatchThrowable(activity, t);
    }
}
