/*
 * Binds AboutFragment's views by id into its fields and routes the log button's clicks to
 * AboutShowlogClickListener, which calls showlog. Every lookup is required, so a missing id or a
 * wrong view type fails during binding with the quoted field description.
 */
package io.talvilia.client.module.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class AboutFragmentUnbinder<T extends AboutFragment> implements Unbinder {
  protected T target;

  private View clickView;

  public AboutFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.version_number = finder.findRequiredViewAsType(source, R.id.version_number, "field 'version_number'", TextView.class);

    // One required lookup serves both the showlogBtn field and the click listener, and its message
    // names both bindings.
    View rShowLogButtonView = finder.findRequiredView(source,R.id.tv_show_log_btn, "field 'showlogBtn' and method 'showlog'");


    target.showlogBtn = finder.castView(rShowLogButtonView, R.id.tv_show_log_btn, "field 'showlogBtn'", TextView.class);



    clickView = rShowLogButtonView;
    clickView.setOnClickListener(new AboutShowlogClickListener(this,target));



  }

  @Override
  public void unbind() {
    target = null;
  }
}
