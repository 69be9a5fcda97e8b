/*
 * Forwards a debounced click on the team head row to the edit activity's OnClickTeamHead; the base
 * class drops a repeat click arriving before the first is handled.
 */
package io.talvilia.client.module.myTeam.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamHeadClickListener extends DebouncingOnClickListener {
  final MyTeamEditActivityUnbinder binder;
  final MyTeamEditActivity activity;

  TeamHeadClickListener(MyTeamEditActivityUnbinder binder, MyTeamEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.OnClickTeamHead();
  }
}
