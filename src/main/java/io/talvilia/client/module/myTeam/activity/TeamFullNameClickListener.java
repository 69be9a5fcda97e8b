/*
 * Passes a click on the full-name row to the edit activity's OnClickTeamFullName, with
 * ButterKnife's debouncing base class discarding a repeat click that arrives too soon.
 */
package io.talvilia.client.module.myTeam.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeamFullNameClickListener extends DebouncingOnClickListener {
  final MyTeamEditActivityUnbinder binder;
  final MyTeamEditActivity activity;

  TeamFullNameClickListener(MyTeamEditActivityUnbinder binder, MyTeamEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.OnClickTeamFullName();
  }
}
