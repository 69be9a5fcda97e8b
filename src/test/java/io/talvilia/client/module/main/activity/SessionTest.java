/*
 * Robolectric tests for the signed-in session. They cover how a stored token decides the launch
 * screen, how signing out from the drawer, from the space chooser or through an unauthorized
 * server answer clears UserSession, and what the home screen and space picker show. Tokens come
 * from the fake server's issueToken with a lifetime in seconds, where a negative lifetime means
 * already expired. UserSession.saveToken puts each token in place before the activity under test
 * starts. Each test builds its own AppRun, and AppRun.next returns the activity that the previous
 * one started.
 */
package io.talvilia.client.module.main.activity;

import io.talvilia.client.AppRun;
import io.talvilia.client.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.session.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Test
    public void aStoredUnexpiredTokenSignsInAtLaunch() throws Exception {
        AppRun run = new AppRun();
        // A token valid for 3600 seconds skips the login screen: launch goes on to MainActivity,
        // and the session exposes the token's user id.
        UserSession.saveToken(run.server.issueToken("u1", 3600));
        Activity next = AppRun.next(AppRun.launch());
        assertTrue(next instanceof MainActivity);
        assertEquals("u1", UserSession.getUserId());
    }

    @Test
    public void anExpiredTokenLeadsToTheLoginScreen() throws Exception {
        AppRun run = new AppRun();
        // A token one hour past expiry, far outside the leeway, leads to the login screen.
        UserSession.saveToken(run.server.issueToken("u1", -3600));
        assertTrue(AppRun.next(AppRun.launch()) instanceof UserLoginActivity);
        // within the app's minute of leeway the server is asked, and refuses it
        UserSession.saveToken(run.server.issueToken("u1", -10));
        assertTrue(AppRun.next(AppRun.launch()) instanceof UserLoginActivity);
        // After the server refuses the token, the stored token is cleared.
        assertNull(UserSession.getToken());
    }

    @Test
    public void theSpacePickerChoosesAnotherSpaceAndItsHomeLocation() throws Exception {
        AppRun run = new AppRun();
        run.signInToHome();
        final ChooseSpacesActivity choose = (ChooseSpacesActivity) AppRun.start(new Intent().setClassName("io.talvilia.client", ChooseSpacesActivity.class.getName()));
        final TextView title = (TextView) choose.findViewById(R.id.tv_space_name);
        // The nospace view turning visible signals that the space list has loaded, so the title is
        // compared only after that.
        AppRun.waitUntil(() -> choose.findViewById(R.id.nospace).getVisibility() == View.VISIBLE);
        assertEquals("Harbour Works", title.getText().toString());
        title.performClick();
        ListView picker = (ListView) choose.findViewById(R.id.lv_choose_spaca);
        assertEquals(View.VISIBLE, choose.findViewById(R.id.rl_choose_space).getVisibility());
        assertEquals(2, picker.getAdapter().getCount());
        // Clicking position 1 of the two listed spaces picks the second one; the home screen that
        // follows has space s2 current and l3 as its current location.
        picker.performItemClick(null, 1, 1);
        Activity home = AppRun.next(choose);
        assertTrue(home instanceof MainActivity);
        assertEquals("s2", CustomerApplication.getCurrentSpace().id);
        assertEquals("l3", CustomerApplication.getCurrentLocation().id);
    }

    @Test
    public void theHomeScreenShowsTheAnnouncementsAndBothAppGrids() throws Exception {
        AppRun run = new AppRun();
        final MainActivity home = run.signInToHome();
        // Announcements and the org app grid arrive asynchronously, so both are polled before any
        // count is read.
        AppRun.waitUntil(() -> home.announcements != null && home.orgAppModules.size() > 0);
        assertEquals(2, home.announcements.size());
        assertEquals("Welcome week", home.announcements.get(0).title);
        // the community entry the app adds, then the member modules the app can open
        assertEquals(5, home.memberAppModules.size());
        assertEquals("Community", home.memberAppModules.get(0).title);
        // its icon is the app's own drawable, which Glide loads by resource id
        AppRun.waitUntil(() -> home.memberApps.getChildCount() > 0
                && ((ImageView) home.memberApps.getChildAt(0).findViewById(R.id.img_icon)).getDrawable() != null);
        assertEquals(3, home.orgAppModules.size());
        // The visible title image and the member's name in the header show that the signed-in
        // user's profile was loaded.
        assertEquals(View.VISIBLE, home.findViewById(R.id.title_img).getVisibility());
        assertEquals("Lin Wei", ((TextView) home.findViewById(R.id.name_text)).getText().toString());
    }

    @Test
    public void signingOutFromTheDrawerClearsTheMember() throws Exception {
        AppRun run = new AppRun();
        MainActivity home = run.signInToHome();
        // The drawer's sign-out item opens a confirmation dialog; only the dialog's confirm button
        // signs out, after which both the token and the user model are null.
        home.onNavigationItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.login));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine).performClick();
        assertTrue(AppRun.next(home) instanceof UserLoginActivity);
        assertNull(UserSession.getToken());
        assertNull(UserSession.getUserModel());
    }

    @Test
    public void signingOutFromTheSpaceChooser() throws Exception {
        AppRun run = new AppRun();
        // signIn with this phone number returns the screen reached after signing in, here the
        // space chooser, whose own sign-out button is tapped.
        Activity choose = run.signIn("13900000003");
        choose.findViewById(R.id.logoutButton).performClick();
        assertTrue(AppRun.next(choose) instanceof UserLoginActivity);
        assertNull(UserSession.getToken());
    }

    @Test
    public void anUnauthorizedAnswerSignsOutWithTheExpiredNotice() throws Exception {
        AppRun run = new AppRun();
        run.signInToHome();
        // A token ten seconds expired, inside the leeway, lets the home screen's request reach the
        // server. The server's unauthorized answer signs the member out, shows the expiry toast
        // and clears the user model.
        UserSession.saveToken(run.server.issueToken("u1", -10));
        Activity home = AppRun.start(new Intent().setClassName("io.talvilia.client", MainActivity.class.getName()));
        Activity login = AppRun.next(home);
        assertTrue(login instanceof UserLoginActivity);
        assertEquals("Your session has expired, please sign in again", AppRun.toast());
        assertNull(UserSession.getUserModel());
    }
}
