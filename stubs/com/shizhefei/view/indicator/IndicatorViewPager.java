// Stand-in for the ViewPagerIndicator library (not served here): joins a tab row to a ViewPager;
// a tab tap turns the pager, and the pager's page marks its tab.
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorViewPager {
    public abstract static class IndicatorFragmentPagerAdapter {
        private final FragmentManager fragmentManager;
        private Runnable onChanged;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);

        /** The tabs and pages change to the adapter's new count. */
        public void notifyDataSetChanged() {
            if (onChanged != null) {
                onChanged.run();
            }
        }
    }

    private final FixedIndicatorView indicator;
    private final ViewPager viewPager;

    public IndicatorViewPager(FixedIndicatorView indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    public void setPageOffscreenLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setAdapter(final IndicatorFragmentPagerAdapter adapter) {
        final FragmentPagerAdapter pages = new FragmentPagerAdapter(adapter.fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return adapter.getFragmentForPage(position);
            }

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            /** A page once made keeps its fragment and view: one leaving the offscreen window is not detached. */
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        };
        viewPager.setAdapter(pages);
        adapter.onChanged = new Runnable() {
            @Override
            public void run() {
                pages.notifyDataSetChanged();
                addTabs(adapter);
            }
        };
        addTabs(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.select(position);
            }
        });
    }

    private void addTabs(IndicatorFragmentPagerAdapter adapter) {
        indicator.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is always null here, so each rebuild makes every tab view afresh.
            View tab = adapter.getViewForTab(i, null, indicator);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position, false);
                }
            });
            indicator.addTab(tab);
        }
        indicator.select(viewPager.getCurrentItem());
    }
}
