// Stand-in for the NetEase IM SDK: builds the messages the signed-in account sends.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {
    /**
     * The session type is ignored, so every message is one-to-one, unlike the SDK, which also
     * builds team messages.
     */
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        return new MessageImpl(MessageImpl.me(), sessionId, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        return new MessageImpl(MessageImpl.me(), sessionId, MsgTypeEnum.image, null, new ImageAttachment(file));
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum type, File file, long durationMs) {
        return new MessageImpl(MessageImpl.me(), sessionId, MsgTypeEnum.audio, null, new AudioAttachment(file, durationMs));
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, String content, MsgAttachment attachment) {
        return new MessageImpl(MessageImpl.me(), sessionId, MsgTypeEnum.custom, content, attachment);
    }

    /** An anchor for history queries; time 0 means now. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        MessageImpl anchor = new MessageImpl(MessageImpl.me(), sessionId, MsgTypeEnum.text, null, null);
        anchor.time = time;
        anchor.seq = time == 0 ? Long.MAX_VALUE : 0;
        return anchor;
    }
}
