/*
 * Sends a debounced click on the industry row to the edit activity's OnClickIndustory; the base
 * class ignores a second click arriving before the first is handled.
 */
package io.talvilia.client.module.myTeam.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IndustryClickListener extends DebouncingOnClickListener {
  final MyTeamEditActivityUnbinder binder;
  final MyTeamEditActivity activity;

  IndustryClickListener(MyTeamEditActivityUnbinder binder, MyTeamEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.OnClickIndustory();
  }
}
