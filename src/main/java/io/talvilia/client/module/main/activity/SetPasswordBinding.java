package io.talvilia.client.module.main.activity;

import android.widget.RelativeLayout;

import butterknife.Unbinder;

import io.talvilia.client.R;
import io.talvilia.client.view.PasswordInputView;

public class SetPasswordBinding<T extends SetPasswordActivity> implements Unbinder {
  protected T target;

  public SetPasswordBinding(T target, butterknife.a.c_2 finder, Object source) {
    this.target = target;

    this.target.mToolBar = finder.a(source, R.id.toolbar, "field 'mToolBar'", RelativeLayout.class);
    this.target.passwordInputView = finder.a(source, R.id.passwordInputView, "field 'passwordInputView'", PasswordInputView.class);
  }
}
