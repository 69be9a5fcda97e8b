/*
 * Looks up the toolbar, industry label, wheel picker and industry container in the given source
 * and stores them on the target activity. Each lookup throws if its view is absent or of another
 * type, and the quoted field name only labels that error.
 */
package io.talvilia.client.module.myTeam.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;
import io.talvilia.client.view.wheelPicker.WheelPicker;

public class ChooseIndustryActivityUnbinder<T extends ChooseIndustryActivity> implements Unbinder {
  protected T target;

  public ChooseIndustryActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tv_industry = finder.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.wheelPicker = finder.findRequiredViewAsType(source, R.id.wheel_center, "field 'wheelPicker'", WheelPicker.class);
    target.ll_industry = finder.findRequiredViewAsType(source, R.id.ll_industry, "field 'll_industry'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Only this binder's reference is dropped; the view fields already written into the activity
    // stay set.
    target = null;
  }
}
