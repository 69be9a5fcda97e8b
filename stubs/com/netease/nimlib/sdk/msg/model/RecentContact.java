// Stand-in for the NetEase IM SDK: one recent chat and its unread count.
package com.netease.nimlib.sdk.msg.model;

public interface RecentContact {
    String getContactId();

    int getUnreadCount();
}
