/*
 * Click handler for the release_text view. Like the release view's handler, doClick calls the
 * activity's release method, and the debouncing base class drops a click that comes too soon after
 * another.
 */
package io.talvilia.client.module.posts.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReleaseTextClickListener extends DebouncingOnClickListener {
    final PostsListActivityUnbinder binder;
    final PostsListActivity activity;

    ReleaseTextClickListener(PostsListActivityUnbinder binder, PostsListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.release();
    }
}
