/*
 * Handles replies to chat room queue operations and reports each to onResult by type code.
 * Failures and type 20 and 24 replies yield null. Type 22 passes the notify items, and type 21
 * passes the changed key and value.
 */
package com.netease.nimlib.chatroom.handler;

import com.netease.nimlib.chatroom.response.QueueChangeResponse;
import com.netease.nimlib.chatroom.response.QueueClearResponse;
import com.netease.nimlib.chatroom.response.QueueNotifyResponse;
import com.netease.nimlib.protocol.response.Response;
import com.netease.nimlib.sdk.util.Entry;

/**
 * 聊天室队列处理
 */
public final class ChatRoomQueueHandler extends ChatRoomBaseHandler {

    @Override
    public final void handle(Response data) {
        if (!data.isSuccess()) {
            onResult(data, null);
            return;
        }

        switch (data.getType()) {
            case 20: {
                onResult(data, null);
            }
            break;
            case 22: {
                QueueNotifyResponse notify = (QueueNotifyResponse) data;
                onResult(notify, notify.items);
            }
            break;
            case 21: {
                QueueChangeResponse change = (QueueChangeResponse) data;
                // The key and value are paired into an Entry so that one result object carries
                // both.
                onResult(change, new Entry(change.key, change.value));
            }
            break;
            case 24: {
                onResult((QueueClearResponse) data, null);
            }
            break;
        }
    }
}
