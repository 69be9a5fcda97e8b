/*
 * Applies the server's reply to withdrawing a vote: on success it finds the post by id in the
 * fragment's list, removes the returned voter's entries from its votes, clears the voted flag,
 * lowers the count and redraws the list. Error responses and network failures go to
 * ErrorDispatcher.
 */
package io.talvilia.client.module.posts.fragment;

import android.util.Log;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.model.PostModel.Vote;
import io.talvilia.client.util.ErrorDispatcher;

class CancelVoteCallback implements retrofit2.Callback<PostModel.Vote> {
    final PostsListFragment fragment;
    final String postId;

    CancelVoteCallback(PostsListFragment fragment, String postId) {
        this.fragment = fragment;
        this.postId = postId;
    }

    @Override
    public void onResponse(retrofit2.Call<Vote> call, retrofit2.Response<Vote> response) {
        if (response.isSuccessful()) {
            PostModel post = fragment.findPost(postId);
            if (post != null) {
                Vote vote = response.body();
                // The loop walks a copy, so entries can be removed from post.votes without a
                // ConcurrentModificationException. Every entry with the returned user_id is
                // removed, including duplicates. A null body removes nothing.
                for (Vote voter : new java.util.ArrayList<>(post.votes)) {
                    if (vote != null && voter.user_id.equals(vote.user_id)) {
                        post.votes.remove(voter);
                    }
                }
                post.is_voted = false;
                // This runs whether or not any entry matched. For example, 3 becomes 2 even if no
                // vote was removed.
                post.post_votes_count -= 1;
                fragment.updateAdapter();
            }
        } else {
            ErrorDispatcher.dispatchResponseError(fragment.getActivity(),
                    response);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Vote> call, Throwable throwable) {
        Log.e(fragment.tag, "取消点赞失败，请稍后重试" + throwable);
        ErrorDispatcher.dispatchThrowable(fragment.getActivity(), throwable);
    }
}
