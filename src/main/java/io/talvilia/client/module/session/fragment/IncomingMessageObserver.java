/*
 * Appends received messages to the open chat. It keeps only messages whose sender account matches
 * the fragment's userName, ignoring case.
 */
package io.talvilia.client.module.session.fragment;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

class IncomingMessageObserver implements Observer<List<IMMessage>> {

    final SessionFragment22 fragment;

    IncomingMessageObserver(SessionFragment22 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(List<IMMessage> messages) {
        for (IMMessage message : messages) {
            // A null userName drops the whole batch. The adapter is refreshed and told to scroll
            // to the bottom once for each matching message.
            if (fragment.userName != null && fragment.userName.equalsIgnoreCase(message.getFromAccount())) {
                fragment.messageList.add(message);
                fragment.messageAdapter.notifyDataSetChanged();
                fragment.messageAdapter.scrollToBottom = true;
            }
        }
    }
}
