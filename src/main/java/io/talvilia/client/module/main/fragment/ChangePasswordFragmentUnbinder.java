/*
 * Binds ChangePasswordFragment's toolbar, password input and prompt by id; every lookup is
 * required, so a layout missing one of these ids or holding the wrong view type fails during
 * binding. No click handlers are set, since the fragment reacts through a text watcher, and unbind
 * only clears the target reference.
 */
package io.talvilia.client.module.main.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;
import io.talvilia.client.view.PasswordInputView;

public class ChangePasswordFragmentUnbinder<T extends ChangePasswordFragment> implements Unbinder {
  protected T target;

  public ChangePasswordFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;


    target.mToolBar = (RelativeLayout) finder.findRequiredViewAsType(source,R.id.toolbar,"field 'mToolBar'", RelativeLayout.class);
    target.passwordInputView = finder.findRequiredViewAsType(source,R.id.passwordInputView,"field 'passwordInputView'", PasswordInputView.class);
    target.prompt = finder.findRequiredViewAsType(source,R.id.prompt, "field 'prompt'", TextView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
