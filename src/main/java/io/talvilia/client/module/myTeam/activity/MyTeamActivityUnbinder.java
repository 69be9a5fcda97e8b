/*
 * Binds the toolbar and the team list view of the team screen into the target activity; a missing
 * or mistyped view makes the constructor throw.
 */
package io.talvilia.client.module.myTeam.activity;

import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class MyTeamActivityUnbinder<T extends MyTeamActivity> implements Unbinder {
  protected T target;

  public MyTeamActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.lvMyTeam = finder.findRequiredViewAsType(source, R.id.lv_my_team, "field 'lvMyTeam'", ListView.class);
  }

  @Override
  public void unbind() {
    // Only this binder forgets the target; the activity's view fields stay assigned.
    target = null;
  }
}
