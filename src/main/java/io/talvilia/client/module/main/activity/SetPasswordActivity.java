/*
 * Entry screen opened from a chat notification. It reads the notification's message list to find
 * the chat partner, then either asks for the app passcode or opens the chat directly. The cached
 * skip_set flag decides which. When it is true, the passcode layout is shown and typing is handed
 * to PasswordTextWatcher, which is built with this activity. When it is false, the chat fragment
 * is launched with the partner id and avatar, the unread count is cleared and the activity
 * finishes. The static exitRequested flag is reset on create and checked on each resume, and when
 * it is set the user is sent to the main screen instead.
 */
package io.talvilia.client.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import io.talvilia.client.R;
import io.talvilia.client.module.session.fragment.SessionFragment;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.view.PasswordInputView;

import java.util.ArrayList;

public class SetPasswordActivity extends BaseCompatActivity {

  String password;
  String sessionId;
  String sessionAvatar;
  private boolean skipSetPassword;
  /**
   * Public and static so other classes can set it. When it is true at resume, this activity opens
   * the main screen and closes.
   */
  public static boolean exitRequested = false;

  @BindView(R.id.tool_bar) RelativeLayout mToolBar;
  @BindView(R.id.passwordInputView) PasswordInputView passwordInputView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    password = cache.getString("application_password");
    skipSetPassword = cache.getBoolean("skip_set");
    exitRequested = false;

    Intent intent = getIntent();
    intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
    // The extra is cast to a list of IM messages and only the first message's session id is used.
    // When the extra is missing or the list is empty, sessionId stays null.
    ArrayList<IMMessage> sessions =
        (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
    if (sessions != null && sessions.size() > 0) {
      sessionId = sessions.get(0).getSessionId();
    }

    // The avatar comes from the locally known user info for sessionId. When no info is returned,
    // sessionAvatar stays null and is passed on as null.
    NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(sessionId);
    if (userInfo != null) {
      sessionAvatar = userInfo.getAvatar();
    }

    // A true skip_set flag means the passcode must be entered on this screen before the chat
    // opens.
    if (skipSetPassword) {
      setContentView(R.layout.change_password);
      ButterKnife.bind(this);
      setTitleWithRightText(mToolBar,getResources().getString(R.string.input_psd),
          getResources().getString(R.string.cancel),0);
      watchPasswordInput(passwordInputView);
    } else {
      // No password check: open the chat session directly
      Bundle arguments = new Bundle();
      arguments.putString("userName", sessionId);
      arguments.putString("userIcon", sessionAvatar);
      FragmentContainerActivity.startWithArguments(this, SessionFragment.class, arguments);
      // Clears the unread count of this one-to-one session, so the messages that raised the
      // notification no longer show as unread.
      NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
      finish();
    }

    // Asks for the soft keyboard to be shown when the window takes focus, so the passcode can be
    // typed at once.
    getWindow()
        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (exitRequested){
      ActivityLauncher.startMain(this, new Intent());
      SetPasswordActivity.this.finish();
    }
  }

  @Override
  public void onTitleTitleRightClick(View view) {
    // The right-hand title text is the cancel label set in onCreate, and tapping it closes this
    // screen.
    super.onTitleTitleRightClick(view);
    SetPasswordActivity.this.finish();
  }

  private void watchPasswordInput(TextView input) {
    input.addTextChangedListener(new PasswordTextWatcher(SetPasswordActivity.this));
  }
}
