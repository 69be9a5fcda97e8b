/*
 * Connects PostsListActivity to its layout. It assigns the pager and indicator fields and attaches
 * debounced click listeners to search, release and release_text that call back into the activity.
 * unbind only drops the target reference; the listeners stay on the views.
 */
package io.talvilia.client.module.posts.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.shizhefei.view.indicator.FixedIndicatorView;

import io.talvilia.client.R;

public class PostsListActivityUnbinder<T extends PostsListActivity> implements Unbinder {
    protected T target;

    private View searchView;
    private View releaseView;
    private View releaseTextView;

    public PostsListActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mIndicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", FixedIndicatorView.class);
        // The quoted text names the method this view serves, and Butter Knife uses it in its error
        // if the id is absent.
        searchView = finder.findRequiredView(source, R.id.search, "method 'search'");
        searchView.setOnClickListener(new SearchClickListener(this, target));
        releaseView = finder.findRequiredView(source, R.id.release, "method 'release'");
        releaseView.setOnClickListener(new ReleaseClickListener(this, target));
        // release and release_text both route to the same release method on the activity.
        releaseTextView = finder.findRequiredView(source, R.id.release_text, "method 'release'");
        releaseTextView.setOnClickListener(new ReleaseTextClickListener(this, target));
    }

    @Override
    public void unbind() {
        target = null;
    }
}
