/*
 * Tapping a voter's entry opens that voter's personal home page through ActivityLauncher, using
 * the vote's user_id and a new empty Intent. Each listener holds the one vote it was built for.
 */
package io.talvilia.client.module.posts.activity;

import android.content.Intent;
import android.view.View;

import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.model.PostModel;

class VoteAuthorClickListener implements View.OnClickListener {

    final PostsDetailsActivity activity;
    final PostModel.Vote vote;

    VoteAuthorClickListener(PostsDetailsActivity activity, PostModel.Vote vote) {
        this.activity = activity;
        this.vote = vote;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.startPersonalHomePage(activity, new Intent(), vote.user_id);
    }
}
