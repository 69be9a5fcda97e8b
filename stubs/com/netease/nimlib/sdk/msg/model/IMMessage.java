// Stand-in for the NetEase IM SDK: one chat message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {
    String getUuid();

    long getTime();

    String getSessionId();

    String getFromAccount();

    String getContent();

    MsgTypeEnum getMsgType();

    MsgAttachment getAttachment();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    MsgDirectionEnum getDirect();

    AttachStatusEnum getAttachStatus();

    void setPushPayload(Map<String, Object> payload);

    boolean isTheSame(IMMessage other);
}
