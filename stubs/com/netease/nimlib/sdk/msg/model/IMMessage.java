// Stand-in for the NetEase IM SDK: one chat message.
package com.netease.nimlib.sdk.msg.model;

public interface IMMessage {
    String getSessionId();
}
