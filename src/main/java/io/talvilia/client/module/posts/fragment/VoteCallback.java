package io.talvilia.client.module.posts.fragment;

import android.util.Log;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.model.PostModel.Vote;
import io.talvilia.client.util.ErrorDispatcher;

/**
 * Records the user's vote on the post and raises its count by one.
 */
class VoteCallback implements e.d_2<PostModel.Vote> {
    final PostsListFragment fragment;
    final String postId;

    VoteCallback(PostsListFragment fragment, String postId) {
        this.fragment = fragment;
        this.postId = postId;
    }

    @Override
    public void a(e.b_2<Vote> call, e.u<Vote> response) {
        if (response.c()) {
            Vote vote = response.d();
            PostModel post = fragment.findPost(postId);
            if (post != null) {
                post.votes.add(vote);
                post.is_voted = true;
                post.post_votes_count += 1;
                fragment.updateAdapter();
            }
        } else {
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(),
                    response);
        }
    }

    @Override
    public void a(e.b_2<Vote> call, Throwable throwable) {
        Log.e(fragment.tag, "点赞失败，请稍后重试" + throwable);
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}
