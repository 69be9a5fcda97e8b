// Stand-in for the NetEase IM SDK: the in-memory IM service. It keeps every one-to-one message
// between accounts, answers history queries newest first, counts unread messages per account and
// peer, and tells the observers of the signed-in account's incoming messages. A run delivers a
// message from another account with receive, and makes sends fail with setOnline(false).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_NONE = "";
    public static final String MSG_CHATTING_ACCOUNT_ALL = "all";
    private static final List<MessageImpl> messages = new ArrayList<>();
    private static final Map<String, Integer> unread = new HashMap<>();
    private static boolean online = true;
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private MsgAttachmentParser parser;

    /** A run cuts the device off the IM cloud, or connects it again. */
    public static void setOnline(boolean connected) {
        online = connected;
    }

    /** Forgets every message, as a fresh IM cloud. */
    public static synchronized void clearAll() {
        messages.clear();
        unread.clear();
        online = true;
    }

    private static String key(String owner, String peer) {
        return owner + "|" + peer;
    }

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        MessageImpl sent = (MessageImpl) message;
        if (!online) {
            sent.status = MsgStatusEnum.fail;
            return new InvocationFuture<>(null, 415);
        }
        synchronized (MsgService.class) {
            if (!messages.contains(sent)) {
                messages.add(sent);
            }
            sent.stamp();
            sent.status = MsgStatusEnum.success;
            if (sent.attachment instanceof FileAttachment) {
                FileAttachment file = (FileAttachment) sent.attachment;
                file.setUrl("file://" + file.getPath());
                sent.attachStatus = AttachStatusEnum.transferred;
            }
            count(sent.to, sent.from);
        }
        return new InvocationFuture<>(null, 0);
    }

    /** The IM cloud hands the signed-in account a message from another account. */
    public IMMessage receive(String fromAccount, MsgTypeEnum type, String content, MsgAttachment attachment) {
        MessageImpl message = new MessageImpl(fromAccount, MessageImpl.me(), type, content, attachment);
        message.status = MsgStatusEnum.unread;
        if (attachment instanceof FileAttachment) {
            // the SDK fetches a received message's file at once
            message.attachStatus = AttachStatusEnum.transferred;
        }
        synchronized (MsgService.class) {
            messages.add(message);
            if (!fromAccount.equals(chattingAccount) && !MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount)) {
                count(message.to, fromAccount);
            }
        }
        List<IMMessage> batch = new ArrayList<>();
        batch.add(message);
        NIMClient.getService(MsgServiceObserve.class).notify(batch);
        return message;
    }

    /** A custom message arrives as JSON and becomes an attachment through the registered parser. */
    public IMMessage receiveCustom(String fromAccount, String json) {
        return receive(fromAccount, MsgTypeEnum.custom, json, parser == null ? null : parser.parse(json));
    }

    private static void count(String owner, String peer) {
        Integer n = unread.get(key(owner, peer));
        unread.put(key(owner, peer), n == null ? 1 : n + 1);
    }

    private static synchronized List<IMMessage> older(IMMessage anchor, int limit) {
        long before = ((MessageImpl) anchor).seq;
        String me = MessageImpl.me();
        String peer = anchor.getSessionId();
        List<IMMessage> found = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && found.size() < limit; i--) {
            MessageImpl m = messages.get(i);
            boolean between = (me.equals(m.from) && peer.equals(m.to)) || (peer.equals(m.from) && me.equals(m.to));
            if (between && m.seq < before && m.status != MsgStatusEnum.fail) {
                found.add(m);
            }
        }
        return found;
    }

    /** History before the anchor, newest first. */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> found = older(anchor, limit);
        if (asc) {
            Collections.reverse(found);
        }
        return new InvocationFuture<>(found, 0);
    }

    /** History before the anchor, from the cloud, newest first. */
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        return new InvocationFuture<>(older(anchor, limit), 0);
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        final String me = MessageImpl.me();
        Map<String, MessageImpl> last = new HashMap<>();
        synchronized (MsgService.class) {
            for (MessageImpl m : messages) {
                if (m.status == MsgStatusEnum.fail) {
                    continue;
                }
                if (me.equals(m.from)) {
                    last.put(m.to, m);
                } else if (me.equals(m.to)) {
                    last.put(m.from, m);
                }
            }
        }
        List<RecentContact> recents = new ArrayList<>();
        for (final Map.Entry<String, MessageImpl> entry : last.entrySet()) {
            final MessageImpl m = entry.getValue();
            final Integer n = unread.get(key(me, entry.getKey()));
            recents.add(new RecentContact() {
                public String getContactId() {
                    return entry.getKey();
                }

                public MsgTypeEnum getMsgType() {
                    return m.type;
                }

                public MsgAttachment getAttachment() {
                    return m.attachment;
                }

                public String getContent() {
                    return m.content;
                }

                public long getTime() {
                    return m.time;
                }

                public int getUnreadCount() {
                    return n == null ? 0 : n;
                }
            });
        }
        Collections.sort(recents, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return new InvocationFuture<>(recents, 0);
    }

    public void clearUnreadCount(String account, SessionTypeEnum type) {
        unread.remove(key(MessageImpl.me(), account));
    }

    public void setChattingAccount(String account, SessionTypeEnum type) {
        chattingAccount = account;
        if (account != null && !account.isEmpty() && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) {
            clearUnreadCount(account, type);
        }
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser customParser) {
        parser = customParser;
    }

    /**
     * Empty in this stub, so a status change is not stored; the SDK writes it to its local message
     * database.
     */
    public void updateIMMessageStatus(IMMessage message) {
    }
}
