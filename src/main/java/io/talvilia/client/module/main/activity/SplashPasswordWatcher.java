/*
 * Reacts to the launch passcode field only once it holds exactly four characters. The trimmed text
 * is hashed with PasswordHasher and compared with the activity's stored hash. A match starts the
 * main screen when a space is set, or space choice otherwise, and then finishes the launch screen.
 * A mismatch only shows a toast.
 */
package io.talvilia.client.module.main.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import io.talvilia.client.R;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.util.PasswordHasher;
import io.talvilia.client.util.ToastUtils;

// The passcode typed at launch: the right one goes on as the screen does with the passcode off
class SplashPasswordWatcher implements TextWatcher {
  final SplashActivity activity;

  SplashPasswordWatcher(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable s) {
    if (s.length() == 4) {
      // An empty stored hash never matches, so every code then gets the error toast.
      if (!TextUtils.isEmpty(activity.password) && activity.password.equals(PasswordHasher.hash(s.toString().trim()))) {
        if (activity.space != null) {
          ActivityLauncher.startMainWithBundle(activity, new Intent(), activity.bundle);
        } else {
          ActivityLauncher.startChooseSpaces(activity, new Intent(), activity.bundle);
        }
        activity.finish();
      } else {
        ToastUtils.showInfo(activity, activity.getResources().getString(R.string.psd_error_reinput));
      }
    }
  }
}
