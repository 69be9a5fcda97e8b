/*
 * Robolectric tests of the door-lock screens, steered through BlueLockPub's placeNear and
 * set-result calls and the test server that AppRun holds. The doors helper turns Bluetooth on,
 * places both locks near, signs in and taps the fourth member-app entry. It then waits, through
 * shown, until the doors screen lists both locks with their scanned devices. The tests click
 * through opening, refreshing, the history and its chart, common problems, card binding and the
 * scan log. They check what reaches the server's lock_events table, the shared preferences or the
 * screens started next, and each test makes its own AppRun.
 */
package io.talvilia.client.module.lock.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dh.bluelock.pub.BlueLockPub;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import io.talvilia.client.AppRun;
import io.talvilia.client.R;
import io.talvilia.client.module.bindCard.activity.BindCardLocklistsActivity;
import io.talvilia.client.module.main.activity.MainActivity;
import io.talvilia.client.session.ActivityLauncher;
import io.talvilia.client.session.LockManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /** The doors screen, opened by the doors module on the home screen, with both locks near (too weak to open by themselves). */
    static EntranceGuardFragment doors(AppRun run) throws Exception {
        // Bluetooth is switched on in the shadowed adapter before sign-in, so it is on from the
        // home screen's start.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BlueLockPub.placeNear("DEV-CENTRAL-1", -85);
        BlueLockPub.placeNear("DEV-NORTH-2", -88);
        MainActivity home = run.signInToHome();
        GridView apps = (GridView) home.findViewById(R.id.member_apps);
        // Position 3 is clicked next, so the grid must hold at least four entries first.
        AppRun.waitUntil(() -> apps.getCount() > 3);
        apps.performItemClick(null, 3, 3);
        FragmentActivity screen = (FragmentActivity) AppRun.next(home);
        // The fragment is read from the started screen's fragment manager only once one is
        // attached, and index 0 is taken as the doors fragment.
        AppRun.waitUntil(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        EntranceGuardFragment doors = (EntranceGuardFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Also waits for the first page's holder, so callers can read position 0 straight away.
        AppRun.waitUntil(() -> shown(doors) && doors.lockViewPager.findViewHolderForAdapterPosition(0) != null);
        return doors;
    }

    /**
     * The locks are shown, and the scan has found both doors in the list that the server sent
     * last: a list that comes in during a scan holds no device to open until the next one.
     */
    static boolean shown(EntranceGuardFragment doors) {
        return doors.lockViewPager.getVisibility() == View.VISIBLE
                && LockManager.getInstance().getLockByDeviceId("DEV-CENTRAL-1").leDevice != null
                && LockManager.getInstance().getLockByDeviceId("DEV-NORTH-2").leDevice != null;
    }

    /**
     * The doors opened by hand: a door that the scan of the test before opened by itself may be
     * reported only after this test's server was reset.
     */
    static int openings(AppRun run) {
        int count = 0;
        // Only events whose action_type is "manual" count; events without that field add zero.
        for (com.google.gson.JsonElement event : run.server.table("lock_events")) {
            count += event.getAsJsonObject().has("action_type") && "manual".equals(event.getAsJsonObject().get("action_type").getAsString()) ? 1 : 0;
        }
        return count;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void nearbyLocksOpenByTheirButtonsAFailureShowsAndTheClickOnlyToggleIsKept() throws Exception {
        AppRun run = new AppRun();
        EntranceGuardFragment doors = doors(run);
        // Exactly the two locks placed near are listed.
        assertEquals(2, doors.lockViewPager.getAdapter().getItemCount());
        View central = doors.lockViewPager.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Central front door", text(central, R.id.tv_lock_name));
        central.findViewById(R.id.iv_btn_bg).performClick();
        // One tap should give exactly one manual opening on the server.
        AppRun.waitUntil(() -> openings(run) == 1);

        // a refresh scans again and shows the locks; the side door then fails to open
        BlueLockPub.setOpenResult(4);
        // The title bar's right text is the refresh.
        doors.getActivity().findViewById(R.id.title_right_text).performClick();
        AppRun.waitUntil(() -> shown(doors));
        // The second page is scrolled to so its holder exists before its button is tapped.
        doors.lockViewPager.scrollToPosition(1);
        AppRun.waitUntil(() -> doors.lockViewPager.findViewHolderForAdapterPosition(1) != null);
        doors.lockViewPager.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_btn_bg).performClick();
        // The failure text appears in the fragment's tv_lock_name in place of a lock name.
        AppRun.waitUntil(() -> "The door did not open".equals(doors.tv_lock_name.getText().toString()));

        doors.toggle_button.performClick();
        // The default false means the check also fails when the toggle never wrote "isChecked" to
        // the "entrance_guard" preferences.
        assertTrue(doors.getActivity().getSharedPreferences("entrance_guard", Context.MODE_PRIVATE).getBoolean("isChecked", false));
    }

    @Test
    public void theHistoryShowsADaysOpeningsAndTheCheckInChart() throws Exception {
        AppRun run = new AppRun();
        // Locale.US keeps the digits and zone offset of created_at independent of the device
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US);
        Calendar day = Calendar.getInstance();
        // The failed attempt is dated today at 00:01, before the openings at 00:05, so it would
        // come first if it were counted.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 1);
        // a failed attempt today is no opening and no check-in
        JsonObject failed = new JsonObject();
        failed.addProperty("id", "tf");
        failed.addProperty("user_id", "u1");
        failed.addProperty("lock_id", "k1");
        failed.addProperty("event_action", "fail");
        failed.addProperty("created_at", format.format(day.getTime()));
        run.server.table("lock_events").add(failed);
        // The loop writes t0 today at k1, t1 yesterday at k2 and t2 two days ago at k1, each at
        // 00:05, stepping the day back after each event.
        day.set(Calendar.MINUTE, 5);
        for (int i = 0; i < 3; i++) {
            JsonObject event = new JsonObject();
            event.addProperty("id", "t" + i);
            event.addProperty("user_id", "u1");
            event.addProperty("lock_id", i == 1 ? "k2" : "k1");
            event.addProperty("created_at", format.format(day.getTime()));
            run.server.table("lock_events").add(event);
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        EntranceGuardFragment doors = doors(run);
        doors.getView().findViewById(R.id.rl_open_history_list).performClick();
        FragmentActivity screen = (FragmentActivity) AppRun.next(doors.getActivity());
        AppRun.waitUntil(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        OpenDoorRecordFragment history = (OpenDoorRecordFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Today's list holds only t0, since the failed attempt is left out, while the chart data
        // must have at least two entries.
        AppRun.waitUntil(() -> history.records.size() == 1 && history.histogramRecords.size() >= 2);
        assertEquals("Central front door", history.records.get(0).lock_name);
        // 00:05 is t0's time of day.
        assertEquals("00:05", history.todayText.getText().toString());

        // yesterday's opening was at the side door, which is no gate: it is no check-in
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Calendar.MONTH is zero-based and is passed to selectDate unchanged.
        history.slSchedule.getMonthCalendar().getCurrentMonthView().selectDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        // Yesterday's one record is t1, at the side door, k2.
        AppRun.waitUntil(() -> history.records.size() == 1 && "North side door".equals(history.records.get(0).lock_name));

        // the chart in the list's footer spans most of the list's width
        View chart = screen.findViewById(R.id.his_view);
        // Waiting for a width over half the schedule's also guarantees a positive width, which
        // Bitmap.createBitmap requires.
        AppRun.waitUntil(() -> chart.getWidth() > history.slSchedule.getWidth() / 2);
        // The chart is drawn once into an offscreen bitmap before its average label is read.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(text(screen.getWindow().getDecorView(), R.id.average_text).startsWith("日平均值: "));
    }

    @Test
    public void commonProblemsOpenFromTheDoorsScreen() throws Exception {
        AppRun run = new AppRun();
        EntranceGuardFragment doors = doors(run);
        doors.getView().findViewById(R.id.tv_common_probliems).performClick();
        Activity problems = AppRun.next(doors.getActivity());
        assertTrue(text(problems.getWindow().getDecorView(), R.id.tv_probilems).startsWith("If a door does not open"));
    }

    @Test
    public void aCardIsBoundToANetworkedLockOnceItsServerConfirmsAndAFailureIsShown() throws Exception {
        AppRun run = new AppRun();
        EntranceGuardFragment doors = doors(run);
        assertEquals(View.VISIBLE, doors.rlBindLock.getVisibility());
        doors.rlBindLock.performClick();
        // Tapping the bind entry starts the lock list screen that AppRun.next returns.
        Activity locks = AppRun.next(doors.getActivity());
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) locks.findViewById(R.id.vp_locks);
        AppRun.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        // the side door, the networked one
        pages.setCurrentItem(1);
        // The main looper is run until idle so the page change has settled before the bind button
        // is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        locks.findViewById(R.id.tv_bind_btn).performClick();
        Activity remind = AppRun.next(locks);
        remind.findViewById(R.id.title_right_text).performClick();
        // Robolectric only records started intents, so each next screen is launched by hand with
        // AppRun.start.
        Intent stateIntent = AppRun.nextIntent(remind);
        Activity state = AppRun.start(stateIntent);
        Intent result = AppRun.nextIntent(state);
        assertTrue(result.getBooleanExtra("bind_success", false));
        // The first card key given to BlueLockPub starts with the side door's device id and two
        // fixed fields.
        assertTrue(BlueLockPub.cardKeys.get(0).startsWith("DEV-NORTH-2,271828,3,"));
        Activity success = AppRun.start(result);
        assertEquals(View.VISIBLE, success.findViewById(R.id.rl_bind_success).getVisibility());
        // binding again goes back down to the lock list
        success.findViewById(R.id.tv_btn).performClick();
        // Results are handed back by hand, first from success to state and then from state to
        // remind, and each receiving screen must close.
        shadowOf(state).receiveResult(result, shadowOf(success).getResultCode(), null);
        assertTrue(state.isFinishing());
        shadowOf(remind).receiveResult(stateIntent, shadowOf(state).getResultCode(), null);
        assertTrue(remind.isFinishing());

        // From here BlueLockPub reports result 5 for adding a card, which the test expects to end
        // on the error screen.
        BlueLockPub.setAddCardResult(5);
        Activity again = AppRun.start(stateIntent);
        // the first screen's polls still under way may each open a success screen: skip those
        Intent[] failed = new Intent[1];
        // Intents are pulled until one carries bind_success false; the default true skips any
        // intent without that extra.
        AppRun.waitUntil(() -> (failed[0] = shadowOf(again).getNextStartedActivity()) != null
                && !failed[0].getBooleanExtra("bind_success", true));
        assertEquals(View.VISIBLE, AppRun.start(failed[0]).findViewById(R.id.ll_bind_error).getVisibility());
    }

    @Test
    public void theLockPagesKeepTheirDoorsWhenTheScreenIsMadeAgain() throws Exception {
        EntranceGuardFragment doors = doors(new AppRun());
        doors.rlBindLock.performClick();
        // Built through an ActivityController so the same screen can be recreated below.
        ActivityController<BindCardLocklistsActivity> screen = Robolectric.buildActivity(BindCardLocklistsActivity.class, AppRun.nextIntent(doors.getActivity())).setup();
        AppRun.waitUntil(() -> ((ViewPager) screen.get().findViewById(R.id.vp_locks)).getChildCount() == 2);
        // as when the phone is turned
        screen.recreate();
        ViewPager pages = (ViewPager) screen.get().findViewById(R.id.vp_locks);
        // The pages are looked up again, since recreate gives a new activity with new views.
        AppRun.waitUntil(() -> pages.getChildCount() == 2);
        // Both doors keep their order after the rebuild, central first and north second.
        assertEquals("Central front door", text(pages.getChildAt(0), R.id.tv_lock_name));
        assertEquals("North side door", text(pages.getChildAt(1), R.id.tv_lock_name));
    }

    @Test
    public void theScanLogListsTheDevicesFound() throws Exception {
        AppRun run = new AppRun();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Only the central lock is near, at -60.
        BlueLockPub.placeNear("DEV-CENTRAL-1", -60);
        MainActivity home = run.signInToHome();
        ActivityLauncher.openLog(home);
        Activity log = AppRun.next(home);
        ListView devices = (ListView) log.findViewById(R.id.lv_log);
        AppRun.waitUntil(() -> devices.getAdapter() != null && devices.getAdapter().getCount() > 0);
        // getView with a null convertView builds row 0 fresh, so its text can be read without
        // laying out the list.
        View row = devices.getAdapter().getView(0, null, devices);
        assertEquals("DEV-CENTRAL-1", text(row, R.id.tv_id));
        assertEquals("Central front door", text(row, R.id.tv_name));
    }
}
