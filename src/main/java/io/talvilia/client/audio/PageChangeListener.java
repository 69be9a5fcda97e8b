/*
 * Keeps the indicator dots in step with a ViewPager: each page selection redraws count dots with
 * the new position highlighted, and scroll callbacks do nothing.
 */
package io.talvilia.client.audio;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ViewGroup group;
    final int count;

    PageChangeListener(ViewGroup group, int count) {
        this.group = group;
        this.count = count;
    }

    @Override
    public void onPageSelected(int position) {
        ActionsPagerHelper.drawIndicators(group, count, position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
