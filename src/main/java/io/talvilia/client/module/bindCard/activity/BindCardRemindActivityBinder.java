/*
 * Fills the remind screen activity's toolbar and image fields from the layout through the Finder.
 * Both lookups are required, and unbind drops only this binder's reference to the activity.
 */
package io.talvilia.client.module.bindCard.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class BindCardRemindActivityBinder<T extends BindCardRemindActivity> implements Unbinder {
  protected T target;

  public BindCardRemindActivityBinder(T target, Finder finder,
      Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.iv_remind = finder.findRequiredViewAsType(source, R.id.iv_remind, "field 'iv_remind'", ImageView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
