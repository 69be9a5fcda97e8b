/*
 * Tapping the post's author opens that user's personal home page through ActivityLauncher, passing
 * the post's user_id along with a new empty Intent.
 */
package io.talvilia.client.module.posts.activity;

import android.content.Intent;
import android.view.View;

import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.model.PostModel;

class PostAuthorClickListener implements View.OnClickListener {
    final PostsDetailsActivity activity;
    final PostModel model;

    PostAuthorClickListener(PostsDetailsActivity activity, PostModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.startPersonalHomePage(activity, new Intent(), model.user_id);
    }
}
