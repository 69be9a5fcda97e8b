// Stand-in for the NetEase IM SDK: a message's MsgDirection values.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
