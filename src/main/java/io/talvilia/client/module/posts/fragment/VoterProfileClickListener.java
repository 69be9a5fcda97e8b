/*
 * Opens the personal home page of one voter of a post, taken from the Vote given at construction
 * rather than from the post's author. It passes the fragment's context and a new empty Intent.
 */
package io.talvilia.client.module.posts.fragment;

import android.content.Intent;
import android.view.View;

import io.talvilia.client.model.PostModel;
import io.talvilia.client.session.ActivityLauncher;

class VoterProfileClickListener implements View.OnClickListener {

    final PostsListFragment.PostViewHolder holder;
    final PostModel.Vote vote;

    VoterProfileClickListener(PostsListFragment.PostViewHolder holder, PostModel.Vote vote) {
        this.holder = holder;
        this.vote = vote;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.startPersonalHomePage(holder.fragment.getContext(), new Intent(), vote.user_id);
    }
}
