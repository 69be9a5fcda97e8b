/*
 * Opens the image viewer on a search result's images, starting at the first one. It uses the post
 * the holder refers to at the moment of the click.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;

import io.talvilia.client.session.ActivityLauncher;

import java.util.ArrayList;

class SearchImageClickListener implements View.OnClickListener {
    final SearchPostsFragment.ServiceProviderHolder holder;

    SearchImageClickListener(SearchPostsFragment.ServiceProviderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.showImageList(holder.fragment.getActivity(),
                (ArrayList) holder.post.images, 0);
    }
}
