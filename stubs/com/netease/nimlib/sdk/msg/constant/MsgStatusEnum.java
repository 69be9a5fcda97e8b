// Stand-in for the NetEase IM SDK: a message's MsgStatus values.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending, success, fail, read, unread
}
