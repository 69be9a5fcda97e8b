/*
 * These Robolectric tests cover the member's own page, the editing of their profile, and members'
 * personal pages. Each test opens screens with real clicks and launcher calls. Where one screen
 * answers another, the test hands the result back itself with answer, innermost screen first. The
 * tests check the shown text and the user and post rows in AppRun's server tables.
 */
package io.talvilia.client.module.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;

import io.talvilia.client.AppRun;
import io.talvilia.client.R;
import io.talvilia.client.module.main.activity.MainActivity;
import io.talvilia.client.module.session.fragment.ConversationTest;
import io.talvilia.client.session.ActivityLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyTest {
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a row and returns the class or fragment of the screen it opens. */
    static String opens(Activity screen, int row) throws Exception {
        // Idling the main looper first lets queued work finish, so the click reaches a ready row.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(row).performClick();
        Intent started = AppRun.nextIntent(screen);
        // Fragment screens name their fragment under FRAGMENT_CLASS_NAME, and others fall back to
        // the component class. The regex keeps what follows the last dot, so "x.y.MyInfoActivity"
        // becomes "MyInfoActivity".
        String fragment = started.getStringExtra("FRAGMENT_CLASS_NAME");
        return (fragment != null ? fragment : started.getComponent().getClassName()).replaceAll(".*\\.", "");
    }

    /** Hands a screen's result back to the one that opened it for a result. */
    static void answer(Activity opener, Intent started, Activity screen) {
        // The original intent is passed so the opener's result matches its request, with the code
        // and data the finished screen set.
        shadowOf(opener).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void myPageShowsTheMemberAndItsRowsOpenTheirScreens() throws Exception {
        AppRun run = new AppRun();
        MainActivity home = run.signInToHome();
        // The nav_camera item opens the member's own page.
        home.onNavigationItemSelected(new RoboMenuItem(R.id.nav_camera));
        MyActivity my = (MyActivity) AppRun.next(home);
        assertEquals("Lin Wei", text(my, R.id.tv_name));
        assertEquals("Northwind", text(my, R.id.tv_compay_name));
        assertEquals("MyInfoActivity", opens(my, R.id.rl_my_info));
        assertEquals("MyIntegralActivity", opens(my, R.id.rl_my_integral));
        assertEquals("BuyIntegralActivity", opens(my, R.id.rl_buy_integral));
        assertEquals("ChangePasswordFragment", opens(my, R.id.rl_set));
        assertEquals("FeedbackFragment", opens(my, R.id.rl_feedback));
        assertEquals("AboutFragment", opens(my, R.id.rl_about));
    }

    @Test
    public void theProfilesAvatarSexBirthdayAndIntroductionAreSavedAndShownAgain() throws Exception {
        AppRun run = new AppRun();
        MainActivity home = run.signInToHome();
        ActivityLauncher.openMyInfo(home);
        MyInfoActivity info = (MyInfoActivity) AppRun.next(home);
        AppRun.waitUntil(() -> "Lin Wei".equals(text(info, R.id.tv_name)));
        assertEquals("Male", text(info, R.id.tv_sex));
        assertEquals("Northwind Design Studio", text(info, R.id.tv_compay_name));
        JsonObject me = run.server.find("users", "id", "u1");

        info.findViewById(R.id.rl_team_head).performClick();
        Intent menuIntent = AppRun.nextIntent(info);
        // AppRun.start builds the activity for the intent the row only recorded.
        Activity menu = AppRun.start(menuIntent);
        menu.findViewById(R.id.take_photo).performClick();
        Intent camera = AppRun.nextIntentWithAction(menu, MediaStore.ACTION_IMAGE_CAPTURE);
        // A picture is written at the camera's output path before RESULT_OK comes back with no
        // data, as a camera would.
        ConversationTest.picture(new File(((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(menu).receiveResult(camera, Activity.RESULT_OK, null);
        Activity crop = AppRun.next(menu);
        crop.findViewById(R.id.title_right_text).performClick();
        // The crop screen answers the menu before the menu answers the profile, since the menu
        // must hold the cropped image before it can pass it on.
        answer(menu, shadowOf(menu).peekNextStartedActivityForResult().intent, crop);
        answer(info, menuIntent, menu);
        AppRun.waitUntil(() -> me.has("avatar"));
        // The avatar URL minus the media prefix is the upload key, and that key must exist in the
        // uploads table.
        String key = me.get("avatar").getAsString().substring("https://media.example/".length());
        assertTrue(run.server.find("uploads", "key", key) != null);

        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.rl_sex).performClick();
        Intent sexIntent = AppRun.nextIntent(info);
        Activity sex = AppRun.start(sexIntent);
        // The male marker shows because the member's current sex is Male.
        assertEquals(View.VISIBLE, sex.findViewById(R.id.iv_male).getVisibility());
        sex.findViewById(R.id.rl_female).performClick();
        answer(info, sexIntent, sex);
        AppRun.waitUntil(() -> "Female".equals(text(info, R.id.tv_sex)));
        assertEquals("female", me.get("gender").getAsString());

        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.rl_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(1990, picker.getDatePicker().getYear());
        // DatePicker months count from 0, so 1 is February. 1992 is a leap year, so the 29th is
        // valid and shows as "1992-02-29".
        picker.updateDate(1992, 1, 29);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitUntil(() -> "1992-02-29".equals(text(info, R.id.tv_birthday)));
        assertEquals("1992-02-29", me.get("birthday").getAsString());

        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.tl_introduction).performClick();
        Intent inputIntent = AppRun.nextIntent(info);
        Activity input = AppRun.start(inputIntent);
        ((EditText) input.findViewById(R.id.et_content)).setText("Maps for the harbour");
        input.findViewById(R.id.title_right_text).performClick();
        answer(info, inputIntent, input);
        AppRun.waitUntil(() -> "Maps for the harbour".equals(text(info, R.id.tv_introduction_content)));
        assertEquals("Maps for the harbour", me.get("description").getAsString());
    }

    @Test
    public void aMembersPageShowsTheirProfileAndPostsAndMessagesThemButNotOneself() throws Exception {
        AppRun run = new AppRun();
        MainActivity home = run.signInToHome();
        ActivityLauncher.startPersonalHomePage(home, new Intent(), "u2");
        PersonalHomePageActivity page = (PersonalHomePageActivity) AppRun.next(home);
        // The wait covers both the name and the introduction, since they may be filled at
        // different times.
        AppRun.waitUntil(() -> "Mei Chen".equals(page.topLayout.getText().toString()) && "Draws maps and letters.".equals(text(page, R.id.introduction)));
        assertEquals("Northwind Design Studio", text(page, R.id.name));
        RecyclerView posts = (RecyclerView) page.findViewById(R.id.recycler_view);
        AppRun.waitUntil(() -> posts.getAdapter().getItemCount() == 1 && posts.findViewHolderForAdapterPosition(0) != null);
        // the signed-in member voted for this post already, so the tap takes the vote back
        posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.votes).performClick();
        // After the tap, u1 must be missing from the post's voter_ids on the server.
        AppRun.waitUntil(() -> !run.server.find("posts", "id", "p1").getAsJsonArray("voter_ids").toString().contains("u1"));

        assertEquals(View.VISIBLE, page.contactLayout.getVisibility());
        page.contactLayout.performClick();
        Intent chat = AppRun.nextIntent(page);
        assertTrue(chat.getStringExtra("FRAGMENT_CLASS_NAME").endsWith("SessionFragment"));
        assertEquals("acc_u2", chat.getBundleExtra("FRAGMENT_ARGUMENTS").getString("userName"));

        ActivityLauncher.startPersonalHomePage(home, new Intent(), "u1");
        PersonalHomePageActivity mine = (PersonalHomePageActivity) AppRun.next(home);
        AppRun.waitUntil(() -> "Lin Wei".equals(mine.topLayout.getText().toString()));
        // On one's own page, the message button is hidden.
        assertEquals(View.GONE, mine.contactLayout.getVisibility());

        // a member of no organization and no introduction
        ActivityLauncher.startPersonalHomePage(home, new Intent(), "u3");
        PersonalHomePageActivity zhou = (PersonalHomePageActivity) AppRun.next(home);
        // A member without an introduction gets its row hidden, and no organization leaves the
        // name blank.
        AppRun.waitUntil(() -> zhou.findViewById(R.id.rel_introduction).getVisibility() == View.GONE);
        assertEquals("", text(zhou, R.id.name));
        // back on Mei Chen's page, the message button still writes to her
        page.contactLayout.performClick();
        assertEquals("acc_u2", AppRun.nextIntent(page).getBundleExtra("FRAGMENT_ARGUMENTS").getString("userName"));
    }

    @Test
    public void onOnesOwnPageAPostIsDeletedAndTheEmptyListSaysSo() throws Exception {
        AppRun run = new AppRun();
        MainActivity home = run.signInToHome();
        ActivityLauncher.startPersonalHomePage(home, new Intent(), "u1");
        PersonalHomePageActivity mine = (PersonalHomePageActivity) AppRun.next(home);
        RecyclerView posts = (RecyclerView) mine.findViewById(R.id.recycler_view);
        AppRun.waitUntil(() -> posts.getAdapter().getItemCount() == 1 && posts.findViewHolderForAdapterPosition(0) != null);
        // The post's more button opens a popup whose delete removes it. The list then empties,
        // no_record shows, and p2 is gone from the server.
        posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.delete).performClick();
        AppRun.waitUntil(() -> mine.findViewById(R.id.no_record).getVisibility() == View.VISIBLE);
        assertTrue(run.server.find("posts", "id", "p2") == null);
    }
}
