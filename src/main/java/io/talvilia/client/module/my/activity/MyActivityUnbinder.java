/*
 * Binds my page: assigns four required header views to the activity's fields, then sets a listener
 * on each of six rows, every one given this binder and the activity. unbind only clears the target
 * reference; the views and listeners set here stay in place.
 */
package io.talvilia.client.module.my.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

/**
 * Binds my page's header and gives each row its debounced listener.
 */
public class MyActivityUnbinder<T extends MyActivity> implements Unbinder {
    protected T target;

    public MyActivityUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The id is spelled tv_compay_name; it must match the layout or binding fails.
        target.tvCompany = finder.findRequiredViewAsType(source, R.id.tv_compay_name, "field 'tvCompany'", TextView.class);
        // The quoted method name is only used in the error message when the row view is missing.
        finder.findRequiredView(source, R.id.rl_my_info, "method 'onClickMyInfo'").setOnClickListener(new MyInfoClickListener(this, target));
        finder.findRequiredView(source, R.id.rl_my_integral, "method 'onClickMyIntegeral'").setOnClickListener(new MyIntegralClickListener(this, target));
        finder.findRequiredView(source, R.id.rl_buy_integral, "method 'onClickBuyIntegral'").setOnClickListener(new BuyIntegralClickListener(this, target));
        finder.findRequiredView(source, R.id.rl_set, "method 'onClickSet'").setOnClickListener(new SetClickListener(this, target));
        finder.findRequiredView(source, R.id.rl_feedback, "method 'onClickFeedBack'").setOnClickListener(new FeedBackClickListener(this, target));
        finder.findRequiredView(source, R.id.rl_about, "method 'onClickAbout'").setOnClickListener(new AboutClickListener(this, target));
    }

    @Override
    public void unbind() {
        // After this the binder no longer refers to the activity; the views and listeners set
        // above are not cleared.
        target = null;
    }
}
