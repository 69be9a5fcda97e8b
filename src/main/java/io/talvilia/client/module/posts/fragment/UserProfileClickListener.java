/*
 * Opens the personal home page of the post's author by passing the fragment's context, a new empty
 * Intent and post.user_id to ActivityLauncher.
 */
package io.talvilia.client.module.posts.fragment;

import android.content.Intent;
import android.view.View;

import io.talvilia.client.session.ActivityLauncher;

class UserProfileClickListener implements View.OnClickListener {

    final PostsListFragment.PostViewHolder holder;

    UserProfileClickListener(PostsListFragment.PostViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.startPersonalHomePage(holder.fragment.getContext(), new Intent(), holder.post.user_id);
    }
}
