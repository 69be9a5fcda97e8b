/*
 * Phone-number login screen that uses an SMS or voice verification code. If a user model is
 * already saved, it goes straight to the main screen. Otherwise it reads the launching bundle,
 * warns when the token has expired, and hooks the countdown so the voice button comes back.
 * requestSmsCode validates the number, starts the countdown, disables the voice button and sends
 * the code request, which SmsCodeCallback handles. submitLogin creates a session handled by
 * UserLoginCallback, which calls back into saveOrganization, clearCache, loginYunXin and
 * navigateAfterLogin. Navigation goes to the main screen when a default space and location can be
 * chosen, and to the space chooser otherwise.
 */
package io.talvilia.client.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.UserSession;
import io.talvilia.client.util.ToastUtils;
import io.talvilia.client.util.CommonUtils;
import io.talvilia.client.main.MainUtil;
import io.talvilia.client.model.OrganizationModel;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.view.CountDownButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserLoginActivity extends BaseCompatActivity {
  @BindView(R.id.phone_num) EditText tv_phone_num;
  @BindView(R.id.sms_code) EditText et_sms_code;
  @BindView(R.id.gain_sms_code) CountDownButton gain_sms_code;
  @BindView(R.id.login_button) Button loginButton;
  @BindView(R.id.voice_call_button) TextView voiceCallButton;
  /**
   * Tag for log lines, also read by the callback classes for their own logging.
   */
  final String logTag = getClass().getSimpleName();
  /**
   * Bundle from the launching intent, forwarded to the next screen. It is set only in the branch
   * of onCreate where no user is saved.
   */
  private Bundle loginBundle;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_user_login);
    ButterKnife.bind(this);
    MainUtil.setStatusBarColor(this, R.color.white);
    // A saved user model counts as logged in, so the login form is skipped.
    if (UserSession.getUserModel() != null) {
      ActivityLauncher.startMainWithBundle(this, new Intent(), loginBundle);
      this.finish();
    } else {
      loginBundle = getIntent().getBundleExtra("bundle");
      // When the bundle flags an expired token, a toast asks the user to log in again. A null
      // bundle skips this check.
      if (loginBundle != null && loginBundle.getBoolean("is_token_expired")) {
        ToastUtils.showInfo(this, getResources().getString(R.string.re_login), true);
      }
      // SmsCodeCallback re-enables the voice button only on errors, so after a successful request
      // this listener is what enables it again when the countdown ends.
      gain_sms_code.setCountDownInterface(new CountDownCallback(this));
    }
  }

  @Override public void onResume() {
    super.onResume();
  }

  @OnClick(R.id.login_button) public void login(View view) {
    submitLogin();
  }

  @OnClick(R.id.gain_sms_code) public void onSmsClick(View view) {
    // Same request as the voice button, but with voiceCall false, so the code is sent by SMS.
    requestSmsCode(tv_phone_num.getText().toString().trim(), false);
  }

  @OnClick(R.id.voice_call_button) public void onVoiceCallClick() {
    requestSmsCode(tv_phone_num.getText().toString().trim(), true);
  }

  @OnClick(R.id.phone_num) public void onPhoneNumClick() {
    // Focus goes to the login button first and then back to the phone field.
    loginButton.requestFocusFromTouch();
    tv_phone_num.requestFocusFromTouch();
  }

  @Override public boolean onKeyDown(int keyCoder, KeyEvent event) {
    boolean keyDown = false;
    if (keyCoder == KeyEvent.KEYCODE_BACK) {
      // The back key terminates the whole process
      System.exit(0);
    } else {
      // Keys other than back keep the default handling and its return value.
      keyDown = super.onKeyDown(keyCoder, event);
    }
    return keyDown;
  }

  public void loginYunXin(String account, String token) {
    // Account and token come from the login response. The callback also keeps this LoginInfo and
    // caches it after a successful login.
    final LoginInfo info = new LoginInfo(account, token);
    final YunXinLoginCallback callback = new YunXinLoginCallback(this, info);
    // The login runs asynchronously and its result reaches YunXinLoginCallback. Callers continue
    // without waiting for it.
    NIMClient.getService(AuthService.class).login(info).setCallback(callback);
  }

  final void clearCache() {
    Map<String, String> request = new HashMap<>();
    // Sends the device type, with CustomerApplication.sChannel as the token. DeviceTokenCallback
    // does nothing with the reply.
    request.put("device_type", "android");
    request.put("token", CustomerApplication.sChannel);
    this.getApiService().registerDeviceToken(request).enqueue(new DeviceTokenCallback(this));
  }

  private void submitLogin() {
    String phoneNum = tv_phone_num.getText().toString().trim();
    String smsCode = et_sms_code.getText().toString().trim();
    // The phone number is checked first, so when both fields are empty only the phone prompt is
    // shown.
    if (TextUtils.isEmpty(phoneNum)) {
      ToastUtils.showInfo(this, getResources().getString(R.string.plsease_phone_number), true);
    } else if (TextUtils.isEmpty(smsCode)) {
      ToastUtils.showInfoById(this, R.string.login_sms_code);
    } else {
      // The loading indicator stays up until UserLoginCallback dismisses it on a response or a
      // failure.
      this.showLoading();
      this.getApiService().createSession(phoneNum, smsCode).enqueue(new UserLoginCallback(this));
    }
  }

  final void navigateAfterLogin() {
    // When selectDefaultSpace returns true, it has already stored the chosen space and location as
    // current before the main screen opens.
    if (selectDefaultSpace()) {
      ActivityLauncher.startMainWithBundle(UserLoginActivity.this, new Intent(), loginBundle);
    } else {
      Intent it = new Intent();
      it.putExtra("login_type", "login_type_btn");
      ActivityLauncher.startChooseSpaces(UserLoginActivity.this, it, loginBundle);
    }
    UserLoginActivity.this.finish();
  }

  // Picks the first space and its home location (or its first location) as current
  private boolean selectDefaultSpace() {
    SpacesModel space = null;
    SpacesModel.LocationModel loca = null;
    // Expects a saved user model, which UserLoginCallback stores before it calls
    // navigateAfterLogin.
    List<SpacesModel> spaces = UserSession.getUserModel().spaces;
    if (spaces != null && spaces.size() > 0) space = spaces.get(0);
    if (space != null) {
      List<SpacesModel.LocationModel> locations = space.locations;
      String home_location_id = space.home_location_id;
      if (locations != null && locations.size() > 0) {
        if (!TextUtils.isEmpty(home_location_id)) {
          for (SpacesModel.LocationModel l : locations) {
            // There is no break, so if ids repeat the last match wins. Example: home id 2 with
            // locations 1, 2, 3 picks 2, while home id 9 matches nothing and falls back to 1.
            if (home_location_id.equals(l.id)) loca = l;
          }
        }
        if (loca == null) loca = locations.get(0);
      }
    }
    // A first space that has no locations returns false, the same as having no space, and the
    // caller then opens the space chooser.
    if (space == null || loca == null) {
      return false;
    } else {
      CustomerApplication.setCurrentLocation(loca);
      CustomerApplication.setCurrentSpace(space);
      return true;
    }
  }

  private void requestSmsCode(String phoneNum, boolean voiceCall) {
    // An invalid number stops here, before the countdown starts, so both buttons stay usable.
    if (!CommonUtils.isValidPhoneNumber(phoneNum)) {
      ToastUtils.showInfo(this, getResources().getString(R.string.please_input_correct_phone_number),
          true);
      return;
    }
    // The running countdown and the disabled voice button block repeat requests until the
    // countdown ends or SmsCodeCallback resets them on an error.
    gain_sms_code.start();
    voiceCallButton.setEnabled(false);
    // Focus moves to the code field only while it is still empty.
    if (TextUtils.isEmpty(et_sms_code.getText().toString())) {
      et_sms_code.setFocusable(true);
      et_sms_code.setFocusableInTouchMode(true);
      et_sms_code.requestFocus();
      et_sms_code.requestFocusFromTouch();
    }
    Map<String, String> request = new HashMap<>();
    request.put("phone_num", phoneNum);
    request.put("way", voiceCall ? "voice" : "sms");
    this.getApiService().sendSmsCode(request).enqueue(new SmsCodeCallback(this));
  }

  void saveOrganization(UserModelInIf userModel) {
    // A null model or organization leaves the cached organization_id unchanged.
    if (userModel != null) {
      OrganizationModel organization = userModel.organization;
      if (organization != null) {
        String orgId = organization.id;
        CustomerApplication.getCache().put("organization_id", orgId);
      }
    }
  }
}
