/*
 * Tells the chat room manager that the room named in an exit reply was exited.
 */
package com.netease.nimlib.chatroom.handler;

import com.netease.nimlib.chatroom.ChatRoomManager;
import com.netease.nimlib.protocol.handler.ResponseHandler;
import com.netease.nimlib.protocol.response.Response;

/**
 * 退出聊天室处理
 */
public final class ExitRoomHandler extends ResponseHandler {

    @Override
    public final void handle(Response data) {
        String roomId = data.header.roomId;
        // The success flag is not checked, so onExited runs for failed replies too, always with
        // false as its second argument.
        ChatRoomManager.InstanceHolder.INSTANCE.onExited(roomId, false);
    }

}
