package io.talvilia.client.module.main.activity;

import android.widget.RelativeLayout;

import butterknife.Unbinder;

import io.talvilia.client.R;
import io.talvilia.client.view.PasswordInputView;

public class SetPasswordBinding<T extends SetPasswordActivity> implements Unbinder {
  protected T target;

  public SetPasswordBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    this.target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", RelativeLayout.class);
    this.target.passwordInputView = finder.findRequiredViewAsType(source, R.id.passwordInputView, "field 'passwordInputView'", PasswordInputView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
