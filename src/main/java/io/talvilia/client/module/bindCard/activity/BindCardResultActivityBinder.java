/*
 * Binds the bind result screen's views into the activity and attaches two click handlers: the back
 * icon calls onClickBack and the view with id tv_btn calls OnClickBun. Both the success and the
 * error containers are bound here, and the activity decides which of them to show. All lookups are
 * required, so a missing id fails during construction.
 */
package io.talvilia.client.module.bindCard.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class BindCardResultActivityBinder<T extends BindCardResultActivity> implements Unbinder {
  protected T target;

  private View backBtnView;

  private View reBindBtnView;

  public BindCardResultActivityBinder(final T target,
      Finder finder, Object source) {
    this.target = target;

    target.rlToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'rlToolbar'", RelativeLayout.class);
    View view;
    // The view is fetched once, cast into backBtn, and that same instance gets the listener, so
    // the field and the click target are one view.
    view = finder.findRequiredView(source, R.id.title_left_img_icon, "field 'backBtn' and method 'onClickBack'");
    target.backBtn = finder.castView(view, R.id.title_left_img_icon, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    // The local variable can be reused here because the back view is already stored in backBtnView
    // and already has its listener.
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvReBindBtn' and method 'OnClickBun'");
    target.tvReBindBtn = finder.castView(view, R.id.tv_btn, "field 'tvReBindBtn'", TextView.class);
    reBindBtnView = view;
    view.setOnClickListener(new ReBindClickListener(this, target));
    target.rlBindSuccess = finder.findRequiredViewAsType(source, R.id.rl_bind_success, "field 'rlBindSuccess'", RelativeLayout.class);
    target.llBindError = finder.findRequiredViewAsType(source, R.id.ll_bind_error, "field 'llBindError'", LinearLayout.class);
    target.iv_btn_bg = finder.findRequiredViewAsType(source, R.id.iv_btn_bg, "field 'iv_btn_bg'", ImageView.class);
    target.tv_lock_name = finder.findRequiredViewAsType(source, R.id.tv_lock_name, "field 'tv_lock_name'", TextView.class);
    target.rl_error = finder.findRequiredViewAsType(source, R.id.rl_error, "field 'rl_error'", RelativeLayout.class);
  }

  /**
   * Unbinding clears only the target reference and leaves both click listeners attached.
   */
  @Override
  public void unbind() {
    target = null;
  }
}
