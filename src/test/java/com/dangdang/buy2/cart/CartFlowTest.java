package com.dangdang.buy2.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

/** Add to cart, then the cart list, through the app's own requests against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartFlowTest {

    @Test
    public void addedProductsShowInTheCartWithTheirTotal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
        assertEquals(before.getCartData().totalPrice + 176.0, cart.getCartData().totalPrice, 0.001);
    }

    /** Opens a screen the way the app does, through the router's link for it. */
    public static <T extends Activity> T open(String link, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(screen.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        started.setClassName(app, screen.getName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Signs in on the login screen that the router's login:// link opens, as the app does. */
    public static void signIn(String name, String password) throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // the previous test's user signs out first (the app keeps the session in a static that the login does not reset)
        com.dangdang.core.utils.CommonUtils.clearUserData(app);
        NewLoginActivity login = open("login://", NewLoginActivity.class);
        ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText(name);
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText(password);
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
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
        assertEquals("136.50", order.getPrice());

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
        assertTrue(shown, shown.contains("136.50") && shown.contains("waiting for payment") && shown.contains("Bob Lee"));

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
     * with the payable total, and its submit button places the order, which the order list then
     * shows unpaid.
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
        AddCartRequest add = new AddCartRequest(app, "1003.1");
        StandIn.run(add, add::asyncRequest);
        assertEquals(0, add.getErrorCode());
        OrderListRequest2 before = new OrderListRequest2(app, 1);
        StandIn.run(before, before::asyncRequest);

        CheckoutActivity page = open("newcheckout://", CheckoutActivity.class);
        RecyclerView rows = page.findViewById(com.dangdang.buy2.R.id.recyclerview);
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        TextView total = page.findViewById(com.dangdang.buy2.R.id.price_total);
        TextView submit = page.findViewById(com.dangdang.buy2.R.id.checkout_button);
        assertTrue(total.getText().toString(), total.getText().toString().contains("."));
        assertEquals("Submit order", submit.getText().toString());

        StandIn.answered(app, submit::performClick);
        OrderListRequest2 now = new OrderListRequest2(app, 1);
        StandIn.run(now, now::asyncRequest);
        assertEquals(before.getTotal() + 1, now.getTotal());
        ShadowLooper.idleMainLooper();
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
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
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
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            return String.join("|", StandIn.texts(decor)).contains("Expired (0)");
        });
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
        // the head, and the friend who helped: "1 friend has helped you"
        assertTrue(shown, shown.contains("Share 2 more times to get 20.00 back") && shown.contains("\u5df2\u7ecf\u67091\u4f4d"));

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
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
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
        AddCartRequest add = new AddCartRequest(app, "1003.1");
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
        leaveCart(app, "1003");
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
    static View shownText(View root, String text) {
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
