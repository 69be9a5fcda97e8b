/*
 * Reacts to a passive disconnect push for one chat room.
 */
package com.netease.nimlib.chatroom.handler;

import com.netease.nimlib.chatroom.ChatRoomManager;
import com.netease.nimlib.protocol.handler.ResponseHandler;
import com.netease.nimlib.protocol.response.Response;

/**
 * 聊天室掉线处理
 */
public final class ChatRoomDisconnectHandler extends ResponseHandler {

    @Override
    public final void handle(Response data) {
        // A failed disconnect packet is ignored; only a successful one tells the manager to drop
        // the room named in the response header.
        if (data.isSuccess()) {
            String roomId = data.header.roomId;
            ChatRoomManager.InstanceHolder.INSTANCE.onDisconnected(roomId);
        }
    }
}
