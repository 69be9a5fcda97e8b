/*
 * Binds the bind state screen's views, including the rotating animation and the countdown text,
 * into the activity's fields through required lookups. No click handlers are attached here, and
 * unbind clears only the stored target reference.
 */
package io.talvilia.client.module.bindCard.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;
import io.talvilia.client.view.WSCircleRotate;

public class BindCardStateActivityBinder<T extends BindCardStateActivity> implements Unbinder {
  protected T target;

  public BindCardStateActivityBinder(T target, Finder finder,
      Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // The field name differs from the id: the view with id cr_anim is stored in circleRotate.
    target.circleRotate = finder.findRequiredViewAsType(source, R.id.cr_anim, "field 'circleRotate'", WSCircleRotate.class);
    target.iv_btn_bg = finder.findRequiredViewAsType(source, R.id.iv_btn_bg, "field 'iv_btn_bg'", ImageView.class);
    target.ll_remind = finder.findRequiredViewAsType(source, R.id.ll_remind, "field 'll_remind'", LinearLayout.class);
    target.tv_lock_name = finder.findRequiredViewAsType(source, R.id.tv_lock_name, "field 'tv_lock_name'", TextView.class);
    // tv_open_remind is the text view that BindCardStateHandler writes the countdown seconds into.
    target.tv_open_remind = finder.findRequiredViewAsType(source, R.id.tv_open_remind, "field 'tv_open_remind'", TextView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
