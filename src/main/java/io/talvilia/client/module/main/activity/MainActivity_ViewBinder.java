/*
 * Implements Butter Knife's ViewBinder for MainActivity by handing each bind request to a new
 * MainActivityBinding.
 */
package io.talvilia.client.module.main.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override public Unbinder bind(final Finder finder, final MainActivity target, Object source) {
    // A new binding is built per call and returned as the Unbinder for that target.
    return new MainActivityBinding<>(target, finder, source);
  }
}
