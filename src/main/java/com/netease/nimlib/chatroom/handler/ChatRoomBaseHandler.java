/*
 * Base for chat room handlers that look up the originating request in the chat room manager's
 * pending-request table.
 */
package com.netease.nimlib.chatroom.handler;

import com.netease.nimlib.chatroom.ChatRoomManager;
import com.netease.nimlib.protocol.handler.CallbackResponseHandler;
import com.netease.nimlib.protocol.request.Request;
import com.netease.nimlib.protocol.response.Response;

/**
 * 聊天室通知处理
 */
public abstract class ChatRoomBaseHandler extends CallbackResponseHandler {

    @Override
    protected final Request findRequest(Response data) {
        // The method is final, so every subclass matches responses against this same shared
        // pending set.
        return ChatRoomManager.InstanceHolder.INSTANCE.pendingRequests.find(data);
    }
}
