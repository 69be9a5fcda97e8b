package io.talvilia.client.module.main.activity;

import android.view.View;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

class RecentContactCallback extends RequestCallbackWrapper {
  RecentContactCallback(io.talvilia.client.module.main.activity.MainActivity activity) {
    this.activity = activity;
  }
  @Override public void onResult(
    int code, Object result, Throwable exception
  ) {
    showUnreadBadge(code, (List<RecentContact>) result, exception);
  }
  public void showUnreadBadge(int code, List<RecentContact> recents, Throwable exception) {
    if (recents != null && recents.size() > 0) {
      boolean hasUnreadMessages = false;
      for (RecentContact recent : recents) {
        if (recent.getUnreadCount() > 0) {
          hasUnreadMessages = true;
        }
      }
      if (hasUnreadMessages) {
        activity.promptMessage.setVisibility(View.VISIBLE);
      } else {
        activity.promptMessage.setVisibility(View.GONE);
      }
    }
  }
  final io.talvilia.client.module.main.activity.MainActivity activity;
}
