/*
 * Tapping the single post image opens the image viewer over the post's whole image list, starting
 * at index 0.
 */
package io.talvilia.client.module.posts.activity;

import android.view.View;

import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.model.PostModel;

import java.util.ArrayList;

class PostFirstImageClickListener implements View.OnClickListener {
    final PostsDetailsActivity activity;
    final PostModel model;

    PostFirstImageClickListener(PostsDetailsActivity activity, PostModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // The raw cast requires model.images to be an ArrayList at runtime; any other List type
        // throws ClassCastException.
        ActivityLauncher.showImageList(activity, (ArrayList) model.images, 0);
    }
}
