/*
 * Robolectric test of the recent chats list and its unread count, driven through the IM SDK's
 * MsgService, whose receive call delivers an incoming message. fragment waits until a container
 * activity has attached a fragment and casts the first one. unread queries recent contacts through
 * a callback and polls until it answers. The test receives two messages, opens the list from the
 * home screen's title icon and checks the row. It then opens the chat and confirms that the unread
 * count dropped to zero.
 */
package io.talvilia.client.module.session.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import io.talvilia.client.AppRun;
import io.talvilia.client.R;
import io.talvilia.client.module.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    static MsgService im() {
        return NIMClient.getService(MsgService.class);
    }

    /**
     * Polls because the fragment is added after the activity starts. Only the first fragment is
     * taken, and a wrong type makes the cast throw ClassCastException.
     */
    static <T> T fragment(Activity container, Class<T> type) throws Exception {
        final FragmentActivity activity = (FragmentActivity) container;
        AppRun.waitUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        return type.cast(activity.getSupportFragmentManager().getFragments().get(0));
    }

    @Test
    public void theRecentChatsListShowsEachPeerAndOpensTheChat() throws Exception {
        AppRun run = new AppRun();
        final MainActivity home = run.signInToHome();
        im().receive("acc_u2", MsgTypeEnum.text, "Lunch at noon?", null);
        im().receive("acc_u2", MsgTypeEnum.text, "At the terrace", null);
        // The prompt badge on home turns visible once unread messages arrive, so the list is
        // opened only after both messages are stored.
        AppRun.waitUntil(() -> home.findViewById(R.id.prompt_message).getVisibility() == View.VISIBLE);

        home.findViewById(R.id.title_right_img_icon).performClick();
        Activity container = AppRun.next(home);
        final ChatUserListFragment list = fragment(container, ChatUserListFragment.class);
        final RecyclerView rows = (RecyclerView) container.findViewById(R.id.user_chat);
        // There is one row per peer: two messages from the same account give a single row that
        // shows the latest text and an unread count of 2.
        AppRun.waitUntil(() -> rows.getChildCount() == 1 && "Mei Chen".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.text_name)).getText()));
        View row = rows.getChildAt(0);
        assertEquals("At the terrace", ((TextView) row.findViewById(R.id.text_content)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.unread_number_tip)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.text_time)).getText().length() > 0);

        row.performClick();
        Activity chat = AppRun.next(container);
        SessionFragment session = fragment(chat, SessionFragment.class);
        assertEquals("acc_u2", session.userAccount);
        // Opening the chat marks the peer's messages read, so the first recent contact now reports
        // 0 unread.
        List<RecentContact> recents = unread();
        assertEquals(0, recents.get(0).getUnreadCount());
    }

    static List<RecentContact> unread() throws Exception {
        // The callback may run later, so its result is parked in an array that the wait can poll.
        final List<?>[] result = new List<?>[1];
        im().queryRecentContacts().setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable e) {
                result[0] = recents;
            }
        });
        AppRun.waitUntil(() -> result[0] != null);
        @SuppressWarnings("unchecked") List<RecentContact> recents = (List<RecentContact>) result[0];
        return recents;
    }
}
