/*
 * Forwards a debounced click on the tag row to the edit activity's OnClickFtlTag; the base class
 * drops a repeat click arriving before the first is handled.
 */
package io.talvilia.client.module.myTeam.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TagClickListener extends DebouncingOnClickListener {
  final MyTeamEditActivityUnbinder binder;
  final MyTeamEditActivity activity;

  TagClickListener(MyTeamEditActivityUnbinder binder, MyTeamEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.OnClickFtlTag();
  }
}
