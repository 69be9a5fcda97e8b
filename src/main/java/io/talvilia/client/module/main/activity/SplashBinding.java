package io.talvilia.client.module.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;
import io.talvilia.client.view.PasswordInputView;

public class SplashBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  private View skipSetView;

  private View logOutView;

  public SplashBinding(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    this.target.passwordInputView = finder.findRequiredViewAsType(source, R.id.passwordInputView, "field 'passwordInputView'", PasswordInputView.class);
    this.target.prompt = finder.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    View view = finder.findRequiredView(source, R.id.skip_set, "field 'skipSet' and method 'skipSet'");
    this.target.skipSet = finder.castView(view, R.id.skip_set, "field 'skipSet'", TextView.class);
    skipSetView = view;
    view.setOnClickListener(new SkipSetClickListener(this, target));

    view = finder.findRequiredView(source, R.id.log_out, "method 'logOut'");
    logOutView = view;
    view.setOnClickListener(new LogOutClickListener(this, target));
  }

  @Override
  public void unbind() {
    target = null;
  }
}
