/*
 * Gives ButterKnife the binder for the tag selection screen; bind builds a SelectLabelBinder for
 * the target.
 */
package io.talvilia.client.module.myTeam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectLabelActivity_ViewBinder implements ViewBinder<SelectLabelActivity> {
  @Override
  public Unbinder bind(Finder finder, final SelectLabelActivity target, Object source) {
    return new SelectLabelBinder<SelectLabelActivity>(target, finder, source);
  }
}
