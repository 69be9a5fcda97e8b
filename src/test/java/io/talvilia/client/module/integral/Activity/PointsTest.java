/*
 * Robolectric tests for buying points packs and for reading the points ledger. Each test signs in
 * through AppRun, starts an activity by class name, and then polls with AppRun.waitUntil until
 * asynchronous loads land. The purchase test counts rows in the fake server's invoices table
 * before and after each tap, so every purchase is checked by the invoice it leaves behind, and
 * lastInvoice reads the newest row. The ledger test binds view holders by hand, then drives the
 * list to its end to load the next page.
 */
package io.talvilia.client.module.integral.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.talvilia.client.AppRun;
import io.talvilia.client.R;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.module.mettingRoom.activity.BillPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    /**
     * Takes the final element of the invoices table, so it names the invoice just made only when
     * called right after a purchase; on an empty table the index is -1 and the get fails.
     */
    static JsonObject lastInvoice(AppRun run) {
        return run.server.table("invoices").get(run.server.table("invoices").size() - 1).getAsJsonObject();
    }

    @Test
    public void aPackIsOrderedForTheOrganizationAndPaidWhereTheLocationTakesOnlinePayment() throws Exception {
        AppRun run = new AppRun();
        run.signInToHome();
        final Activity buy = AppRun.start(new Intent().setClassName("io.talvilia.client", BuyIntegralActivity.class.getName()));
        assertEquals("Northwind", ((TextView) buy.findViewById(R.id.tv_org_name)).getText().toString());
        // Tapping the organization account row makes the organization the payer, which is why the
        // new invoice's customer_type is expected to be org below.
        buy.findViewById(R.id.rl_org_account).performClick();
        final RecyclerView packs = (RecyclerView) buy.findViewById(R.id.rlv_integral);
        // The pack list loads asynchronously, so the test waits for six rows before tapping any;
        // before then getChildAt could return null.
        AppRun.waitUntil(() -> packs.getChildCount() == 6);
        // The invoice count is taken after the packs load, so the later +1 and +2 checks count
        // only the invoices this test creates.
        int invoices = run.server.table("invoices").size();
        packs.getChildAt(0).findViewById(R.id.rl_buy_integral).performClick();
        Activity pay = AppRun.next(buy);
        assertTrue(pay instanceof BillPayActivity);
        assertEquals(invoices + 1, run.server.table("invoices").size());
        assertEquals("org", lastInvoice(run).get("customer_type").getAsString());
        // The payment screen's order number is expected to contain the serial number of the
        // invoice just stored, which ties the screen to that row.
        assertTrue(((TextView) pay.findViewById(R.id.tv_order_number)).getText().toString().contains(lastInvoice(run).get("serial_number").getAsString()));

        // a location that takes no online payment says so instead
        SpacesModel.LocationModel l2 = CustomerApplication.getCurrentSpace().locations.get(1);
        CustomerApplication.setCurrentLocation(l2);
        packs.getChildAt(1).findViewById(R.id.rl_buy_integral).performClick();
        AppRun.waitUntil(() -> "This location takes no online payment".equals(AppRun.toast()));
        // The second purchase still creates an invoice, making the count +2, even though this
        // location refuses online payment.
        assertEquals(invoices + 2, run.server.table("invoices").size());
    }

    @Test
    public void theLedgerShowsIncomingsAndOutgoingsPageByPage() throws Exception {
        new AppRun().signInToHome();
        final Activity ledger = AppRun.start(new Intent().setClassName("io.talvilia.client", MyIntegralActivity.class.getName()));
        final com.jcodecraeer.xrecyclerview.XRecyclerView rows = (com.jcodecraeer.xrecyclerview.XRecyclerView) ledger.findViewById(R.id.rx_my_integral);
        // Waits for the adapter to be attached and to hold a first page of 20 rows; the null check
        // keeps the lambda from throwing while the activity is still loading.
        AppRun.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20);
        // Holders are created and bound through the adapter directly, so the check does not depend
        // on which rows are laid out. Incoming amounts carry a plus sign and outgoing ones a
        // minus.
        RecyclerView.ViewHolder first = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(first, 0);
        assertEquals("+100", ((TextView) first.itemView.findViewById(R.id.tv_count)).getText().toString());
        RecyclerView.ViewHolder second = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(second, 1);
        assertEquals("-50", ((TextView) second.itemView.findViewById(R.id.tv_count)).getText().toString());

        // Scrolling to the last row, waiting until no further downward scroll is possible, and
        // then reporting an idle scroll state triggers the load-more; the second page adds 5 rows,
        // taking the count from 20 to 25.
        rows.scrollToPosition(19);
        AppRun.waitUntil(() -> !rows.canScrollVertically(1));
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppRun.waitUntil(() -> rows.getAdapter().getItemCount() == 25);
    }
}
