/*
 * Handles the result of a message history pull for the session fragment. When isListScrolling is
 * set, the fetched messages are reversed and prepended while the list view keeps its place.
 * Otherwise they are appended, the whole list is reversed, and the adapter is refreshed. Both
 * paths dismiss the loading indicator, and a null result clears the scrolling flag so a later
 * touch can pull again.
 */
package io.talvilia.client.module.session.fragment;

import android.util.Log;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collections;
import java.util.List;

class MessageHistoryCallback extends RequestCallbackWrapper {
    final SessionFragment fragment;

    MessageHistoryCallback(SessionFragment target) {
        super();
        fragment = target;
    }

    @Override
    public void onResult(int code, Object value, Throwable exception) {
        this.handleHistory(code, (List<IMMessage>)value, exception);
    }

    public void handleHistory(int code, List<IMMessage> list, Throwable exception) {
        if(list != null) {
            if(fragment.isListScrolling) {
                // Older messages go in front; keep the previous first message in view
                Collections.reverse(list);
                int screen = fragment.messages.size();
                IMMessage topMessageLast = fragment.messages.get(0);
                fragment.messages.addAll(0, list);
                fragment.isListScrolling = false;
                int toppedIndex = fragment.messages.lastIndexOf(topMessageLast);
                if(screen == fragment.messages.size()) {
                    fragment.session_message.setSelection(0);
                } else {
                    fragment.session_message.setSelection(toppedIndex + 1);
                }

                fragment.messageAdapter.refreshTimeMarkers();
            } else {
                fragment.messages.addAll(list);
                Collections.reverse(fragment.messages);
                fragment.messageAdapter.notifyDataSetChanged();
            }

            fragment.dismissLoading();
        } else {
            fragment.isListScrolling = false;
            fragment.dismissLoading();
            Log.e("handleHistory", "history pull failed, code " + code, exception);
        }
    }

    @Override
    public void onException(Throwable exception) {
        super.onException(exception);
        Log.e("onException", "=========" + exception);
    }
}
