/*
 * Assigns MyTeamFragment's toolbar and user_chat fields from source, and Butter Knife fails if
 * either id is missing. unbind only drops the reference to the fragment; the view fields stay set.
 */
package io.talvilia.client.module.myTeam.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class MyTeamFragmentUnbinder<T extends MyTeamFragment> implements Unbinder {
  protected T target;

  public MyTeamFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.user_chat = finder.findRequiredViewAsType(source, R.id.user_chat, "field 'user_chat'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
