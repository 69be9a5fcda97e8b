/*
 * Opens the image viewer on the post's images starting at index 0. The raw cast requires
 * post.images to be an ArrayList at runtime, or it throws ClassCastException.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;

import java.util.ArrayList;

import io.talvilia.client.session.ActivityLauncher;

class FirstImageClickListener implements View.OnClickListener {

    final PostsListFragment.PostViewHolder holder;

    FirstImageClickListener(PostsListFragment.PostViewHolder holder) {
        this.holder = holder;
    }

    public void onClick(View v) {
        ActivityLauncher.showImageList(holder.fragment.getActivity(), (ArrayList) holder.post.images, 0);
    }

}
