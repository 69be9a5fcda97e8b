/*
 * Records a successful vote on a post in the fragment's list: it adds the returned vote, marks the
 * post as voted, raises the count by one and redraws. Error responses and failures are reported
 * through ErrorDispatcher, and failures are also logged.
 */
package io.talvilia.client.module.posts.fragment;

import android.util.Log;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.model.PostModel.Vote;
import io.talvilia.client.util.ErrorDispatcher;

class VoteCallback implements retrofit2.Callback<PostModel.Vote> {
    final PostsListFragment fragment;
    final String postId;

    VoteCallback(PostsListFragment fragment, String postId) {
        this.fragment = fragment;
        this.postId = postId;
    }

    @Override
    public void onResponse(retrofit2.Call<Vote> call, retrofit2.Response<Vote> response) {
        if (response.isSuccessful()) {
            Vote vote = response.body();
            // The post is found by id when the reply arrives; if it is no longer listed, the vote
            // is not applied locally. Example: a count of 4 becomes 5.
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
    public void onFailure(retrofit2.Call<Vote> call, Throwable throwable) {
        Log.e(fragment.tag, "点赞失败，请稍后重试" + throwable);
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}
