/*
 * Observes batches of incoming messages from the IM SDK and appends to the session those sent by
 * the account the fragment is chatting with.
 */
package io.talvilia.client.module.session.fragment;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Iterator;
import java.util.List;

class IncomingMessageObserver2 implements Observer {
  final SessionFragment fragment;

  IncomingMessageObserver2(SessionFragment target) {
    fragment = target;
  }

  @Override
  public void onEvent(Object result) {
    this.handleIncoming((List<IMMessage>)result);
  }

  // Appends only messages coming from the current chat partner
  public void handleIncoming(List<IMMessage> list) {
      Iterator messages = list.iterator();
      while(true) {
          IMMessage message;
          do {
              if(!messages.hasNext()) {
                  return;
              }

              message = (IMMessage)messages.next();
          } while(fragment.userAccount == null || !fragment.userAccount.equalsIgnoreCase(message.getFromAccount()));

          fragment.messages.add(message);
          fragment.messageAdapter.notifyDataSetChanged();
          // Each appended message refreshes the adapter and flags a pending scroll to the bottom.
          fragment.messageAdapter.scrollToBottomPending = true;
      }
  }
}
