/*
 * Looks up every view of the bill-payment screen by resource id, stores each on the matching
 * BillPayActivity field, and attaches debounced listeners that call chooseZFB, chooseWeChat and
 * onClickPayBtn. The three clickable views are also kept in private fields so unbind can detach
 * their listeners after the activity's fields are cleared. The constructor needs the layout to
 * already be present in source, and unbind may run only once per instance; afterwards the
 * activity's view fields are null.
 */
package io.talvilia.client.module.mettingRoom.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

/**
 * The type bound lets a subclass binding reuse this one for an activity subclass; target is null
 * once unbind has run.
 */
public class BillPayActivityBinding<T extends BillPayActivity> implements Unbinder {
    protected T target;

    public BillPayActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, with the quoted field text in its
        // message, if the id is absent or the view has a different class, so a layout change fails
        // here rather than later.
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.tvCountDownRemind = finder.findRequiredViewAsType(source, R.id.tv_countDown_remind, "field 'tvCountDownRemind'", TextView.class);
        target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        View view;
        // Clickable views are fetched untyped first so the same View can be cast for the field,
        // remembered for unbind, and given its listener.
        view = finder.findRequiredView(source, R.id.iv_check_zfb, "field 'zfn_btn' and method 'chooseZFB'");
        target.zfn_btn = finder.castView(view, R.id.iv_check_zfb, "field 'zfn_btn'", ImageView.class);
        zfbView = view;
        view.setOnClickListener(new ChooseZfbClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_check_wechat, "field 'weChat_btn' and method 'chooseWeChat'");
        target.weChat_btn = finder.castView(view, R.id.iv_check_wechat, "field 'weChat_btn'", ImageView.class);
        weChatView = view;
        view.setOnClickListener(new ChooseWeChatClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_pay_btn, "field 'tv_pay_btn' and method 'onClickPayBtn'");
        target.tv_pay_btn = finder.castView(view, R.id.tv_pay_btn, "field 'tv_pay_btn'", TextView.class);
        payView = view;
        view.setOnClickListener(new PayButtonClickListener(this, target));
        target.ll_integral = finder.findRequiredViewAsType(source, R.id.ll_integral, "field 'll_integral'", LinearLayout.class);
        target.tvlack_of_integral = finder.findRequiredViewAsType(source, R.id.tvlack_of_integral, "field 'tvlack_of_integral'", TextView.class);
        target.rl_org_balance = finder.findRequiredViewAsType(source, R.id.rl_org_balance, "field 'rl_org_balance'", RelativeLayout.class);
        // The id and field names differ here (tv_org_balance_detail feeds tv_org_balance); the
        // same pattern holds for the other three detail text views.
        target.tv_org_balance = finder.findRequiredViewAsType(source, R.id.tv_org_balance_detail, "field 'tv_org_balance'", TextView.class);
        target.iv_org_balance = finder.findRequiredViewAsType(source, R.id.iv_org_balance, "field 'iv_org_balance'", ImageView.class);
        target.rl_user_balance = finder.findRequiredViewAsType(source, R.id.rl_user_balance, "field 'rl_user_balance'", RelativeLayout.class);
        target.tv_user_balance = finder.findRequiredViewAsType(source, R.id.tv_user_balance_detail, "field 'tv_user_balance'", TextView.class);
        target.iv_user_banlance = finder.findRequiredViewAsType(source, R.id.iv_user_banlance, "field 'iv_user_banlance'", ImageView.class);
        target.rl_org_integral = finder.findRequiredViewAsType(source, R.id.rl_org_integral, "field 'rl_org_integral'", RelativeLayout.class);
        target.tv_org_integral = finder.findRequiredViewAsType(source, R.id.tv_org_integral_detail, "field 'tv_org_integral'", TextView.class);
        target.iv_org_integral = finder.findRequiredViewAsType(source, R.id.iv_org_integral, "field 'iv_org_integral'", ImageView.class);
        target.rl_user_integral = finder.findRequiredViewAsType(source, R.id.rl_user_integral, "field 'rl_user_integral'", RelativeLayout.class);
        target.tv_user_integral = finder.findRequiredViewAsType(source, R.id.tv_user_integral_detail, "field 'tv_user_integral'", TextView.class);
        target.iv_user_integral = finder.findRequiredViewAsType(source, R.id.iv_user_integral, "field 'iv_user_integral'", ImageView.class);
        target.ll_out_pay = finder.findRequiredViewAsType(source, R.id.ll_out_pay, "field 'll_out_pay'", LinearLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or unbind on an instance whose target was cleared, fails fast instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.toolbar = null;
        target.tvCountDownRemind = null;
        target.tvOrderNumber = null;
        target.zfn_btn = null;
        target.weChat_btn = null;
        target.tv_pay_btn = null;
        target.ll_integral = null;
        target.tvlack_of_integral = null;
        target.rl_org_balance = null;
        target.tv_org_balance = null;
        target.iv_org_balance = null;
        target.rl_user_balance = null;
        target.tv_user_balance = null;
        target.iv_user_banlance = null;
        target.rl_org_integral = null;
        target.tv_org_integral = null;
        target.iv_org_integral = null;
        target.rl_user_integral = null;
        target.tv_user_integral = null;
        target.iv_user_integral = null;
        target.ll_out_pay = null;

        // Listeners are removed through the saved View references because target.zfn_btn and the
        // other fields were nulled just above; detaching them drops the views' references to the
        // listeners, which hold this binding and the activity.
        zfbView.setOnClickListener(null);
        zfbView = null;
        weChatView.setOnClickListener(null);
        weChatView = null;
        payView.setOnClickListener(null);
        payView = null;

        // Clearing target last is what makes the guard above reject any later call.
        this.target = null;
    }

    private View zfbView;
    private View weChatView;
    private View payView;
}
