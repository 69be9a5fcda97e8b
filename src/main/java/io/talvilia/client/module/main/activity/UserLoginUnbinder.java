/*
 * Butter Knife binding for UserLoginActivity. The constructor looks up five views by id from the
 * source and casts them into the activity's fields. It attaches a debouncing click listener to
 * four of them: the phone field, the code button, the voice button and the login button.
 * findRequiredView throws when a view is missing, so the layout must contain every one of these
 * ids. unbind only clears the target reference.
 */
package io.talvilia.client.module.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import io.talvilia.client.R;
import io.talvilia.client.view.CountDownButton;

public class UserLoginUnbinder<T extends UserLoginActivity> implements Unbinder {
  protected T target;

  private View phoneNumView;
  private View smsCodeView;
  private View voiceCallView;
  private View loginView;

  public UserLoginUnbinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;
    View view;
    // The description string names the field and method, and it appears in the error raised when
    // the view is missing from the layout.
    view = finder.findRequiredView(source, R.id.phone_num, "field 'tv_phone_num' and method 'onPhoneNumClick'");
    target.tv_phone_num =
        finder.castView(view, R.id.phone_num, "field 'tv_phone_num'", EditText.class);
    this.phoneNumView = view;
    this.phoneNumView.setOnClickListener(new PhoneNumClickListener(this, target));
    // The code field gets no click handler, so it is fetched and cast in a single call.
    target.et_sms_code = finder.findRequiredViewAsType(source, R.id.sms_code, "field 'et_sms_code'", EditText.class);
    view=finder.findRequiredView(source, R.id.gain_sms_code, "field 'gain_sms_code' and method 'onSmsClick'");
    target.gain_sms_code=finder.castView(view, R.id.gain_sms_code, "field 'gain_sms_code'",
        CountDownButton.class);
    this.smsCodeView=view;
    this.smsCodeView.setOnClickListener(new SmsClickListener(this, target));
    view=finder.findRequiredView(source, R.id.voice_call_button, "field 'voiceCallButton' and method 'onVoiceCallClick'");
    target.voiceCallButton=finder.castView(view, R.id.voice_call_button, "field 'voiceCallButton'", TextView.class);
    this.voiceCallView=view;
    this.voiceCallView.setOnClickListener(new VoiceCallClickListener(this, target));
    view=finder.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'login'");
    target.loginButton=finder.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    this.loginView=view;
    this.loginView.setOnClickListener(new LoginClickListener(this, target));
  }

  @Override
  public void unbind() {
    target = null;
  }
}
