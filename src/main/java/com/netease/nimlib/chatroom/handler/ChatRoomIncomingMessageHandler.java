/*
 * Turns a pushed chat room message into an inbound MessageImpl. It hands the message to the room's
 * session queue, persists a copy, and then posts a delivery task on that queue's handler thread.
 */
package com.netease.nimlib.chatroom.handler;

import com.netease.nimlib.chatroom.ChatRoomMessageConverter;
import com.netease.nimlib.chatroom.ChatRoomMessageSendTask;
import com.netease.nimlib.chatroom.ChatRoomSessionQueue;
import com.netease.nimlib.chatroom.ChatRoomStateManager;
import com.netease.nimlib.chatroom.response.IncomingMessageResponse;
import com.netease.nimlib.message.MessageImpl;
import com.netease.nimlib.protocol.response.Response;
import com.netease.nimlib.push.packet.marshal.PropertyPack;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * incoming chat room message handler
 */
public final class ChatRoomIncomingMessageHandler extends ChatRoomBaseHandler {

    @Override
    public final void handle(Response data) {
        if (data instanceof IncomingMessageResponse) {
            // The response carries a single PropertyPack; it is wrapped in a list so the batch
            // conversion below applies.
            List<PropertyPack> messages = new ArrayList<>();
            messages.add(((IncomingMessageResponse) data).message);

            ArrayList<MessageImpl> msgs = new ArrayList<>();
            for (PropertyPack value : messages) {
                // Conversion can return null; such packs are skipped, so msgs may end up empty.
                MessageImpl message = ChatRoomMessageConverter.toMessage(value, true);
                if (message != null) {
                    message.setDirect(MsgDirectionEnum.In);
                    msgs.add(message);
                }
            }
            String roomId = data.header.roomId;
            // The queue receives the list before it is saved and before the send task is posted.
            ChatRoomStateManager.InstanceHolder.INSTANCE.getMessageQueue(roomId).handleIncoming(msgs);
            final ArrayList<MessageImpl> createMessages = new ArrayList<>();
            createMessages.addAll(msgs);
            // saveMessages gets its own copy, so the list shared by the queue and the send task is
            // a separate object.
            ChatRoomMessageConverter.saveMessages(createMessages);
            final ChatRoomSessionQueue queue = ChatRoomStateManager.InstanceHolder.INSTANCE.getMessageQueue(roomId);
            // When conversion failed, no task is posted, though handleIncoming and saveMessages
            // have already run with an empty list.
            if (!msgs.isEmpty()) {
                queue.getHandler().post(new ChatRoomMessageSendTask(queue, msgs));
            }
        }
    }
}
