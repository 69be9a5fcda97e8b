/*
 * Click handler for the release view. Butter Knife's DebouncingOnClickListener calls doClick,
 * which runs the activity's release method to open the publish screen.
 */
package io.talvilia.client.module.posts.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReleaseClickListener extends DebouncingOnClickListener {
    final PostsListActivityUnbinder binder;
    final PostsListActivity activity;

    ReleaseClickListener(PostsListActivityUnbinder binder, PostsListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.release();
    }
}
