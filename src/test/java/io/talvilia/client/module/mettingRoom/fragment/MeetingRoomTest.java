/*
 * These Robolectric tests drive the meeting-room booking flow from sign-in to the server rows it
 * writes, with AppRun standing in for the backend through its tables. book seeds a reservation
 * straight into the server, so it must run before a screen loads if that screen is to show it.
 * open reaches the booking activity from the home grid, roomsOn makes the calendar reload a chosen
 * day, and tap and order pick half-hour slots and carry the resulting order intent into a started
 * activity. Each test then checks fragment fields, started intents, toasts and the reservation
 * rows on the server.
 */
package io.talvilia.client.module.mettingRoom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import io.talvilia.client.AppRun;
import io.talvilia.client.R;
import io.talvilia.client.fragment.ReservationDetailFragment;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.main.activity.MainActivity;
import io.talvilia.client.module.mettingRoom.activity.MeetingDetailsActivity;
import io.talvilia.client.module.mettingRoom.activity.MeetingRoomActivity;
import io.talvilia.client.view.chooseTime.TimeChooseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MeetingRoomTest {
    /** Two days on, when every slot of the day is still ahead. */
    static Calendar later() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        return day;
    }

    /** A booking that reaches the server from elsewhere; with a price, its invoice waits unpaid. */
    static String book(AppRun run, String room, String user, Calendar day, String from, String to, double price) {
        // The date pattern ends in a space and the zone pattern starts with ":00 ", so a from of
        // "10:00" gives "yyyy-MM-dd 10:00:00 Z", the zone being the default time zone's offset.
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd ", Locale.US);
        SimpleDateFormat zone = new SimpleDateFormat(":00 Z", Locale.US);
        // The id joins the table's current size and the room, so three earlier rows and room r1
        // give "rv3r1"; each add grows the size, so back-to-back calls get different ids.
        String id = "rv" + run.server.table("reservations").size() + room;
        JsonObject booking = new JsonObject();
        booking.addProperty("id", id);
        booking.addProperty("meeting_room_id", room);
        booking.addProperty("start_at", date.format(day.getTime()) + from + zone.format(day.getTime()));
        booking.addProperty("end_at", date.format(day.getTime()) + to + zone.format(day.getTime()));
        // created_at is the moment of the call, not the booked day.
        booking.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).format(new java.util.Date()));
        booking.addProperty("organization_id", "o1");
        booking.addProperty("contacts_id", user);
        // Every seeded booking lists u2 as attendee and d3 as device, whoever the user is.
        JsonArray attendees = new JsonArray();
        attendees.add("u2");
        booking.add("attendee_ids", attendees);
        JsonArray devices = new JsonArray();
        devices.add("d3");
        booking.add("device_ids", devices);
        // Only a positive price adds an unpaid invoice and an invoice_id; zero or less leaves the
        // booking without either.
        if (price > 0) {
            JsonObject invoice = new JsonObject();
            // The invoice id is "inv" plus the booking id, which the pending-payment test rebuilds
            // as "inv" + unpaid.
            invoice.addProperty("id", "inv" + id);
            invoice.addProperty("serial_number", "INV-" + id);
            invoice.addProperty("status", "unpaid");
            invoice.addProperty("created_at", booking.get("created_at").getAsString());
            invoice.addProperty("total_amount", price);
            invoice.addProperty("paid_amount", 0);
            invoice.add("line_items", new JsonArray());
            run.server.table("invoices").add(invoice);
            booking.addProperty("invoice_id", "inv" + id);
        }
        // The booking goes in after its invoice and last in the table, so latest() returns it
        // right away.
        run.server.table("reservations").add(booking);
        return id;
    }

    /**
     * Polls until a fragment of the type has a created view, so callers never get one whose views
     * are still null. If several match, the loop keeps the last one, and the one-element array
     * lets the lambda hand the result out.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) throws Exception {
        final T[] found = (T[]) new Fragment[1];
        AppRun.waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = type.cast(f);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The booking screen, opened by the meeting-room module on the home screen. */
    static MeetingRoomActivity open(AppRun run) throws Exception {
        MainActivity home = run.signInToHome();
        GridView apps = (GridView) home.findViewById(R.id.member_apps);
        // Position 1 of the member-app grid is clicked, so the grid must hold more than one item
        // first.
        AppRun.waitUntil(() -> apps.getCount() > 1);
        apps.performItemClick(null, 1, 1);
        return (MeetingRoomActivity) AppRun.next(home);
    }

    /** The rooms of the current location on the day, as the calendar's tap on it loads them. */
    static MeetingRoomReserveFragment roomsOn(MeetingRoomActivity rooms, Calendar day) throws Exception {
        // The first wait sees the rooms of the initial load. Clearing the list then lets the
        // second wait see only the reload the day's selection triggers; without the clear, the
        // stale pair would pass at once.
        MeetingRoomReserveFragment reserve = fragment(rooms, MeetingRoomReserveFragment.class);
        AppRun.waitUntil(() -> reserve.meetingRooms.size() == 2);
        reserve.meetingRooms.clear();
        reserve.slSchedule.getMonthCalendar().getCurrentMonthView().selectDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        AppRun.waitUntil(() -> reserve.meetingRooms.size() == 2);
        return reserve;
    }

    static View row(MeetingRoomReserveFragment reserve, int room) {
        // Adapter positions are one ahead of meetingRooms, so room 0 is drawn at position 1.
        return reserve.rvScheduleList.getAdapter().getView(room + 1, null, reserve.rvScheduleList);
    }

    /** A finger's tap on the half-hour slot. */
    static void tap(View chooser, int slot) {
        // Each slot is 60 dp wide, and the tap lands at x = (slot + 1) * width. At density 1, slot
        // 4 is at x = 300. Going by the tests, slot n starts n half-hours after 08:00, so slot 4
        // is 10:00 and slot 12 is 14:00.
        float width = 60 * chooser.getResources().getDisplayMetrics().density;
        // A down and an up at the same point with zero times count as one tap.
        chooser.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (slot + 1) * width, 10, 0));
        chooser.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (slot + 1) * width, 10, 0));
    }

    static ActivityController<FragmentContainerActivity> startKept(Intent intent) {
        // setup() takes the activity through create, start and resume. The controller is returned
        // so a test can later pause and resume it.
        return Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The order screen for slots from..to of the room on the day; the booking screen still open. */
    static ActivityController<FragmentContainerActivity> order(MeetingRoomActivity rooms, int room, Calendar day, int from, int to) throws Exception {
        MeetingRoomReserveFragment reserve = roomsOn(rooms, day);
        View row = row(reserve, room);
        // The first tap starts the range and the second ends it; both slots are included.
        tap(row.findViewById(R.id.time_choose), from);
        tap(row.findViewById(R.id.time_choose), to);
        row.findViewById(R.id.btn_reserve_red).performClick();
        // The reserve button only records the intent, so it is built here into a running order
        // screen.
        return startKept(AppRun.nextIntent(reserve.getActivity()));
    }

    static JsonObject latest(AppRun run) {
        JsonArray all = run.server.table("reservations");
        // This throws if the reservations table is empty.
        return all.get(all.size() - 1).getAsJsonObject();
    }

    @Test
    public void aDaysRoomsShowTheirBookingsAndAFreeRangeWithinTheLimitGoesToTheOrder() throws Exception {
        AppRun run = new AppRun();
        Calendar day = later();
        // The booking is seeded before the screen opens so that the day's load includes it at
        // 10:00.
        String taken = book(run, "r1", "u2", day, "10:00", "11:00", 0);
        MeetingRoomReserveFragment reserve = roomsOn(open(run), day);
        assertEquals("Lighthouse", reserve.meetingRooms.get(0).name);
        View row = row(reserve, 0);
        TimeChooseView chooser = (TimeChooseView) row.findViewById(R.id.time_choose);
        // the 10:00 slot is taken by the organization's own booking: a tap opens it
        tap(chooser, 4);
        // A tap on a taken slot chooses nothing and opens that booking's detail. The id travels
        // under the key "reaervation_id", spelled as the app spells it.
        Intent detail = AppRun.nextIntent(reserve.getActivity());
        assertEquals(taken, detail.getBundleExtra("FRAGMENT_ARGUMENTS").getString("reaervation_id"));
        assertFalse(chooser.getChoosedState());

        // 14:00 to 16:30 is five slots, one more than the space allows
        tap(chooser, 12);
        tap(chooser, 16);
        assertEquals(5, chooser.getChoosePositonCount());
        row.findViewById(R.id.btn_reserve_red).performClick();
        assertEquals("That is longer than a booking may last", AppRun.toast());
        // Removing one slot leaves four, ending at 16:00, which the limit allows.
        row.findViewById(R.id.iv_remove).performClick();
        assertEquals("16:00", text(row, R.id.tv_end_time));
        row.findViewById(R.id.btn_reserve_red).performClick();
        Intent order = AppRun.nextIntent(reserve.getActivity());
        Bundle args = order.getBundleExtra("FRAGMENT_ARGUMENTS");
        assertEquals("14:00", ((io.talvilia.client.bean.SearchParams) args.getSerializable("ARG_TAG_SEARCH_PARAMS")).startTime);
        assertEquals("16:00", ((io.talvilia.client.bean.SearchParams) args.getSerializable("ARG_TAG_SEARCH_PARAMS")).endTime);

        // the city picker, once the cities are in, moves to the other location, whose one room loads
        AppRun.waitUntil(() -> reserve.locations.size() > 0);
        reserve.mRlLocations.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The dialog's lists and button are reached by child index, not id, so any change to the
        // dialog layout breaks these lines. The list at index 1 picks position 1, and the third
        // view of the top row applies the choice.
        ViewGroup lists = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        ((ListView) lists.getChildAt(1)).performItemClick(null, 1, 1);
        ((ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
        // Switching location reloads the rooms, which drops to the single room Dockside.
        AppRun.waitUntil(() -> reserve.meetingRooms.size() == 1 && "Dockside".equals(reserve.meetingRooms.get(0).name));
        assertEquals("Harbour Works Central", reserve.locationsName.getText().toString());
    }

    @Test
    public void anOrderWithAttendeesAndADeviceIsMadeOnTheServerAndTheQuotaCountsDown() throws Exception {
        AppRun run = new AppRun();
        MeetingRoomActivity rooms = open(run);
        // Slots 12 to 15 run from 14:00 to 16:00, four half-hours, hence "2.0小时".
        ActivityController<FragmentContainerActivity> screen = order(rooms, 0, later(), 12, 15);
        final OrderDetailFragment order = fragment(screen.get(), OrderDetailFragment.class);
        assertEquals("Lighthouse", order.tvMeetingRoomName.getText().toString());
        assertEquals("2.0小时", order.tvHours.getText().toString());
        // allDevices is static, so it is shared across OrderDetailFragment instances. The wait
        // also holds until the quota views are visible, so monthLeft is read after they are
        // filled.
        AppRun.waitUntil(() -> order.today_remain.getVisibility() == View.VISIBLE && OrderDetailFragment.allDevices.size() == 3);
        String monthLeft = order.this_month_remain.getText().toString();
        order.meetingTitle.setText("Sprint planning");

        // Position 0 of the attendee grid opens the member list, whose position 1 is u2.
        order.participate_user.performItemClick(null, 0, 0);
        Activity members = AppRun.next(screen.get());
        ((ListView) members.findViewById(R.id.user_list)).performItemClick(null, 1, 1);
        order.additionalAevices.performClick();
        Activity devices = AppRun.next(screen.get());
        ((ListView) devices.findViewById(R.id.user_list)).performItemClick(null, 2, 2);
        // Pausing and resuming brings the order screen back to the front after the pickers, and
        // only then do the attendee grid and device rows show the picks.
        screen.pause().resume();
        assertEquals(2, order.participate_user.getAdapter().getCount());
        assertEquals(1, order.llCategoryContainer.getChildCount());

        order.btnSubmitOrder.performClick();
        Intent success = AppRun.nextIntent(screen.get());
        JsonObject made = latest(run);
        assertEquals("Sprint planning", made.get("meeting_title").getAsString());
        assertEquals("[\"u2\"]", made.get("attendee_ids").toString());
        assertEquals("[\"d3\"]", made.get("device_ids").toString());
        assertTrue(success.getComponent().getClassName().endsWith("FragmentContainerActivity"));

        // the month's quota is two hours less; a time taken meanwhile from elsewhere is refused
        ActivityController<FragmentContainerActivity> again = order(rooms, 0, later(), 16, 19);
        OrderDetailFragment next = fragment(again.get(), OrderDetailFragment.class);
        AppRun.waitUntil(() -> next.this_month_remain.getVisibility() == View.VISIBLE);
        // All but digits and dots are stripped from the quota text, so a display of "12.0h"
        // becomes 12.0, and the next screen must then show 10.0.
        double before = Double.parseDouble(monthLeft.replaceAll("[^0-9.]", ""));
        assertEquals(before - 2, Double.parseDouble(next.this_month_remain.getText().toString().replaceAll("[^0-9.]", "")), 0.01);
        // A 17:00 to 18:00 booking goes into the server after the order screen has loaded,
        // overlapping the pending 16:00 to 18:00.
        book(run, "r1", "u2", later(), "17:00", "18:00", 0);
        // The count is taken after the conflicting row is added, so the check below proves that
        // the refused submit adds nothing.
        int count = run.server.table("reservations").size();
        next.btnSubmitOrder.performClick();
        AppRun.waitUntil(() -> "The booking failed; the time may already be taken".equals(AppRun.toast()));
        assertEquals(count, run.server.table("reservations").size());
    }

    @Test
    public void theSuccessScreenSavesAttendeesSharesAndPaysAnUnpaidInvoice() throws Exception {
        AppRun run = new AppRun();
        MeetingRoomActivity rooms = open(run);
        // Slots 2 to 3 are 09:00 to 10:00.
        ActivityController<FragmentContainerActivity> screen = order(rooms, 0, later(), 2, 3);
        fragment(screen.get(), OrderDetailFragment.class).btnSubmitOrder.performClick();
        FragmentContainerActivity done = startKept(AppRun.nextIntent(screen.get())).get();
        ReserveSuccessFragment success = fragment(done, ReserveSuccessFragment.class);
        assertEquals("Lighthouse", success.meeting_room_name.getText().toString());
        success.participate_user.performItemClick(null, 0, 0);
        Activity attendees = AppRun.next(done);
        ((ListView) attendees.findViewById(R.id.user_list)).performItemClick(null, 1, 1);
        // The title's right text confirms the picks, and only that sends the attendee change to
        // the server.
        attendees.findViewById(R.id.title_right_text).performClick();
        AppRun.waitUntil(() -> latest(run).get("attendee_ids").toString().equals("[\"u2\"]"));

        done.findViewById(R.id.share).performClick();
        PopupWindow share = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());

        // a priced room's booking waits on its invoice: the success screen goes on to paying it
        ActivityController<FragmentContainerActivity> priced = order(rooms, 1, later(), 2, 3);
        fragment(priced.get(), OrderDetailFragment.class).btnSubmitOrder.performClick();
        FragmentContainerActivity paid = startKept(AppRun.nextIntent(priced.get())).get();
        Intent bill = AppRun.nextIntent(paid);
        assertTrue(bill.getComponent().getClassName().endsWith("BillPayActivity"));
        assertEquals(latest(run).get("invoice_id").getAsString(), bill.getStringExtra("invoice_id"));
        assertEquals(3, bill.getIntExtra("support_pay_type", 0));
    }

    @Test
    public void myBookingsArePendingOrLaterAndAreCancelledPaidOpenedOrShownEnded() throws Exception {
        AppRun run = new AppRun();
        Calendar day = later();
        // u1 books the priced r2 with an invoice and the free r1 without one, on the same day.
        String unpaid = book(run, "r2", "u1", day, "09:00", "10:00", 50);
        String free = book(run, "r1", "u1", day, "15:00", "16:00", 0);
        MeetingRoomActivity rooms = open(run);
        ((ViewGroup) rooms.findViewById(R.id.indicator)).getChildAt(1).performClick();
        MyReserveFragment mine = fragment(rooms, MyReserveFragment.class);
        AppRun.waitUntil(() -> mine.llReservedReservationContainer.getChildCount() == 1 && mine.llLaterReservationContainer.getChildCount() == 1);
        View pending = mine.llReservedReservationContainer.getChildAt(0);
        assertEquals("待支付", text(pending, R.id.state));
        // The countdown must read the timer sign followed by a time from 10:00 to 14:59.
        AppRun.waitUntil(() -> text(pending, R.id.tv_countDown_remind).matches("⏱ 1[0-4]:[0-5][0-9]"));

        pending.findViewById(R.id.text_immediate_payment).performClick();
        Intent bill = AppRun.nextIntent(rooms);
        assertEquals("inv" + unpaid, bill.getStringExtra("invoice_id"));

        mine.llLaterReservationContainer.getChildAt(0).performClick();
        // Tapping a later booking opens its detail with that booking's id.
        assertEquals(free, AppRun.nextIntent(rooms).getBundleExtra("FRAGMENT_ARGUMENTS").getString("reaervation_id"));

        pending.findViewById(R.id.text_cancel_order).performClick();
        // The confirm dialog's tv_determine completes the cancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_determine).performClick();
        // A cancelled booking stays on the server with a "cancelled" field and leaves the pending
        // list.
        AppRun.waitUntil(() -> run.server.find("reservations", "id", unpaid).has("cancelled") && mine.llReservedReservationContainer.getChildCount() == 0);

        // Ended bookings load only once this button is pressed.
        mine.btnShowEnded.performClick();
        AppRun.waitUntil(() -> mine.llEndedReservationContainer.getChildCount() == 1);
        assertEquals("Lighthouse", text(mine.llEndedReservationContainer.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void aBookingsDetailCallsEditsAttendeesOpensAChatAndCancels() throws Exception {
        AppRun run = new AppRun();
        // The booking belongs to u1, the signed-in member.
        String id = book(run, "r1", "u1", later(), "15:00", "16:00", 0);
        MainActivity home = run.signInToHome();
        Bundle args = new Bundle();
        args.putString("reaervation_id", id);
        // startWithArguments only records the intent, which startKept then runs.
        FragmentContainerActivity.startWithArguments(home, ReservationDetailFragment.class, args);
        FragmentContainerActivity screen = startKept(AppRun.nextIntent(home)).get();
        ReservationDetailFragment detail = fragment(screen, ReservationDetailFragment.class);
        AppRun.waitUntil(() -> text(detail.getView(), R.id.tv_area_name).equals("Lighthouse"));
        assertEquals("已预订", text(detail.getView(), R.id.tv_area_state));
        assertEquals("15:00 - 16:00", text(detail.getView(), R.id.tv_time_slot));
        assertEquals("Harbour Works  Harbour Works North", text(detail.getView(), R.id.interspace_name));
        // the room's projector and the video call kit asked for
        assertEquals(2, ((LinearLayout) detail.getView().findViewById(R.id.ll_device_container)).getChildCount());
        GridView people = (GridView) detail.getView().findViewById(R.id.participate_user);
        // the add tile, the host, then the attendee
        assertEquals(3, people.getAdapter().getCount());

        // The permission is granted first, so the tap starts an ACTION_CALL intent with the host's
        // number.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        detail.getView().findViewById(R.id.icon_common_phone).performClick();
        assertEquals("tel:13800000001", AppRun.nextIntentWithAction(screen, Intent.ACTION_CALL).getDataString());

        // Position 2 is the attendee u2, and tapping it opens a chat with that member's account
        // name.
        people.performItemClick(null, 2, 2);
        Intent chat = AppRun.nextIntent(screen);
        assertEquals("acc_u2", chat.getBundleExtra("FRAGMENT_ARGUMENTS").getString("userName"));

        // The add tile opens the member list. Tapping u2, who is already chosen, and confirming
        // empties the booking's attendees on the server.
        people.performItemClick(null, 0, 0);
        Activity editor = AppRun.next(screen);
        ((ListView) editor.findViewById(R.id.user_list)).performItemClick(null, 1, 1);
        editor.findViewById(R.id.title_right_text).performClick();
        AppRun.waitUntil(() -> run.server.find("reservations", "id", id).getAsJsonArray("attendee_ids").size() == 0);

        detail.getView().findViewById(R.id.cancel).performClick();
        // Cancelling marks the server row and finishes the detail screen.
        AppRun.waitUntil(() -> run.server.find("reservations", "id", id).has("cancelled") && screen.isFinishing());
    }

    @Test
    public void aBookingThatFailsToLoadHasNoNumberToCall() throws Exception {
        MainActivity home = new AppRun().signInToHome();
        Bundle args = new Bundle();
        args.putString("reaervation_id", "gone");
        FragmentContainerActivity.startWithArguments(home, ReservationDetailFragment.class, args);
        FragmentContainerActivity screen = startKept(AppRun.nextIntent(home)).get();
        ReservationDetailFragment detail = fragment(screen, ReservationDetailFragment.class);
        // The loading dialog is fetched before the wait, so the check below watches that dialog
        // closing after the failed load.
        Dialog loading = ShadowDialog.getLatestDialog();
        AppRun.waitUntil(() -> !loading.isShowing());
        detail.getView().findViewById(R.id.icon_common_phone).performClick();
        assertEquals("No contact phone number", AppRun.toast());
    }

    @Test
    public void aScannedRoomShowsItsDayPicksAnotherAndBooksQuickly() throws Exception {
        // the room's load asks for today's bookings too: one request thread keeps that answer
        // ahead of the picked day's, which it would otherwise overwrite when it came late
        java.util.concurrent.ExecutorService requests = java.util.concurrent.Executors.newSingleThreadExecutor();
        rx.plugins.RxJavaHooks.setOnIOScheduler(scheduler -> rx.schedulers.Schedulers.from(requests));
        try {
            bookQuicklyFromAScannedRoom();
        } finally {
            // Resetting in finally puts back the default IO scheduler for other tests, even if the
            // test fails, and the single thread is shut down.
            rx.plugins.RxJavaHooks.reset();
            requests.shutdown();
        }
    }

    private void bookQuicklyFromAScannedRoom() throws Exception {
        AppRun run = new AppRun();
        Calendar day = later();
        // The 08:00 to 09:00 booking fills slots 0 and 1 of that day.
        book(run, "r1", "u2", day, "08:00", "09:00", 0);
        MainActivity home = run.signInToHome();
        // the scanner hands back the room's code
        java.lang.reflect.Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(home, 3, 3, new Intent().putExtra("ScanResult", "https://workspace.example/meetings?loc_id=l1&id=r1"));
        final MeetingDetailsActivity room = (MeetingDetailsActivity) AppRun.next(home);
        AppRun.waitUntil(() -> "Lighthouse".equals(text(room.getWindow().getDecorView(), R.id.meeting_name)));
        // the projector, the desk for eight, the head count and the floor area
        assertEquals(4, ((GridView) room.findViewById(R.id.device)).getAdapter().getCount());

        // The title's right text opens a popup holding the month calendar.
        room.findViewById(R.id.title_right_text).performClick();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        io.talvilia.client.view.calendar.month.MonthCalendarView calendar =
                (io.talvilia.client.view.calendar.month.MonthCalendarView) popup.getContentView().findViewById(R.id.mcvCalendar);
        // The month view is created after the popup shows, so it is waited for before a date is
        // picked.
        AppRun.waitUntil(() -> calendar.getCurrentMonthView() != null);
        calendar.getCurrentMonthView().selectDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        popup.getContentView().findViewById(R.id.determine).performClick();
        TimeChooseView chooser = (TimeChooseView) room.findViewById(R.id.time_choose);
        // once the day is shown, its 08:00 booking takes the first two slots: a tap there chooses
        // nothing, and one at 09:00 chooses it (today's past slots are taken too, so both count)
        AppRun.waitUntil(() -> {
            // Each round undoes any slot it chose, so the round that passes leaves nothing chosen
            // for the presses below.
            tap(chooser, 0);
            boolean chosen = chooser.getChoosedState();
            if (chosen) {
                tap(chooser, 0);
            }
            tap(chooser, 2);
            boolean free = chooser.getChoosedState();
            if (free) {
                tap(chooser, 2);
            }
            return !chosen && free;
        });
        // Two presses of iv_add end the range at 10:00, and the booking made starts at 09:00, the
        // first free slot after 08:00.
        room.findViewById(R.id.iv_add).performClick();
        // a bound button takes the next click after the frame
        shadowOf(android.os.Looper.getMainLooper()).idle();
        room.findViewById(R.id.iv_add).performClick();
        assertEquals("10:00", text(room.getWindow().getDecorView(), R.id.tv_end_time));
        room.findViewById(R.id.reserve_button).performClick();
        Intent success = AppRun.nextIntent(room);
        // The success screen gets the whole reservation model, not only its id.
        assertNotNull(success.getBundleExtra("FRAGMENT_ARGUMENTS").getSerializable("Reservation_model"));
        JsonObject made = latest(run);
        assertEquals("r1", made.get("meeting_room_id").getAsString());
        assertTrue(made.get("start_at").getAsString().contains(" 09:00:00"));
    }
}
