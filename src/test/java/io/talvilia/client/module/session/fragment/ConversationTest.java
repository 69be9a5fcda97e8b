/*
 * Robolectric tests for the one-to-one chat screen, SessionFragment. They cover paging history,
 * live delivery, text with emoji and links, failed sends and resends, voice recording and
 * playback, pictures from the gallery and the camera, and share cards. openChat launches the
 * fragment for peer acc_u2 from home and gives the input field focus. lastRow waits until the list
 * shows its final message. history pulls the stored conversation from the IM service, so each send
 * is checked in the SDK's store as well as on screen. Gallery is a content provider registered
 * under the media authority that answers every query with one picture row.
 */
package io.talvilia.client.module.session.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import io.talvilia.client.AppRun;
import io.talvilia.client.R;
import io.talvilia.client.module.main.activity.MainActivity;
import io.talvilia.client.session.ActivityLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    /** Opens u1's conversation with u2's IM account from the home screen. */
    static SessionFragment openChat(MainActivity home) throws Exception {
        Bundle args = new Bundle();
        args.putString("userName", "acc_u2");
        args.putString("name", "Mei Chen");
        // ActivityLauncher starts a host activity for the fragment class with the bundle as its
        // arguments; userName is the peer's IM account and name is its display name.
        ActivityLauncher.startFragment(home, SessionFragment.class.getName(), args);
        final SessionFragment chat = ChatTest.fragment(AppRun.next(home), SessionFragment.class);
        // The message list and the view are both created asynchronously, so the helper waits for
        // both before callers touch them.
        AppRun.waitUntil(() -> chat.messages != null && chat.getView() != null);
        // the person taps the input field first
        chat.content.requestFocus();
        // Setting the shadow's current focus as well makes the activity report the input field as
        // its focused view.
        shadowOf(chat.getActivity()).setCurrentFocus(chat.content);
        return chat;
    }

    static View lastRow(final SessionFragment chat) throws Exception {
        // Waits until the last visible position is the last message, so the returned child is the
        // newest message's row rather than an older one.
        AppRun.waitUntil(() -> chat.session_message.getChildCount() > 0
                && chat.session_message.getLastVisiblePosition() == chat.messages.size() - 1);
        return chat.session_message.getChildAt(chat.session_message.getChildCount() - 1);
    }

    static List<IMMessage> history() throws Exception {
        final Object[] found = new Object[1];
        // An empty P2P message for acc_u2 with time 0 anchors the pull, which fetches up to 100
        // messages of the conversation.
        ChatTest.im().pullMessageHistory(MessageBuilder.createEmptyMessage("acc_u2", SessionTypeEnum.P2P, 0), 100, false)
                .setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable e) {
                        found[0] = result;
                    }
                });
        AppRun.waitUntil(() -> found[0] != null);
        @SuppressWarnings("unchecked") List<IMMessage> list = (List<IMMessage>) found[0];
        return list;
    }

    @Test
    public void aConversationReadsPageByPageAndGetsNewMessagesLive() throws Exception {
        MainActivity home = new AppRun().signInToHome();
        // 25 received messages with a first page of 20 give m6 to m25 on opening.
        for (int i = 1; i <= 25; i++) {
            ChatTest.im().receive("acc_u2", MsgTypeEnum.text, "m" + i, null);
        }
        final SessionFragment chat = openChat(home);
        AppRun.waitUntil(() -> chat.messages.size() == 20);
        assertEquals("m6", chat.messages.get(0).getContent());
        assertEquals("m25", chat.messages.get(19).getContent());

        // Selecting position 0, waiting until the top row is visible and lastClickedIndex is 0,
        // and then dispatching a touch-up loads the earlier page, which adds m1 to m5 for 25 in
        // all.
        chat.session_message.setSelection(0);
        AppRun.waitUntil(() -> chat.session_message.getFirstVisiblePosition() == 0 && chat.lastClickedIndex == 0);
        chat.session_message.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        AppRun.waitUntil(() -> chat.messages.size() == 25);
        assertEquals("m1", chat.messages.get(0).getContent());

        // A message received while the chat is open is appended live as the 26th and shows in the
        // last row.
        ChatTest.im().receive("acc_u2", MsgTypeEnum.text, "m26", null);
        AppRun.waitUntil(() -> chat.messages.size() == 26);
        assertEquals("m26", ((TextView) lastRow(chat).findViewById(R.id.user_content)).getText().toString());
    }

    @Test
    public void textWithEmojiIsSentCopiedAndItsLinkOpens() throws Exception {
        final SessionFragment chat = openChat(new AppRun().signInToHome());
        // The emoji button shows the picker. Its first emoji is inserted as the [smile] tag, and
        // the text is then sent with the appended link.
        chat.getView().findViewById(R.id.emoji).performClick();
        View picker = chat.getView().findViewById(R.id.emoticon_picker_view);
        assertEquals(View.VISIBLE, picker.getVisibility());
        ((android.view.ViewGroup) picker).getChildAt(0).performClick();
        chat.content.append(" see https://workspace.example/menu");
        chat.content.requestFocus();
        chat.send.performClick();
        AppRun.waitUntil(() -> history().size() == 1);
        assertEquals("[smile] see https://workspace.example/menu", history().get(0).getContent());

        TextView bubble = (TextView) lastRow(chat).findViewById(R.id.user_content_my);
        // In the sent bubble the tag is drawn as one ImageSpan, and the link becomes a
        // ClickableSpan whose click starts an intent carrying the URL in its url extra.
        Spanned text = (Spanned) bubble.getText();
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
        // A long press copies the raw text, tag and link included, and shows a toast.
        bubble.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("[smile] see https://workspace.example/menu", clipboard.getText().toString());
        assertEquals("Copied", AppRun.toast());
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(bubble);
        assertEquals("https://workspace.example/menu", AppRun.nextIntent(chat.getActivity()).getStringExtra("url"));
    }

    @Test
    public void aFailedSendShowsItsMarkAndATapSendsItAgain() throws Exception {
        final SessionFragment chat = openChat(new AppRun().signInToHome());
        // With the service offline the send fails: the row shows its failure mark and nothing is
        // stored. Back online, a tap on the row sends the same text again.
        MsgService.setOnline(false);
        chat.content.setText("Are you there?");
        chat.content.requestFocus();
        chat.send.performClick();
        final View row = lastRow(chat);
        AppRun.waitUntil(() -> row.findViewById(R.id.message_item_audio_unread_indicator_my).getVisibility() == View.VISIBLE);
        assertEquals(0, history().size());
        MsgService.setOnline(true);
        row.findViewById(R.id.relative_1).performClick();
        AppRun.waitUntil(() -> history().size() == 1);
        assertEquals("Are you there?", history().get(0).getContent());
    }

    @Test
    public void aVoiceMessageIsRecordedByHoldingAndOneReceivedPlays() throws Exception {
        // Recording needs RECORD_AUDIO granted, and the speak button must be laid out with a width
        // so that the touch point lands inside it.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        final SessionFragment chat = openChat(new AppRun().signInToHome());
        chat.getView().findViewById(R.id.icon_audio).performClick();
        View speak = chat.btn_speak;
        assertEquals(View.VISIBLE, speak.getVisibility());
        AppRun.waitUntil(() -> chat.btn_speak.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        int[] at = new int[2];
        speak.getLocationOnScreen(at);
        float x = at[0] + 5, y = at[1] + 5;
        // A down event, three seconds of main looper time, and an up event at the same point send
        // an audio message of at least 3000 ms.
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals("Release to send", chat.btn_speak.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        speak.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        AppRun.waitUntil(() -> history().size() == 1);
        assertEquals(MsgTypeEnum.audio, history().get(0).getMsgType());
        assertTrue(((AudioAttachment) history().get(0).getAttachment()).getDuration() >= 3000);

        // held and slid up off the button: cancelled, nothing sent
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moving 200 pixels up while holding switches the tip to the cancel text, and releasing
        // there sends nothing, so history stays at one message.
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        assertEquals("Release to cancel", ((TextView) chat.getView().findViewById(R.id.timer_tip)).getText().toString());
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y - 200, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(1, history().size());

        File clip = new File(chat.getActivity().getCacheDir(), "clip.aac");
        try (FileWriter out = new FileWriter(clip)) {
            out.write("2000");
        }
        // The attachment's duration of 2000 ms shows as 2 seconds on the received bubble.
        final IMMessage voice = ChatTest.im().receive("acc_u2", MsgTypeEnum.audio, null, new AudioAttachment(clip, 2000));
        final View row = lastRow(chat);
        AppRun.waitUntil(() -> chat.messages.contains(voice));
        final View bubble = lastRow(chat).findViewById(R.id.user_item_audio_container);
        assertEquals("2\"", ((TextView) lastRow(chat).findViewById(R.id.user_item_audio_duration)).getText().toString());
        // Tapping the bubble marks the message read and plays it through sessionCache until
        // playback ends.
        bubble.performClick();
        AppRun.waitUntil(() -> voice.getStatus() == MsgStatusEnum.read && chat.sessionCache.isPlaying());
        AppRun.waitUntil(() -> !chat.sessionCache.isPlaying());
    }

    /** The device's media store, holding one picture. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Path of the one picture that every query returns; it must be set before the provider is
         * registered.
         */
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
            // Every query, whatever its selection, returns a single row with the picture's path, a
            // file name, date_added 1 and _id 1.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_data", "_display_name", "date_added", "_id"});
            cursor.addRow(new Object[]{picture, "harbour.jpg", 1, 1});
            return cursor;
        }

        /** Scanning a new file, as the system does for a camera's output. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Returns a fixed media content URI under EXTRA_STREAM, whatever method is called.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, android.net.Uri.parse("content://media/external/images/media/2"));
            return out;
        }

        public String getType(android.net.Uri uri) {
            return "image/jpeg";
        }

        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Creates parent directories, then writes an 8x8 PNG so that pickers and uploads get a
     * decodable image; the file's extension does not change the format.
     */
    public static File picture(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static View action(SessionFragment chat, String title) throws Exception {
        final View[] found = new View[1];
        // Polls the action pager under the plus panel, because its pages fill after the panel
        // opens; the first view whose text equals the title is returned.
        AppRun.waitUntil(() -> (found[0] = find(chat.getView().findViewById(R.id.viewPager), title)) != null);
        return found[0];
    }

    /**
     * Depth-first search: a TextView with exactly this text matches, otherwise children are
     * searched in order, and null means nothing matched.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void picturesGoFromTheGalleryAndTheCameraAndOpenFullScreen() throws Exception {
        final SessionFragment chat = openChat(new AppRun().signInToHome());
        // The picture is written and the provider registered before the gallery action, so the
        // picker finds the row when it queries the media authority.
        Gallery.picture = picture(new File(chat.getActivity().getCacheDir(), "dcim/harbour.jpg")).getPath();
        org.robolectric.Robolectric.setupContentProvider(Gallery.class, "media");
        chat.getView().findViewById(R.id.plus).performClick();
        action(chat, "Gallery").performClick();
        Intent pick = AppRun.nextIntent(chat.getActivity());
        final Activity picker = AppRun.start(pick);
        final android.widget.GridView grid = (android.widget.GridView) picker.findViewById(R.id.grid);
        AppRun.waitUntil(() -> grid.getAdapter().getCount() == 1 && grid.getChildCount() == 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        // The picker was started by hand, so its result code and intent are passed back to the
        // chat activity explicitly.
        shadowOf(chat.getActivity()).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.waitUntil(() -> history().size() == 1);
        assertEquals(MsgTypeEnum.image, history().get(0).getMsgType());

        action(chat, "Camera").performClick();
        Intent camera = AppRun.nextIntentWithAction(chat.getActivity(), android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // Writing the file that CameraPluginModule points to before the OK result gives the camera
        // path a picture to send.
        picture(io.talvilia.client.yunxin.plugin.CameraPluginModule.photoFile);
        shadowOf(chat.getActivity()).receiveResult(camera, Activity.RESULT_OK, null);
        AppRun.waitUntil(() -> history().size() == 2);

        final View row = lastRow(chat);
        // The image row's click listener is set asynchronously, so the test waits for it before
        // tapping.
        AppRun.waitUntil(() -> row.findViewById(R.id.user_img_my).hasOnClickListeners());
        row.findViewById(R.id.user_img_my).performClick();
        Intent viewer = AppRun.nextIntent(chat.getActivity());
        assertEquals(io.talvilia.client.fragment.ImageListFragment.class.getName(), viewer.getStringExtra("FRAGMENT_CLASS_NAME"));
        String shown = viewer.getBundleExtra("FRAGMENT_ARGUMENTS").getStringArrayList("image_urls").get(0);
        // The viewer shows the first sent image's attachment URL, and the full-screen pager holds
        // exactly one page.
        assertEquals(((com.netease.nimlib.sdk.msg.attachment.ImageAttachment) history().get(0).getAttachment()).getUrl(), shown);
        final Activity full = AppRun.start(viewer);
        AppRun.waitUntil(() -> full.findViewById(R.id.pager) != null
                && ((android.support.v4.view.ViewPager) full.findViewById(R.id.pager)).getAdapter().getCount() == 1);
    }

    @Test
    public void aCardOpensWhatItNames() throws Exception {
        final SessionFragment chat = openChat(new AppRun().signInToHome());
        // A custom message of type share carries a title, subtitle, content and url. A repair url
        // is shown under the Repair classification and opens TaskDetailFragment with the id t1
        // taken from it.
        ChatTest.im().receiveCustom("acc_u2", "{\"type\":\"share\",\"data\":{\"title\":\"Leaking tap\",\"subtitle\":\"Fixed\","
                + "\"content\":\"Kitchen, 2nd floor\",\"url\":\"talvilia://server/repair/t1\"}}");
        final View row = lastRow(chat);
        AppRun.waitUntil(() -> "Leaking tap".contentEquals(((TextView) lastRow(chat).findViewById(R.id.remind_title)).getText()));
        View card = lastRow(chat);
        assertEquals("Repair", ((TextView) card.findViewById(R.id.remind_classification)).getText().toString());
        card.findViewById(R.id.remind_class).performClick();
        Intent task = AppRun.nextIntent(chat.getActivity());
        assertEquals("io.talvilia.client.fragment.TaskDetailFragment", task.getStringExtra("FRAGMENT_CLASS_NAME"));
        assertEquals("t1", task.getBundleExtra("FRAGMENT_ARGUMENTS").getString("TAG_TASK_MODEL"));
    }
}
