package io.talvilia.client.module.posts.activity;

import android.view.View;
import android.widget.AdapterView;

import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.model.PostModel;

import java.util.ArrayList;

/**
 * An item click in the post's image grid opens the image viewer over all of the post's images,
 * starting at the tapped cell.
 */
class PostImageItemClickListener implements AdapterView.OnItemClickListener {
    final PostsDetailsActivity activity;
    final PostModel model;

    PostImageItemClickListener(PostsDetailsActivity activity, PostModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes model.images directly; for example, tapping the third cell opens at
        // index 2. The raw cast needs images to be an ArrayList.
        ActivityLauncher.showImageList(activity, (ArrayList) model.images, position);
    }
}
