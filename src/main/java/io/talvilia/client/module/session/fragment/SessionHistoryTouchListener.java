/*
 * Starts loading older messages when a touch on the session list is released while the first row
 * is showing and lastClickedIndex is 0.
 */
package io.talvilia.client.module.session.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

class SessionHistoryTouchListener implements View.OnTouchListener {

    final SessionFragment fragment;

    SessionHistoryTouchListener(SessionFragment target) {
        fragment = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int touchY = (int)event.getY();
        switch(event.getAction()) {
            case 0:
            case 2:
            default:
                break;
            case 1:
                // Released at the top of the list: load older messages
                if(fragment.session_message.getFirstVisiblePosition() == 0 && fragment.lastClickedIndex == 0) {
                    // The flag is set before the top check; it tells MessageHistoryCallback to
                    // prepend the result.
                    fragment.isListScrolling = true;
                    if(fragment.isListAtTop(fragment.session_message)) {
                        // Requests up to 10 messages anchored on the current first message;
                        // fragment.historyCallback receives them.
                        NIMClient.getService(MsgService.class).pullMessageHistory(fragment.messages.get(0), 10, false).setCallback(fragment.historyCallback);
                    }
                }
        }

        // Returning false lets the list view still handle the touch and scroll.
        return false;
    }
}
