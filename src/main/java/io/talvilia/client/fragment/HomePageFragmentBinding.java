/*
 * Butter Knife view binding for the home page fragment: the constructor finds three required views
 * by id and stores them in the fragment's fields, and unbind only drops this binding's reference
 * to the fragment, leaving those fields set.
 */
package io.talvilia.client.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;

public class HomePageFragmentBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  public HomePageFragmentBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout has no view with this id, so all three ids must
    // exist in the inflated layout.
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.introduction = finder.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.rel_introduction = finder.findRequiredViewAsType(source, R.id.rel_introduction, "field 'rel_introduction'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
