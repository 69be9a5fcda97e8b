package io.talvilia.client.module.main.activity;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class GuidePageBinding<T extends GuidePageActivity> implements Unbinder {
  protected T target;

  public GuidePageBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    this.target.vpGulid = finder.findRequiredViewAsType(source, R.id.vp_gulid, "field 'vpGulid'", ViewPager.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
