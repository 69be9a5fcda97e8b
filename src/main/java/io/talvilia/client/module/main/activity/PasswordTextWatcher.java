package io.talvilia.client.module.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import io.talvilia.client.R;
import io.talvilia.client.module.session.fragment.SessionFragment;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.util.PasswordHasher;
import io.talvilia.client.util.ToastUtils;

//输入密码的监听
class PasswordTextWatcher implements TextWatcher {
  PasswordTextWatcher(io.talvilia.client.module.main.activity.SetPasswordActivity activity) {
    this.activity = activity;
  }
  @Override public void beforeTextChanged(
    CharSequence s, int start, int count, int after
  ) {
  }
  @Override public void onTextChanged(
    CharSequence s, int start, int before, int count
  ) {
  }
  @Override public void afterTextChanged(
    Editable s
  ) {
    int length = s.length();
    if (length == 4) {
      if (!TextUtils.isEmpty(activity.password) && activity.password.equals(PasswordHasher.hash(s.toString().trim()))) {
        Bundle bundle = new Bundle();
        bundle.putString("userName", activity.sessionId);
        bundle.putString("userIcon", activity.sessionAvatar);
        FragmentContainerActivity.startWithArguments(activity, SessionFragment.class, bundle);
        NIMClient.getService(MsgService.class).clearUnreadCount(activity.sessionId, SessionTypeEnum.P2P);
      } else {
        ToastUtils.showInfo(activity, activity.getResources().getString(R.string.psd_error_reinput));
      }
    }
  }
  final io.talvilia.client.module.main.activity.SetPasswordActivity activity;
}
