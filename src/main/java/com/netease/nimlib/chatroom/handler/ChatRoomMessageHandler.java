/*
 * Shared handler for chat room request replies such as member lists, history, room info and
 * permission calls. handle reports any failure to onResult with a null result. On success it
 * switches on the numeric response type, converts raw PropertyPack data into SDK objects, and
 * passes them to onResult with the response. Member list conversions fill a missing room id from
 * the response header. History conversions persist a copy of the converted messages.
 */
package com.netease.nimlib.chatroom.handler;

import android.text.TextUtils;

import com.netease.nimlib.chatroom.ChatRoomManager;
import com.netease.nimlib.chatroom.ChatRoomMemberConverter;
import com.netease.nimlib.chatroom.ChatRoomMessageConverter;
import com.netease.nimlib.chatroom.response.DisconnectResponse;
import com.netease.nimlib.chatroom.response.FetchMembersResponse;
import com.netease.nimlib.chatroom.response.KickOutResponse;
import com.netease.nimlib.chatroom.response.MemberInfoResponse;
import com.netease.nimlib.chatroom.response.MemberListResponse;
import com.netease.nimlib.chatroom.response.MemberUpdateResponse;
import com.netease.nimlib.chatroom.response.MessageHistoryResponse;
import com.netease.nimlib.chatroom.response.PermissionListResponse;
import com.netease.nimlib.chatroom.response.PermissionOperateResponse;
import com.netease.nimlib.chatroom.response.RoomInfoResponse;
import com.netease.nimlib.chatroom.response.UpdateRoomInfoResponse;
import com.netease.nimlib.message.MessageImpl;
import com.netease.nimlib.protocol.response.Response;
import com.netease.nimlib.push.packet.marshal.PropertyPack;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室通知处理
 */
public final class ChatRoomMessageHandler extends ChatRoomBaseHandler {

    /**
     * 处理聊天室成员列表
     */
    private void handleMemberPage(FetchMembersResponse member) {
        List<PropertyPack> members = member.members;
        List<ChatRoomMember> ret = new ArrayList<>(members.size());
        for (PropertyPack value : members) {
            ChatRoomMember member1 = ChatRoomMemberConverter.toMember(value);
            // A member with no room id takes the one in the response header, so every returned
            // member names its room.
            if (TextUtils.isEmpty(member1.getRoomId())) {
                member1.setRoomId(member.header.roomId);
            }
            ret.add(member1);
        }
        onResult(member, ret);
    }

    /**
     * 处理聊天室消息列表
     */
    private void handleHistory(MessageHistoryResponse history) {
        List<PropertyPack> values = history.messages;
        List<MessageImpl> messages = new ArrayList<>(values.size());
        for (PropertyPack value : values) {
            // Unlike the incoming-push path, this conversion passes false; packs that convert to
            // null are left out, so the result can be shorter than values.
            MessageImpl message = ChatRoomMessageConverter.toMessage(value, false);
            if (message != null) {
                messages.add(message);
            }
        }
        // A copy is saved, while the caller receives the filtered messages list itself.
        ArrayList<MessageImpl> createMessages = new ArrayList<>(messages.size());
        createMessages.addAll(messages);
        ChatRoomMessageConverter.saveMessages(createMessages);
        onResult(history, messages);
    }

    @Override
    public final void handle(Response data) {
        // Any failed response, whatever its type, completes with a null result before the type
        // switch is reached.
        if (!data.isSuccess()) {
            onResult(data, null);
            return;
        }

        // A successful response whose code has no case here makes no onResult call.
        switch (data.getType()) {
            case 13: {
                RoomInfoResponse notify = (RoomInfoResponse) data;
                onResult(notify, ChatRoomMemberConverter.toRoomInfo(notify.infoData));
            }
            break;
            case 3: {
                KickOutResponse kick = (KickOutResponse) data;
                ChatRoomManager.InstanceHolder.INSTANCE.onKicked(kick);
            }
            break;
            case 8: {
                // Same conversion as handleMemberPage, applied to a MemberListResponse.
                MemberListResponse notify = (MemberListResponse) data;
                List<PropertyPack> members = notify.members;
                List<ChatRoomMember> ret = new ArrayList<>(members.size());
                for (PropertyPack value : members) {
                    ChatRoomMember member1 = ChatRoomMemberConverter.toMember(value);
                    if (TextUtils.isEmpty(member1.getRoomId())) {
                        member1.setRoomId(notify.header.roomId);
                    }
                    ret.add(member1);
                }
                onResult(notify, ret);
            }
            break;
            case 9: {
                handleHistory((MessageHistoryResponse) data);
            }
            break;
            case 11: {
                MemberUpdateResponse update = (MemberUpdateResponse) data;
                // A single member is converted here, and unlike the list cases its room id is not
                // filled from the header.
                onResult(update, ChatRoomMemberConverter.toMember(update.member));
            }
            break;
            case 12: {
                DisconnectResponse disconnect = (DisconnectResponse) data;
                // Failures already returned above, so this check always passes and the manager is
                // told of the disconnect before onResult.
                if (disconnect.isSuccess()) {
                    String roomId = data.header.roomId;
                    ChatRoomManager.InstanceHolder.INSTANCE.onDisconnected(roomId);
                }

                onResult(disconnect, null);
            }
            break;
            // Permission, member-info and room-update replies carry no converted payload; only the
            // outcome is reported, with a null result.
            case 14: {
                onResult((PermissionListResponse) data, null);
            }
            break;
            case 15: {
                onResult((PermissionOperateResponse) data, null);
            }
            break;
            case 16: {
                handleMemberPage((FetchMembersResponse) data);
            }
            break;
            case 17: {
                onResult((MemberInfoResponse) data, null);
            }
            break;
            case 19: {
                onResult((UpdateRoomInfoResponse) data, null);
            }
            break;
        }
    }
}
