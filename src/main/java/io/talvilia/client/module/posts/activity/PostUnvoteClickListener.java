/*
 * Shows the post as not voted without waiting for the server: it switches the icon back and shows
 * the stored count minus one, then passes the post id to the activity's loadImages.
 */
package io.talvilia.client.module.posts.activity;

import android.view.View;

import io.talvilia.client.R;
import io.talvilia.client.model.PostModel;

class PostUnvoteClickListener implements View.OnClickListener {
    final PostsDetailsActivity activity;
    final PostModel model;

    PostUnvoteClickListener(PostsDetailsActivity activity, PostModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        activity.votes.setBackgroundResource(R.drawable.votes_icon_selector);
        // Computed from model.post_votes_count, not from the shown text; with a count of 5 it
        // shows 4, and repeated taps still show 4.
        activity.votesCount.setText(String.valueOf(model.post_votes_count - 1));
        activity.loadImages(model.id);
    }
}
