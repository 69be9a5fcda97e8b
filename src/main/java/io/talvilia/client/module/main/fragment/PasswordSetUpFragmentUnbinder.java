/*
 * Binds PasswordSetUpFragment's toolbar, change-password row and toggle by id, and attaches
 * PasswordSetUpChangePasswordClickListener to the row so taps call changePassword. The toggle gets
 * no listener here; the fragment attaches its own in onCreateView after this binding runs. Every
 * lookup is required, so a missing id or a wrong view type fails during binding.
 */
package io.talvilia.client.module.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import io.talvilia.client.R;

public class PasswordSetUpFragmentUnbinder<T extends PasswordSetUpFragment> implements Unbinder {
  protected T target;

  private View clickView;

  public PasswordSetUpFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;


    target.mToolBar = (RelativeLayout) finder.findRequiredViewAsType(source,R.id.toolbar,"field 'mToolBar'", RelativeLayout.class);

    // The row is looked up once and used both for the field and as the click source.
    View chagePasswordRLView = finder.findRequiredView(source,R.id.rl_change_password,"field 'rl_change_password' and method 'changePassword'");
    target.rl_change_password = (RelativeLayout) finder.castView(chagePasswordRLView,R.id.rl_change_password,"field 'rl_change_password'", RelativeLayout.class);
    clickView = chagePasswordRLView;
    clickView.setOnClickListener(new PasswordSetUpChangePasswordClickListener(this,target));
    target.toggle_button = (ToggleButton) finder.findRequiredViewAsType(source, R.id.toggle_button, "field 'toggle_button'",
            ToggleButton.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
