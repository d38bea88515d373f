package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.KvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The after-sales forms of buy2/activities (N-Z), opened from the order list's buttons of erin's delivered orders
 * (80001: a bag of beans and two of drip coffee; 80002: three green teas; 80003: a green tea and a black tea box), against
 * the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesNzJobs14Test {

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

    /** The screen of the given class that from started last, built with its intent once every request it sent is answered. */
    static <T extends Activity> T started(Activity from, Class<T> screen) throws InterruptedException {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull(intent);
        } while (intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName()));
        Intent opened = intent;
        return StandIn.whileSending(RuntimeEnvironment.getApplication(), () -> Robolectric.buildActivity(screen, opened).setup().get());
    }

    /** Erin signs in and opens her orders (myorder://, the native list), which fall to the all-orders tab. */
    private static OrderListActivity erinsOrders() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        apistub.ApiServer.start();
        com.dangdang.loginplug.activity.NewLoginActivity login = open("login://", com.dangdang.loginplug.activity.NewLoginActivity.class);
        ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("erin");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret5");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        StandIn.signedIn(app);
        KvStore.getInstance().putBoolean("is_new_order", false);
        OrderListActivity list = StandIn.whileSending(app, () -> open("myorder://", OrderListActivity.class));
        RadioButton all = list.findViewById(R.id.rb_order_all);
        StandIn.waitFor(() -> all.isChecked() && list.orderAdapter.getCount() == 4);
        return list;
    }

    /** The order list's row of the order. */
    private static View row(OrderListActivity list, String orderId) {
        for (int i = 0; i < list.orderAdapter.getCount(); i++) {
            if (list.orderAdapter.getItem(i).getOrderInfoList().get(0).getOrderid().equals(orderId)) {
                return list.orderAdapter.getView(i, null, list.orderListView);
            }
        }
        throw new AssertionError("no row for order " + orderId);
    }

    /** The whole order's form, opened by the row's after-sales button as the order list does. */
    private static RXAllProductSaleSupportActivity wholeOrderForm(String orderId) throws InterruptedException {
        OrderListActivity list = erinsOrders();
        TextView apply = row(list, orderId).findViewById(R.id.btn_sale_after);
        assertEquals(View.VISIBLE, apply.getVisibility());
        assertEquals("\u7533\u8bf7\u552e\u540e", apply.getText().toString());
        apply.performClick();
        RXAllProductSaleSupportActivity form = started(list, RXAllProductSaleSupportActivity.class);
        StandIn.waitFor(() -> form.productAdapter != null);
        return form;
    }

    /** Picks the reason at index on the form's row (its reason line opens the list of reasons in a dialog). */
    static void pickReason(View reasonLine, int index) {
        reasonLine.performClick();
        ListView reasons = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        reasons.performItemClick(reasons.getAdapter().getView(index, null, reasons), index, index);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The toast the screen shows: drawn over its own window or over the activity the toast layer tracks (it keeps the
     * one it saw first in this JVM), or the system's when it has none.
     */
    private static boolean toasted(Activity screen, String text) {
        ShadowLooper.idleMainLooper();
        Activity tracked = com.dangdang.core.anydoor.AnyDoor.getInstance().getCurrentActivity();
        return StandIn.texts(screen.getWindow().getDecorView()).contains(text)
                || tracked != null && StandIn.texts(tracked.getWindow().getDecorView()).contains(text)
                || text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Taps the refund tip's "go on" button (button) and waits for the application's answer. */
    static void goOn(int button) throws InterruptedException {
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(StandIn.texts(tip.getWindow().getDecorView()).contains("The refund goes back the way the order was paid once the parcel arrives"));
        StandIn.whileSending(RuntimeEnvironment.getApplication(), () -> tip.findViewById(button).performClick());
    }

    /**
     * The order list's after-sales button of order 80001 opens the whole order's form: the order, its two products each
     * with the reasons, their worth and the returns desk; with a reason for each, the application goes in after the
     * refund tip, and its detail shows the three products and the reason.
     */
    @Test
    public void ordersAfterSalesButtonOpensTheWholeOrderFormWhoseApplicationItsDetailShows() throws Exception {
        RXAllProductSaleSupportActivity form = wholeOrderForm("80001");
        assertEquals(2, form.productAdapter.getCount());
        assertTrue(StandIn.texts(form.getWindow().getDecorView()).containsAll(java.util.List.of(
                form.getString(R.string.sale_after_order_no) + "80001", "Espresso beans 1 kg", "Drip coffee bags", "\uffe5 220.00",
                "Returns desk, 8 Depot Lane, Tongzhou, Beijing")));
        for (int i = 0; i < 2; i++) {
            pickReason(form.productAdapter.getView(i, null, form.productListView).findViewById(R.id.tv_whole_item_select_return_since_new), 0);
        }
        form.findViewById(R.id.btn_submit_return_apply_whole).performClick();
        goOn(R.id.bottom_positive_btn);
        RXSaleAfterSelectDetailsActivity detail = started(form, RXSaleAfterSelectDetailsActivity.class);
        assertTrue(form.isFinishing());
        ShadowLooper.idleMainLooper();
        assertNotNull(detail.applyInfo);
        assertTrue(detail.productNumber.getText().toString().contains("3"));
        assertTrue(detail.productPriceSum.getText().toString().endsWith("220.00"));
        assertEquals("Return applied: Arrived damaged", detail.applyInfo.routes.get(0).directions);
        // the after-sales list's dealing tab lists it with all its products and their worth
        Application app = RuntimeEnvironment.getApplication();
        String id = detail.getIntent().getStringExtra("reverseApplyId");
        RXListActivity rx = StandIn.whileSending(app, () -> open("returned://", RXListActivity.class));
        StandIn.whileSending(app, () -> rx.findViewById(R.id.tv_tab_change_route_check).performClick());
        java.util.List<String> shown = null;
        for (int i = 0; i < rx.listAdapter.getCount(); i++) {
            java.util.List<String> texts = StandIn.texts(rx.listAdapter.getView(i, null, rx.autoListView));
            shown = texts.contains(id) ? texts : shown;
        }
        assertNotNull(shown);
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of("Espresso beans 1 kg", "Processing", "\uffe5220.00"))
                && shown.stream().anyMatch(t -> t.contains("\u51713\u4ef6")));
    }

    /** The whole order's form sends nothing while a product has no reason, or its reason asks for a description that is missing. */
    @Test
    public void wholeOrderFormRefusesAProductWithoutAReasonOrWithoutTheDescriptionItsReasonAsks() throws Exception {
        RXAllProductSaleSupportActivity form = wholeOrderForm("80003");
        View submit = form.findViewById(R.id.btn_submit_return_apply_whole);
        submit.performClick();
        assertTrue(toasted(form, "\u8bf7\u9009\u62e9\u201cGreen...\u201d\u7684\u9000\u6362\u8d27\u539f\u56e0"));
        // "Not as described" asks for a description
        pickReason(form.productAdapter.getView(0, null, form.productListView).findViewById(R.id.tv_whole_item_select_return_since_new), 1);
        pickReason(form.productAdapter.getView(1, null, form.productListView).findViewById(R.id.tv_whole_item_select_return_since_new), 0);
        Dialog picker = ShadowDialog.getLatestDialog();
        submit.performClick();
        assertTrue(toasted(form, "\u8bf7\u586b\u5199\u201cGreen...\u201d\u7684\u539f\u56e0\u63cf\u8ff0"));
        assertEquals(picker, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** The one product's form, opened by the order list's button on order 80002's green tea. */
    private static RXProductSaleSupportActivity productForm() throws InterruptedException {
        OrderListActivity list = erinsOrders();
        TextView apply = row(list, "80002").findViewById(R.id.btn_my_order_product_list_item_sale_service);
        assertEquals(View.VISIBLE, apply.getVisibility());
        assertEquals("\u9000\u6b3e/\u552e\u540e", apply.getText().toString());
        apply.performClick();
        RXProductSaleSupportActivity form = started(list, RXProductSaleSupportActivity.class);
        StandIn.waitFor(() -> form.returnData != null && form.reasonList != null);
        return form;
    }

    /**
     * A product's after-sales button opens its form: the product, how many may go back (all three, the count's limit)
     * and their worth; one of them goes back with a reason, after the refund tip, and its detail shows it.
     */
    @Test
    public void productsAfterSalesButtonOpensItsFormWhoseApplicationItsDetailShows() throws Exception {
        RXProductSaleSupportActivity form = productForm();
        assertTrue(StandIn.texts(form.getWindow().getDecorView()).containsAll(java.util.List.of("Green tea 250 g",
                form.getString(R.string.sale_after_order_no) + "80002")));
        EditText count = form.findViewById(R.id.count_edit);
        int left = Integer.parseInt(count.getText().toString());
        assertTrue(left >= 1 && left <= 3);
        form.findViewById(R.id.add_layout).performClick();
        assertEquals(String.valueOf(left), count.getText().toString());
        for (int i = 1; i < left; i++) {
            form.findViewById(R.id.minus_layout).performClick();
        }
        assertEquals("1", count.getText().toString());
        // the count takes digits only: a typed letter is dropped
        count.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_A));
        assertEquals("1", count.getText().toString());
        assertTrue(((TextView) form.findViewById(R.id.tv_goods_total_price)).getText().toString().endsWith("39.90"));
        pickReason(form.returnSinceText, 0);
        form.findViewById(R.id.btn_submit_return_apply).performClick();
        goOn(R.id.bottom_negative_btn);
        RXSaleAfterSelectDetailsActivity detail = started(form, RXSaleAfterSelectDetailsActivity.class);
        ShadowLooper.idleMainLooper();
        assertNotNull(detail.applyInfo);
        assertTrue(detail.productPriceSum.getText().toString().endsWith("39.90"));
        assertEquals("Return applied: Arrived damaged", detail.applyInfo.routes.get(0).directions);
    }

    /**
     * The product's form sends nothing without a reason, nor without the description its reason asks for, nor with a
     * return's reason once the exchange tab is chosen.
     */
    @Test
    public void productFormRefusesNoReasonAndAMissingDescription() throws Exception {
        RXProductSaleSupportActivity form = productForm();
        View submit = form.findViewById(R.id.btn_submit_return_apply);
        submit.performClick();
        assertTrue(toasted(form, "\u8bf7\u9009\u62e9\u9000\u6362\u8d27\u539f\u56e0"));
        pickReason(form.returnSinceText, 1);
        assertEquals("Tell us how it differs", form.messageEdit.getHint().toString());
        submit.performClick();
        assertTrue(toasted(form, "\u8bf7\u586b\u5199\u539f\u56e0\u63cf\u8ff0"));
        // the exchange tab has its own reasons: the one picked for the return is dropped
        StandIn.whileSending(RuntimeEnvironment.getApplication(), () -> form.findViewById(R.id.rb_exchange_goods).performClick());
        assertEquals(form.getString(R.string.submit_sale_after_exchange_apply), ((TextView) submit).getText().toString());
        assertEquals("", form.selectedReason);
        // the green tea has no colour or size to change to: their row, with its button, stays hidden
        assertFalse(form.findViewById(R.id.tv_color_size_set).isShown());
        submit.performClick();
        assertTrue(toasted(form, "\u8bf7\u9009\u62e9\u9000\u6362\u8d27\u539f\u56e0"));
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
