// Stand-in for the NetEase IM SDK: recent chats with their unread counts, kept in memory.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";
    private final List<RecentContact> recents = new ArrayList<>();
    private final java.util.Map<String, Integer> unread = new java.util.HashMap<>();
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<>();
        for (final String id : unread.keySet()) {
            final int count = unread.get(id);
            list.add(new RecentContact() {
                public String getContactId() {
                    return id;
                }

                public int getUnreadCount() {
                    return count;
                }
            });
        }
        return new InvocationFuture<>(list, 0);
    }

    /** Counts a message that arrived from an account. */
    public void countIncoming(String account) {
        Integer count = unread.get(account);
        unread.put(account, account.equals(chattingAccount) ? 0 : (count == null ? 0 : count) + 1);
    }

    public void clearUnreadCount(String account, SessionTypeEnum type) {
        if (unread.containsKey(account)) {
            unread.put(account, 0);
        }
    }

    public void setChattingAccount(String account, SessionTypeEnum type) {
        chattingAccount = account;
    }
}
