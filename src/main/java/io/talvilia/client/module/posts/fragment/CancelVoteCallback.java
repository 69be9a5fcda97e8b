package io.talvilia.client.module.posts.fragment;

import android.util.Log;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.model.PostModel.Vote;
import io.talvilia.client.util.ErrorDispatcher;

/**
 * Clears the voted flag and lowers the count by one. Unlike VoteCallback, it leaves the votes list
 * as it is.
 */
class CancelVoteCallback implements e.d_2<PostModel.Vote> {
    final PostsListFragment fragment;
    final String postId;

    CancelVoteCallback(PostsListFragment fragment, String postId) {
        this.fragment = fragment;
        this.postId = postId;
    }

    @Override
    public void a(e.b_2<Vote> call, e.u<Vote> response) {
        if (response.c()) {
            PostModel post = fragment.findPost(postId);
            if (post != null) {
                post.is_voted = false;
                post.post_votes_count -= 1;
                fragment.updateAdapter();
            }
        } else {
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(),
                    response);
        }
    }

    @Override
    public void a(e.b_2<Vote> call, Throwable throwable) {
        Log.e(fragment.tag, "取消点赞失败，请稍后重试" + throwable);
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}
