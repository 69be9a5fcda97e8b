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

  public SplashBinding(T target, butterknife.a.c_2 finder, Object source) {
    this.target = target;

    this.target.passwordInputView = finder.a(source, R.id.passwordInputView, "field 'passwordInputView'", PasswordInputView.class);
    this.target.prompt = finder.a(source, R.id.prompt, "field 'prompt'", TextView.class);
    View view = finder.a(source, R.id.skip_set, "field 'skipSet' and method 'skipSet'");
    this.target.skipSet = finder.a(view, R.id.skip_set, "field 'skipSet'", TextView.class);
    skipSetView = view;
    view.setOnClickListener(new SkipSetClickListener(this, target));

    view = finder.a(source, R.id.log_out, "method 'logOut'");
    logOutView = view;
    view.setOnClickListener(new LogOutClickListener(this, target));
  }
}
