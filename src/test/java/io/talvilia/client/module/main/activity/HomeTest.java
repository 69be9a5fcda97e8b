/*
 * Robolectric tests of the home screen after sign-in through AppRun. They cover the member and
 * organization grids, the drawer and chat icon, and feedback mail with the newest log. They also
 * cover the passcode from settings, a chat notification and the launch screen, the door button
 * with taps, shakes and strong signals, scanned codes, and the update offer. Most checks read the
 * intent a screen started through AppRun.nextIntent or AppRun.next, the last toast, or the
 * lock_events table of AppRun's server. The home helper waits until organization modules have
 * loaded, so the grids have entries.
 */
package io.talvilia.client.module.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dh.bluelock.pub.BlueLockPub;
import com.google.gson.JsonElement;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.talvilia.client.AppRun;
import io.talvilia.client.R;
import io.talvilia.client.session.BluetoothLockManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static MainActivity home(AppRun run) throws Exception {
        final MainActivity home = run.signInToHome();
        AppRun.waitUntil(() -> home.orgAppModules.size() > 0);
        return home;
    }

    private static String fragmentOf(Intent intent) {
        // Screens that host a fragment name its class under this extra, so the tests compare
        // fragment names rather than activity classes.
        return intent.getStringExtra("FRAGMENT_CLASS_NAME");
    }

    @Test
    public void eachGridOpensTheScreenItsEntryNames() throws Exception {
        MainActivity home = home(new AppRun());
        // performItemClick takes a null view, then the position and the id, here both 1.
        home.memberApps.performItemClick(null, 1, 1);
        assertEquals("io.talvilia.client.module.mettingRoom.activity.MeetingRoomActivity", AppRun.nextIntent(home).getComponent().getClassName());
        home.memberApps.performItemClick(null, 2, 2);
        assertEquals("io.talvilia.client.fragment.TaskListFragment", fragmentOf(AppRun.nextIntent(home)));
        home.orgApps.performItemClick(null, 2, 2);
        Intent web = AppRun.nextIntent(home);
        assertEquals(io.talvilia.client.module.Util.activity.WebActivity.class.getName(), web.getComponent().getClassName());
        // Organization entry 2 opens the in-app web screen with the entry's link as the "url"
        // extra.
        assertEquals("https://workspace.example/rules", web.getStringExtra("url"));
        // a kind the app has no screen for is not shown
        for (int i = 0; i < home.memberAppModules.size(); i++) {
            assertFalse(home.memberAppModules.get(i).entry_url.endsWith("unknownKind"));
        }
    }

    @Test
    public void theChatIconAndTheDrawerOpenTheirScreens() throws Exception {
        MainActivity home = home(new AppRun());
        // Back closes an open drawer and leaves the home screen up
        final android.support.v4.widget.DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opened without animation so the drawer is fully open before the listener is added, and
        // only the back key's state changes are recorded.
        drawer.openDrawer(android.view.Gravity.START, false);
        final List<Integer> states = new ArrayList<>();
        drawer.addDrawerListener(new android.support.v4.widget.DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {
                states.add(state);
            }
        });
        // Both key down and key up are sent, as in a real press of the back key.
        home.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        // the drawer starts sliding shut
        assertTrue(states.contains(android.support.v4.widget.DrawerLayout.STATE_SETTLING));
        assertFalse(home.isFinishing());
        home.findViewById(R.id.title_right_img_icon).performClick();
        assertEquals("io.talvilia.client.module.session.fragment.ChatUserListFragment", fragmentOf(AppRun.nextIntent(home)));
        // A RoboMenuItem with the drawer item's id is passed straight to the selection handler.
        home.onNavigationItemSelected(new RoboMenuItem(R.id.nav_camera));
        assertEquals("io.talvilia.client.module.my.activity.MyActivity", AppRun.nextIntent(home).getComponent().getClassName());
        home.onNavigationItemSelected(new RoboMenuItem(R.id.nav_team));
        assertEquals("io.talvilia.client.module.myTeam.fragment.MyTeamFragment", fragmentOf(AppRun.nextIntent(home)));
        home.onNavigationItemSelected(new RoboMenuItem(R.id.nav_manage));
        final Activity about = AppRun.next(home);
        // The version label is read only once the about screen's content holds it.
        AppRun.waitUntil(() -> about.findViewById(R.id.version_number) != null);
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.version_number)).getText().toString());
    }

    @Test
    public void feedbackSendsTheDeviceDetailsAndTheNewestLog() throws Exception {
        MainActivity home = home(new AppRun());
        // Two log files are written in name order, and the test expects the later-named one to be
        // sent.
        File logs = new File(Environment.getExternalStorageDirectory(), "talvilia_log");
        logs.mkdirs();
        Files.write(new File(logs, "2026-12-13").toPath(), "older".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(logs, "2026-12-14").toPath(), "newer".getBytes(StandardCharsets.UTF_8));
        home.onNavigationItemSelected(new RoboMenuItem(R.id.nav_slideshow));
        final Activity feedback = AppRun.next(home);
        AppRun.waitUntil(() -> feedback.findViewById(R.id.edit_text) != null);
        ((TextView) feedback.findViewById(R.id.edit_text)).setText("The door sticks");
        feedback.findViewById(R.id.button).performClick();
        // The mail intent sits inside a chooser, as its EXTRA_INTENT.
        Intent send = AppRun.nextIntentWithAction(feedback, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("message/rfc822", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("The door sticks"));
        // UID:u1 is the signed-in member's id, added after the typed text.
        assertTrue(text.contains("UID:u1"));
        ArrayList<Uri> attached = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The log is attached as a FileProvider content URI under the talvilia_log path, with read
        // permission granted to the receiving app.
        assertEquals("content://io.talvilia.client.fileprovider/talvilia_log/2026-12-14", attached.get(0).toString());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening the URI through the content resolver shows the provider serves the newer file;
        // try-with-resources closes the stream.
        try (java.io.InputStream log = home.getContentResolver().openInputStream(attached.get(0))) {
            assertEquals("newer", new java.util.Scanner(log).nextLine());
        }
    }

    private static Activity typePasscode(Activity screen, String code) {
        ((TextView) screen.findViewById(R.id.passwordInputView)).setText(code);
        return screen;
    }

    @Test
    public void thePasscodeIsTurnedOnWithARepeatAndOffAgain() throws Exception {
        AppRun run = new AppRun();
        MainActivity home = home(run);
        home.onNavigationItemSelected(new RoboMenuItem(R.id.nav_gallery));
        // with the passcode off, the settings open straight away
        Activity setUp = AppRun.next(AppRun.next(home));
        android.widget.ToggleButton toggle = (android.widget.ToggleButton) setUp.findViewById(R.id.toggle_button);
        toggle.performClick();
        // Turning the passcode on with none set shows this toast, leaves the toggle off and opens
        // the passcode screen.
        assertEquals("Set a passcode first", AppRun.toast());
        assertFalse(toggle.isChecked());
        Activity change = AppRun.next(setUp);
        // The first entry asks for a repeat, a different repeat is refused with a toast, and a
        // matching one closes the screen.
        typePasscode(change, "1234");
        assertEquals("Enter the passcode again", ((TextView) change.findViewById(R.id.prompt)).getText().toString());
        typePasscode(change, "4321");
        assertEquals("The two passcodes differ", AppRun.toast());
        typePasscode(change, "1234");
        assertTrue(change.isFinishing());
        toggle.performClick();
        assertTrue(toggle.isChecked());
        // Turning the toggle on stores true under skip_set in the home screen's cache.
        assertTrue(run.server != null && home.cache.getBoolean("skip_set"));

        // now the drawer asks for it first: a wrong one is refused, the right one opens the settings
        home.onNavigationItemSelected(new RoboMenuItem(R.id.nav_gallery));
        // With the passcode on, the drawer item opens the passcode screen rather than the
        // settings.
        Activity ask = AppRun.next(home);
        typePasscode(ask, "9999");
        assertEquals("Wrong passcode, please try again", AppRun.toast());
        typePasscode(ask, "1234");
        Activity settings = AppRun.next(ask);
        toggle = (android.widget.ToggleButton) settings.findViewById(R.id.toggle_button);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // Turning the toggle off clears skip_set again.
        assertFalse(home.cache.getBoolean("skip_set"));
    }

    @Test
    public void theNotificationEntryAsksForThePasscode() throws Exception {
        AppRun run = new AppRun();
        home(run);
        ArrayList<com.netease.nimlib.sdk.msg.model.IMMessage> messages = new ArrayList<>();
        // A text message from acc_u2 is built through the IM service and put into the extra that a
        // notification tap delivers.
        messages.add(com.netease.nimlib.sdk.NIMClient.getService(com.netease.nimlib.sdk.msg.MsgService.class)
                .receive("acc_u2", com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.text, "Are you in?", null));
        Intent entry = new Intent().setClassName("io.talvilia.client", SetPasswordActivity.class.getName())
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages);
        // with the passcode off the chat opens at once
        Activity entryScreen = AppRun.start(entry);
        Intent opened = AppRun.nextIntent(entryScreen);
        // the content-less entry screen closes behind the chat
        assertTrue(entryScreen.isFinishing());
        assertEquals("io.talvilia.client.module.session.fragment.SessionFragment", fragmentOf(opened));
        // the chat's title is the sender's name, which the IM service knows
        Activity chatScreen = AppRun.start(opened);
        // The title changes only once the sender's name has been looked up, so it is polled.
        AppRun.waitUntil(() -> "Mei Chen".equals(((TextView) chatScreen.findViewById(R.id.title_text)).getText().toString()));

        // The passcode is turned on directly in the application cache, with the hash of 2468 and
        // skip_set true, as the settings toggle stores them.
        io.talvilia.client.base.CustomerApplication.getCache().put("application_password", io.talvilia.client.util.PasswordHasher.hash("2468"));
        io.talvilia.client.base.CustomerApplication.getCache().put("skip_set", true);
        Activity gate = AppRun.start(entry);
        typePasscode(gate, "1111");
        assertEquals("Wrong passcode, please try again", AppRun.toast());
        typePasscode(gate, "2468");
        Intent chat = AppRun.nextIntent(gate);
        assertEquals("io.talvilia.client.module.session.fragment.SessionFragment", fragmentOf(chat));
        // The chat is addressed by the sender's account, not the display name.
        assertEquals("acc_u2", chat.getBundleExtra("FRAGMENT_ARGUMENTS").getString("userName"));
    }

    @Test
    public void theLaunchPasscodeScreenGoesOnWithTheRightPasscode() throws Exception {
        home(new AppRun());
        io.talvilia.client.base.CustomerApplication.getCache().put("application_password", io.talvilia.client.util.PasswordHasher.hash("2468"));
        io.talvilia.client.base.CustomerApplication.getCache().put("skip_set", true);
        Activity gate = AppRun.start(new Intent().setClassName("io.talvilia.client", SplashActivity.class.getName()));
        typePasscode(gate, "1111");
        assertEquals("Wrong passcode, please try again", AppRun.toast());
        typePasscode(gate, "2468");
        // The main screen is expected, the branch SplashPasswordWatcher takes when the launch
        // screen has a space.
        assertEquals(MainActivity.class.getName(), AppRun.nextIntent(gate).getComponent().getClassName());
        // A right passcode also finishes the launch screen.
        assertTrue(gate.isFinishing());
    }

    private static List<String> events(AppRun run, String field) {
        List<String> values = new ArrayList<>();
        for (JsonElement event : run.server.table("lock_events")) {
            // the app's own openings; the seed's past ones carry no action
            if (event.getAsJsonObject().has("event_action")) {
                // Every event with event_action must also carry the asked field, or get returns
                // null here.
                values.add(event.getAsJsonObject().get(field).getAsString());
            }
        }
        return values;
    }

    @Test
    public void theDoorButtonOpensTheNearestLockByTapAndShowsAFailure() throws Exception {
        AppRun run = new AppRun();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // North is placed stronger than central, -80 against -90, so the button is expected to
        // name the side door.
        BlueLockPub.placeNear("DEV-CENTRAL-1", -90);
        BlueLockPub.placeNear("DEV-NORTH-2", -80);
        final MainActivity home = home(run);
        AppRun.waitUntil(() -> "North side door".contentEquals(home.openDoorButton.getText()));
        home.openDoorButton.performClick();
        // Waits for the first app-written event, which must then be a manual open_door at k2, the
        // side door's lock.
        AppRun.waitUntil(() -> events(run, "lock_id").size() == 1);
        assertEquals("The door is open", AppRun.toast());
        assertEquals(android.view.View.VISIBLE, home.openSuccess.getVisibility());
        assertEquals("k2", events(run, "lock_id").get(0));
        assertEquals("manual", events(run, "action_type").get(0));
        assertEquals("open_door", events(run, "event_action").get(0));

        // From here BlueLockPub reports result 4, which this test expects as a failed opening.
        BlueLockPub.setOpenResult(4);
        // Waits for the button to name the side door again before the second tap.
        AppRun.waitUntil(() -> "North side door".contentEquals(home.openDoorButton.getText()));
        home.openDoorButton.performClick();
        AppRun.waitUntil(() -> events(run, "lock_id").size() == 2);
        // The failure is still written to the server, as a second event with event_action fail.
        assertEquals("fail", events(run, "event_action").get(1));
        assertEquals("The door could not be opened", AppRun.toast());
    }

    @Test
    public void aShakeOrAStrongSignalOpensTheDoorByItself() throws Exception {
        AppRun run = new AppRun();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Only the side door is near, at -85, so only a shake should open it.
        BlueLockPub.placeNear("DEV-NORTH-2", -85);
        final MainActivity home = home(run);
        AppRun.waitUntil(() -> "North side door".contentEquals(home.openDoorButton.getText()));
        // hearShake is called directly in place of a sensor event.
        home.hearShake();
        AppRun.waitUntil(() -> events(run, "lock_id").size() == 1);
        assertEquals("shake", events(run, "action_type").get(0));

        // null removes the side door, and the central lock at -60 is expected to open with no tap.
        BlueLockPub.placeNear("DEV-NORTH-2", null);
        BlueLockPub.placeNear("DEV-CENTRAL-1", -60);
        AppRun.waitUntil(() -> events(run, "lock_id").contains("k1"));
        // The action of the first event at k1 must be auto.
        assertEquals("auto", events(run, "action_type").get(events(run, "lock_id").indexOf("k1")));
    }

    @Test
    public void aScannedCodeOpensItsLockItsMeetingOrItsPage() throws Exception {
        AppRun run = new AppRun();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BlueLockPub.placeNear("DEV-CENTRAL-1", -90);
        final MainActivity home = home(run);
        AppRun.waitUntil(() -> "Central front door".contentEquals(home.openDoorButton.getText()));
        // A lock link with id=k1 opens that lock; the two 3s are passed unchanged with the
        // ScanResult extra.
        home.onActivityResult(3, 3, new Intent().putExtra("ScanResult", "https://workspace.example/locks?id=k1"));
        AppRun.waitUntil(() -> events(run, "lock_id").size() == 1);
        assertEquals("k1", events(run, "lock_id").get(0));

        // A meeting link with loc_id and id opens the meeting details screen.
        home.onActivityResult(3, 3, new Intent().putExtra("ScanResult", "https://workspace.example/meetings?loc_id=l1&id=r9"));
        Intent meeting = AppRun.nextIntent(home);
        assertEquals("io.talvilia.client.module.mettingRoom.activity.MeetingDetailsActivity", meeting.getComponent().getClassName());
        // Any other link opens the web screen with the link as its url.
        home.onActivityResult(3, 3, new Intent().putExtra("ScanResult", "https://workspace.example/events"));
        assertEquals("https://workspace.example/events", AppRun.nextIntent(home).getStringExtra("url"));
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        AppRun run = new AppRun();
        // The seed's version for space s1 is raised to 1.1, above the 1.0 the about screen shows,
        // so an update is offered.
        run.server.find("versions", "space_id", "s1").addProperty("version", "1.1");
        MainActivity home = home(run);
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The install is an ACTION_VIEW on the saved file's URI, typed as an Android package.
        Intent install = AppRun.nextIntentWithAction(home, Intent.ACTION_VIEW);
        File saved = new File(Uri.parse(install.getDataString()).getPath());
        // The saved file must hold exactly what the server sent for the download.
        assertEquals("talvilia client 1.1", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aDownloadThatFailsClosesItsProgressAndSaysSo() throws Exception {
        AppRun run = new AppRun();
        com.google.gson.JsonObject version = run.server.find("versions", "space_id", "s1");
        version.addProperty("version", "1.1");
        MainActivity home = home(run);
        AppRun.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // the offered file is gone from the server
        version.addProperty("android_update_url", "downloads/gone.apk");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the progress dialog appear before it is fetched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof android.app.ProgressDialog);
        // The progress dialog must close on failure before the failure toast is checked.
        AppRun.waitUntil(() -> !progress.isShowing());
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("The update could not be downloaded"));
    }
}
