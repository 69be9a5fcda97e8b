/*
 * Gives a ViewPager one BindLockPageFragment per lock, passing each page its lock, the shared
 * listener and its index. The list starts empty, and setLocks replaces it as a whole.
 */
package io.talvilia.client.module.bindCard.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import io.talvilia.client.listener.LocksListener;
import io.talvilia.client.model.LocksModel;
import io.talvilia.client.module.bindCard.fragment.BindLockPageFragment;

import java.util.ArrayList;
import java.util.List;

public class BindLocksAdapter extends FragmentPagerAdapter {
   private List<LocksModel> locks;
   private LocksListener listener;

   public BindLocksAdapter(FragmentManager fm, LocksListener listener) {
      super(fm);
      this.locks = new ArrayList<>();
      this.listener = listener;
   }

   public Fragment getItem(int position) {
      return BindLockPageFragment.newInstance(this.locks.get(position), this.listener, position);
   }

   public int getCount() {
      // If setLocks was given null, the pager gets zero pages instead of an exception.
      return this.locks == null?0:this.locks.size();
   }

   public CharSequence getPageTitle(int position) {
      return "";
   }

   public void setLocks(List<LocksModel> locks) {
      this.locks = locks;
      // FragmentPagerAdapter reuses fragments it has already created, so this call updates the
      // page count, but pages that already exist are not rebuilt with the new locks.
      this.notifyDataSetChanged();
   }
}
