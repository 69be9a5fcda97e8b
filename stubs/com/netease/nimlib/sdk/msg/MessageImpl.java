// Stand-in for the NetEase IM SDK: the message the in-memory IM service stores. Its session is the
// peer of the signed-in account, so one stored message reads right from both sides.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.UUID;

public class MessageImpl implements IMMessage {
    private static long counter;
    final String uuid = UUID.randomUUID().toString();
    final String from;
    final String to;
    final MsgTypeEnum type;
    final String content;
    final MsgAttachment attachment;
    long time;
    long seq;
    MsgStatusEnum status = MsgStatusEnum.sending;
    AttachStatusEnum attachStatus = AttachStatusEnum.def;
    Map<String, Object> pushPayload;

    MessageImpl(String from, String to, MsgTypeEnum type, String content, MsgAttachment attachment) {
        this.from = from;
        this.to = to;
        this.type = type;
        this.content = content;
        this.attachment = attachment;
        stamp();
    }

    synchronized void stamp() {
        time = System.currentTimeMillis();
        synchronized (MessageImpl.class) {
            seq = ++counter;
        }
    }

    static String me() {
        LoginInfo info = NIMClient.getService(AuthService.class).getCurrent();
        return info == null ? null : info.getAccount();
    }

    public String getUuid() {
        return uuid;
    }

    public long getTime() {
        return time;
    }

    /**
     * Worked out from the signed-in account at each call, so it changes when another account signs
     * in; the SDK keeps a fixed session id.
     */
    public String getSessionId() {
        return from != null && from.equals(me()) ? to : from;
    }

    public String getFromAccount() {
        return from;
    }

    public String getContent() {
        return content;
    }

    public MsgTypeEnum getMsgType() {
        return type;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public MsgStatusEnum getStatus() {
        return status;
    }

    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    public MsgDirectionEnum getDirect() {
        return from != null && from.equals(me()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
    }

    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    public void setPushPayload(Map<String, Object> payload) {
        pushPayload = payload;
    }

    public boolean isTheSame(IMMessage other) {
        return other != null && uuid.equals(other.getUuid());
    }
}
