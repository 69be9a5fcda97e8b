package io.talvilia.client.module.main.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class GuidancePagerAdapter extends PagerAdapter {
  GuidancePagerAdapter(io.talvilia.client.module.main.activity.GuidanceActivity activity) {
    this.activity = activity;
  }
  @Override public int getCount() {
    return activity.pages.size();
  }
  @Override public boolean isViewFromObject(
    View p0, Object p1
  ) {
    return p0 == p1;
  }
  @Override public void destroyItem(
    View p0, int p1, Object p2
  ) {
    ((ViewPager) p0).removeView(activity.pages.get(p1));
  }
  @Override public Object instantiateItem(
    View p0, int p1
  ) {
    ((ViewPager) p0).addView(activity.pages.get(p1));
    return activity.pages.get(p1);
  }
  final io.talvilia.client.module.main.activity.GuidanceActivity activity;
}
