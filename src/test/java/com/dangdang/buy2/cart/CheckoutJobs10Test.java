package com.dangdang.buy2.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.request.CheckoutMainLoader;
import com.dangdang.buy2.checkout.request.SubmitCheckoutRequest;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutBasicActivity;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutMapActivity;
import com.dangdang.buy2.logistics.LogisticsQueryActivity;
import com.dangdang.buy2.redenvelope.RedEnvelopeCouponActivity;
import com.dangdang.buy2.redenvelope.RedEnvelopeManager;
import com.dangdang.buy2.redenvelope.RedEnvelopeRainActivity;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.InitConfig;
import com.dangdang.request.OrderListRequest2;
import com.dangdang.utils.ConfigApplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** More of the checkout, cart and pay part's screens, reached the way the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobs10Test {

    /** Bob orders the drip coffee bags (shop 102) through the checkout; the new order's line in the order list. */
    private static com.dangdang.model.OrderType.OrderInfo order() throws Exception {
        CartFlowTest.signIn("bob", "secret2");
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
        return orders.getOrderList().get(0).getOrderInfoList().get(0);
    }

    /**
     * The order list's logistics button opens the order's tracking (the list page): its state, its courier and its
     * parcel's tracking rows. The page is not laid out: its guess-you-like floor draws tags with the colour the code
     * hides (TagViewFactory), so its rows are bound one by one as the list binds them.
     */
    @Test
    public void orderLogisticsShowsTheParcelsTracking() throws Exception {
        com.dangdang.model.OrderType.OrderInfo order = order();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LogisticsQueryActivity.class).putExtra("OID", order.getOrderid()).putExtra("O_STATE", order.getStatus());
        LogisticsQueryActivity screen = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(LogisticsQueryActivity.class, intent).create().start().resume().get());
        StandIn.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fl_logistics_container) != null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView rows = screen.findViewById(R.id.rv_delivery_list);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() > 1);
        java.util.List<String> shown = new java.util.ArrayList<>();
        java.util.List<Integer> types = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            types.add(rows.getAdapter().getItemViewType(i));
            if (rows.getAdapter().getItemViewType(i) != 1) {
                androidx.recyclerview.widget.RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(i));
                rows.getAdapter().bindViewHolder(row, i);
                shown.addAll(StandIn.texts(row.itemView));
            }
        }
        // bob's unpaid order of shop 102, carried by the data file's courier of that shop; its one tracking row
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Awaiting payment", "DD Express", "13900000702",
                "Order " + order.getOrderid() + " submitted")));
        assertTrue(types.toString(), types.contains(0));
    }

    /**
     * With the rain switched on by the init config, a page that hosts the rain's hook opens the rain while its window
     * is open; a tapped envelope wins the rain's coupons, and closing the rain opens the page that shows them.
     */
    @Test
    public void redEnvelopeRainWinsCouponsThatTheCouponPageShows() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        RedEnvelopeManager manager = RedEnvelopeManager.getInstance();
        try {
            InitConfig config = new InitConfig(app);
            config.hongbaoyuEnabled = "1";
            StandIn.whileSending(app, () -> {
                ConfigApplier.applyConfig(app, config);
                return null;
            });
            StandIn.waitFor(() -> manager.getCurrentAction() != null);
            androidx.fragment.app.FragmentActivity page = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
            manager.register(page);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Intent open = shadowOf(page).getNextStartedActivity();
            assertNotNull("the page opened no rain", open);
            assertEquals(RedEnvelopeRainActivity.class.getName(), open.getComponent().getClassName());
            RedEnvelopeRainActivity rain = Robolectric.buildActivity(RedEnvelopeRainActivity.class, open).setup().get();
            assertEquals("Tea ti", ((TextView) rain.findViewById(R.id.red_envelope_tips_one)).getText().toString());
            // its title shows over the rain on the phone's screen
            CartFlowTest.draw(rain);
            assertTrue(CartFlowTest.onScreen(rain.findViewById(R.id.red_envelope_tips_one)));
            com.dangdang.buy2.redenvelope.view.RedEnvelopeView view = rain.findViewById(R.id.red_envelope_rain);
            // the rain starts (its title goes) once its envelope pictures and its background are ready
            StandIn.waitFor(() -> {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
                return rain.findViewById(R.id.tips).getVisibility() == View.GONE;
            });
            java.lang.reflect.Field field = view.getClass().getDeclaredField("envelopes");
            field.setAccessible(true);
            com.dangdang.buy2.redenvelope.view.RedEnvelopeItem envelope =
                    ((java.util.List<com.dangdang.buy2.redenvelope.view.RedEnvelopeItem>) field.get(view)).get(0);
            android.view.MotionEvent tap = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN,
                    envelope.x + 1, envelope.y + 1, 0);
            StandIn.whileSending(app, () -> view.dispatchTouchEvent(tap));
            rain.findViewById(R.id.close).performClick();
            assertTrue(rain.isFinishing());
            Intent won = shadowOf(rain).getNextStartedActivity();
            assertNotNull("the rain opened no coupon page", won);
            RedEnvelopeCouponActivity coupons = Robolectric.buildActivity(RedEnvelopeCouponActivity.class, won).setup().get();
            assertEquals("You won coupons", ((TextView) coupons.findViewById(R.id.coupon_info_tips)).getText().toString());
            assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) coupons.findViewById(R.id.rcy)).getAdapter().getItemCount());
            assertEquals("Shop tea", ((TextView) coupons.findViewById(R.id.coupon_bottom_left)).getText().toString());
            // on the phone's screen: the title, both coupons and the buttons below them
            CartFlowTest.draw(coupons);
            androidx.recyclerview.widget.RecyclerView won2 = coupons.findViewById(R.id.rcy);
            assertTrue(won2.findViewHolderForAdapterPosition(1) != null && CartFlowTest.onScreen(coupons.findViewById(R.id.coupon_info_tips))
                    && CartFlowTest.onScreen(coupons.findViewById(R.id.coupon_bottom_left)));
        } finally {
            manager.setEnabled(false);
        }
    }

    /**
     * An order of kitchen goods may go to a pick-up cabinet: its row (or layer) opens the map of the checkout's
     * cabinets with the nearest one chosen; a tapped cabinet becomes the chosen one and confirm hands the order back.
     */
    @Test
    public void pickUpCabinetMapChoosesACabinetForTheOrder() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        CartFlowTest.leaveCart(app, "1001,1002,1003,1004,2001,2002,3001");
        AddCartRequest add = new AddCartRequest(app, "3001.1");
        StandIn.run(add, add::asyncRequest);
        OrderCatcher catcher = new OrderCatcher();
        // first in line: a checkout page another test left subscribed must not take the order and send requests
        de.greenrobot.event.EventBus.getDefault().register(catcher, 100);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("shop_id", "0");
            CheckoutBasicActivity checkout = Robolectric.buildActivity(CheckoutBasicActivity.class).setup().get();
            CheckoutMainLoader page = new CheckoutMainLoader(checkout, params);
            StandIn.run(page, page::asyncRequest);
            com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity order = page.mainModel.getOrders().get(0);
            CheckoutMapActivity.launch(checkout, order, true);
            Intent map = shadowOf(checkout).getNextStartedActivity();
            CheckoutMapActivity screen = Robolectric.buildActivity(CheckoutMapActivity.class, map).setup().get();
            androidx.recyclerview.widget.RecyclerView cabinets = screen.findViewById(R.id.recycler_view);
            assertEquals(2, cabinets.getAdapter().getItemCount());
            assertEquals(java.util.Arrays.asList(1, 0), checked(order));
            // the second cabinet's row
            cabinets.getChildAt(1).performClick();
            assertEquals(java.util.Arrays.asList(0, 1), checked(order));
            screen.findViewById(R.id.tv_confirm).performClick();
            assertTrue(screen.isFinishing());
            assertEquals(order, catcher.got);
        } finally {
            de.greenrobot.event.EventBus.getDefault().unregister(catcher);
            CartFlowTest.leaveCart(app, "3001");
        }
    }

    /** Which of the order's cabinets are checked, in their order. */
    private static java.util.List<Integer> checked(com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity order) {
        java.util.List<Integer> out = new java.util.ArrayList<>();
        for (com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PickUpCabinet.CabinetsEntity c : order.getPickUpCabinet().getCabinetsEntityList()) {
            out.add(c.getIsChecked());
        }
        return out;
    }

    /** Takes the order the map hands back, and keeps it from the other subscribers. */
    public static final class OrderCatcher {
        Object got;

        public void onEvent(com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity order) {
            got = order;
            de.greenrobot.event.EventBus.getDefault().cancelEventDelivery(order);
        }
    }
}
