/*
 * Reacts to any incoming message batch by posting an empty message, with what 0, to the list
 * fragment's handler one second later. The batch contents are not read.
 */
package io.talvilia.client.module.session.fragment;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

class ChatUserListMessageObserver implements Observer<List<IMMessage>> {

    final ChatUserListFragment fragment;

    ChatUserListMessageObserver(ChatUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(List<IMMessage> messages) {
        fragment.handler.sendEmptyMessageDelayed(0, 1000L);
    }
}
