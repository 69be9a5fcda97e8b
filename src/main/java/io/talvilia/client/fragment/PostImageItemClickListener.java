/*
 * Opens the image list screen at the tapped grid cell, passing every image of the post that the
 * holder currently shows.
 */
package io.talvilia.client.fragment;

import android.view.View;
import android.widget.AdapterView;

import io.talvilia.client.session.ActivityLauncher;

import java.util.ArrayList;

/**
 * Opens the image viewer at the picture tapped in the post's grid.
 */
class PostImageItemClickListener implements AdapterView.OnItemClickListener {
    final PersonalCenterPostFragment.ServiceProviderHolder holder;

    PostImageItemClickListener(PersonalCenterPostFragment.ServiceProviderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position is used as the start index, so the grid's order must match
        // holder.post.images; the raw ArrayList cast needs that list to be an ArrayList at run
        // time.
        ActivityLauncher.showImageList(holder.fragment.getActivity(), (ArrayList) holder.post.images, position);
    }
}
