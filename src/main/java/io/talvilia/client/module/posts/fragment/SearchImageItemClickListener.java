/*
 * Opens the image viewer on a search result's images when a grid cell is tapped. It passes the
 * tapped position as the start index and reads holder.post at click time.
 */
package io.talvilia.client.module.posts.fragment;

import android.view.View;
import android.widget.AdapterView;

import io.talvilia.client.session.ActivityLauncher;

import java.util.ArrayList;

class SearchImageItemClickListener implements AdapterView.OnItemClickListener {
    final SearchPostsFragment.ServiceProviderHolder holder;

    SearchImageItemClickListener(SearchPostsFragment.ServiceProviderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ActivityLauncher.showImageList(holder.fragment.getActivity(),
                (ArrayList) holder.post.images, i);
    }
}
