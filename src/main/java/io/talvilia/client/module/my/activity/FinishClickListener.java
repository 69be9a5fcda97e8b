/*
 * Closes the personal home page by calling finish on each click, with no debounce, unlike the
 * ButterKnife listeners here.
 */
package io.talvilia.client.module.my.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
 final PersonalHomePageActivity activity;

 FinishClickListener(PersonalHomePageActivity activity) {
  super();
  this.activity = activity;
 }

 @Override
 public void onClick(View view) {
  this.activity.finish();
 }
}
