/*
 * Tracks the pager's current page for BindCardLocklistsActivity, setting its selectedLock to the
 * lock at that position; the scroll callbacks do nothing.
 */
package io.talvilia.client.module.bindCard.activity;

import android.support.v4.view.ViewPager;

class LockPageChangeListener implements ViewPager.OnPageChangeListener {
    final BindCardLocklistsActivity activity;
    LockPageChangeListener(BindCardLocklistsActivity bindCardLocklistsActivity) {
        activity = bindCardLocklistsActivity;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // An empty list or an out-of-range position leaves the previous selection in place.
        if (activity.locks != null && activity.locks.size() > 0 && position < activity.locks.size()) {
            activity.selectedLock = activity.locks.get(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
