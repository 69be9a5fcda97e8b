/*
 * Fills BuyIntegralActivity's view fields from a layout source and attaches click handlers to
 * three of those views. Each view is looked up by id through the ButterKnife Finder, and the
 * quoted description names the field, and the method if any, in the error raised when a required
 * view is absent. The user-account row, the organization-account layout and the show-integral text
 * get debounced listeners that forward taps to the activity's matching onClick methods. The
 * activity's layout must already be in place when the constructor runs, since every lookup here is
 * required.
 */
package io.talvilia.client.module.integral.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

/**
 * The generic bound lets the same binding code serve BuyIntegralActivity and any subclass of it.
 */
public class BuyIntegralActivityBinder<T extends BuyIntegralActivity> implements Unbinder {
  protected T target;

  private View userAccountView;

  private View orgAccountView;

  private View showIntegralView;

  public BuyIntegralActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // The view is fetched untyped first so that one instance can be cast into the field and also
    // receive its click listener.
    view = finder.findRequiredView(source, R.id.ll_user_account, "field 'llUserAccount' and method 'onClickUserAccount'");
    target.llUserAccount = finder.castView(view, R.id.ll_user_account, "field 'llUserAccount'", LinearLayout.class);
    userAccountView = view;
    view.setOnClickListener(new UserAccountClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_org_account, "field 'rlOrgAccount' and method 'onClickOrgAccount'");
    target.rlOrgAccount = finder.castView(view, R.id.rl_org_account, "field 'rlOrgAccount'", RelativeLayout.class);
    orgAccountView = view;
    view.setOnClickListener(new OrgAccountClickListener(this, target));
    target.rlvIntegral = finder.findRequiredViewAsType(source, R.id.rlv_integral, "field 'rlvIntegral'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_show_integral, "field 'tvShowintegral' and method 'onClickShowintegral'");
    target.tvShowintegral = finder.castView(view, R.id.tv_show_integral, "field 'tvShowintegral'", TextView.class);
    showIntegralView = view;
    view.setOnClickListener(new ShowIntegralClickListener(this, target));
    target.iv_user_account = finder.findRequiredViewAsType(source, R.id.iv_user_account, "field 'iv_user_account'", ImageView.class);
    target.iv_org_account = finder.findRequiredViewAsType(source, R.id.iv_org_account, "field 'iv_org_account'", ImageView.class);
    target.tv_org_name = finder.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tv_org_name'", TextView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
