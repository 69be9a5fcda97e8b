/*
 * Opens the image viewer on the post's images starting at the tapped grid position. The grid's
 * item order must therefore match post.images, and the raw cast requires that list to be an
 * ArrayList at runtime.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import io.talvilia.client.session.ActivityLauncher;

class ImageItemClickListener implements AdapterView.OnItemClickListener {

    final PostsListFragment.PostViewHolder holder;

    ImageItemClickListener(PostsListFragment.PostViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityLauncher.showImageList(holder.fragment.getActivity(), (ArrayList) holder.post.images, position);
    }
}
