/*
 * Robolectric tests for the community posts feed: category tabs with paging, voting, commenting
 * and replying, deleting, copying, publishing with pictures, searching, and opening a pushed post.
 * The helpers chain together. open signs in and taps the first home app to reach
 * PostsListActivity. tab polls the fragment manager for a category's PostsListFragment until it
 * holds the expected number of posts. row scrolls a post into view and waits for its bound holder.
 * Assertions read both the screen and the fake server's tables through post, so each action is
 * checked on both sides.
 */
package io.talvilia.client.module.posts.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;

import io.talvilia.client.AppRun;
import io.talvilia.client.R;
import io.talvilia.client.fragment.TaskTest;
import io.talvilia.client.module.main.activity.MainActivity;
import io.talvilia.client.module.posts.activity.PostsListActivity;
import io.talvilia.client.module.session.fragment.ConversationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PostsTest {
    /** The feed, opened by the community module, the first app on the home screen. */
    static PostsListActivity open(AppRun run) throws Exception {
        MainActivity home = run.signInToHome();
        GridView apps = (GridView) home.findViewById(R.id.member_apps);
        AppRun.waitUntil(() -> apps.getCount() > 0);
        // Position 0 of the member app grid is the community entry, which opens the feed.
        apps.performItemClick(null, 0, 0);
        return (PostsListActivity) AppRun.next(home);
    }

    static PostsListFragment tab(FragmentActivity feed, String category, int count) throws Exception {
        // A one-element array lets the lambda store the fragment it finds, because a lambda cannot
        // assign a local variable.
        final PostsListFragment[] found = new PostsListFragment[1];
        AppRun.waitUntil(() -> {
            // Fragments are searched again on every poll because the tab's fragment may not be
            // attached yet; the empty category string is the all-posts tab.
            for (Fragment f : feed.getSupportFragmentManager().getFragments()) {
                if (f instanceof PostsListFragment && category.equals(((PostsListFragment) f).category)) {
                    found[0] = (PostsListFragment) f;
                }
            }
            // Waiting on the post count as well as the fragment keeps the helper from returning a
            // tab whose first page is still loading.
            return found[0] != null && found[0].posts.size() == count;
        });
        return found[0];
    }

    /** The row of the post, scrolled into sight. */
    static View row(PostsListFragment list, String postId) throws Exception {
        // The adapter position comes from indexOf on the post that findPost returns; if the post
        // is not in the list, the position is -1 and the wait below never succeeds.
        int position = list.posts.indexOf(list.findPost(postId));
        list.recyclerView.scrollToPosition(position);
        final View[] row = new View[1];
        AppRun.waitUntil(() -> {
            // The holder is null until the scroll has laid out that position, so the wait keeps
            // polling rather than reading a view that does not exist yet.
            RecyclerView.ViewHolder holder = list.recyclerView.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null;
        });
        return row[0];
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static PopupWindow popup() {
        // Returns the most recently shown popup window, so it must be read right after the tap
        // that opens the popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static JsonObject post(AppRun run, String id) {
        // Looks up the post's row in the fake server by id; a deleted post gives null, which the
        // delete test relies on.
        return run.server.find("posts", "id", id);
    }

    @Test
    public void theFeedShowsTwoTabsTenAPageWithEachPostsAuthorImagesVotesAndComments() throws Exception {
        AppRun run = new AppRun();
        PostsListActivity feed = open(run);
        // The all tab holds three posts, newest first, so p3 leads.
        PostsListFragment all = tab(feed, "", 3);
        assertEquals("p3", all.posts.get(0).id);
        View demand = row(all, "p1");
        assertEquals("Mei Chen", text(demand, R.id.user_name));
        assertEquals("Northwind", text(demand, R.id.company_name));
        assertEquals("Looking for partners", text(demand, R.id.post_category));
        assertEquals("Looking for a front-end developer for a two-week job", text(demand, R.id.content));
        assertEquals(2, ((GridView) demand.findViewById(R.id.img_list)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) demand.findViewById(R.id.votes_list)).getChildCount());
        ListView comments = (ListView) demand.findViewById(R.id.comments_list);
        assertEquals(2, comments.getAdapter().getCount());
        // Row 1 of the comment list is a reply, rendered as the replier, a fixed marker, the
        // replied-to member and then the text.
        TextView reply = (TextView) comments.getAdapter().getView(1, null, comments).findViewById(R.id.comments);
        assertEquals("Mei Chen回复Lin Wei: Thanks!", reply.getText().toString());

        ((ViewGroup) feed.findViewById(R.id.indicator)).getChildAt(1).performClick();
        PostsListFragment needs = tab(feed, "demand", 1);
        assertEquals("p1", needs.posts.get(0).id);

        // eleven more posts: a pull down shows the first ten, the list's end the rest
        for (int i = 0; i < 11; i++) {
            // Each new post copies p2's JSON by parsing its text, which gives an independent
            // object. Each copy gets a fresh id and a created_at minute from 10 to 20, so n10 is
            // the newest.
            JsonObject more = new com.google.gson.JsonParser().parse(post(run, "p2").toString()).getAsJsonObject();
            more.addProperty("id", "n" + i);
            more.addProperty("created_at", "2026-12-13 10:" + (10 + i) + ":00 +0800");
            run.server.table("posts").add(more);
        }
        // With 14 posts on the server, a refresh loads a page of 10 headed by n10. Scrolling to
        // the end, waiting until no further scroll is possible and reporting idle then fetches the
        // remaining 4, making 14.
        all.recyclerView.refresh();
        AppRun.waitUntil(() -> all.posts.size() == 10 && "n10".equals(all.posts.get(0).id));
        all.recyclerView.scrollToPosition(9);
        AppRun.waitUntil(() -> !all.recyclerView.canScrollVertically(1));
        all.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppRun.waitUntil(() -> all.posts.size() == 14);
    }

    @Test
    public void aVoteIsTakenBackAndCountsOncePerMember() throws Exception {
        AppRun run = new AppRun();
        PostsListFragment all = tab(open(run), "", 3);
        // Voting on p2 records u1 as a voter on the server, and locally it sets is_voted and shows
        // a count of 1.
        row(all, "p2").findViewById(R.id.votes).performClick();
        AppRun.waitUntil(() -> all.findPost("p2").is_voted && "1".equals(text(row(all, "p2"), R.id.votes_count)));
        assertEquals("[\"u1\"]", post(run, "p2").get("voter_ids").toString());
        // a second vote from a stale screen is refused: the member still counts once
        all.findPost("p2").is_voted = false;
        all.updateAdapter();
        row(all, "p2").findViewById(R.id.votes).performClick();
        AppRun.waitUntil(() -> AppRun.toast() != null && AppRun.toast().contains("voted"));
        assertEquals(1, post(run, "p2").getAsJsonArray("voter_ids").size());

        // p1 already counts u1's vote, so tapping it takes the vote back: the local flag clears
        // and only u3 stays among the server's voters.
        row(all, "p1").findViewById(R.id.votes).performClick();
        AppRun.waitUntil(() -> !all.findPost("p1").is_voted && all.findPost("p1").votes.size() == 1);
        assertEquals("[\"u3\"]", post(run, "p1").get("voter_ids").toString());
    }

    @Test
    public void aCommentAndAReplyToAnotherMembersCommentAreAdded() throws Exception {
        AppRun run = new AppRun();
        PostsListFragment all = tab(open(run), "", 3);
        row(all, "p2").findViewById(R.id.comments).performClick();
        // The comment tap opens a popup with an edit field and a send button; the new comment is
        // appended as the second one on the server.
        PopupWindow write = popup();
        ((EditText) write.getContentView().findViewById(R.id.edit_text)).setText("Bring the cups");
        write.getContentView().findViewById(R.id.send).performClick();
        AppRun.waitUntil(() -> all.findPost("p2").comments.size() == 2);
        assertEquals("Bring the cups", post(run, "p2").getAsJsonArray("comments").get(1).getAsJsonObject().get("content").getAsString());

        // Mei Chen's comment: a tap replies to it
        ListView comments = (ListView) row(all, "p2").findViewById(R.id.comments_list);
        // Tapping another member's comment opens the same popup in reply mode, labelled with that
        // member's name. The reply is stored with post_comment_id set to pc3.
        comments.getAdapter().getView(0, null, comments).performClick();
        PopupWindow reply = popup();
        assertEquals("回复Mei Chen", text(reply.getContentView(), R.id.reply_text));
        ((EditText) reply.getContentView().findViewById(R.id.edit_text)).setText("See you there");
        reply.getContentView().findViewById(R.id.send).performClick();
        AppRun.waitUntil(() -> all.findPost("p2").comments.size() == 3);
        JsonObject made = post(run, "p2").getAsJsonArray("comments").get(2).getAsJsonObject();
        assertEquals("pc3", made.get("post_comment_id").getAsString());
    }

    @Test
    public void ownPostsAndCommentsAreDeletedAnotherMembersPostOpensAChat() throws Exception {
        AppRun run = new AppRun();
        PostsListFragment all = tab(open(run), "", 3);
        ListView comments = (ListView) row(all, "p1").findViewById(R.id.comments_list);
        // The first comment on p1 is the member's own, so its popup offers delete, which leaves
        // one comment both locally and on the server.
        comments.getAdapter().getView(0, null, comments).performClick();
        popup().getContentView().findViewById(R.id.delete).performClick();
        AppRun.waitUntil(() -> all.findPost("p1").comments.size() == 1);
        assertEquals(1, post(run, "p1").getAsJsonArray("comments").size());

        // On the member's own post p2, the delete button in the more popup removes the post
        // locally and on the server.
        row(all, "p2").findViewById(R.id.more).performClick();
        popup().getContentView().findViewById(R.id.delete).performClick();
        AppRun.waitUntil(() -> all.findPost("p2") == null);
        assertNull(post(run, "p2"));

        // On another member's post p1, the same popup button instead starts a chat with the
        // author's IM account, and the post stays.
        row(all, "p1").findViewById(R.id.more).performClick();
        popup().getContentView().findViewById(R.id.delete).performClick();
        Intent chat = AppRun.nextIntent(all.getActivity());
        assertEquals("acc_u2", chat.getBundleExtra("FRAGMENT_ARGUMENTS").getString("userName"));
        assertTrue(post(run, "p1") != null);
    }

    @Test
    public void aLongPressCopiesThePostAndAnImageOpensTheViewer() throws Exception {
        AppRun run = new AppRun();
        PostsListFragment all = tab(open(run), "", 3);
        View row = row(all, "p3");
        // A long press on the content offers copy, which puts the whole text on the clipboard and
        // shows a toast.
        row.findViewById(R.id.content).performLongClick();
        popup().getContentView().findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("The new bike racks are in the courtyard", clipboard.getText().toString());
        assertEquals("Copied", AppRun.toast());

        // Tapping the image opens the viewer with the image URLs in the fragment arguments.
        row.findViewById(R.id.img).performClick();
        Intent viewer = AppRun.nextIntent(all.getActivity());
        assertEquals("https://media-cdn.example/POSTu3-racks", viewer.getBundleExtra("FRAGMENT_ARGUMENTS").getStringArrayList("image_urls").get(0));
    }

    @Test
    public void aPostWithPicturesIsPublishedAndAnEmptyOneRefused() throws Exception {
        AppRun run = new AppRun();
        PostsListActivity feed = open(run);
        tab(feed, "", 3);
        feed.findViewById(R.id.release).performClick();
        Activity screen = AppRun.next(feed);
        // The release button opens the publish screen, whose first fragment is the
        // PublishPostFragment.
        PublishPostFragment publish = (PublishPostFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        // Applying with no text is refused with a toast.
        screen.findViewById(R.id.apply_button).performClick();
        assertEquals("Please write something", AppRun.toast());

        // The picker's provider here is TaskTest.Gallery. It is filled with three 8x8 PNG files
        // written by ConversationTest.picture and registered under the media authority so that the
        // picker reads them.
        TaskTest.Gallery.pictures.clear();
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            TaskTest.Gallery.pictures.add(ConversationTest.picture(new File(screen.getCacheDir(), "dcim/" + name)).getPath());
        }
        org.robolectric.Robolectric.setupContentProvider(TaskTest.Gallery.class, "media");
        // Position 0 of the empty image grid sends a pick intent, and the picker activity is
        // started from it by hand.
        publish.imgList.performItemClick(null, 0, 0);
        Intent pick = AppRun.nextIntent(screen);
        Activity picker = AppRun.start(pick);
        GridView grid = (GridView) picker.findViewById(R.id.grid);
        // The picker grid has four cells once the three pictures load, and cells 1 to 3 are
        // selected.
        AppRun.waitUntil(() -> grid.getAdapter().getCount() == 4 && grid.getChildCount() == 4);
        for (int i = 1; i <= 3; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
        }
        picker.findViewById(R.id.title_right_text).performClick();
        // The picker was started outside the publish screen, so its result intent is fed straight
        // to onActivityResult with request code 2.
        publish.onActivityResult(2, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // three pictures and the add tile
        assertEquals(4, publish.imgList.getAdapter().getCount());
        // Tapping position 0 now opens a preview whose delete button removes that picture, leaving
        // two pictures plus the add tile.
        publish.imgList.performItemClick(null, 0, 0);
        Activity preview = AppRun.next(screen);
        AppRun.waitUntil(() -> preview.findViewById(R.id.title_delete) != null);
        preview.findViewById(R.id.title_delete).performClick();
        assertEquals(3, publish.imgList.getAdapter().getCount());

        // the emoji button opens the picker and stays; a picked emoji lands in the text
        publish.emotion.performClick();
        assertTrue(publish.emoticonPickerView.isShown() && publish.emotion.isShown());
        View emoji = publish.emoticonPickerView.getChildAt(0);
        emoji.performClick();
        assertEquals(emoji.getContentDescription().toString(), publish.content.getText().toString());
        publish.content.setText("Desk lamps to give away");
        publish.demand.setChecked(true);
        // a bound button takes the next click after the frame
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(R.id.apply_button).performClick();
        AppRun.waitUntil(() -> screen.isFinishing());
        // Publishing leaves two uploads, one per remaining picture. Each image URL in the stored
        // post, with its prefix removed, is a key found in the uploads table.
        assertEquals(2, run.server.table("uploads").size());
        JsonObject made = run.server.table("posts").get(run.server.table("posts").size() - 1).getAsJsonObject();
        assertEquals("Desk lamps to give away", made.get("content").getAsString());
        assertEquals("demand", made.get("category").getAsString());
        assertEquals(2, made.getAsJsonArray("images").size());
        for (JsonElement image : made.getAsJsonArray("images")) {
            String key = image.getAsString().substring("https://media.example/".length());
            assertTrue(run.server.find("uploads", "key", key) != null);
        }
    }

    @Test
    public void aSearchShowsTheFoundCountAndARowOpensTheDetail() throws Exception {
        AppRun run = new AppRun();
        PostsListActivity feed = open(run);
        feed.findViewById(R.id.search).performClick();
        Activity screen = AppRun.next(feed);
        SearchPostsFragment search = (SearchPostsFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        search.info.setText("bike");
        // Enter in the search field starts the query. The result count text and a single row
        // follow, and tapping the row opens the detail with posts_id p3.
        search.info.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppRun.waitUntil(() -> search.posts.size() == 1);
        assertEquals("Found 1 posts", search.results.getText().toString());
        AppRun.waitUntil(() -> search.recyclerView.findViewHolderForAdapterPosition(0) != null);
        search.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("p3", AppRun.nextIntent(screen).getStringExtra("posts_id"));
    }

    @Test
    public void aPushedPostsDetailVotesCommentsAndDeletesAComment() throws Exception {
        AppRun run = new AppRun();
        run.signInToHome();
        Bundle push = new Bundle();
        // A push bundle with is_jump, type posts and a posts_id makes MainActivity open that
        // post's detail.
        push.putBoolean("is_jump", true);
        push.putString("type", "posts");
        push.putString("posts_id", "p2");
        MainActivity home = (MainActivity) AppRun.start(new Intent().setClassName("io.talvilia.client", MainActivity.class.getName()).putExtra("bundle", push));
        Activity detail = AppRun.next(home);
        AppRun.waitUntil(() -> "Coffee tasting in the lounge on Friday".equals(text(detail.getWindow().getDecorView(), R.id.content)));
        // The detail starts at one comment. The vote raises the votes count to 1, the new comment
        // raises comments to 2, and deleting the second comment brings it back to 1.
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.comments_count));

        detail.findViewById(R.id.votes).performClick();
        AppRun.waitUntil(() -> post(run, "p2").getAsJsonArray("voter_ids").size() == 1);
        AppRun.waitUntil(() -> "1".equals(text(detail.getWindow().getDecorView(), R.id.votes_count)));

        detail.findViewById(R.id.comments).performClick();
        ((EditText) popup().getContentView().findViewById(R.id.edit_text)).setText("Bring the cups");
        popup().getContentView().findViewById(R.id.send).performClick();
        AppRun.waitUntil(() -> "2".equals(text(detail.getWindow().getDecorView(), R.id.comments_count)));

        ListView comments = (ListView) detail.findViewById(R.id.comments_list);
        comments.getAdapter().getView(1, null, comments).performClick();
        popup().getContentView().findViewById(R.id.delete).performClick();
        AppRun.waitUntil(() -> "1".equals(text(detail.getWindow().getDecorView(), R.id.comments_count)));
        assertEquals(1, post(run, "p2").getAsJsonArray("comments").size());
    }
}
