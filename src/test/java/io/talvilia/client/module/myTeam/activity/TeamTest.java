/*
 * Robolectric tests drive the team screens of a signed-in app against the fake server that AppRun
 * holds. They cover the team chat list, the company profile and its edit flow, the space's
 * organization list and detail, the tag picker's limit, and a detail screen closed before its
 * request returns. Screens opened for a result are chained by hand: the opener's peeked intent is
 * started as its own activity and driven, then its result code and intent go back to the opener
 * through receiveResult. The next started intent is then popped, so that the following peek sees
 * the next request.
 */
package io.talvilia.client.module.myTeam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

import io.talvilia.client.AppRun;
import io.talvilia.client.R;
import io.talvilia.client.api.ApiClient;
import io.talvilia.client.module.main.activity.MainActivity;
import io.talvilia.client.module.session.fragment.ConversationTest;
import io.talvilia.client.session.ActivityLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    /**
     * Casts the found view to TextView, so an id of any other kind of view throws
     * ClassCastException.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen a result-bound screen opens, run to its result, which goes back to the opener. */
    static void answer(Activity opener, Activity screen) {
        // Peeking does not remove the intent, so it must still be the one that started screen;
        // receiveResult matches this intent to find the request it answers.
        Intent started = shadowOf(opener).peekNextStartedActivityForResult().intent;
        shadowOf(opener).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** A row of the edit screen opens the text input, which saves the given text back to it. */
    static void type(Activity edit, int row, String content) throws Exception {
        edit.findViewById(row).performClick();
        // The intent the row click started is launched as the input screen.
        Activity input = AppRun.start(shadowOf(edit).peekNextStartedActivityForResult().intent);
        ((TextView) input.findViewById(R.id.et_content)).setText(content);
        input.findViewById(R.id.title_right_text).performClick();
        answer(edit, input);
        // Pops the intent that was only peeked, so the next row's peek returns its own request and
        // not this one.
        shadowOf(edit).getNextStartedActivity();
    }

    /**
     * Signs in, opens My Team through ActivityLauncher and returns the screen once the company is
     * loaded and its name is bound.
     */
    static MyTeamActivity company(AppRun run) throws Exception {
        MainActivity home = run.signInToHome();
        ActivityLauncher.openMyTeam(home);
        MyTeamActivity team = (MyTeamActivity) AppRun.next(home);
        // Both conditions are needed, because the later asserts read fields that are filled from
        // the loaded company.
        AppRun.waitUntil(() -> team.company != null && "Northwind".equals(team.teamName.getText().toString()));
        return team;
    }

    @Test
    public void myTeamListsSupportThenTheMembersARowChatsAnAvatarOpensTheirPage() throws Exception {
        AppRun run = new AppRun();
        MainActivity home = run.signInToHome();
        // The drawer's team item opens the team chat list.
        home.onNavigationItemSelected(new RoboMenuItem(R.id.nav_team));
        Activity team = AppRun.next(home);
        RecyclerView list = (RecyclerView) team.findViewById(R.id.user_chat);
        // Three rows are expected, support first and then two members;
        // findViewHolderForAdapterPosition gives null until a row is bound, so the wait also
        // covers row 2.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Talvilia support", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_name)).getText().toString());
        View mei = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Mei Chen", ((TextView) mei.findViewById(R.id.text_name)).getText().toString());
        mei.performClick();
        // A row click starts a chat whose fragment arguments carry the member's account name.
        assertEquals("acc_u2", AppRun.nextIntent(team).getBundleExtra("FRAGMENT_ARGUMENTS").getString("userName"));
        // The avatar inside the same row opens the member's home page instead of a chat.
        mei.findViewById(R.id.imageView3).performClick();
        assertTrue(AppRun.nextIntent(team).getComponent().getClassName().endsWith("PersonalHomePageActivity"));
    }

    @Test
    public void theCompanysProfileShowsItsFieldsAndEmployeesWhoOpenAChat() throws Exception {
        AppRun run = new AppRun();
        MyTeamActivity team = company(run);
        assertEquals("Northwind Design Studio", team.fullName.getText().toString());
        assertEquals("Brands, books and signs.", team.introduction.getText().toString());
        assertEquals("A small design studio.", team.description.getText().toString());
        assertEquals("Design", team.industryText.getText().toString());
        // The profile's two tags become two child views of the tag layout.
        assertEquals(2, team.tagLayout.getChildCount());
        ListView employees = (ListView) team.findViewById(R.id.lv_my_team);
        // the profile header, then Lin Wei and Mei Chen
        assertEquals(3, employees.getAdapter().getCount());
        // Position 2 is Mei Chen, because position 0 is the profile header.
        employees.performItemClick(null, 2, 2);
        assertEquals("acc_u2", AppRun.nextIntent(team).getBundleExtra("FRAGMENT_ARGUMENTS").getString("userName"));
    }

    @Test
    public void anEditOfNameIndustryTagsAndLogoIsSavedAndShown() throws Exception {
        AppRun run = new AppRun();
        MyTeamActivity team = company(run);
        // The title's right text opens the edit screen; its intent is kept so that the edit result
        // can be delivered to this screen at the end.
        team.findViewById(R.id.title_right_text).performClick();
        Intent editIntent = AppRun.nextIntent(team);
        MyTeamEditActivity edit = (MyTeamEditActivity) AppRun.start(editIntent);
        assertEquals("Brands, books and signs.", text(edit, R.id.tv_introduction));
        assertEquals("A small design studio.", text(edit, R.id.tv_detail));

        type(edit, R.id.rl_team_name, "Northwind Studio");
        assertEquals("Northwind Studio", text(edit, R.id.tv_team_name));

        // the introduction edited before the logo is picked is still the one saved
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(edit, R.id.rl_introduction, "Brands and signs.");

        shadowOf(android.os.Looper.getMainLooper()).idle();
        edit.findViewById(R.id.rl_industry).performClick();
        Activity industries = AppRun.start(shadowOf(edit).peekNextStartedActivityForResult().intent);
        ListView wheel = (ListView) industries.findViewById(R.id.wheel_center);
        AppRun.waitUntil(() -> wheel.getAdapter() != null && wheel.getAdapter().getCount() == 3);
        // The third of the three industries is picked; it is asserted below as Finance and saved
        // as ind3.
        wheel.performItemClick(null, 2, 2);
        industries.findViewById(R.id.title_right_text).performClick();
        answer(edit, industries);
        shadowOf(edit).getNextStartedActivity();
        assertEquals("Finance", text(edit, R.id.tv_industry));

        shadowOf(android.os.Looper.getMainLooper()).idle();
        edit.findViewById(R.id.rl_tag).performClick();
        SelectLabelActivity labels = (SelectLabelActivity) AppRun.start(shadowOf(edit).peekNextStartedActivityForResult().intent);
        ListView groups = (ListView) labels.findViewById(R.id.lv_tag);
        // the header, then the first group of tags: its first tag is chosen (the profile's own
        // two are not among the offered ones)
        ViewGroup first = (ViewGroup) groups.getAdapter().getView(1, null, groups).findViewById(R.id.ftl_tag);
        String chosen = ((TextView) first.getChildAt(0).findViewById(R.id.tv_tag)).getText().toString();
        first.getChildAt(0).findViewById(R.id.tv_tag).performClick();
        labels.findViewById(R.id.title_right_text).performClick();
        answer(edit, labels);
        shadowOf(edit).getNextStartedActivity();
        // Only the chosen tag is left after the picker answers, so the profile's two earlier tags
        // are no longer shown.
        assertEquals(1, edit.ftlTag.getChildCount());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        edit.findViewById(R.id.rl_team_head).performClick();
        // The menu's intent is kept, because its result is delivered to the edit screen by hand
        // after the crop.
        Intent menuIntent = shadowOf(edit).peekNextStartedActivityForResult().intent;
        Activity menu = AppRun.start(menuIntent);
        menu.findViewById(R.id.take_photo).performClick();
        // The camera intent's EXTRA_OUTPUT uri gives the file path, and a picture is written there
        // before RESULT_OK is delivered, after which the menu opens the crop screen.
        Intent camera = AppRun.nextIntentWithAction(menu, MediaStore.ACTION_IMAGE_CAPTURE);
        ConversationTest.picture(new File(((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(menu).receiveResult(camera, Activity.RESULT_OK, null);
        Activity crop = AppRun.next(menu);
        crop.findViewById(R.id.title_right_text).performClick();
        answer(menu, crop);
        // The crop's result makes the menu finish with its own result.
        assertTrue(menu.isFinishing());
        shadowOf(edit).receiveResult(menuIntent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Saving sends the edits and finishes the edit screen once the server has answered.
        edit.findViewById(R.id.title_right_text).performClick();
        AppRun.waitUntil(() -> edit.isFinishing());
        // Each edited field is checked on the stored organization o1.
        JsonObject org = run.server.find("organizations", "id", "o1");
        assertEquals("Northwind Studio", org.get("name").getAsString());
        assertEquals("ind3", org.get("industry_id").getAsString());
        assertEquals("Brands and signs.", org.get("notes").getAsString());
        assertEquals(1, org.getAsJsonArray("tag_list").size());
        assertTrue(org.get("tag_list").toString().contains(chosen));
        // Stripping the media prefix from the logo URL leaves the upload key, which must name a
        // stored upload.
        String key = org.get("logo").getAsString().substring("https://media.example/".length());
        assertTrue(run.server.find("uploads", "key", key) != null);
        // The edit result goes back to the team screen through the intent kept at the start, and
        // the team screen then shows the new name.
        shadowOf(team).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("Northwind Studio", team.teamName.getText().toString());
    }

    @Test
    public void theSpacesOrganizationsAreListedAndOneOpens() throws Exception {
        AppRun run = new AppRun();
        MainActivity home = run.signInToHome();
        ActivityLauncher.openOrganizationTeamList(home);
        OrganizationTeamListActivity list = (OrganizationTeamListActivity) AppRun.next(home);
        // Three organizations are expected; the wait also covers row 1 being bound.
        AppRun.waitUntil(() -> list.organizations != null && list.organizations.size() == 3 && list.rl_org.findViewHolderForAdapterPosition(1) != null);
        View bluefin = list.rl_org.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Bluefin", ((TextView) bluefin.findViewById(R.id.tv_full_name)).getText().toString());
        bluefin.performClick();
        Activity detail = AppRun.next(list);
        // The detail loads after it opens, and it shows Bluefin Labs where the list row shows
        // Bluefin.
        AppRun.waitUntil(() -> "Bluefin Labs".equals(text(detail, R.id.tv_full_name)));
        assertEquals("Harbour Works Central", text(detail, R.id.tv_location));
        assertEquals("Sensors for boats.", text(detail, R.id.tv_description));
    }

    @Test
    public void aTwentyFirstTagIsRefused() throws Exception {
        AppRun run = new AppRun();
        MainActivity home = run.signInToHome();
        // The loops gather tags across the categories in order until 21 are held; group and next
        // keep where the 21st came from.
        java.util.List<io.talvilia.client.bean.TagBean> twenty = new java.util.ArrayList<>();
        int group = 0;
        int next = 0;
        java.util.List<io.talvilia.client.bean.SelectLable> groups = io.talvilia.client.base.CategoryTagData.getCategories();
        // The check runs before each add, so collecting stops at 21 tags; with fewer than 21 tags
        // in all, remove(20) throws.
        for (int g = 0; g < groups.size() && twenty.size() <= 20; g++) {
            for (int k = 0; k < groups.get(g).getTagBean().size() && twenty.size() <= 20; k++) {
                twenty.add(groups.get(g).getTagBean().get(k));
                group = g;
                next = k;
            }
        }
        // Dropping the 21st tag leaves 20 already chosen, and tapping the dropped tag in the
        // picker must then be refused.
        twenty.remove(20);
        ActivityLauncher.openSelectLabel(home, twenty);
        Activity labels = AppRun.next(home);
        ListView list = (ListView) labels.findViewById(R.id.lv_tag);
        // group + 1 skips the list's header row, and next is the tag's index within its group.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(group + 1, null, list).findViewById(R.id.ftl_tag);
        row.getChildAt(next).findViewById(R.id.tv_tag).performClick();
        assertEquals("最多选择20个标签", AppRun.toast());
    }

    @Test
    public void anOrganizationsDetailClosedBeforeItLoadedTakesItsLateAnswerQuietly() throws Exception {
        AppRun run = new AppRun();
        MainActivity home = run.signInToHome();
        // the server answers once the screen is closed
        synchronized (run.server) {
            ActivityLauncher.openOrganizationTeamDetail(home, "o1");
            ActivityController<OrganizationTeamDetailActivity> screen = Robolectric.buildActivity(OrganizationTeamDetailActivity.class, AppRun.nextIntent(home)).setup();
            screen.get().finish();
            screen.pause().stop().destroy();
        }
        // get(null) reads ApiClient's static httpClient, so the OkHttp dispatcher can be watched.
        Field client = ApiClient.class.getDeclaredField("httpClient");
        client.setAccessible(true);
        // a running call has handed its answer to the main looper once it ends
        AppRun.waitUntil(() -> ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount() == 0);
        // The late callback runs here against the destroyed screen; the test has no asserts and
        // passes if nothing throws.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
