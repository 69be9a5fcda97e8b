/*
 * Supplies two tabs to the indicator view pager on the posts list screen. Each tab is a TextView
 * inflated from tab_top1 and given its title, and each page is a new PostsListFragment. The
 * fragment's "category" argument chooses what the list shows. Page 0 has an empty category and the
 * all_dynamic title, and page 1 has "demand" and the quantity title.
 */
package io.talvilia.client.module.posts.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.IndicatorViewPager;

import io.talvilia.client.R;
import io.talvilia.client.module.posts.fragment.PostsListFragment;

class PostsListTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    final PostsListActivity activity;

    PostsListTabAdapter(PostsListActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Fixed at two; getViewForTab and getFragmentForPage handle only indexes 0 and 1, so
        // adding a page means changing both.
        return 2;
    }

    @Override
    public View getViewForTab(int i, View view, ViewGroup viewGroup) {
        // Inflated with attachToRoot false so the pager can place the view itself; a new view is
        // made on every call, and the passed view is not reused.
        TextView textView = (TextView) activity.getLayoutInflater().inflate(R.layout.tab_top1, viewGroup, false);

        if (i == 0) {
            textView.setText(activity.getResources().getString(R.string.all_dynamic));
        } else if (i == 1) {
            textView.setText(activity.getResources().getString(R.string.quantity));
        }
        return textView;
    }

    @Override
    public Fragment getFragmentForPage(int i) {
        Fragment fragment;

        if (i == 0) {
            // A fresh fragment with its own arguments Bundle is made each time the pager asks for
            // page 0.
            Bundle bundle = new Bundle();
            bundle.putString("category", "");
            fragment = new PostsListFragment();
            fragment.setArguments(bundle);

        } else {
            Bundle bundle = new Bundle();
            bundle.putString("category", "demand");
            fragment = new PostsListFragment();
            fragment.setArguments(bundle);
        }
        return fragment;
    }
}
