/*
 * Pager adapter that builds one LockFragment per lock in its list, passing each the shared
 * LocksListener; getCount treats a null list as zero pages, and every page title is empty.
 */
package io.talvilia.client.module.lock.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import io.talvilia.client.model.LocksModel;
import io.talvilia.client.module.lock.fragment.LockFragment;
import io.talvilia.client.listener.LocksListener;

import java.util.List;

/**
 * Lock Adapter
 */
public class CilckLockAdapter extends FragmentPagerAdapter {

    private LocksListener listener;
    private List<LocksModel> locks;

    @Override
    public Fragment getItem(int i) {
        // Builds a new fragment on each call; i must be below getCount.
        return LockFragment.newInstance(locks.get(i), listener);
    }

    @Override
    public int getCount() {
        return locks == null ? 0 : locks.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    protected CilckLockAdapter() {
        super(null);
    }
}
