/*
 * Handler bound to the looper of the thread that creates it. A message whose what is 0 makes the
 * fragment run queryRecentContacts2; any other message is ignored.
 */
package io.talvilia.client.module.session.fragment;

import android.os.Handler;
import android.os.Message;

class ChatUserListHandler extends Handler {
  final ChatUserListFragment fragment;

  ChatUserListHandler(ChatUserListFragment target) {
    super();
    fragment = target;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        fragment.queryRecentContacts2();
        break;
      default:
        break;
    }

  }
}
