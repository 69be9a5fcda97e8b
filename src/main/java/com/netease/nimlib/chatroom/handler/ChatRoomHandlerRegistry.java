/*
 * Fills the response-class to handler mapping for the chat room module when registerHandlers runs.
 * Enter, exit, kick and disconnect each get their own handler instance. One ChatRoomMessageHandler
 * object serves the member, history, room info and permission responses and dispatches internally
 * on the response type code. Likewise, one ChatRoomQueueHandler object serves the four queue
 * responses. Message acks and incoming message pushes have dedicated handlers, and the generic
 * push ack handler is reused for ack packets.
 */
package com.netease.nimlib.chatroom.handler;

import com.netease.nimlib.chatroom.response.DisconnectResponse;
import com.netease.nimlib.chatroom.response.EnterChatRoomResponse;
import com.netease.nimlib.chatroom.response.ExitChatRoomResponse;
import com.netease.nimlib.chatroom.response.FetchMembersResponse;
import com.netease.nimlib.chatroom.response.IncomingMessageResponse;
import com.netease.nimlib.chatroom.response.KickOutResponse;
import com.netease.nimlib.chatroom.response.MemberInfoResponse;
import com.netease.nimlib.chatroom.response.MemberListResponse;
import com.netease.nimlib.chatroom.response.MemberUpdateResponse;
import com.netease.nimlib.chatroom.response.MessageAckResponse;
import com.netease.nimlib.chatroom.response.MessageHistoryResponse;
import com.netease.nimlib.chatroom.response.PermissionListResponse;
import com.netease.nimlib.chatroom.response.PermissionOperateResponse;
import com.netease.nimlib.chatroom.response.QueueChangeResponse;
import com.netease.nimlib.chatroom.response.QueueClearResponse;
import com.netease.nimlib.chatroom.response.QueueFetchResponse;
import com.netease.nimlib.chatroom.response.QueueNotifyResponse;
import com.netease.nimlib.chatroom.response.RoomInfoResponse;
import com.netease.nimlib.chatroom.response.UpdateRoomInfoResponse;
import com.netease.nimlib.protocol.handler.HandlerRegistry;

/**
 * 聊天室模块报文处理注册
 */
public final class ChatRoomHandlerRegistry extends HandlerRegistry {

    @Override
    protected final void registerHandlers() {
        // 进入聊天室
        register(EnterChatRoomResponse.class, new EnterRoomResponseHandler());
        // 退出聊天室
        register(ExitChatRoomResponse.class, new ExitRoomHandler());
        // 被管理员踢出
        register(KickOutResponse.class, new ChatRoomKickHandler());
        // 聊天室被动掉线
        register(DisconnectResponse.class, new ChatRoomDisconnectHandler());
        // ------ ACK 相关 -----
        // acknowledge
        final boolean chatRoom = true;
        // chatRoom is true, so the reused push-layer AckHandler is constructed with false.
        register(com.netease.nimlib.push.ack.response.AckResponse.class, new com.netease.nimlib.push.ack.handler.AckHandler(!chatRoom));
        // ------ 消息相关 ------
        ChatRoomMessageHandler cmh = new ChatRoomMessageHandler();
        // This one instance switches on data.getType() in handle, so a class registered here only
        // gets a result on success if its type code has a case in that switch.
        register(MemberListResponse.class, cmh);
        register(MessageHistoryResponse.class, cmh);
        register(RoomInfoResponse.class, cmh);
        register(FetchMembersResponse.class, cmh);
        register(MemberUpdateResponse.class, cmh);
        register(MemberInfoResponse.class, cmh);
        register(UpdateRoomInfoResponse.class, cmh);
        register(PermissionListResponse.class, cmh);
        register(PermissionOperateResponse.class, cmh);
        // ack
        register(MessageAckResponse.class, new ChatRoomMessageAckHandler());
        // incoming message
        register(IncomingMessageResponse.class, new ChatRoomIncomingMessageHandler());

        // ------ 聊天室队列相关 ------
        ChatRoomQueueHandler crqh = new ChatRoomQueueHandler();
        // Same sharing pattern for queue replies: ChatRoomQueueHandler branches on type codes 20,
        // 21, 22 and 24.
        register(QueueFetchResponse.class, crqh);
        register(QueueChangeResponse.class, crqh);
        register(QueueNotifyResponse.class, crqh);
        register(QueueClearResponse.class, crqh);
    }
}
