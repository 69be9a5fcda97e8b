/*
 * Switches the personal home page's title bar as the AppBarLayout scrolls. On each offset change
 * it compares the scrolled distance with the info layout's measured height minus 137. Past that
 * point the bar turns opaque and topLayout shows; before it, the bar is transparent and topLayout
 * is gone.
 */
package io.talvilia.client.module.my.activity;

import android.support.design.widget.AppBarLayout;
import android.util.Log;
import android.view.View;

import io.talvilia.client.R;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
 final PersonalHomePageActivity activity;

 AppBarOffsetListener(PersonalHomePageActivity activity) {
  super();
  this.activity = activity;
 }

 @Override
 public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
  int[] location = new int[2];
  this.activity.infoLayout.getLocationOnScreen(location);
  int x = location[0];
  int y = location[1];
  int measuredHeight = this.activity.infoLayout.getMeasuredHeight();
  Log.e("============", Math.abs(measuredHeight - 137) + "  =====   " + Math.abs(verticalOffset));
  // Once the header is scrolled past, show the opaque title bar
  if(Math.abs(measuredHeight - 137) < Math.abs(verticalOffset)) {
   // Example: a measured height of 400 gives a threshold of 263, so an offset of -300 takes this
   // branch and -200 takes the else branch.
   this.activity.titleLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.calendar_bg_color));
   this.activity.topLayout.setVisibility(View.VISIBLE);
  } else {
   this.activity.titleLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.transparent));
   this.activity.topLayout.setVisibility(View.GONE);
  }
 }
}
