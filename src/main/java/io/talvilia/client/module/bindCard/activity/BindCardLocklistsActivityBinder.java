/*
 * Binds the lock list screen's views into the activity's fields by resource id and wires the bind
 * button to its click handler. Every lookup goes through the Finder against the given source, and
 * each one is required. A layout that lacks any of these ids fails while the constructor runs,
 * before the activity can use the fields.
 */
package io.talvilia.client.module.bindCard.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;
import io.talvilia.client.view.BlurringView;
import io.talvilia.client.view.WSCircleRotate;

public class BindCardLocklistsActivityBinder<T extends BindCardLocklistsActivity> implements Unbinder {
  protected T target;

  private View bindBtnView;

  public BindCardLocklistsActivityBinder(final T target,
      Finder finder, Object source) {
    this.target = target;

    target.ll_bind_page = finder.findRequiredViewAsType(source, R.id.ll_bind_page, "field 'll_bind_page'", LinearLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.vpLocks = finder.findRequiredViewAsType(source, R.id.vp_locks, "field 'vpLocks'", ViewPager.class);
    target.iv_no_locks = finder.findRequiredViewAsType(source, R.id.iv_no_locks, "field 'iv_no_locks'", ImageView.class);
    View view;
    // The bind button is found once as a plain View, so the same object can be cast into the
    // field, kept, and given its listener.
    view = finder.findRequiredView(source, R.id.tv_bind_btn, "field 'tvBindBtn' and method 'OnClickBindBtn'");
    target.tvBindBtn = finder.castView(view, R.id.tv_bind_btn, "field 'tvBindBtn'", TextView.class);
    bindBtnView = view;
    // The listener holds both this binder and the target, so taps reach the activity's
    // OnClickBindBtn.
    view.setOnClickListener(new BindBtnClickListener(this, target));
    target.rl_open_dialog = finder.findRequiredViewAsType(source, R.id.rl_open_dialog, "field 'rl_open_dialog'", RelativeLayout.class);
    target.blurring_view = finder.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurring_view'", BlurringView.class);
    target.cr_anim = finder.findRequiredViewAsType(source, R.id.cr_anim, "field 'cr_anim'", WSCircleRotate.class);
    target.tv_anim_content = finder.findRequiredViewAsType(source, R.id.tv_anim_content, "field 'tv_anim_content'", TextView.class);
  }

  @Override
  public void unbind() {
    // Only the target reference is cleared. The views already assigned into the activity and the
    // listener on the bind button stay as they are.
    target = null;
  }
}
