// Stand-in for the NetEase IM SDK: a message's AttachStatus values.
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
