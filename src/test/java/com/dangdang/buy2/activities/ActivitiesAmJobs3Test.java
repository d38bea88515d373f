package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dangdang.adapter.BoutiqueGridAdapter;
import com.dangdang.buy2.R;

import com.dangdang.buy2.checkout.request.CheckoutMainLoader;
import com.dangdang.buy2.checkout.request.SubmitCheckoutRequest;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutBasicActivity;
import com.dangdang.buy2.home.pit.HomeMindBook;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.OrderListRequest2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

/** Screens of buy2/activities (D-M) opened the way the app opens them, with the API stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAmJobs3Test {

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

    @Test
    public void mindBookListLinkListsTheCategorysBooksUnderItsBanner() throws Exception {
        apistub.ApiServer.start();
        HomeMindBookListActivity list = open("smartbooklist://id=01", HomeMindBookListActivity.class);
        StandIn.waitFor(() -> list.adapter.getItemCount() == 3);
        assertEquals("Books", list.titleText.getText().toString());
        // best sellers first
        assertEquals("The Quiet Harbour", ((HomeMindBook) list.adapter.getData().get(0)).bookName);
        assertEquals("Everyday Noodles cookbook", ((HomeMindBook) list.adapter.getData().get(1)).bookName);
        // one page only: the no-more row closes the list
        assertEquals(1, ((HomeMindBook) list.adapter.getData().get(2)).itemType);
    }

    /** Bob orders the drip coffee bags (shop 102) through the checkout; the new order's id. */
    private static String order() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("bob", "secret2");
        Application app = RuntimeEnvironment.getApplication();
        AddressSaveRequest address = new AddressSaveRequest(app, "111", "1", "1110101", "2 Coffee Road", "Bob Lee",
                "100000", "13800000002", "");
        boolean[] saved = {false};
        address.asyncEncryptRequest(() -> saved[0] = true);
        StandIn.waitFor(() -> saved[0]);
        AddCartRequest add = new AddCartRequest(app, "1004.1");
        StandIn.run(add, add::asyncRequest);
        HashMap<String, String> params = new HashMap<>();
        params.put("shop_id", "0");
        CheckoutBasicActivity checkout = Robolectric.buildActivity(CheckoutBasicActivity.class).setup().get();
        CheckoutMainLoader page = new CheckoutMainLoader(checkout, params);
        StandIn.run(page, page::asyncRequest);
        SubmitCheckoutRequest submit = new SubmitCheckoutRequest(checkout, params);
        submit.setBootLink(page.mainModel.getPayment().getLine().getBootLink());
        StandIn.run(submit, submit::asyncRequest);
        OrderListRequest2 orders = new OrderListRequest2(app, 1);
        StandIn.run(orders, orders::asyncRequest);
        return orders.getOrderList().get(0).getOrderInfoList().get(0).getOrderid();
    }

    /** The delivery rating page as the logistics page's evaluate button opens it (CouponEvaluateClickListener). */
    private static DeliveryPersonEvaluateActivity evaluation(String orderId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliveryPersonEvaluateActivity.class)
                .putExtra("orderId", orderId).putExtra("company", "DD Express").putExtra("tel", "13900000702");
        DeliveryPersonEvaluateActivity page = Robolectric.buildActivity(DeliveryPersonEvaluateActivity.class, intent).setup().get();
        StandIn.waitFor(() -> page.deliveryman != null);
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void deliveryEvaluationRatesTheOrdersCourierOnce() throws Exception {
        String orderId = order();
        DeliveryPersonEvaluateActivity page = evaluation(orderId);
        assertEquals("Zhao Min", page.deliveryman.getDeliverymanName());
        // five stars to start with, and the courier's five-star labels to pick from
        assertEquals(3, page.labelContainer.getChildCount());
        page.labelContainer.getChildAt(1).performClick();
        page.submitButton.performClick();
        StandIn.waitFor(() -> page.submitButton.getVisibility() == View.GONE);
        assertEquals(1, page.labelContainer.getChildCount());

        DeliveryPersonEvaluateActivity again = evaluation(orderId);
        assertEquals(5, again.deliveryman.getDeliverymanSatisfaction());
        assertEquals("Polite", again.deliveryman.getImpressionMark());
        assertEquals(View.GONE, again.submitButton.getVisibility());
    }

    /** The list of the mix page's fragment, once it shows. */
    private static ListView mixList(MixActivity mix) {
        Fragment page = mix.getSupportFragmentManager().findFragmentById(R.id.simple_fragment);
        return page == null || page.getView() == null ? null : (ListView) page.getView().findViewById(R.id.chic_now_index_listview);
    }

    @Test
    public void chicLinkShowsTheMixListPageAndSortsItsProductsByPrice() throws Exception {
        apistub.ApiServer.start();
        MixActivity mix = open("chic://page_id=727", MixActivity.class);
        StandIn.waitFor(() -> mixList(mix) != null && mixList(mix).getAdapter() != null);
        HeaderViewListAdapter rows = (HeaderViewListAdapter) mixList(mix).getAdapter();
        BoutiqueGridAdapter products = (BoutiqueGridAdapter) rows.getWrappedAdapter();
        // the page's four products, two a row, in the data file's order
        assertEquals(2, products.getCount());
        assertEquals("Green tea 250 g", products.getItem(0).product_name);
        assertEquals("1004", products.getItem(3).product_id);
        // the price tab of the sort header: dearest first
        View header = rows.getView(rows.getHeadersCount() - 1, null, mixList(mix));
        header.findViewById(R.id.mix_sort_right_layout).performClick();
        StandIn.waitFor(() -> "1003".equals(products.getItem(0).product_id));
        assertEquals("1001", products.getItem(3).product_id);
    }

    @Test
    public void expressLinkTracksTheOrdersParcelAndAWrongOrderShowsTheErrorPage() throws Exception {
        String orderId = order();
        LogisticsQueryActivityB page = open("express://order_id=" + orderId, LogisticsQueryActivityB.class);
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.rv_delivery_list);
        org.byteam.superadapter.ListSupportAdapter<?> rows = (org.byteam.superadapter.ListSupportAdapter<?>) list.getAdapter();
        StandIn.waitFor(rows::hasHeaderView);
        View header = rows.getHeaderView();
        // bob's unpaid order of shop 102, carried by the data file's courier of that shop
        assertEquals("Awaiting payment", ((android.widget.TextView) header.findViewById(R.id.tv_logistics_delivery_status_content)).getText().toString());
        assertEquals("DD Express", ((android.widget.TextView) header.findViewById(R.id.tv_delivery_person_name)).getText().toString());
        assertEquals("13900000702", ((android.widget.TextView) header.findViewById(R.id.tv_delivery_person_telephone)).getText().toString());
        // its one step, then the divider and recommend floors; the parcel's strip holds the order's one line
        assertEquals(3, rows.getData().size());
        assertEquals("Order " + orderId + " submitted", ((com.dangdang.model.ExpressFloorModel) rows.getData().get(0)).traces.info);
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) header.findViewById(R.id.more_pack_recyclerView)).getAdapter().getItemCount());

        LogisticsQueryActivityB wrong = open("express://order_id=0", LogisticsQueryActivityB.class);
        StandIn.waitFor(() -> wrong.findViewById(R.id.rv_delivery_list).getVisibility() == View.GONE);
    }

    @Test
    public void ticketLinkTakesTheCouponOnce() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("alice", "secret1");
        GetCouponActivity first = open("ticket://coupon_serial_num=TK10", GetCouponActivity.class);
        StandIn.waitFor(first::isFinishing);
        // taken: the screen hands its caller error code 0
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertEquals(0, shadowOf(first).getResultIntent().getIntExtra("coupon_error_code", -1));
        // a second time the stand-in refuses (402): the screen shows why and closes with no result
        GetCouponActivity again = open("ticket://coupon_serial_num=TK10", GetCouponActivity.class);
        StandIn.waitFor(again::isFinishing);
        org.junit.Assert.assertNull(shadowOf(again).getResultIntent());
    }
}
