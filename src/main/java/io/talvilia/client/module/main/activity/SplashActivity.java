/*
 * Passcode screen shown at startup, with routing around it. onCreate binds the views, reads the
 * cached passcode and skip_set flag, the current space and the user, attaches
 * SplashPasswordWatcher to the input, and then calls clearCache. clearCache shows the skip option
 * only when both the passcode and the hint are empty. When skip_set is false, it leaves at once:
 * to the main screen if a current space is set, otherwise to the space chooser, passing on the
 * bundle from the launching intent. Skipping clears skip_set and opens the space chooser, while
 * log out only closes this screen.
 */
package io.talvilia.client.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.MobclickManager;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.view.PasswordInputView;

public class SplashActivity extends BaseCompatActivity {

  @BindView(R.id.password_input_view) public PasswordInputView passwordInputView;
  @BindView(R.id.skip_set) public TextView skipSet;
  @BindView(R.id.prompt) public TextView prompt;

  SpacesModel space;
  private Boolean skipSetFlag = false;
  private UserModelInIf user;

  String password;
  private String passwordHint;
  Bundle bundle;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash_activity);
    ButterKnife.bind(this);
    // The bundle is forwarded unchanged to whichever screen this activity opens, and is null when
    // the intent has no such extra.
    bundle = getIntent().getBundleExtra("bundle");
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    password = cache.getString("application_password");
    skipSetFlag = cache.getBoolean("skip_set");
    space = CustomerApplication.getCurrentSpace();
    user = UserSession.getUserModel();
    passwordInputView.addTextChangedListener(new SplashPasswordWatcher(this));
    // Must run after the passcode, skipSetFlag and space are read, because it uses them to decide
    // whether the skip option shows and whether to leave immediately.
    clearCache();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  @OnClick(R.id.log_out) public void logOut(View view) {
    SplashActivity.this.finish();
  }

  @OnClick(R.id.skip_set) public void skipSet(View view) {
    // Writing false makes later runs of this screen, and of SetPasswordActivity, bypass the
    // passcode step.
    cache.put("skip_set", false);
    MobclickManager.ignorePasscode(this);
    ActivityLauncher.startChooseSpaces(this, new Intent(), bundle);
    SplashActivity.this.finish();
  }

  protected void clearCache() {
    // The skip option is offered only when no passcode and no hint are set, so a user who already
    // has a passcode must enter it.
    if (TextUtils.isEmpty(password) && TextUtils.isEmpty(passwordHint)) {
      prompt.setText(getResources().getString(R.string.set_psd));
      skipSet.setVisibility(View.VISIBLE);
    } else {
      skipSet.setVisibility(View.GONE);
    }
    // Without the passcode step, go straight on to the main screen or the space chooser
    if (!skipSetFlag) {
      cache.put("skip_set", false);
      if (space != null) {
        // A current space that is already set means the space chooser is not needed.
        ActivityLauncher.startMainWithBundle(this, new Intent(), bundle);
      } else {
        ActivityLauncher.startChooseSpaces(this, new Intent(), bundle);
      }
      SplashActivity.this.finish();
    }
  }
}
