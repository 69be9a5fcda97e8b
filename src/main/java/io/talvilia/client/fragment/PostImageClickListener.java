/*
 * Opens the full-screen image list of a post starting at its first image; post.images must be an
 * ArrayList at runtime for the cast to succeed.
 */
package io.talvilia.client.fragment;

import android.view.View;

import java.util.ArrayList;

import io.talvilia.client.session.ActivityLauncher;

class PostImageClickListener implements View.OnClickListener {
    final PersonalCenterPostFragment.ServiceProviderHolder holder;

    PostImageClickListener(PersonalCenterPostFragment.ServiceProviderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.showImageList(holder.fragment.getActivity(), (ArrayList) holder.post.images, 0);
    }

}
