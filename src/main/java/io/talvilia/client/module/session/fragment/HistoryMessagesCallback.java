/*
 * Merges a loaded batch of stored messages into the fragment's list and always dismisses the
 * loading dialog. The historyLoaded flag picks the mode. When it is set, the batch is reversed and
 * put in front, and the flag is cleared. Otherwise the batch is appended and the whole list is
 * reversed.
 */
package io.talvilia.client.module.session.fragment;

import android.util.Log;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collections;
import java.util.List;

class HistoryMessagesCallback extends RequestCallbackWrapper<List<IMMessage>> {

    final SessionFragment22 fragment;

    HistoryMessagesCallback(SessionFragment22 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, List<IMMessage> messages, Throwable exception) {
        // A null list skips the list updates; the loading dialog is still dismissed.
        if (messages != null) {
            if (fragment.historyLoaded) {
                // older messages go in front of the ones already shown
                Collections.reverse(messages);
                fragment.messageList.addAll(0, messages);
                fragment.historyLoaded = false;
                fragment.session_message.setSelection(10);
                fragment.messageAdapter.refreshTimeMarks();
            } else {
                fragment.messageList.addAll(messages);
                // Reversing the whole list, not only the batch, also flips the order of any rows
                // already present.
                Collections.reverse(fragment.messageList);
                fragment.messageAdapter.notifyDataSetChanged();
            }
        }

        fragment.dismissLoading();
    }

    /**
     * Exceptions get the wrapper's default handling and are logged; the message list is not
     * touched here.
     */
    @Override
    public void onException(Throwable exception) {
        super.onException(exception);
        Log.e("onException", "=========" + exception);
    }

}
