/*
 * Click handler for the search view. doClick passes the clicked view to the activity's search
 * method, which opens SearchPostsFragment.
 */
package io.talvilia.client.module.posts.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
    final PostsListActivityUnbinder binder;
    final PostsListActivity activity;

    SearchClickListener(PostsListActivityUnbinder binder, PostsListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.search(view);
    }
}
