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
    View view, Object object
  ) {
    return view == object;
  }
  @Override public void destroyItem(
    View container, int position, Object object
  ) {
    ((ViewPager) container).removeView(activity.pages.get(position));
  }
  @Override public Object instantiateItem(
    View container, int position
  ) {
    ((ViewPager) container).addView(activity.pages.get(position));
    return activity.pages.get(position);
  }
  final io.talvilia.client.module.main.activity.GuidanceActivity activity;
}
