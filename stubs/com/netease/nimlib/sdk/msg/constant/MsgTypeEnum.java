// Stand-in for the NetEase IM SDK: a message's MsgType values.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, audio, custom
}
