// Stand-in for the NetEase IM SDK: one recent chat: its peer, last message and unread count.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public interface RecentContact {
    String getContactId();

    MsgTypeEnum getMsgType();

    MsgAttachment getAttachment();

    String getContent();

    long getTime();

    int getUnreadCount();
}
