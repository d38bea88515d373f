package com.dangdang.buy2.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.activities.AddCartActivity;
import com.dangdang.buy2.activities.DeliveryAddActivity;
import com.dangdang.buy2.address.fragment.NewPickAddressContainerDialogFragment;
import com.dangdang.buy2.address.fragment.PickAddressViewPagerItemFragment;
import com.dangdang.buy2.cart.request.NewCartRequest;
import com.dangdang.buy2.checkout.request.CheckoutMainLoader;
import com.dangdang.buy2.coupon.view.CashBuyCouponActivity;
import com.dangdang.buy2.coupon.view.CouponCenterActivity;
import com.dangdang.buy2.coupon.view.CouponGroupActivity;
import com.dangdang.buy2.coupon.view.CouponPoolDetailActivity;
import com.dangdang.buy2.coupon.view.MyCouponPoolActivity;
import com.dangdang.buy2.giftcoupon.DiscountCouponActivity;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.contract.PayCenterLauncher;
import com.dangdang.buy2.paycenter.model.PayCenterUrl;
import com.dangdang.buy2.paycenter.ui.NewDDPayCenterActivity;
import com.dangdang.buy2.paycenter.ui.YwtWebviewActivity;
import com.dangdang.buy2.paycenter.ui.PayResultActivity;
import com.dangdang.buy2.redorder.RedOrderGetCashActivity;
import com.dangdang.buy2.redorder.fission.DoShareRequest;
import com.dangdang.buy2.checkout.request.SubmitCheckoutRequest;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutActivity;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutBasicActivity;
import com.dangdang.buy2.checkout.replacepay.ReplacePayActivity;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.loginplug.activity.NewLoginActivity;
import com.dangdang.model.OrderType;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.OrderListRequest2;
import com.dangdang.request.RemoveCartItemsRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

/** Add to cart, then the cart list, through the app's own requests against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartFlowTest {

    @Test
    public void addedProductsShowInTheCartWithTheirTotal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        leaveCart(app, "1001,1002,1003,1004,2001,2002,3001");
        NewCartRequest before = new NewCartRequest(app, "");
        StandIn.run(before, before::asyncJsonRequest);
        AddCartRequest add = new AddCartRequest(app, "1002.2");
        StandIn.run(add, add::asyncRequest);
        assertEquals(0, add.getErrorCode());

        // more than the stock left (5) is refused, and the cart keeps what it had
        AddCartRequest tooMany = new AddCartRequest(app, "1002.9");
        StandIn.run(tooMany, tooMany::asyncRequest);
        assertNotEquals(0, tooMany.getErrorCode());

        NewCartRequest cart = new NewCartRequest(app, "");
        StandIn.run(cart, cart::asyncJsonRequest);
        assertEquals(before.getCartData().count + 2, cart.getCartData().count);
        // two black tea gift boxes, 176.00, reach the tea and coffee week's 100 step: 20 off
        assertEquals(156.0, cart.getCartData().totalPrice, 0.001);
    }

    /**
     * The cart tab (MonkeyCartActivity) lists the signed-in user's lines; a product added elsewhere shows once the
     * user pulls the list down: the pull reaches the cart's refresh handler, which sends the cart's request again.
     */
    @Test
    public void pullingTheCartListReloadsTheCart() throws Exception {
        signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        // the cart holds only what this test puts in it (the data file's products)
        leaveCart(app, "1001,1002,1003,1004,2001,2002,3001");
        AddCartRequest add = new AddCartRequest(app, "1001.1");
        StandIn.run(add, add::asyncRequest);
        Intent tab = new Intent(app, MonkeyCartActivity.class).putExtra(app.getString(com.dangdang.buy2.R.string.flag_start_from_tab), "tag");
        ActivityController<MonkeyCartActivity> controller = StandIn.whileSending(app, () -> Robolectric.buildActivity(MonkeyCartActivity.class, tab).setup());
        try {
            RecyclerView rows = controller.get().findViewById(com.dangdang.buy2.R.id.main_cart_rv);
            StandIn.waitFor(() -> StandIn.texts(endOf(rows)).contains("Green tea 250 g"));
            AddCartRequest other = new AddCartRequest(app, "1004.1");
            StandIn.run(other, other::asyncRequest);
            assertFalse(StandIn.texts(endOf(rows)).contains("Drip coffee bags"));

            // back at the top of the list, the user pulls it down
            rows.scrollToPosition(0);
            frames(100);
            PtrFrameLayout frame = controller.get().findViewById(com.dangdang.buy2.R.id.cart_refresh_frame_layout);
            assertTrue(StandIn.whileSending(app, () -> pull(rows, frame)));
            // the header stays for the frame's least loading time, then closes
            frames(2000);
            assertFalse(frame.isRefreshing());
            List<String> shown = StandIn.texts(endOf(rows));
            assertTrue(shown.toString(), shown.contains("Drip coffee bags") && shown.contains("45.50"));
        } finally {
            controller.pause().stop().destroy();
            leaveCart(app, "1001,1004");
        }
    }

    /** The list scrolled to its last row, as the user scrolls it. */
    private static RecyclerView endOf(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        frames(100);
        return list;
    }

    /**
     * A user's pull on a list: a finger down on it, down the screen in steps until the refresh frame's header is a
     * little past its refresh line (not as far as a header's further zones), up; the events go to the screen at the
     * list's place, as a finger's do. Then the frames of the header's scroll. True when the release started the
     * frame's refresh.
     */
    public static boolean pull(View list, PtrFrameLayout frame) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + list.getHeight() / 4f;
        // at least past the paging slop too: within it a frame that blocks sideways moves takes no pull
        float drag = Math.max((frame.getOffsetToRefresh() * 1.1f + 10) * frame.getResistance(),
                android.view.ViewConfiguration.get(list.getContext()).getScaledPagingTouchSlop() + 10 * frame.getResistance());
        View screen = list.getRootView();
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, x, y + drag * step / 10, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y + drag, 0));
        boolean refreshing = frame.isRefreshing();
        frames(500);
        return refreshing;
    }

    /**
     * Runs the main looper through the next ms of the phone's time, 16 ms a frame. A refresh frame's scroller posts
     * itself again until its time is up, so the looper is driven with the clock (idling it alone would never end).
     */
    public static void frames(long ms) {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        for (long t = 0; t < ms; t += 16) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            for (int task = 0; task < 100 && !main.isIdle(); task++) {
                main.runOneTask();
            }
        }
    }

    /** Opens a screen the way the app does, through the router's link for it. */
    public static <T extends Activity> T open(String link, Class<T> screen) {
        return routed(link, screen).setup().get();
    }

    /**
     * As open, the screen created and resumed but its window not drawn: for a screen whose rows draw the colour the
     * code hides (TagViewFactory's Color.parseColor("")), which throws as they are laid out.
     */
    public static <T extends Activity> T openUndrawn(String link, Class<T> screen) {
        return routed(link, screen).create().start().postCreate(null).resume().get();
    }

    private static <T extends Activity> ActivityController<T> routed(String link, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(screen.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        started.setClassName(app, screen.getName());
        return Robolectric.buildActivity(screen, started);
    }

    /** Signs in on the login screen that the router's login:// link opens, as the app does. */
    public static void signIn(String name, String password) throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // the previous test's user signs out first (the app keeps the session in a static that the login does not reset)
        com.dangdang.utils.StringUtils.clearUserData(app);
        NewLoginActivity login = open("login://", NewLoginActivity.class);
        ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText(name);
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText(password);
        View button = login.findViewById(com.dangdang.loginplug.R.id.btn_login);
        draw(login);
        assertTrue(onScreen(button));
        button.performClick();
        StandIn.signedIn(app);
    }

    /**
     * Cart add, then the checkout's own requests (the page with the params the cart's settle sends,
     * then the submit), then the order list: the new order shows there unpaid.
     */
    @Test
    public void submittedOrderShowsUnpaidInTheOrderList() throws Exception {
        signIn("bob", "secret2");
        Application app = RuntimeEnvironment.getApplication();
        AddressSaveRequest address = new AddressSaveRequest(app, "111", "1", "1110101", "2 Coffee Road", "Bob Lee",
                "100000", "13800000002", "");
        boolean[] saved = {false};
        address.asyncEncryptRequest(() -> saved[0] = true);
        StandIn.waitFor(() -> saved[0]);
        AddCartRequest add = new AddCartRequest(app, "1004.3");
        StandIn.run(add, add::asyncRequest);
        assertEquals(0, add.getErrorCode());
        OrderListRequest2 before = new OrderListRequest2(app, 1);
        StandIn.run(before, before::asyncRequest);

        // MonkeyCartActivity.settle hands these params to the checkout screen, which sends them with each step
        HashMap<String, String> params = new HashMap<>();
        params.put("shop_id", "0");
        params.put("sourcePageId", "1023");
        CheckoutBasicActivity checkout = Robolectric.buildActivity(CheckoutBasicActivity.class).setup().get();
        CheckoutMainLoader page = new CheckoutMainLoader(checkout, params);
        StandIn.run(page, page::asyncRequest);
        assertEquals(0, page.baseModel.getErrorCode());
        SubmitCheckoutRequest submit = new SubmitCheckoutRequest(checkout, params);
        submit.setBootLink(page.mainModel.getPayment().getLine().getBootLink());
        StandIn.run(submit, submit::asyncRequest);
        assertEquals(0, submit.checkoutResult.getErrorCode());
        assertTrue(submit.checkoutResult.getData().getGotoLink().startsWith("paycenter://"));

        OrderListRequest2 unpaid = new OrderListRequest2(app, 1);
        StandIn.run(unpaid, unpaid::asyncRequest);
        assertEquals(before.getTotal() + 1, unpaid.getTotal());
        OrderType.OrderInfo order = unpaid.getOrderList().get(0).getOrderInfoList().get(0);
        assertEquals("100", order.getOrderStatus());
        // three drip coffee bags, 136.50, reach the tea and coffee week's 100 step: 20 off
        assertEquals("116.50", order.getPrice());

        // the lines left the cart: a second submit has nothing to check out
        SubmitCheckoutRequest again = new SubmitCheckoutRequest(checkout, params);
        StandIn.run(again, again::asyncRequest);
        assertNotEquals(0, again.checkoutResult.getErrorCode());

        // the pay SDKs answer unpaid: the pay result (newddpayresult://) shows the order waiting for payment
        String grand = submit.checkoutResult.getData().getGotoLink().split("order_id=")[1];
        PayResultActivity result = open("newddpayresult://orderid=" + grand, PayResultActivity.class);
        RecyclerView rows = result.findViewById(com.dangdang.buy2.R.id.rv);
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        String shown = String.join("|", StandIn.texts(rows));
        assertTrue(shown, shown.contains("116.50") && shown.contains("waiting for payment") && shown.contains("Bob Lee"));

        // the floors below the head: the activities and the coupons that the order's amount reaches
        StandIn.waitFor(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 8000);
            String floors = String.join("|", StandIn.texts(rows));
            return floors.contains("Lucky draw for paid orders") && floors.contains("10 off orders over 99");
        });
        String floors = String.join("|", StandIn.texts(rows));
        assertTrue(floors, !floors.contains("Gift for orders over 200") && floors.contains("10.00"));
        // the group banner (get-group-banner by the order's id) shows its picture
        View bannerRow = (View) rows.findViewById(com.dangdang.buy2.R.id.image).getParent();
        assertEquals(View.VISIBLE, bannerRow.findViewById(com.dangdang.buy2.R.id.rootConstraint).getVisibility());
    }

    /**
     * The cart's settle opens the checkout page (newcheckout://): it lists the cart's checked lines
     * with the payable total, the promotion's step they reach taken off, and its submit button places
     * the order, which the order list then shows unpaid at that total.
     */
    @Test
    public void checkoutPageShowsTheCheckedLinesAndSubmitsTheOrder() throws Exception {
        signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        AddressSaveRequest address = new AddressSaveRequest(app, "111", "1", "1110101", "1 Tea Street", "Alice Wu",
                "100000", "13800000001", "");
        boolean[] saved = {false};
        address.asyncEncryptRequest(() -> saved[0] = true);
        StandIn.waitFor(() -> saved[0]);
        // two products of a shop, whatever an earlier test left in the cart: one row of pictures (a single product's row
        // draws with colours the code hides)
        leaveCart(app, "1001,1002,1003,1004,2001,2002,3001");
        AddCartRequest add = new AddCartRequest(app, "1003.1,1004.1");
        StandIn.run(add, add::asyncRequest);
        assertEquals(0, add.getErrorCode());
        OrderListRequest2 before = new OrderListRequest2(app, 1);
        StandIn.run(before, before::asyncRequest);

        CheckoutActivity page = open("newcheckout://", CheckoutActivity.class);
        RecyclerView rows = page.findViewById(com.dangdang.buy2.R.id.recyclerview);
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        TextView total = page.findViewById(com.dangdang.buy2.R.id.price_total);
        TextView submit = page.findViewById(com.dangdang.buy2.R.id.checkout_button);
        // the espresso beans (129.00) and the drip coffee bags (45.50) come to 174.50, which reaches the tea and coffee
        // week's 100 step: 20 off
        assertTrue(total.getText().toString(), total.getText().toString().contains("154.50"));
        assertEquals("Submit order", submit.getText().toString());

        StandIn.answered(app, submit::performClick);
        OrderListRequest2 now = new OrderListRequest2(app, 1);
        StandIn.run(now, now::asyncRequest);
        assertEquals(before.getTotal() + 1, now.getTotal());
        assertEquals("154.50", now.getOrderList().get(0).getOrderInfoList().get(0).getPrice());
        ShadowLooper.idleMainLooper();
    }

    /** The screen the intent starts, as the router resolves it, opened with its requests answered. */
    private static <T extends Activity> ActivityController<T> screen(Intent started, Class<T> screen) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(started);
        assertEquals(screen.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        started.setClassName(app, screen.getName());
        return StandIn.whileSending(app, () -> Robolectric.buildActivity(screen, started).setup());
    }

    /** Lays the window out at the phone's size, as a frame of the screen draws it. */
    public static void draw(Activity screen) {
        android.util.DisplayMetrics phone = screen.getResources().getDisplayMetrics();
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(phone.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(phone.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, phone.widthPixels, phone.heightPixels);
    }

    /** The view shows within the phone's screen, with a width and a height of its own. */
    public static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && at[1] + view.getHeight() <= view.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The checkout page on a phone, scrolled to its last row: the amount rows with their amounts, what is taken off
     * in the answer's red, and last the notice of the product sold without the seven-day return.
     */
    @Test
    public void checkoutPageDrawnToItsLastRowShowsItsAmountRows() throws Exception {
        signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        AddressSaveRequest address = new AddressSaveRequest(app, "111", "1", "1110101", "1 Tea Street", "Alice Wu",
                "100000", "13800000001", "");
        boolean[] saved = {false};
        address.asyncEncryptRequest(() -> saved[0] = true);
        StandIn.waitFor(() -> saved[0]);
        leaveCart(app, "1001,1002,1003,1004,2001,2002,3001");
        // a book and the kettle of the own store (49.00 and 259.00, sold at 32.00 and 199.00; the kettle reaches the
        // tea and coffee week's 100 step: 20 off)
        AddCartRequest add = new AddCartRequest(app, "2001.1,3001.1");
        StandIn.run(add, add::asyncRequest);
        ActivityController<CheckoutActivity> checkout = screen(newCheckout(), CheckoutActivity.class);
        try {
            CheckoutActivity page = checkout.get();
            RecyclerView rows = page.findViewById(com.dangdang.buy2.R.id.recyclerview);
            StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
            int last = rows.getAdapter().getItemCount() - 1;
            rows.scrollToPosition(last);
            draw(page);
            assertEquals(7, rows.getAdapter().getItemViewType(last));
            String notice = String.join("|", StandIn.texts(rows.findViewHolderForAdapterPosition(last).itemView));
            assertTrue(notice, notice.contains("Cast iron kettle: no return within 7 days without a reason"));
            View amounts = rows.findViewHolderForAdapterPosition(last - 1).itemView;
            String shown = String.join("|", StandIn.texts(amounts));
            assertTrue(shown, shown.contains("Products|308.00") && shown.contains("Discount|-97.00") && shown.contains("Shipping|0.00"));
            assertEquals(android.graphics.Color.parseColor("#FF4433"), amountOf(amounts, "Discount").getCurrentTextColor());
            assertEquals(android.graphics.Color.parseColor("#353535"), amountOf(amounts, "Shipping").getCurrentTextColor());
            // below the list, the payable total and the submit stay on the screen
            assertTrue(onScreen(page.findViewById(com.dangdang.buy2.R.id.price_total)) && onScreen(page.findViewById(com.dangdang.buy2.R.id.checkout_button)));
        } finally {
            checkout.pause().stop().destroy();
            leaveCart(app, "2001,3001");
        }
    }

    /** The amount of the checkout's amount row of that title. */
    private static TextView amountOf(View amounts, String title) {
        View row = shownText(amounts, title);
        while (row.findViewById(com.dangdang.buy2.R.id.price) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(com.dangdang.buy2.R.id.price);
    }

    /** What the cart's settle starts: newcheckout:// with the cart's params. */
    private static Intent newCheckout() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> params = new HashMap<>();
        params.put("shop_id", "0");
        params.put("sourcePageId", "1023");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putSerializable("NEW_CHECKOUT_PARAMS_KEY_DATA", params);
        UrlDispatcher.getInstance().resolveAction(from, "newcheckout://").putExtras(extras).start();
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * A new user's first order through the screens: nina signs in on the login screen and adds two products of a
     * shop on the add-to-cart screen (addcart://, as CartHelper sends it); the cart tab's settle opens the checkout,
     * whose address row asks for the address she lacks, and whose submit answers with a layer that opens the app's
     * address form. The form refuses an empty name; its area picker goes province, area, town (a municipality's one
     * city is skipped); the detail typed offers the place of that area that holds it. Saved, the page shows the
     * address, the submit places the order and opens the pay center, and the order list shows the order to pay.
     */
    @Test
    public void newUsersFirstOrderGoesThroughTheScreens() throws Exception {
        signIn("nina", "secret38");
        Application app = RuntimeEnvironment.getApplication();
        java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();
        try {
            for (String product : new String[]{"1003", "1004"}) {
                Activity from = Robolectric.buildActivity(Activity.class).setup().get();
                com.dangdang.buy2.cart.helper.CartHelper.addToCartWithInfo(from, product, "1", null, 0);
                ActivityController<AddCartActivity> adding = screen(shadowOf(from).getNextStartedActivity(), AddCartActivity.class);
                opened.add(adding);
                StandIn.waitFor(adding.get()::isFinishing);
                assertEquals(0, shadowOf(adding.get()).getResultIntent().getIntExtra("error_code", -1));
            }
            ActivityController<MonkeyCartActivity> cart = StandIn.whileSending(app, () -> Robolectric.buildActivity(MonkeyCartActivity.class).setup());
            TextView settle = cart.get().findViewById(com.dangdang.buy2.R.id.cart_balance_tv);
            StandIn.waitFor(() -> "Cart settle: 2".equals(settle.getText().toString()));
            // the cart's rows on the phone's screen: the shop and its products, to the last row
            RecyclerView lines = cart.get().findViewById(com.dangdang.buy2.R.id.main_cart_rv);
            draw(cart.get());
            assertTrue(StandIn.texts(lines).toString(), StandIn.texts(lines).contains("Morning Roasters"));
            CartFlow9Test.reach(cart.get(), lines, "Espresso beans 1 kg", com.dangdang.buy2.R.id.product_check_view);
            lines.scrollToPosition(lines.getAdapter().getItemCount() - 1);
            draw(cart.get());
            assertTrue(StandIn.texts(lines).toString(), StandIn.texts(lines).contains("Drip coffee bags"));
            // the cart checks the lines' stock (cart_balance_cart) before it opens the checkout
            assertTrue(onScreen(settle));
            StandIn.whileSending(app, settle::performClick);
            Intent toCheckout = shadowOf(cart.get()).getNextStartedActivity();
            // the cart tab is left (once the order empties the cart, its recommended rows draw tags with the colour the
            // code hides)
            cart.pause().stop().destroy();
            ActivityController<CheckoutActivity> checkout = screen(toCheckout, CheckoutActivity.class);
            opened.add(checkout);
            CheckoutActivity page = checkout.get();
            RecyclerView rows = page.findViewById(com.dangdang.buy2.R.id.recyclerview);
            StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
            // "Please fill in the delivery address"
            assertTrue(StandIn.texts(rows).toString(), StandIn.texts(rows).contains("\u8bf7\u586b\u5199\u6536\u8d27\u5730\u5740"));

            TextView submit = page.findViewById(com.dangdang.buy2.R.id.checkout_button);
            draw(page);
            assertTrue(onScreen(submit));
            StandIn.whileSending(app, submit::performClick);
            android.app.Dialog layer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(StandIn.texts(layer.getWindow().getDecorView()).contains("Please add a delivery address"));
            View toForm1 = layer.findViewById(com.dangdang.buy2.R.id.tv_click_1);
            ShadowLooper.idleMainLooper();
            assertTrue(onScreen(toForm1));
            toForm1.performClick();
            org.robolectric.shadows.ShadowActivity.IntentForResult toForm = shadowOf(page).getNextStartedActivityForResult();
            assertEquals(toForm.intent, shadowOf(page).getNextStartedActivity());
            ActivityController<DeliveryAddActivity> formScreen = screen(toForm.intent, DeliveryAddActivity.class);
            opened.add(formScreen);
            DeliveryAddActivity form = formScreen.get();
            View save = form.findViewById(com.dangdang.buy2.R.id.btn_five_level_delivery_save_address);
            save.performClick();
            String noName = app.getString(com.dangdang.buy2.R.string.order_receiver_no_name);
            StandIn.waitFor(() -> CheckoutLayersTest.toasted(form, noName));
            assertTrue(!form.isFinishing());
            ((EditText) form.findViewById(com.dangdang.buy2.R.id.delivery_name)).setText("Nina Park");
            ((EditText) form.findViewById(com.dangdang.buy2.R.id.delivery_mb_tel)).setText("13800000038");
            View areaRow = form.findViewById(com.dangdang.buy2.R.id.rl_address_five_level);
            draw(form);
            assertTrue(onScreen(areaRow));
            StandIn.whileSending(app, areaRow::performClick);
            for (String place : new String[]{"Beijing", "Dongcheng", "Garden Street"}) {
                pickArea(form, place);
            }
            assertEquals("Beijing | Dongcheng | Garden Street",
                    ((TextView) form.findViewById(com.dangdang.buy2.R.id.tv_five_level_add_address_content)).getText().toString());
            EditText detail = form.findViewById(com.dangdang.buy2.R.id.delivery_detail_address);
            StandIn.whileSending(app, () -> {
                detail.setText("Garden");
                return true;
            });
            RecyclerView places = form.findViewById(com.dangdang.buy2.R.id.recycler);
            StandIn.waitFor(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 1);
            draw(form);
            View place = places.findViewHolderForAdapterPosition(0).itemView;
            assertTrue(StandIn.texts(place).toString(), StandIn.texts(place).contains("Central Library"));
            place.performClick();
            assertEquals("1 Garden Road Central Library", detail.getText().toString());
            // Beijing asks for a zip code: the form fills in Garden Street's
            EditText zip = form.findViewById(com.dangdang.buy2.R.id.delivery_zip_code);
            StandIn.waitFor(() -> "100010".equals(zip.getText().toString()));
            StandIn.whileSending(app, save::performClick);
            StandIn.waitFor(form::isFinishing);

            StandIn.whileSending(app, () -> {
                shadowOf(page).receiveResult(toForm.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
                return true;
            });
            // her address, the default one ("\u9ed8\u8ba4")
            StandIn.waitFor(() -> StandIn.texts(rows).containsAll(java.util.Arrays.asList("Nina Park",
                    "\u9ed8\u8ba4 1 Garden Road Central Library")));
            // the submit (a second tap goes through once the page's one-second tap guard has passed)
            StandIn.waitFor(() -> {
                if (shadowOf(page).peekNextStartedActivity() == null) {
                    try {
                        StandIn.whileSending(app, submit::performClick);
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                }
                return shadowOf(page).peekNextStartedActivity() != null;
            });
            assertEquals(DDPayCenterActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

            // the pay SDKs answer unpaid: the orders to pay list hers, its two products, 174.50 less the tea and coffee
            // week's 100 step (20 off) in all
            com.dangdang.buy2.activities.OrderListActivity list = StandIn.whileSending(app,
                    () -> open("payorder://", com.dangdang.buy2.activities.OrderListActivity.class));
            ShadowLooper.idleMainLooper();
            assertTrue(((android.widget.RadioButton) list.findViewById(com.dangdang.buy2.R.id.rb_order_wait_pay)).isChecked());
            android.widget.ListView orders = list.findViewById(com.dangdang.buy2.R.id.myorder_list);
            java.util.List<String> order = StandIn.texts(orders.getAdapter().getView(0, null, orders));
            assertTrue(order.toString(), order.containsAll(java.util.Arrays.asList("Espresso beans 1 kg", "Drip coffee bags",
                    "\u603b\u4ef7\uff1a\u00a5154.50")));
            list.finish();
        } finally {
            for (ActivityController<?> screen : opened) {
                screen.pause().stop().destroy();
            }
        }
    }

    /**
     * Picks the place on the address form's area picker, as its user taps it (the picker lets one tap a second
     * through), and waits for the next level's page or, at the last level, the form's area.
     */
    private static void pickArea(DeliveryAddActivity form, String name) throws InterruptedException {
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment) form.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof NewPickAddressContainerDialogFragment).findFirst().get();
        androidx.viewpager.widget.ViewPager pager = picker.getDialog().findViewById(com.dangdang.buy2.R.id.fragment_address_pick_viewpager);
        int pages = pager.getAdapter().getCount();
        PickAddressViewPagerItemFragment level = (PickAddressViewPagerItemFragment)
                ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView districts = level.getView().findViewById(com.dangdang.buy2.R.id.list_district);
        View picked = null;
        for (int i = 0; i < districts.getChildCount(); i++) {
            picked = StandIn.texts(districts.getChildAt(i)).contains(name) ? districts.getChildAt(i) : picked;
        }
        assertNotNull(name, picked);
        View row = picked;
        StandIn.waitFor(() -> {
            if (!name.equals(level.hint)) {
                row.performClick();
            }
            return name.equals(level.hint);
        });
        TextView area = form.findViewById(com.dangdang.buy2.R.id.tv_five_level_add_address_content);
        StandIn.waitFor(() -> area.getText().length() > 0 || pager.getAdapter().getCount() > pages);
    }

    /**
     * replacepay://orderid= (where the checkout sends an order that a friend is to pay) shows the
     * unpaid order's amount, its products and the time left to pay.
     */
    @Test
    public void replacePayShowsTheUnpaidOrderForAFriendToPay() throws Exception {
        String grand = unpaidOrderOfAlice();
        ReplacePayActivity pay = open("replacepay://orderid=" + grand, ReplacePayActivity.class);
        RecyclerView rows = pay.findViewById(com.dangdang.buy2.R.id.recycler);
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        String shown = String.join("|", StandIn.texts(rows));
        assertTrue(shown, shown.contains("Drip coffee bags") && shown.contains("\u8fd8\u52693\u6b21"));
        assertEquals(View.VISIBLE, rows.findViewById(com.dangdang.buy2.R.id.ll_timer_layout).getVisibility());
    }

    /** Alice's order of one bag of coffee (and what else her cart holds), checked out as the cart's settle does it; its grand order id. */
    private static String unpaidOrderOfAlice() throws Exception {
        signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        AddressSaveRequest address = new AddressSaveRequest(app, "111", "1", "1110101", "1 Tea Street", "Alice Wu",
                "100000", "13800000001", "");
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
        return submit.checkoutResult.getData().getGotoLink().split("order_id=")[1];
    }

    /**
     * The order detail's pay button opens the new pay center (PayCenterLauncher, newddpay://) for
     * the order: it shows the ways to pay (getPayTypeListWL) and the amount; paying by CMB, whose
     * app is not installed, opens its pay page in the web view.
     */
    @Test
    public void newPayCenterShowsTheWaysToPayTheOrder() throws Exception {
        String grand = unpaidOrderOfAlice();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PayCenterLauncher.startPayCenter(from, new PayCenterUrl("paycenter://order_info=" + grand));
        Intent started = shadowOf(from).getNextStartedActivity();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(NewDDPayCenterActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        started.setClassName(app, NewDDPayCenterActivity.class.getName());
        NewDDPayCenterActivity pay = Robolectric.buildActivity(NewDDPayCenterActivity.class, started).setup().get();
        RecyclerView ways = pay.findViewById(com.dangdang.buy2.R.id.rv);
        StandIn.waitFor(() -> ways.getAdapter() != null && ways.getAdapter().getItemCount() == 3);
        ways.measure(0, 0);
        ways.layout(0, 0, 1080, 4000);
        String shown = String.join("|", StandIn.texts(pay.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("Alipay") && shown.contains("WeChat Pay"));
        String price = ((TextView) pay.findViewById(com.dangdang.buy2.R.id.price)).getText().toString();
        assertTrue(price, price.matches(".*\\d+\\.\\d\\d.*"));

        // CMB chosen and paid (submitOrder): with no CMB app, its pay page opens in the web view
        ways.findViewHolderForAdapterPosition(2).itemView.performClick();
        pay.findViewById(com.dangdang.buy2.R.id.payButton).performClick();
        StandIn.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent web = shadowOf(pay).getNextStartedActivity();
        assertEquals(YwtWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("YwtWebviewActivity").contains("CMB payment"));
        Robolectric.buildActivity(YwtWebviewActivity.class, web).setup();
    }

    /** mycouponpool:// lists the user's coupon teams (queryPerPinQuan), with how many members each is short of. */
    @Test
    public void myCouponPoolListsTheTeamsOfTheUser() throws Exception {
        signIn("alice", "secret1");
        MyCouponPoolActivity pool = open("mycouponpool://", MyCouponPoolActivity.class);
        RecyclerView list = pool.findViewById(com.dangdang.buy2.R.id.recyclerView);
        // two teams and the footer of the last page
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // drawn on the phone's screen, below the tabs
        draw(pool);
        assertNotNull(list.findViewHolderForAdapterPosition(1));
        String shown = String.join("|", StandIn.texts(list));
        assertTrue(shown, shown.contains("Tea coupon team") && shown.contains("\u8fd8\u5dee2\u4eba"));
    }

    /**
     * couponpool:// (a pool row's link) shows the team's detail (queryDetail): its title, rule and
     * members, then the products its coupon applies to (get_coupon_products by the coupon's applyId).
     */
    @Test
    public void couponPoolDetailShowsTheTeamAndTheProductsOfItsCoupon() throws Exception {
        apistub.ApiServer.start();
        CouponPoolDetailActivity detail = open("couponpool://actid=PQ1&tuanid=T-PQ1", CouponPoolDetailActivity.class);
        RecyclerView list = detail.findViewById(com.dangdang.buy2.R.id.recyclerView);
        // the rule row, the team card, the products' title and the two tea products
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        String shown = String.join("|", StandIn.texts(detail.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("Tea coupon team") && shown.contains("10 off tea over 99")
                && shown.contains("Green tea 250 g") && shown.contains("Black tea gift box")
                && !shown.contains("Espresso"));
    }

    /**
     * couponpool:// with no team shows the activity with a start button; tapping it starts the
     * user's team (minipinquan/create, not the reading plan's plan/create), and the page reloads
     * with that team, its leader alone in it, and the dialog that tells of the start.
     */
    @Test
    public void couponPoolStartsTheUsersTeam() throws Exception {
        signIn("bob", "secret2");
        CouponPoolDetailActivity detail = open("couponpool://actid=PQ1", CouponPoolDetailActivity.class);
        RecyclerView list = detail.findViewById(com.dangdang.buy2.R.id.recyclerView);
        StandIn.waitFor(() -> "Start a team".equals(laidOutText(list, com.dangdang.buy2.R.id.action_btn)));
        list.findViewById(com.dangdang.buy2.R.id.action_btn).performClick();
        StandIn.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("tag_home_coupon_dialog_fragment") != null);
        assertEquals("Invite friends", laidOutText(list, com.dangdang.buy2.R.id.action_btn));
        String shown = String.join("|", StandIn.texts(list));
        assertTrue(shown, shown.contains("1/3"));
    }

    /**
     * discountcoupon:// shows the three tabs of the user's coupons (getMyCouponsNum) with their
     * counts, and the usable tab lists as many coupons (get_cust_coupon_v3) as its title counts.
     */
    @Test
    public void discountCouponListsAsManyCouponsAsItsTabCounts() throws Exception {
        signIn("alice", "secret1");
        DiscountCouponActivity page = open("discountcoupon://", DiscountCouponActivity.class);
        View decor = page.getWindow().getDecorView();
        StandIn.waitFor(() -> {
            draw(page);
            return String.join("|", StandIn.texts(decor)).contains("Expired (0)");
        });
        // the tabs show above the coupons on the phone's screen
        assertTrue(onScreen(page.findViewById(com.dangdang.buy2.R.id.magic_indicator)));
        String usable = StandIn.texts(decor).stream().filter(t -> t.startsWith("Usable (")).findFirst().get();
        int count = Integer.parseInt(usable.replaceAll("\\D", ""));
        RecyclerView rows = page.findViewById(com.dangdang.buy2.R.id.rv);
        View empty = page.findViewById(com.dangdang.buy2.R.id.coupon_empty_view);
        // the coupons and the end-of-list footer, or the empty view when there are none
        StandIn.waitFor(() -> count == 0 ? empty.getVisibility() == View.VISIBLE
                : rows.getAdapter() != null && rows.getAdapter().getItemCount() == count + 1);
    }

    /**
     * cashbuycoupon://id= shows the pack's coupons and note (getCashCouponActivities); buying it
     * (purchaseCashCoupon) opens the pay center, and once bought up to its limit the page says so.
     */
    @Test
    public void cashBuyCouponShowsThePackAndBuyingItOpensThePayCenter() throws Exception {
        signIn("alice", "secret1");
        CashBuyCouponActivity page = open("cashbuycoupon://id=2001", CashBuyCouponActivity.class);
        RecyclerView list = page.findViewById(com.dangdang.buy2.R.id.rv_coupons);
        // the two coupons and the note row
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        String shown = String.join("|", StandIn.texts(page.getWindow().getDecorView()));
        assertTrue(shown, shown.contains("10 off orders over 99") && shown.contains("20.00")
                && shown.contains("Coupon pack: one 10 off") && shown.contains("Buy for 9.90"));

        page.findViewById(com.dangdang.buy2.R.id.tv_buy_bit).performClick();
        StandIn.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(DDPayCenterActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("pay_center_flag").startsWith("order_id="));

        CashBuyCouponActivity again = open("cashbuycoupon://id=2001", CashBuyCouponActivity.class);
        StandIn.waitFor(() -> String.join("|", StandIn.texts(again.getWindow().getDecorView())).contains("You have bought this pack"));
    }

    /**
     * redordergetcash://applyid= shows the user's free order (mainPage/applyer): the shares still
     * missing and how many friends helped; once its shares are done (doShare, as its Share button
     * sends) the cash can be withdrawn from the page, which then shows it withdrawn.
     */
    @Test
    public void redOrderPageShowsTheSharesAndWithdrawsOnceTheyAreDone() throws Exception {
        signIn("alice", "secret1");
        RedOrderGetCashActivity page = open("redordergetcash://applyid=3001", RedOrderGetCashActivity.class);
        RecyclerView rows = page.findViewById(com.dangdang.buy2.R.id.recycler_view);
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        String shown = String.join("|", StandIn.texts(rows));
        // the head, and the friend who helped: "1 friend has helped you", and the friend's row
        assertTrue(shown, shown.contains("Share 2 more times to get 20.00 back") && shown.contains("\u5df2\u7ecf\u67091\u4f4d")
                && shown.contains("bob|2026-12-01|+10.00"));

        for (int i = 0; i < 2; i++) {
            boolean[] shared = {false};
            new DoShareRequest(page, "3001").asyncRequest(() -> shared[0] = true);
            StandIn.waitFor(() -> shared[0]);
        }
        RedOrderGetCashActivity done = open("redordergetcash://applyid=3001", RedOrderGetCashActivity.class);
        RecyclerView head = done.findViewById(com.dangdang.buy2.R.id.recycler_view);
        StandIn.waitFor(() -> "Withdraw".equals(laidOutText(head, com.dangdang.buy2.R.id.tv_jump_two)));
        head.findViewById(com.dangdang.buy2.R.id.tv_jump_two).performClick();
        StandIn.waitFor(() -> "Shop more".equals(laidOutText(head, com.dangdang.buy2.R.id.tv_jump_two)));
    }

    /**
     * couponcenter:// shows the tabs (coupon_center_category) and the first tab's coupons
     * (coupon_center_list_new), each with its minimum.
     */
    @Test
    public void couponCenterShowsTheCouponsOfItsFirstTab() throws Exception {
        apistub.ApiServer.start();
        CouponCenterActivity page = open("couponcenter://", CouponCenterActivity.class);
        View decor = page.getWindow().getDecorView();
        StandIn.waitFor(() -> {
            // the pager makes its tab pages when it is laid out
            draw(page);
            RecyclerView rows = page.findViewById(com.dangdang.buy2.R.id.coupon_center_rv);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0;
        });
        RecyclerView rows = page.findViewById(com.dangdang.buy2.R.id.coupon_center_rv);
        // the two coupons and the end-of-list footer (one page only)
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        String shown = String.join("|", StandIn.texts(rows));
        assertTrue(shown, shown.contains("\u6ee199.00\u5143\u53ef\u7528") && shown.contains("\u6ee1100.00\u5143\u53ef\u7528"));

        // the hint over the page shows only while the tab button's popup of all tabs is open; a tap on it closes both
        assertTrue(onScreen(page.findViewById(com.dangdang.buy2.R.id.tab_layout)) && onScreen(page.findViewById(com.dangdang.buy2.R.id.index_tablayout_button)));
        View hint = page.findViewById(com.dangdang.buy2.R.id.index_hint);
        assertEquals(View.GONE, hint.getVisibility());
        StandIn.whileSending(RuntimeEnvironment.getApplication(), page.findViewById(com.dangdang.buy2.R.id.index_tablayout_button)::performClick);
        assertEquals(View.VISIBLE, hint.getVisibility());
        hint.performClick();
        assertEquals(View.GONE, hint.getVisibility());
    }

    /**
     * newcouponactivity://tab=1 opens the coupon group on its pool tab: every coupon team activity
     * (minipinquan/list) with the end-of-list footer; its center tab then loads the coupon center's tabs.
     */
    @Test
    public void couponGroupListsThePoolsAndSwitchesToTheCouponCenter() throws Exception {
        apistub.ApiServer.start();
        CouponGroupActivity group = open("newcouponactivity://tab=1", CouponGroupActivity.class);
        RecyclerView list = group.findViewById(com.dangdang.buy2.R.id.recyclerView);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        String shown = String.join("|", StandIn.texts(list));
        assertTrue(shown, shown.contains("Tea coupon team") && shown.contains("Book coupon team"));
        assertTrue(group.findViewById(com.dangdang.buy2.R.id.coupon_pool_tv).isSelected());
        group.findViewById(com.dangdang.buy2.R.id.coupon_center_tab).performClick();
        StandIn.waitFor(() -> {
            androidx.viewpager.widget.ViewPager pager = group.findViewById(com.dangdang.buy2.R.id.fragment_view_pager);
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 0;
        });
        assertTrue(group.findViewById(com.dangdang.buy2.R.id.coupon_center_tv).isSelected());
    }

    /**
     * Turning the phone recreates the coupon group: the pages the system restores are cleared, so its pool tab
     * shows one pool page, not a new one over the restored one.
     */
    @Test
    public void couponGroupRecreatedShowsOnePoolPage() throws Exception {
        apistub.ApiServer.start();
        ActivityController<CouponGroupActivity> group = routed("newcouponactivity://tab=1", CouponGroupActivity.class).setup();
        group.recreate();
        ShadowLooper.idleMainLooper();
        long pools = group.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.dangdang.buy2.coupon.view.CouponPoolListFragment).count();
        assertEquals(1, pools);
    }

    /**
     * The checkout page's pay method row opens the payment layer (setOpenDialogTag) with the ways to
     * pay; choosing cash on delivery and OK (submitBatch) reloads the page, whose row then shows it.
     */
    @Test
    public void paymentLayerChangesTheWayToPay() throws Exception {
        signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        AddressSaveRequest address = new AddressSaveRequest(app, "111", "1", "1110101", "1 Tea Street", "Alice Wu",
                "100000", "13800000001", "");
        boolean[] saved = {false};
        address.asyncEncryptRequest(() -> saved[0] = true);
        StandIn.waitFor(() -> saved[0]);
        // two products of a shop, whatever an earlier test left in the cart: one row of pictures (a single product's row
        // draws with colours the code hides)
        leaveCart(app, "1001,1002,1003,1004,2001,2002,3001");
        AddCartRequest add = new AddCartRequest(app, "1003.1,1004.1");
        StandIn.run(add, add::asyncRequest);

        CheckoutActivity page = StandIn.whileSending(app, () -> open("newcheckout://", CheckoutActivity.class));
        RecyclerView rows = page.findViewById(com.dangdang.buy2.R.id.recyclerview);
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        View payRow = checkoutRow(rows, 2);
        assertEquals("Online payment", ((TextView) payRow.findViewById(com.dangdang.buy2.R.id.pay_method_name)).getText().toString());
        StandIn.whileSending(app, () -> payRow.performClick());
        StandIn.waitFor(() -> {
            RecyclerView layer = page.findViewById(com.dangdang.buy2.R.id.payment_rv);
            return layer != null && layer.getAdapter() != null && layer.getAdapter().getItemCount() == 2;
        });
        RecyclerView ways = page.findViewById(com.dangdang.buy2.R.id.payment_rv);
        ways.measure(0, 0);
        ways.layout(0, 0, 1080, 4000);
        String shown = String.join("|", StandIn.texts(ways));
        assertTrue(shown, shown.contains("Online payment") && shown.indexOf("Online payment") < shown.indexOf("Cash on delivery"));
        ways.getChildAt(1).performClick();
        StandIn.whileSending(app, () -> page.findViewById(com.dangdang.buy2.R.id.ok_tv).performClick());
        StandIn.waitFor(() -> "Cash on delivery".equals(((TextView) checkoutRow(rows, 2)
                .findViewById(com.dangdang.buy2.R.id.pay_method_name)).getText().toString()));
        leaveCart(app, "1003,1004");
    }

    /** Takes the lines out of the signed-in user's cart, as the cart's delete does, for the tests that check it out. */
    static void leaveCart(Application app, String ids) throws InterruptedException {
        RemoveCartItemsRequest remove = new RemoveCartItemsRequest(app, ids, "");
        StandIn.run(remove, remove::asyncRequest);
    }

    /**
     * An order of several products shows on the checkout page as one row of pictures; tapping it opens
     * the layer that lists each of the order's products with its price and count.
     */
    @Test
    public void productsLayerListsTheOrdersProducts() throws Exception {
        signIn("bob", "secret2");
        Application app = RuntimeEnvironment.getApplication();
        AddressSaveRequest address = new AddressSaveRequest(app, "111", "1", "1110101", "2 Coffee Road", "Bob Lee",
                "100000", "13800000002", "");
        boolean[] saved = {false};
        address.asyncEncryptRequest(() -> saved[0] = true);
        StandIn.waitFor(() -> saved[0]);
        AddCartRequest add = new AddCartRequest(app, "1001.1,1002.2");
        StandIn.run(add, add::asyncRequest);
        assertEquals(0, add.getErrorCode());

        CheckoutActivity page = StandIn.whileSending(app, () -> open("newcheckout://", CheckoutActivity.class));
        RecyclerView rows = page.findViewById(com.dangdang.buy2.R.id.recyclerview);
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        checkoutRow(rows, 4).findViewById(com.dangdang.buy2.R.id.root_view).performClick();
        StandIn.waitFor(() -> page.findViewById(com.dangdang.buy2.R.id.fragment_close) != null);
        View layer = (View) page.findViewById(com.dangdang.buy2.R.id.fragment_close).getParent();
        RecyclerView products = layer.findViewById(com.dangdang.buy2.R.id.recycler_view);
        // the two products and the closing note
        StandIn.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
        products.measure(0, 0);
        products.layout(0, 0, 1080, 4000);
        String shown = String.join("|", StandIn.texts(products));
        // each product's price and count (its name shows through the code's hidden symbol filter)
        assertTrue(shown, shown.contains("\u00a539.90|x1") && shown.contains("\u00a588.00|x2"));
        page.findViewById(com.dangdang.buy2.R.id.fragment_close).performClick();
        ShadowLooper.idleMainLooper();
        leaveCart(app, "1001,1002");
    }

    /**
     * An order of several products has a packages row ("1 package"); it opens the package layer with the
     * package and its arrival, and choosing one package a product (shipment/submit) reloads the page with
     * the order in two packages.
     */
    @Test
    public void packageLayerSplitsTheOrder() throws Exception {
        signIn("bob", "secret2");
        Application app = RuntimeEnvironment.getApplication();
        AddressSaveRequest address = new AddressSaveRequest(app, "111", "1", "1110101", "2 Coffee Road", "Bob Lee",
                "100000", "13800000002", "");
        boolean[] saved = {false};
        address.asyncEncryptRequest(() -> saved[0] = true);
        StandIn.waitFor(() -> saved[0]);
        AddCartRequest add = new AddCartRequest(app, "1001.1,1002.1");
        StandIn.run(add, add::asyncRequest);

        CheckoutActivity page = StandIn.whileSending(app, () -> open("newcheckout://", CheckoutActivity.class));
        RecyclerView rows = page.findViewById(com.dangdang.buy2.R.id.recyclerview);
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        View packagesRow = shownText(checkoutRow(rows, 4), "1 package");
        while (!packagesRow.hasOnClickListeners()) {
            packagesRow = (View) packagesRow.getParent();
        }
        packagesRow.performClick();
        StandIn.waitFor(() -> page.findViewById(com.dangdang.buy2.R.id.no_package_tv) != null);
        View layer = (View) page.findViewById(com.dangdang.buy2.R.id.no_package_tv).getParent();
        RecyclerView packages = layer.findViewById(com.dangdang.buy2.R.id.package_list_rv);
        packages.measure(0, 0);
        packages.layout(0, 0, 1080, 4000);
        assertEquals(1, packages.getAdapter().getItemCount());
        assertTrue(String.join("|", StandIn.texts(packages)).contains("Arrives in 2 days"));
        StandIn.whileSending(app, () -> layer.findViewById(com.dangdang.buy2.R.id.no_package_tv).performClick());
        StandIn.waitFor(() -> StandIn.texts(checkoutRow(rows, 4)).contains("2 packages"));
        leaveCart(app, "1001,1002");
    }

    /** The view under root that shows the text. */
    public static View shownText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = shownText(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The checkout list's first row of the data type, as its adapter makes and binds it (a laid-out list
     * would also bind the product rows, which draw with the colours the code hides and throw).
     */
    @SuppressWarnings("unchecked")
    static View checkoutRow(RecyclerView rows, int type) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == type) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, type);
                adapter.bindViewHolder(holder, i);
                return holder.itemView;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    /** The text of the view id in the list once laid out, or null while it is not there. */
    private static String laidOutText(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        TextView view = list.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
