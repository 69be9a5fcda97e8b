/*
 * Completes a chat room message send when the server acknowledges it. The matching pending request
 * is found, its caller is notified with the result code, and the sent message receives its final
 * status, server-assigned fields and a storage update.
 */
package com.netease.nimlib.chatroom.handler;

import com.netease.nimlib.chatroom.ChatRoomMessageStore;
import com.netease.nimlib.chatroom.model.ChatRoomMessageImpl;
import com.netease.nimlib.chatroom.response.MessageAckResponse;
import com.netease.nimlib.log.LogUtil;
import com.netease.nimlib.message.MessageSendTracker;
import com.netease.nimlib.protocol.request.Request;
import com.netease.nimlib.protocol.response.Response;
import com.netease.nimlib.push.packet.marshal.PropertyPack;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.transport.PendingCall;

/**
 * 聊天室消息Ack
 */
public final class ChatRoomMessageAckHandler extends ChatRoomBaseHandler {

    @Override
    public final void handle(Response data) {
        MessageAckResponse ack = (MessageAckResponse) data;

        ChatRoomMessageImpl message = null;
        Request request = findRequest(data);
        if (request != null && request.payload != null
                && request.payload instanceof PendingCall) {
            PendingCall sendRequest = (PendingCall) request.payload;
            // The pending call's first argument is taken as the outgoing message; with no matching
            // request, message stays null and nothing below runs.
            message = (ChatRoomMessageImpl) sendRequest.invocation.args[0];
            LogUtil.info("room_core", "send room message ack: [" +
                    message.getSessionId() + " " + message.getUuid() + "]");
            // The caller's callback is dispatched with the server result code before the local
            // message record is updated.
            sendRequest.setResultCode(data.getResCode()).dispatch();
        }

        if (message != null) {
            // Status becomes success or fail purely from the response's success flag.
            message.setStatus(MsgStatusEnum.statusOfValue(data.isSuccess() ? MsgStatusEnum.success.getValue() :
                    MsgStatusEnum.fail.getValue()));
            if (data.isSuccess()) {
                PropertyPack correlationData = ack.data;
                // On success the ack payload fills the server id from key 20, the sender account
                // from key 21 and the tag from key 22.
                message.serverId = correlationData.getLong(20);
                String fromAccount = correlationData.getString(21);
                message.setFromAccount(fromAccount);
                String nimtag = correlationData.getString(22);
                message.nimTag = nimtag;
            }
            // Also runs after a failure, so a failed send is stored too and its uuid leaves the
            // send tracker.
            ChatRoomMessageStore.save(message);
            MessageSendTracker.getInstance().remove(message.getUuid());
        }
    }
}
