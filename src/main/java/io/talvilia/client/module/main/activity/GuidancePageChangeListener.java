package io.talvilia.client.module.main.activity;

import android.support.v4.view.ViewPager;

import io.talvilia.client.R;

class GuidancePageChangeListener implements ViewPager.OnPageChangeListener {
  GuidancePageChangeListener(io.talvilia.client.module.main.activity.GuidanceActivity activity) {
    this.activity = activity;
  }
  @Override public void onPageScrolled(
    int position, float positionOffset, int positionOffsetPixels
  ) {
  }
  @Override public void onPageSelected(
    int position
  ) {
    if (position > 0 && position < activity.pages.size() - 1) {
      activity.dotLayout.getChildAt(position - 1).setBackgroundResource(R.drawable.dot_normal);
      activity.dotLayout.getChildAt(position + 1).setBackgroundResource(R.drawable.dot_normal);
    } else if (position == 0) {
      activity.dotLayout.getChildAt(position + 1).setBackgroundResource(R.drawable.dot_normal);
    } else {
      activity.dotLayout.getChildAt(position - 1).setBackgroundResource(R.drawable.dot_normal);
    }
    activity.dotLayout.getChildAt(position).setBackgroundResource(R.drawable.dot_focused);
  }
  @Override public void onPageScrollStateChanged(
    int state
  ) {
  }
  final io.talvilia.client.module.main.activity.GuidanceActivity activity;
}
