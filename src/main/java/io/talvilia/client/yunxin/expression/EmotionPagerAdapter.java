/*
 * Pages the emoji grid through grids built beforehand: showing a page adds its grid to the pager
 * and letting it go removes it, so the same grid views are reused each time.
 */
package io.talvilia.client.yunxin.expression;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

/**
 * The pages of the emoji grid.
 */
public class EmotionPagerAdapter extends PagerAdapter {
    private final List<GridView> pages;

    public EmotionPagerAdapter(List<GridView> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The grid exists already, so it is only attached; it must have no parent at this point.
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaching lets this grid be attached again later, since a view can't be added while it
        // still has a parent.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
