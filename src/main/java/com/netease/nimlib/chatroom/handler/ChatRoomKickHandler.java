/*
 * Forwards a kick-out response straight to the chat room manager.
 */
package com.netease.nimlib.chatroom.handler;

import com.netease.nimlib.chatroom.ChatRoomManager;
import com.netease.nimlib.chatroom.response.KickOutResponse;
import com.netease.nimlib.protocol.handler.ResponseHandler;
import com.netease.nimlib.protocol.response.Response;

/**
 * 聊天室被踢处理
 */
public final class ChatRoomKickHandler extends ResponseHandler {

    @Override
    public final void handle(Response data) {
        // The cast assumes only KickOutResponse is routed here; any other response type would
        // throw ClassCastException.
        ChatRoomManager.InstanceHolder.INSTANCE.onKicked((KickOutResponse) data);
    }

}
