/*
 * Processes the server's reply to an enter-room request. The reply is acted on only while the
 * room's state is LOGINING. The session is told the response arrived, and on success the room is
 * marked entered and its room info and login member are built. The result and new status are then
 * announced, and the reconnector either retries or is reset.
 */
package com.netease.nimlib.chatroom.handler;

import com.netease.nimlib.chatroom.ChatRoomManager;
import com.netease.nimlib.chatroom.ChatRoomMemberConverter;
import com.netease.nimlib.chatroom.ChatRoomSession;
import com.netease.nimlib.chatroom.ChatRoomStateManager;
import com.netease.nimlib.chatroom.response.EnterChatRoomResponse;
import com.netease.nimlib.log.LogUtil;
import com.netease.nimlib.protocol.handler.ResponseHandler;
import com.netease.nimlib.protocol.response.Response;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

/**
 * 进入聊天室回应处理
 */
public final class EnterRoomResponseHandler extends ResponseHandler {

    @Override
    public final void handle(Response data) {
        EnterChatRoomResponse d = (EnterChatRoomResponse) data;
        String roomId = d.header.roomId;
        LogUtil.info("room_core", "on enter chat room response, room id=" + roomId + ", code=" + d.getResCode());
        final ChatRoomSession session = ChatRoomManager.InstanceHolder.INSTANCE.session;
        StatusCode status = ChatRoomStateManager.InstanceHolder.INSTANCE.getStatus(roomId);
        // A reply for a room with no recorded status, or one no longer LOGINING, is dropped and
        // changes nothing.
        if (status == null || status != StatusCode.LOGINING) {
            return; // 没有进入聊天室
        }

        session.onEnterResponse(roomId);
        ChatRoomInfo roomInfo = null;
        ChatRoomMember loginMember = null;

        if (d.isSuccess()) {
            ChatRoomStateManager.InstanceHolder.INSTANCE.enterFlags.put(roomId, false);
            ChatRoomStateManager.InstanceHolder.INSTANCE.onEnterSuccess(roomId);
            // 进入聊天室信息
            roomInfo = ChatRoomMemberConverter.toRoomInfo(d.infoData);
            loginMember = ChatRoomMemberConverter.toMember(d.memberData);
            // The login member's room id is set from the response header rather than taken from
            // the member data.
            loginMember.setRoomId(roomId);
        }

        // The result code is mapped to a StatusCode once and used for both notifications; on
        // failure roomInfo and loginMember stay null.
        StatusCode statusCode = StatusCode.statusOfResCode(d.getResCode());
        ChatRoomSession.notifyEnterResult(roomId, d.getResCode(), statusCode, roomInfo, loginMember);
        ChatRoomSession.notifyStatus(roomId, statusCode);

        // 如果是重连失败，继续重连
        if (ChatRoomSession.shouldReconnect(roomId, d.getResCode())) {
            LogUtil.info("room_core", "chat room reconnect & enter failed, continue reconnect");
            // A false return from reconnect is only logged; the handler takes no other step.
            if (!ChatRoomStateManager.InstanceHolder.INSTANCE.getReconnector(roomId).reconnect()) {
                LogUtil.info("room_core", "chat room reconnect failed, room id=" + roomId);
            }
        } else {
            // Any outcome shouldReconnect rejects resets this room's reconnector instead.
            ChatRoomStateManager.InstanceHolder.INSTANCE.getReconnector(roomId).reset();
        }
    }
}
