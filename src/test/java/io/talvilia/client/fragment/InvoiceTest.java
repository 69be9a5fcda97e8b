/*
 * Tests the invoice flow against the shared backend: the list reached from the home screen's bill
 * module, an invoice's detail, paying from balances or online, and copying the pay link or sending
 * a reminder. Each test builds a fresh AppRun, and the helpers wait for data to arrive before
 * reading views. Rows are read by creating and binding a holder for each adapter position, so the
 * result does not depend on which rows are laid out on screen.
 */
package io.talvilia.client.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import io.talvilia.client.AppRun;
import io.talvilia.client.R;
import io.talvilia.client.module.main.activity.MainActivity;
import io.talvilia.client.module.mettingRoom.activity.BillPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    /**
     * Waits until the container has a fragment whose view exists, then casts the first one; a
     * fragment of another type fails with ClassCastException.
     */
    static <T> T fragment(Activity container, Class<T> type) throws Exception {
        final FragmentActivity activity = (FragmentActivity) container;
        AppRun.waitUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty()
                && activity.getSupportFragmentManager().getFragments().get(0).getView() != null);
        return type.cast(activity.getSupportFragmentManager().getFragments().get(0));
    }

    /** Opens the invoice list from the home screen's bill module. */
    static InvoiceListFragment openList(AppRun run) throws Exception {
        MainActivity home = run.signInToHome();
        // The module grid is expected to hold three entries, the first being the bill module whose
        // tap opens the invoice list.
        AppRun.waitUntil(() -> home.findViewById(R.id.org_apps) != null && ((android.widget.GridView) home.findViewById(R.id.org_apps)).getCount() == 3);
        ((android.widget.GridView) home.findViewById(R.id.org_apps)).performItemClick(null, 0, 0);
        final InvoiceListFragment list = fragment(AppRun.next(home), InvoiceListFragment.class);
        // The seven rows are the month headers and the invoices together, as the first test reads
        // them.
        AppRun.waitUntil(() -> list.adapter != null && list.adapter.getItemCount() == 7);
        return list;
    }

    /** Each row of the list as its holder shows it: a month, or an invoice's serial, amount, status, due date and expired mark. */
    static List<String> rows(InvoiceListFragment list) {
        RecyclerView parent = (RecyclerView) list.getView().findViewById(R.id.x_recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.adapter.createViewHolder(parent, list.adapter.getItemViewType(i));
            list.adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            // A section row is a bare TextView; any other row is read as an invoice.
            if (row.findViewById(R.id.tv_section) != null || row instanceof TextView) {
                rows.add(((TextView) row).getText().toString());
            } else {
                // Parts are joined by spaces, and expired is appended only when the expire mark is
                // visible.
                rows.add(text(row, R.id.tv_serial_number) + " " + text(row, R.id.tv_unpaid_amount) + " " + text(row, R.id.tv_status)
                        + " " + text(row, R.id.tv_due_date) + (row.findViewById(R.id.tv_expire).getVisibility() == View.VISIBLE ? " expired" : ""));
            }
        }
        return rows;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static InvoiceDetailFragment openDetail(InvoiceListFragment list, String serial) throws Exception {
        RecyclerView parent = (RecyclerView) list.getView().findViewById(R.id.x_recycler_view);
        for (int i = 0; i < list.adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.adapter.createViewHolder(parent, list.adapter.getItemViewType(i));
            list.adapter.bindViewHolder(holder, i);
            // Only invoice rows have a serial number view, so headers are skipped.
            if (holder.itemView.findViewById(R.id.tv_serial_number) != null && serial.equals(text(holder.itemView, R.id.tv_serial_number))) {
                holder.itemView.performClick();
                final InvoiceDetailFragment detail = fragment(AppRun.next(list.getActivity()), InvoiceDetailFragment.class);
                // The detail counts as loaded once its invoice is set and at least one line item
                // is shown.
                AppRun.waitUntil(() -> detail.invoice != null && ((android.widget.LinearLayout) detail.getView().findViewById(R.id.ll_line_item_container)).getChildCount() > 0);
                return detail;
            }
        }
        // When no row has this serial the test fails, naming the serial.
        throw new AssertionError(serial);
    }

    @Test
    public void theListIsGroupedByMonthNewestFirstEachSectionWithItsOwnRows() throws Exception {
        List<String> rows = rows(openList(new AppRun()));
        // Row 0 is a header, rows 1 and 2 are its invoices and row 3 is the next month's header;
        // the paid invoice shows an unpaid amount of zero.
        assertEquals("2026年12月", rows.get(0));
        assertTrue(rows.get(1), rows.get(1).startsWith("INV-2026-12-001 300.0"));
        assertTrue(rows.get(2).startsWith("INV-2026-12-002"));
        assertEquals("2026年11月", rows.get(3));
        assertTrue(rows.get(4), rows.get(4).startsWith("INV-2026-11-001 0.0元 已支付 2026-11-18"));
        assertEquals("2026年10月", rows.get(5));
        assertTrue(rows.get(6), rows.get(6).startsWith("INV-2026-10-007") && rows.get(6).endsWith("expired"));
    }

    @Test
    public void anInvoicesDetailShowsItsLineItemsAndAnExpiredOneCannotBePaid() throws Exception {
        InvoiceListFragment list = openList(new AppRun());
        InvoiceDetailFragment detail = openDetail(list, "INV-2026-12-001");
        View line = ((android.view.ViewGroup) detail.getView().findViewById(R.id.ll_line_item_container)).getChildAt(0);
        assertEquals("Two desks, December", text(line, R.id.tv_name));
        assertEquals("300.0", text(line, R.id.tv_value));
        assertEquals("300.0", text(detail.getView(), R.id.tv_total_amount));
        assertEquals(View.VISIBLE, detail.getView().findViewById(R.id.payment_button).getVisibility());

        // Finishing the detail's activity leaves the list's activity to start the next detail,
        // which openDetail waits for through list.getActivity().
        detail.getActivity().finish();
        InvoiceDetailFragment expired = openDetail(list, "INV-2026-10-007");
        assertEquals(View.GONE, expired.getView().findViewById(R.id.payment_button).getVisibility());
        assertEquals(View.VISIBLE, expired.getView().findViewById(R.id.tv_expire).getVisibility());
    }

    static BillPayActivity pay(InvoiceDetailFragment detail) throws Exception {
        detail.getView().findViewById(R.id.payment_button).performClick();
        // Tapping pay starts the payment activity from the detail's container activity.
        final BillPayActivity pay = (BillPayActivity) AppRun.next(detail.getActivity());
        // the balance switches take taps once the member's fresh balances have come in
        AppRun.waitUntil(() -> pay.findViewById(R.id.ll_integral).getVisibility() == View.VISIBLE
                && pay.findViewById(R.id.iv_org_balance).hasOnClickListeners());
        return pay;
    }

    static double balance(AppRun run, String kind, String customer) {
        // Reads the seeded user u1 on the server and finds the row of the given kind whose
        // customer_type matches.
        for (com.google.gson.JsonElement row : run.server.find("users", "id", "u1").getAsJsonArray(kind)) {
            if (customer.equals(row.getAsJsonObject().get("customer_type").getAsString())) {
                return row.getAsJsonObject().get("balance").getAsDouble();
            }
        }
        throw new AssertionError(kind);
    }

    @Test
    public void anInvoiceIsPaidFromHoursOrPointsWhereTheBalanceCoversIt() throws Exception {
        AppRun run = new AppRun();
        InvoiceListFragment list = openList(run);
        BillPayActivity pay = pay(openDetail(list, "INV-2026-12-001"));
        pay.findViewById(R.id.iv_org_balance).performClick();
        // The organization's balance does not cover this invoice, so choosing it only shows a
        // toast.
        assertEquals("Not enough balance", AppRun.toast());
        pay.findViewById(R.id.iv_user_banlance).performClick();
        pay.findViewById(R.id.tv_pay_btn).performClick();
        // Waits for the server's record first, then for the app's own confirmation toast.
        AppRun.waitUntil(() -> "paid".equals(run.server.find("invoices", "id", "i1").get("status").getAsString()));
        AppRun.waitUntil(() -> "Paid".equals(AppRun.toast()));
        // The member's credits left after paying must be exactly 7.0.
        assertEquals(7.0, balance(run, "credits", "user"), 0);

        pay = pay(openDetail(list, "INV-2026-12-002"));
        // The second invoice is paid from the organization's points instead.
        pay.findViewById(R.id.iv_org_integral).performClick();
        pay.findViewById(R.id.tv_pay_btn).performClick();
        AppRun.waitUntil(() -> "paid".equals(run.server.find("invoices", "id", "i2").get("status").getAsString()));
        assertEquals(20.0, balance(run, "points", "org"), 0);
    }

    @Test
    public void onlinePaymentIsLeftUnpaidByTheBillingStandIn() throws Exception {
        AppRun run = new AppRun();
        BillPayActivity pay = pay(openDetail(openList(run), "INV-2026-12-001"));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_out_pay).getVisibility());
        pay.findViewById(R.id.iv_check_wechat).performClick();
        // The WeChat option is refused with a toast, so the other online option is chosen next.
        assertEquals("WeChat is not installed", AppRun.toast());
        pay.findViewById(R.id.iv_check_zfb).performClick();
        pay.findViewById(R.id.tv_pay_btn).performClick();
        // A condition that is already true just runs once whatever is due on the main looper.
        AppRun.waitUntil(() -> true);
        // The payment screen stays open, and the invoice stays unpaid on the server.
        assertFalse(pay.isFinishing());
        assertEquals("unpaid", run.server.find("invoices", "id", "i1").get("status").getAsString());
    }

    @Test
    public void thePayLinkIsCopiedAndTheReminderSentToAValidAddress() throws Exception {
        AppRun run = new AppRun();
        InvoiceDetailFragment detail = openDetail(openList(run), "INV-2026-12-001");
        // The title's right text opens a dialog with copy and send actions, held in
        // progressDialog.
        detail.getView().findViewById(R.id.title_right_text).performClick();
        detail.progressDialog.getContentView().findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends in the invoice's serial.
        assertEquals("https://workspace.example/pay/INV-2026-12-001", clipboard.getText().toString());
        assertEquals("Pay link copied", AppRun.toast());

        detail.getView().findViewById(R.id.title_right_text).performClick();
        detail.progressDialog.getContentView().findViewById(R.id.send).performClick();
        // The reminder dialog's view exists only after it has been shown.
        AppRun.waitUntil(() -> detail.replyDialog.getView() != null);
        ((TextView) detail.replyDialog.getView().findViewById(R.id.email)).setText("billing@northwind");
        detail.replyDialog.getView().findViewById(R.id.determine).performClick();
        // An address with no dot after the @ is refused with a toast.
        assertEquals("Please enter a valid e-mail address", AppRun.toast());
        ((TextView) detail.replyDialog.getView().findViewById(R.id.email)).setText("billing@northwind.example");
        detail.replyDialog.getView().findViewById(R.id.determine).performClick();
        JsonObject invoice = run.server.find("invoices", "id", "i1");
        AppRun.waitUntil(() -> invoice.has("reminded_dates"));
        // The server records the address the reminder went to as the first entry of
        // reminded_dates.
        assertEquals("billing@northwind.example", invoice.getAsJsonArray("reminded_dates").get(0).getAsString());
    }
}
