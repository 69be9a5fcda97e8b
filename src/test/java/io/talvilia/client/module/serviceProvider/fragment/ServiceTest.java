/*
 * Robolectric tests cover the service provider module: the tabbed provider list and its category
 * chips, a provider's detail and contact actions, loading dialogs on failed loads, the service
 * application form, and the orders list with paging, cancelling and reloading. open taps the home
 * grid's fifth app, and provider starts the detail fragment inside a FragmentContainerActivity
 * with a provider id argument. fragment polls the support fragment manager for a fragment of a
 * given type that has a view and matches a predicate, and row scrolls a RecyclerView until the
 * row's holder exists. Results are checked both on screen and in AppRun's fake server tables.
 */
package io.talvilia.client.module.serviceProvider.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import io.talvilia.client.AppRun;
import io.talvilia.client.R;
import io.talvilia.client.module.Util.activity.FragmentContainerActivity;
import io.talvilia.client.module.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    /** The providers, opened by the services module on the home screen. */
    static FragmentActivity open(AppRun run) throws Exception {
        MainActivity home = run.signInToHome();
        GridView apps = (GridView) home.findViewById(R.id.member_apps);
        // The wait for more than four items makes sure index 4, the fifth app, exists before it is
        // tapped.
        AppRun.waitUntil(() -> apps.getCount() > 4);
        apps.performItemClick(null, 4, 4);
        return (FragmentActivity) AppRun.next(home);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, java.util.function.Predicate<T> which) throws Exception {
        // The one-element array holds the match, because a lambda cannot assign a local; when
        // several fragments match, the last one in the manager's list wins.
        final Object[] found = new Object[1];
        AppRun.waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Fragments whose view is not yet created are skipped.
                if (type.isInstance(f) && f.getView() != null && which.test(type.cast(f))) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    static int position(ServiceProviderListFragment tab) {
        // The position argument is stored as a Serializable, so unboxing throws
        // NullPointerException when it is missing.
        return (Integer) tab.getArguments().getSerializable("position");
    }

    static View row(RecyclerView list, int position) throws Exception {
        // A row far off screen has no holder until the list scrolls to it.
        list.scrollToPosition(position);
        AppRun.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Activity provider(AppRun run, String id) throws Exception {
        MainActivity home = run.signInToHome();
        Bundle args = new Bundle();
        args.putString("service_provider_id", id);
        FragmentContainerActivity.startWithArguments(home, ServiceProviderDetailFragment.class, args);
        return AppRun.next(home);
    }

    @Test
    public void theFeaturedTabComesFirstThenACategoryWhoseChipsFilterIt() throws Exception {
        AppRun run = new AppRun();
        FragmentActivity providers = open(run);
        // Tab position 0 is Featured, and it holds one provider.
        ServiceProviderListFragment featured = fragment(providers, ServiceProviderListFragment.class, f -> position(f) == 0 && f.providers.size() > 0);
        assertEquals(1, featured.providers.size());
        assertEquals("Lex & Co Law Office", text(row(featured.mRecyclerView, 0), R.id.tv_full_name));
        ViewGroup tabs = (ViewGroup) providers.findViewById(R.id.indicator);
        // Three tabs are expected: Featured, Legal, and a third that is opened by index.
        AppRun.waitUntil(() -> tabs.getChildCount() == 3);
        assertEquals("Featured", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Legal", ((TextView) tabs.getChildAt(1)).getText().toString());

        tabs.getChildAt(2).performClick();
        // The third tab's fragment is found by its position argument, 2.
        ServiceProviderListFragment it = fragment(providers, ServiceProviderListFragment.class, f -> position(f) == 2 && f.providers.size() > 0);
        assertEquals("Pixel Works Studio", text(row(it.mRecyclerView, 0), R.id.tv_full_name));
        tabs.getChildAt(1).performClick();
        ServiceProviderListFragment legal = fragment(providers, ServiceProviderListFragment.class, f -> position(f) == 1 && f.providers.size() > 0);
        // the Trademarks chip
        legal.llCategoryContainer.getChildAt(1).performClick();
        // The chip filters Legal down to one provider that offers two services.
        AppRun.waitUntil(() -> legal.providers.size() == 1 && legal.providers.get(0).services.size() == 2);
        row(legal.mRecyclerView, 0).performClick();
        // A provider row opens its detail with the provider id, here 1.
        assertEquals("1", AppRun.nextIntent(providers).getBundleExtra("FRAGMENT_ARGUMENTS").getString("service_provider_id"));
    }

    @Test
    public void aProvidersDetailShowsItsServicesCallsCopiesWeChatAndOpensTheWebsite() throws Exception {
        AppRun run = new AppRun();
        Activity screen = provider(run, "1");
        // The detail fragment is the first in the container's manager.
        ServiceProviderDetailFragment detail = (ServiceProviderDetailFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        AppRun.waitUntil(() -> detail.services.size() == 2);
        View root = detail.getView();
        assertEquals("Lex & Co", text(root, R.id.tv_full_name));
        assertEquals("Lex & Co Law Office", text(root, R.id.full_name));
        assertEquals(2, ((ViewGroup) root.findViewById(R.id.id_flowlayout)).getChildCount());
        ListView services = (ListView) root.findViewById(R.id.enterprise_service);
        // Row 1 of the services list is built directly by the adapter.
        View review = services.getAdapter().getView(1, null, services);
        assertEquals("Contracts", text(review, R.id.service_name));
        assertEquals("Up to ten pages", text(review, R.id.description));
        assertEquals("800", text(review, R.id.list_price));
        // Every non-digit is stripped from the member price, so any sign or label around 600
        // leaves 600.
        assertEquals("600", text(review, R.id.member_price).replaceAll("[^0-9]", ""));

        // With CALL_PHONE granted, the phone tap starts ACTION_CALL with a tel: uri of the
        // provider's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        root.findViewById(R.id.phone_img).performClick();
        assertEquals("tel:13600000001", AppRun.nextIntentWithAction(screen, Intent.ACTION_CALL).getDataString());
        // The WeChat tap puts the provider's WeChat id on the clipboard.
        root.findViewById(R.id.we_chat_img).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("lexco", clipboard.getText().toString());
        root.findViewById(R.id.rl_website).performClick();
        assertEquals("https://lex.example", AppRun.nextIntent(screen).getStringExtra("url"));
    }

    @Test
    public void aProviderOrARequestThatFailsToLoadTakesItsLoadingAway() throws Exception {
        // Provider gone fails to load, and its loading dialog must be hidden.
        Activity provider = provider(new AppRun(), "gone");
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        AppRun.waitUntil(() -> !loading.isShowing());
        Bundle args = new Bundle();
        args.putString("service_id", "gone");
        FragmentContainerActivity.startWithArguments(provider, ServiceDetailsFragment.class, args);
        AppRun.next(provider);
        android.app.Dialog requestLoading = ShadowDialog.getLatestDialog();
        // The request screen's dialog must be a new one; otherwise the wait below would pass on
        // the provider's dialog, which is already hidden.
        assertTrue(requestLoading != loading);
        AppRun.waitUntil(() -> !requestLoading.isShowing());
    }

    @Test
    public void aProviderWithNoPhoneSaysSo() throws Exception {
        AppRun run = new AppRun();
        Activity screen = provider(run, "2");
        ServiceProviderDetailFragment detail = (ServiceProviderDetailFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        // Provider 2 has one service and no phone, so the phone tap shows a toast instead of
        // calling.
        AppRun.waitUntil(() -> detail.services.size() == 1);
        detail.getView().findViewById(R.id.phone_img).performClick();
        assertEquals("No contact phone number", AppRun.toast());
    }

    @Test
    public void anApplicationPrefilledWithTheCompanyAndPhoneMakesARequest() throws Exception {
        AppRun run = new AppRun();
        Activity screen = provider(run, "1");
        ServiceProviderDetailFragment detail = (ServiceProviderDetailFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        AppRun.waitUntil(() -> detail.services.size() == 2);
        ListView services = (ListView) detail.getView().findViewById(R.id.enterprise_service);
        // Row 1's apply button opens the application form.
        services.getAdapter().getView(1, null, services).findViewById(R.id.apply_for_service).performClick();
        Activity form = AppRun.next(screen);
        // The form is prefilled with the signed-in company's name and phone.
        assertEquals("Northwind Design Studio", text(form.getWindow().getDecorView(), R.id.service_name));
        assertEquals("13800000001", text(form.getWindow().getDecorView(), R.id.service_tel));
        // Sending with an empty description is refused with a toast.
        form.findViewById(R.id.button).performClick();
        assertEquals("Please describe what you need", AppRun.toast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TextView) form.findViewById(R.id.service_et)).setText("Review our lease");
        ((TextView) form.findViewById(R.id.service_wei_xin)).setText("linwei");
        form.findViewById(R.id.button).performClick();
        // One request already exists, so the new request is the second row, at index 1.
        AppRun.waitUntil(() -> run.server.table("service_requests").size() == 2);
        JsonObject made = run.server.table("service_requests").get(1).getAsJsonObject();
        assertEquals("requested", made.get("status").getAsString());
        assertEquals("Review our lease", made.get("notes").getAsString());
        assertEquals("linwei", made.get("wechat").getAsString());
        assertEquals(101, made.get("service_id").getAsInt());
    }

    @Test
    public void myOrdersShowTwentyAPageByStatusAndACancelMovesOneToCancelled() throws Exception {
        AppRun run = new AppRun();
        for (int i = 0; i < 24; i++) {
            // Each copy is a fresh object parsed from sr1's JSON, so the later edits change only
            // that copy.
            JsonObject order = new com.google.gson.JsonParser().parse(run.server.find("service_requests", "id", "sr1").toString()).getAsJsonObject();
            order.addProperty("id", "o" + i);
            order.addProperty("status", "requested");
            // The day of the month is 1 + i % 9 and the hour is 10 + i % 10; for example i = 12
            // gives day 04 at 12:00.
            order.addProperty("created_at", "2026-12-0" + (1 + i % 9) + " 1" + (i % 10) + ":00:00 +0800");
            run.server.table("service_requests").add(order);
        }
        FragmentActivity providers = open(run);
        // The orders entry is tapped only once it is visible.
        AppRun.waitUntil(() -> providers.findViewById(R.id.title_right_text).getVisibility() == View.VISIBLE);
        providers.findViewById(R.id.title_right_text).performClick();
        // The orders screen is built from the class of the started intent, without that intent, so
        // that the controller can pause and resume it later.
        org.robolectric.android.controller.ActivityController<? extends Activity> screen = org.robolectric.Robolectric.buildActivity(
                Class.forName(AppRun.nextIntent(providers).getComponent().getClassName()).asSubclass(Activity.class)).setup();
        FragmentActivity orders = (FragmentActivity) screen.get();
        // The All tab has an empty status; 24 copies plus sr1 make 25 orders, which come as a
        // first page of 20 and then 5.
        SerivceOrderFragment all = fragment(orders, SerivceOrderFragment.class, f -> "".equals(f.orderStatus.status) && f.orders.size() == 20);
        all.recyclerView.scrollToPosition(19);
        AppRun.waitUntil(() -> !all.recyclerView.canScrollVertically(1));
        // Once the list cannot scroll further down, the idle scroll state is delivered by hand to
        // load the next page.
        all.recyclerView.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        AppRun.waitUntil(() -> all.orders.size() == 25);

        SerivceOrderFragment requested = fragment(orders, SerivceOrderFragment.class, f -> "requested".equals(f.orderStatus.status) && f.orders.size() == 20);
        // The first requested order is the one that is cancelled; its id is kept to find it later.
        String id = requested.orders.get(0).id;
        row(requested.recyclerView, 0).performClick();
        Activity detail = AppRun.next(orders);
        AppRun.waitUntil(() -> detail.findViewById(R.id.cancel).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.cancel).performClick();
        // The server marks it canceled and the detail screen finishes.
        AppRun.waitUntil(() -> "canceled".equals(run.server.find("service_requests", "id", id).get("status").getAsString()) && detail.isFinishing());
        // back on the orders, both open tabs reload from their first page
        screen.pause().resume();
        // The cancelled order leaves the requested tab's first row, while the All tab still lists
        // it first with the canceled status.
        AppRun.waitUntil(() -> requested.orders.size() == 20 && !id.equals(requested.orders.get(0).id) && all.orders.size() == 20);
        assertEquals(id, all.orders.get(0).id);
        assertEquals("canceled", all.orders.get(0).status.name());

        // a tab visited again shows its orders again
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) orders.findViewById(R.id.view_pager);
        // Moving five pages away without animation and then back must leave the All tab showing
        // rows again.
        pages.setCurrentItem(5, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pages.setCurrentItem(0, false);
        AppRun.waitUntil(() -> all.recyclerView.isShown() && all.recyclerView.getAdapter() != null && all.recyclerView.getChildCount() > 0);
    }
}
