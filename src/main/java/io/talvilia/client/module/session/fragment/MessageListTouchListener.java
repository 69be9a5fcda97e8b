/*
 * Loads older chat history when the user lifts a finger while the message list is at its top.
 */
package io.talvilia.client.module.session.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

class MessageListTouchListener implements View.OnTouchListener {
  final SessionFragment22 fragment;

  MessageListTouchListener(SessionFragment22 fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    int y = (int) motionEvent.getY();
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_UP:
        // Both the list's first visible position and the fragment's lastPosition must be 0.
        // historyLoaded is set even when no request is made.
        if(fragment.session_message.getFirstVisiblePosition() == 0 && fragment.lastPosition == 0) {
          fragment.historyLoaded = true;
          int count = 10;
          //第一个参数为上次消息锚点, 第二个参数是查询的数据条数
          if(fragment.messageList.size() > count) {
            NIMClient.getService(MsgService.class)
                .pullMessageHistory((IMMessage) fragment.messageList.get(0), count, false)
                .setCallback(fragment.historyCallback);
          }
        }
        break;
      default:
        break;
    }
    // Returning false leaves the touch unconsumed, so the list keeps its normal scrolling.
    return false;
  }
}
