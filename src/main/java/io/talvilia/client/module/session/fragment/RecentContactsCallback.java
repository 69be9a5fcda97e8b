/*
 * Merges the IM SDK's recent contacts into the chat user list fragment's session entries. For a
 * contact whose id is already in accountIds, the matching entry's preview text, time and unread
 * count are updated. Any other contact gets a new entry, and its id is added to accountIds. The
 * preview is the share title for share attachments, a localized image label for image attachments,
 * and the raw content for non-custom messages. Afterwards unknown users are fetched, user info is
 * requested from the SDK, the sessions are sorted newest first, and the adapter is refreshed.
 */
package io.talvilia.client.module.session.fragment;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;

import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.util.attachment.ImageAttachment2;
import io.talvilia.client.util.attachment.ShareAttachment;
import io.talvilia.client.model.UserYunxinSessionModel;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class RecentContactsCallback extends RequestCallbackWrapper {
    final ChatUserListFragment fragment;

    RecentContactsCallback(ChatUserListFragment target) {
        super();
        fragment = target;
    }

    @Override
    public void onResult(int code, Object result, Throwable exception) {
        this.handleRecentContacts(code, (List)result, exception);
    }

    public void handleRecentContacts(int code, List<RecentContact> recents, Throwable e) {
        // A null list leaves the sessions untouched and skips the refresh.
        if(recents != null) {
            Iterator iterator = recents.iterator();

            while(iterator.hasNext()) {
                RecentContact recent = (RecentContact)iterator.next();
                // New ids are added to accountIds inside this loop, so a contact that appears
                // twice in one batch updates the entry created earlier.
                if(fragment.accountIds.contains(recent.getContactId())) {
                    // Known contact: update the existing session entry
                    for(int i = 0; i < fragment.userSessions.size(); ++i) {
                        UserYunxinSessionModel model;
                        // Entries with a null accid are skipped. Every entry with this accid is
                        // updated, not just the first one.
                        if(((UserYunxinSessionModel)fragment.userSessions.get(i)).accid != null && ((UserYunxinSessionModel)fragment.userSessions.get(i)).accid.equals(recent.getContactId())) {
                            model = (UserYunxinSessionModel)fragment.userSessions.get(i);
                            // A custom message with any other attachment type keeps the entry's
                            // previous content.
                            if(recent.getMsgType().toString().equals("custom")) {
                                if(recent.getAttachment() instanceof ShareAttachment) {
                                    ShareAttachment attachment = (ShareAttachment)recent.getAttachment();
                                    if(attachment != null) {
                                        model.content = attachment.getModel().title;
                                    }
                                } else if(recent.getAttachment() instanceof ImageAttachment2) {
                                    model.content = CustomerApplication.getStringById(R.string.image);
                                }
                            } else {
                                model.content = recent.getContent();
                            }

                            model.time = recent.getTime();
                            model.accid = ((UserYunxinSessionModel)fragment.userSessions.get(i)).accid;
                            model.unreadCount = recent.getUnreadCount();
                        }
                    }
                } else {
                    UserYunxinSessionModel session = new UserYunxinSessionModel();
                    NIMClient.getService(UserService.class).getUserInfo(recent.getContactId());
                    session.accid = recent.getContactId();
                    // For a new entry, a custom message with another attachment type leaves
                    // content unset.
                    if(recent.getMsgType().toString().equals("custom")) {
                        if(recent.getAttachment() instanceof ShareAttachment) {
                            ShareAttachment model = (ShareAttachment)recent.getAttachment();
                            if(model != null) {
                                session.content = model.getModel().title;
                            }
                        } else if(recent.getAttachment() instanceof ImageAttachment2) {
                            session.content = CustomerApplication.getStringById(R.string.image);
                        }
                    } else {
                        session.content = recent.getContent();
                    }

                    session.time = recent.getTime();
                    session.unreadCount = recent.getUnreadCount();
                    fragment.userSessions.add(session);
                    // The id is recorded so that later passes, and later callbacks on the same
                    // fragment, treat this contact as known.
                    fragment.accountIds.add(session.accid);
                }
            }

            fragment.fetchUnknownUsers(fragment.accountIds);
            // The fetch result goes to UserInfoFetchCallback; the sort and refresh below run
            // without waiting for it.
            NIMClient.getService(UserService.class).fetchUserInfo(fragment.accountIds).setCallback(new UserInfoFetchCallback(this));
            // SessionTimeComparator orders entries by time in descending order, so the latest
            // conversation comes first.
            Collections.sort(fragment.userSessions, new SessionTimeComparator(this));
            fragment.adapter.notifyDataSetChanged();

        }
    }
}
