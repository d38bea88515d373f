package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The after-sales screens of buy2/activities (N-Z), opened the way the app opens them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesNzJobs12Test {

    /** Opens a screen the way the app does, through the router's link for it. */
    private static <T extends Activity> T open(String link, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        started.setClassName(app, resolved.activityInfo.name);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Signs alice in on the login screen, as the app does. */
    private static void signIn() throws InterruptedException {
        com.dangdang.loginplug.activity.NewLoginActivity login = open("login://", com.dangdang.loginplug.activity.NewLoginActivity.class);
        ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        StandIn.signedIn(RuntimeEnvironment.getApplication());
    }

    /** The screen of the given class that from started last, built with the intent it was started with. */
    private static <T extends Activity> T started(Activity from, Class<T> screen) throws InterruptedException {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull(intent);
        } while (intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName()));
        Intent opened = intent;
        return StandIn.whileSending(RuntimeEnvironment.getApplication(), () -> Robolectric.buildActivity(screen, opened).setup().get());
    }

    /** Alice's return application RA1, opened from the dealing tab of the after-sales list (returned://). */
    private static RXSaleAfterSelectDetailsActivity openApplication() throws InterruptedException {
        apistub.ApiServer.start();
        signIn();
        RXListActivity rx = StandIn.whileSending(RuntimeEnvironment.getApplication(), () -> open("returned://", RXListActivity.class));
        rx.findViewById(R.id.tv_tab_change_route_check).performClick();
        StandIn.waitFor(() -> rx.listAdapter.getCount() == 1);
        View row = rx.listAdapter.getView(0, null, rx.autoListView);
        row.findViewById(R.id.ll_rx_check_list_container).performClick();
        RXSaleAfterSelectDetailsActivity detail = started(rx, RXSaleAfterSelectDetailsActivity.class);
        ShadowLooper.idleMainLooper();
        assertNotNull(detail.applyInfo);
        return detail;
    }

    /** The application's detail: its number, products and their worth, and the two lines' pictures in place of one. */
    @Test
    public void applicationRowOpensItsDetailWithItsProductsAndWorth() throws Exception {
        RXSaleAfterSelectDetailsActivity detail = openApplication();
        assertTrue(detail.customerServiceNumber.getText().toString().endsWith("RA1"));
        // espresso beans (129.00) and two drip coffee bags (45.50 each)
        assertTrue(detail.productNumber.getText().toString().contains("3"));
        assertTrue(detail.productPriceSum.getText().toString().endsWith("220.00"));
        assertEquals(View.VISIBLE, detail.productInfoAllDetail.getVisibility());
        assertEquals(View.GONE, detail.productInfoDetail.getVisibility());
        // the route starts with the application; until the parcel sent back is entered (another screen may have
        // entered it on this run) the footer offers its number's entry, then the track
        int routes = detail.applyInfo.routes.size();
        assertTrue(detail.applyInfo.routes.get(routes - 1).directions.startsWith("Return applied"));
        assertEquals(routes == 1 ? View.VISIBLE : View.GONE, detail.inputCodeButton.getVisibility());
        assertEquals(routes == 1 ? View.GONE : View.VISIBLE, detail.checkInfoButton.getVisibility());
        assertEquals(View.VISIBLE, detail.checkReturnButton.getVisibility());
    }

    /** The detail's product row opens the product list with each product and its count. */
    @Test
    public void applicationsProductRowListsItsProducts() throws Exception {
        RXSaleAfterSelectDetailsActivity detail = openApplication();
        detail.productInfoAllDetail.performClick();
        RXProductListActivity list = started(detail, RXProductListActivity.class);
        android.widget.ListView rows = list.findViewById(R.id.lv_rx_product_list);
        assertEquals(2, rows.getAdapter().getCount());
        // each row: the product and how many go back (the price stays hidden on an application's list)
        assertTrue(StandIn.texts(rows.getAdapter().getView(0, null, rows)).contains("Espresso beans 1 kg"));
        List<String> shown = StandIn.texts(rows.getAdapter().getView(1, null, rows));
        assertTrue(shown.toString(), shown.contains("Drip coffee bags") && shown.stream().anyMatch(t -> t.contains("2")));
    }

    /** The detail's refund button opens the order's refunds: the application's refund and the tip below it. */
    @Test
    public void applicationsRefundButtonListsTheOrdersRefunds() throws Exception {
        RXSaleAfterSelectDetailsActivity detail = openApplication();
        detail.checkReturnButton.performClick();
        RXRefundListActivity refunds = started(detail, RXRefundListActivity.class);
        assertEquals("70001", refunds.getIntent().getStringExtra("refund_order_id"));
        androidx.recyclerview.widget.RecyclerView list = refunds.findViewById(R.id.recycler_view);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        List<String> shown = StandIn.texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("Arrived damaged", "Processing", "2026-11-20 09:30:00")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith("Ask customer service")));
    }
}
