package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.common.view.BannerView;
import com.dangdang.buy2.fragment.HotSaleFragment;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.util.DataHelper;
import com.dangdang.loginplug.activity.NewLoginActivity;
import com.dangdang.buy2.checkout.request.CheckoutMainLoader;
import com.dangdang.buy2.checkout.request.SubmitCheckoutRequest;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutBasicActivity;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.OrderListRequest2;
import com.dangdang.discovery.biz.richdiscovery.request.CancelCollectRequest;
import com.dangdang.request.SetUserInfoRequest;
import com.dangdang.request.ShopCollectRequest2;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The order and account screens of the part, each opened the way the app opens it, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderListJobsTest {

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
    private static Application signIn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        NewLoginActivity login = open("login://", NewLoginActivity.class);
        ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        StandIn.signedIn(app);
        return app;
    }

    @Test
    public void returnedListLinkListsNoOrderThatAwaitsPayment() throws Exception {
        apistub.ApiServer.start();
        signIn();
        SelfReturnActivity returns = open("returnedlist://", SelfReturnActivity.class);
        // the answer came (a failed request would keep the list and show the error layout): the
        // user's orders are all unpaid, none can go back, so the list gives way to the empty page
        View list = returns.findViewById(R.id.lv_order_list);
        StandIn.waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(0, returns.requestTask.getOrders().size());
        assertEquals(View.VISIBLE, returns.findViewById(R.id.null_page).getVisibility());
    }

    @Test
    public void returnedLinkListsReturnableOrdersThenTheDealingTabListsTheUsersApplications() throws Exception {
        apistub.ApiServer.start();
        signIn();
        RXListActivity rx = open("returned://", RXListActivity.class);
        // the first tab: the user's returnable orders fill the list (the empty page shows when none)
        StandIn.waitFor(() -> rx.pageRequest.getOrders() != null && rx.pageNo == 2);
        int orders = rx.pageRequest.getOrders().size();
        assertEquals(orders, rx.orderAdapter.getCount());
        assertEquals(orders == 0 ? View.VISIBLE : View.GONE, rx.findViewById(R.id.null_page).getVisibility());

        // the second tab: alice's return application, in place of the order list
        rx.findViewById(R.id.tv_tab_change_route_check).performClick();
        StandIn.waitFor(() -> rx.listAdapter.getCount() == 1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, rx.loadMoreListView.getVisibility());
        assertEquals(View.VISIBLE, rx.autoListView.getVisibility());
        assertTrue(StandIn.texts(rx.autoListView).containsAll(List.of("RA1", "Espresso beans 1 kg", "Processing")));
    }

    @Test
    public void areaStoresLinkListsTheProductsOfTheUsersProvince() throws Exception {
        apistub.ApiServer.start();
        RegionalStoresActivity stores = open("areastores://", RegionalStoresActivity.class);
        // the province is the stored one (the default while the user picked none); its two products
        // show side by side in one row, each with its price and the area that opens it
        View list = stores.findViewById(R.id.recyclerview);
        StandIn.waitFor(() -> StandIn.texts(list).contains("Espresso beans 1 kg"));
        assertEquals(List.of("39.90", "Green tea 250 g", "Open", "129.00", "Espresso beans 1 kg", "Open"),
                StandIn.texts(list).stream().filter(t -> !t.isEmpty()).collect(Collectors.toList()));
        assertEquals(1, stores.pageCount);
    }

    @Test
    public void recoLinkOpensTheBannerScreen() {
        RecoActivity reco = open("reco://", RecoActivity.class);
        ViewGroup content = reco.findViewById(android.R.id.content);
        BannerView banner = (BannerView) content.getChildAt(0);
        // the pager is there, and its page lamp stays off until the banner starts scrolling
        Banner pager = banner.findViewById(R.id.banner);
        assertEquals(View.GONE, pager.getLampView().getVisibility());
    }

    @Test
    public void setPayPasswordScreenSavesTheSignedInUsersNewPassword() throws Exception {
        apistub.ApiServer.start();
        Application app = signIn();
        // opened as the phone-binding screen opens it once the user's code is checked
        Intent intent = new Intent(app, SetPayPwdActivity.class).putExtra("vcCode", "123456")
                .putExtra("selectModeStr", "13800000001").putExtra("isEmailVcode", false);
        SetPayPwdActivity screen = Robolectric.buildActivity(SetPayPwdActivity.class, intent).setup().get();
        EditText input = screen.findViewById(R.id.pay_pwd);

        // five characters: refused on the screen, nothing is sent
        input.setText("12345");
        screen.findViewById(R.id.btn_ok).performClick();
        assertNull(screen.payPwdRequest);

        input.setText("abc12345");
        screen.findViewById(R.id.btn_ok).performClick();
        StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent done = shadowOf(screen).getNextStartedActivity();
        assertEquals(0, screen.payPwdRequest.getErrorCode());
        assertEquals(ChangePayPwdSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getBooleanExtra("isSetPWd", false));
    }

    @Test
    public void feedbackLinkShowsTheHelpEntriesAndTheUsersUnreadMark() throws Exception {
        apistub.ApiServer.start();
        signIn();
        PocketsServiceActivity pocket = open("fb://", PocketsServiceActivity.class);
        // the CMS list: its promo word in the tip, two self-service entries and one question
        StandIn.waitFor(() -> pocket.problemAdapter.getCount() == 1);
        ShadowLooper.idleMainLooper();
        assertEquals(2, pocket.pocketAdapter.getCount());
        assertEquals("24/7", pocket.tipView.getText().toString());
        // alice has an unread answer to her feedback: the mark shows
        StandIn.waitFor(() -> pocket.indexNumView.getVisibility() == View.VISIBLE);

        // the top entry brings the main screen up on the tab of page type 4
        pocket.findViewById(R.id.linear).performClick();
        assertEquals(4, shadowOf(pocket).getNextStartedActivity().getIntExtra("tab", -1));
    }

    @Test
    public void followShopLinkListsTheShopsTheUserFollows() throws Exception {
        apistub.ApiServer.start();
        signIn();
        ShopCollectionActivity shops = open("follow_shop://", ShopCollectionActivity.class);
        // loaded on resume for the signed-in user: alice's two followed shops, by name
        ListView list = shops.findViewById(R.id.lv_list);
        StandIn.waitFor(() -> list.getAdapter().getCount() > 0);
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(StandIn.texts(list).containsAll(List.of("Green Leaf Tea House", "Morning Roasters")));
    }

    @Test
    public void myOrderLinkOpensTheOrderListWithTheUsersOrders() throws Exception {
        apistub.ApiServer.start();
        Application app = signIn();
        AddCartRequest add = new AddCartRequest(app, "1001.1");
        StandIn.run(add, add::asyncRequest);
        assertEquals(0, add.getErrorCode());

        // the server's switch for the new order list (set from its init answer); off, the
        // router sends myorder:// to the old list
        KvStore.getInstance().putBoolean("is_new_order", true);
        OrderListActivity list = open("myorder://", OrderListActivity.class);

        // no order was submitted: the unpaid tab answers empty, the list moves to all orders,
        // which are empty too, and the empty view shows (an error would show the error layout)
        RadioButton all = list.findViewById(R.id.rb_order_all);
        View empty = list.findViewById(R.id.rv_empty_view);
        StandIn.waitFor(() -> all.isChecked() && empty.getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper();
        assertTrue(all.isChecked());
        assertEquals(View.VISIBLE, empty.getVisibility());
        // the review link opens the list on its tab
        OrderListActivity reviews = StandIn.whileSending(app, () -> open("revieworder://", OrderListActivity.class));
        assertTrue(((RadioButton) reviews.findViewById(R.id.rb_order_review)).isChecked());
    }

    @Test
    public void orderLinksOpenTheOldOrderListOnTheirTabsWhileTheNewOrderFlowIsOff() throws Exception {
        String orderId = unpaidOrder();
        Application app = RuntimeEnvironment.getApplication();
        // the switch off: the router sends each order link to its old* host, the native list
        KvStore.getInstance().putBoolean("is_new_order", false);
        String[][] links = {{"myorder://", "" + R.id.rb_order_wait_pay}, {"payorder://", "" + R.id.rb_order_wait_pay},
                {"deliverorder://", "" + R.id.rb_order_wait_send}, {"confirmorder://", "" + R.id.rb_order_wait_delivery}, {"revieworder://", "" + R.id.rb_order_review}};
        for (String[] link : links) {
            OrderListActivity list = StandIn.whileSending(app, () -> open(link[0], OrderListActivity.class));
            ShadowLooper.idleMainLooper();
            assertEquals("old" + link[0].replace("://", ""), list.getIntent().getData().getHost());
            assertTrue(link[0], ((RadioButton) list.findViewById(Integer.parseInt(link[1]))).isChecked());
            assertEquals(View.GONE, list.findViewById(R.id.loading_error_layout).getVisibility());
            // bob's new order waits for payment: it is on the unpaid tab (where the list link opens too, as
            // it has an order), and the other tabs are empty
            boolean unpaidTab = link[1].equals("" + R.id.rb_order_wait_pay);
            boolean listed = false;
            for (int i = 0; i < list.orderAdapter.getCount(); i++) {
                listed |= list.orderAdapter.getItem(i).getOrderInfoList().get(0).getOrderid().equals(orderId);
            }
            assertEquals(unpaidTab, listed);
            assertEquals(unpaidTab, list.orderAdapter.getCount() > 0);
            // the empty page's guesses: the products bob has not ordered, his order's product not among them
            assertEquals(View.VISIBLE, list.recommendContainer.getVisibility());
            assertTrue(list.guessRequest.getProducts().size() > 0);
            assertTrue(list.guessRequest.getProducts().stream().noneMatch(p -> p.id.equals("1004")));
        }
    }

    @Test
    public void tappingAGuessOnTheOrderListsEmptyPageOpensItsProduct() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("bob", "secret2");
        Application app = RuntimeEnvironment.getApplication();
        KvStore.getInstance().putBoolean("is_new_order", false);
        // bob has no order waiting to be sent: the tab shows the empty page with its guesses
        OrderListActivity list = StandIn.whileSending(app, () -> open("deliverorder://", OrderListActivity.class));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, list.recommendContainer.getVisibility());
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the list started before the tap
        }
        // the router drops a link opened within 500 ms of the one before
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // row 0 is the empty page's header, row 1 the first guess
        RecyclerView rows = list.findViewById(R.id.rv_empty_view);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Intent product = shadowOf(app).getNextStartedActivity();
        assertNotNull(product);
        assertEquals("com.dangdang.business.product.activity.MagicProductActivity",
                app.getPackageManager().resolveActivity(product, 0).activityInfo.name);
        assertEquals(list.guessRequest.getProducts().get(0).id, product.getStringExtra("PID"));
    }

    @Test
    public void ddcollectLinkListsTheFollowedShopsAndReloadsThemOnTheDefaultTab() throws Exception {
        apistub.ApiServer.start();
        Application app = signIn();
        // other tests change alice's followed shops: make sure she follows shop 101
        ShopCollectRequest2 follow = new ShopCollectRequest2(app, "101", "1");
        StandIn.run(follow, follow::asyncRequest);
        NewShopCollectActivity collect = com.dangdang.buy2.cart.CartFlowTest.openUndrawn("ddcollect://", NewShopCollectActivity.class);
        // the shown page is the followed shops': alice's shops and the list's footer (its rows draw with colours the
        // code hides, so the page is not drawn and the test reads the adapter); the pager makes its pages only in a
        // window, so the test makes the first as the pager does
        androidx.viewpager.widget.ViewPager pager = collect.findViewById(R.id.mall_view_pager);
        pager.getAdapter().startUpdate(pager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        pager.getAdapter().setPrimaryItem(pager, 0, page);
        pager.getAdapter().finishUpdate(pager);
        RecyclerView list = page.getView().findViewById(R.id.rv);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() > 1);
        int shops = list.getAdapter().getItemCount() - 1;
        assertTrue(shops > 0);
        assertEquals(View.GONE, page.getView().findViewById(R.id.shop_collection_empty_view).getVisibility());

        // unfollowed with the request the screen's delete sends, the default tab reloads one shop less
        CancelCollectRequest cancel = new CancelCollectRequest(app, "101", 0, 2);
        StandIn.run(cancel, cancel::asyncRequest);
        page.getView().findViewById(R.id.defaults).performClick();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == shops);

        // other tests count alice's followed shops: follow it again
        follow = new ShopCollectRequest2(app, "101", "1");
        StandIn.run(follow, follow::asyncRequest);
    }

    @Test
    public void worthLinkBuildsTheTabsAndTheCutPriceFloorFromTheHomeAnswer() throws Exception {
        apistub.ApiServer.start();
        WorthActivity worth = open("worth://", WorthActivity.class);
        // one page a tab of the answer's navigation, titled by it; the home page gets the floors
        StandIn.waitFor(() -> worth.pagerAdapter != null);
        ShadowLooper.idleMainLooper();
        assertEquals(3, worth.viewPager.getAdapter().getCount());
        assertEquals("Hot sales", worth.viewPager.getAdapter().getPageTitle(1).toString());
        // the products sold below their original price, the deepest cut first (six: more than
        // the three the floor needs)
        assertEquals(1, worth.worthInfos.size());
        assertEquals("product", worth.worthInfos.get(0).type);
        assertEquals(6, worth.worthInfos.get(0).items.size());
        assertEquals("The Quiet Harbour", worth.worthInfos.get(0).items.get(0).title);

        // the hot sales tab asks for its own list: the same six rows, once its page is shown
        worth.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        Fragment hot = worth.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HotSaleFragment).findFirst().get();
        RecyclerView rows = hot.getView().findViewById(R.id.recyclerview);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() >= 6);

        // the coming-soon tab lists the offers of the second-kill session to come, with its price
        worth.viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        Fragment await = worth.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.dangdang.buy2.fragment.AwaitFragment).findFirst().get();
        RecyclerView coming = await.getView().findViewById(R.id.recyclerview);
        StandIn.waitFor(() -> coming.getChildCount() == 1);
        List<String> shown = StandIn.texts(coming);
        assertTrue(String.join("|", shown), shown.contains("Espresso beans 1 kg") && shown.contains("Coffee second kill"));
    }

    @Test
    public void userInfoLinkListsTheSignedInUsersProfileAndReloadsItAfterAnEdit() throws Exception {
        apistub.ApiServer.start();
        Application app = signIn();
        UserInfoActivity info = open("userinfo://", UserInfoActivity.class);
        // five rows from the answer: photo, nickname, gender, birthday, signature
        StandIn.waitFor(() -> info.userInfoAdapter.getItemCount() == 5);
        assertEquals("Alice", info.userInfoAdapter.getItem(1).getItem());

        // the signature sheet's request, then its report of a change: the screen asks again
        String desc = "Tea lover " + System.nanoTime();
        HashMap<String, String> params = new HashMap<>();
        params.put("desc", desc);
        SetUserInfoRequest edit = new SetUserInfoRequest(app, params, "1");
        StandIn.run(edit, edit::asyncRequest);
        info.onDialogStateChanged(null, true);
        StandIn.waitFor(() -> info.userInfoAdapter.getItemCount() == 5
                && desc.equals(info.userInfoAdapter.getItem(4).getItem()));
    }

    @Test
    public void fbInitLinkShowsTheTypesTipsAndASentMessageOpensAThread() throws Exception {
        apistub.ApiServer.start();
        signIn();
        QuestionActivity question = open("fb_init://feedback_id=7", QuestionActivity.class);
        // the type's tips head the list; its service message is the first row
        StandIn.waitFor(() -> question.headerTextView != null && question.adapter.getCount() == 1);
        assertEquals("Tell us what went wrong with the delivery", question.headerTextView.getText().toString());
        assertEquals("Service hours 9:00-21:00", question.adapter.getItem(0).content);

        // a blank message is not sent; a sent one opens a thread, whose id becomes the key, and
        // the type's first answer follows it
        question.findViewById(R.id.qSend).performClick();
        assertEquals(1, question.adapter.getCount());
        ((EditText) question.findViewById(R.id.send_content)).setText("Parcel is late");
        question.findViewById(R.id.qSend).performClick();
        StandIn.waitFor(() -> !question.feedbackKey.isEmpty() && question.adapter.getCount() == 3);
        assertEquals("Parcel is late", question.adapter.getItem(1).content);
        assertEquals("0", question.adapter.getItem(1).isSucess);
        assertEquals("Thanks, a service agent will answer soon", question.adapter.getItem(2).content);
    }

    /** Bob's new unpaid order, submitted as the checkout screen submits it; its id. */
    private static String unpaidOrder() throws Exception {
        return unpaidOrder("bob", "secret2", "1004.1");
    }

    /** Signs the user in and submits an order of the product (a cart id, "pid.count"); its id. */
    private static String unpaidOrder(String user, String password, String product) throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn(user, password);
        Application app = RuntimeEnvironment.getApplication();
        AddressSaveRequest address = new AddressSaveRequest(app, "111", "1", "1110101", "2 Coffee Road", "Bob Lee",
                "100000", "13800000002", "");
        boolean[] saved = {false};
        address.asyncEncryptRequest(() -> saved[0] = true);
        StandIn.waitFor(() -> saved[0]);
        AddCartRequest add = new AddCartRequest(app, product);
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
        // the newest order that holds the product (the user's cart may have held others of other shops)
        for (com.dangdang.model.OrderType order : orders.getOrderList()) {
            for (com.dangdang.model.OrderType.OrderInfo info : order.getOrderInfoList()) {
                for (com.dangdang.model.OrderType.WaitPay line : info.getWaitPayList()) {
                    if (product.startsWith(line.getProduct_id() + ".")) {
                        return info.getOrderid();
                    }
                }
            }
        }
        throw new AssertionError("no order of " + product);
    }

    @Test
    public void setPayPasswordLinkOffersTheOrderCheckToAUserWithAnOrder() throws Exception {
        unpaidOrder();
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.request.VerifyRequest verify = new com.dangdang.request.VerifyRequest(app);
        boolean[] answered = {false};
        com.dangdang.request.ApiRequest2.RequestCallback done = () -> answered[0] = true;
        verify.asyncRequest(done);
        StandIn.waitFor(() -> answered[0]);
        java.lang.ref.Reference.reachabilityFence(done);
        assertTrue(verify.checkResponse());
        assertEquals(1, verify.verifyFlag);

        // the security check asks the same and keeps its "check by an order" line (a failed answer hides it)
        PayPwdActivity check = StandIn.whileSending(app, () -> open("setpaymentpassword://", PayPwdActivity.class));
        StandIn.waitFor(() -> "13800000002".equals(check.selectedMode));
        assertEquals(View.VISIBLE, check.findViewById(R.id.verify_order).getVisibility());
    }

    @Test
    public void waitPaymentLinkListsTheUnpaidOrdersTickedAndTakesOneOff() throws Exception {
        String orderId = unpaidOrder();
        WaitPaymentActivity wait = open("wait_payment://", WaitPaymentActivity.class);
        ListView list = wait.findViewById(R.id.myorder_list);
        String row = wait.getString(R.string.order_num1, orderId);
        StandIn.waitFor(() -> StandIn.texts(list).contains(row));
        // every unpaid order of bob's is listed and ticked for one payment
        int count = wait.orderAdapter.getCount();
        assertEquals(count, wait.selectedOrders.size());
        assertEquals(wait.getString(count > 1 ? R.string.merge_payment : R.string.pay_immediately),
                ((android.widget.Button) wait.findViewById(R.id.merge_payment)).getText().toString());

        // a blank order id asks nothing; the row's take-off button asks first, and the dialog's
        // take-off cancels the order
        android.app.AlertDialog before = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        wait.onText(" ");
        assertTrue(before == org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        View orderRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.texts(list.getChildAt(i)).contains(row)) {
                orderRow = list.getChildAt(i);
            }
        }
        orderRow.findViewById(R.id.myorder_item_operate_rb).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        StandIn.waitFor(() -> wait.takeOffRequest != null && wait.takeOffRequest.isSuccess()
                && wait.orderAdapter.getCount() == count - 1);
        assertTrue(!StandIn.texts(list).contains(row));
        OrderListRequest2 unpaid = new OrderListRequest2(RuntimeEnvironment.getApplication(), 1);
        StandIn.run(unpaid, unpaid::asyncRequest);
        assertTrue(unpaid.getOrderList().stream().noneMatch(o -> o.getOrderInfoList().get(0).getOrderid().equals(orderId)));
    }

    @Test
    public void invoiceScreenSavesANewTitleForTheUsersOrderAndRefusesABlankOne() throws Exception {
        String orderId = unpaidOrder();
        Application app = RuntimeEnvironment.getApplication();

        // nothing in the app opens this screen: it is started with the extras it reads
        Intent intent = new Intent(app, UpdateInvoiceActivity.class).putExtra("order_id", orderId)
                .putExtra("invoice_title", "Bob Lee").putExtra("invoice_content", "Books");
        UpdateInvoiceActivity screen = Robolectric.buildActivity(UpdateInvoiceActivity.class, intent).setup().get();
        EditText title = screen.findViewById(R.id.dd_update_invoice_title);
        assertEquals("Bob Lee", title.getText().toString());
        View save = screen.findViewById(R.id.normal_title_operate_right);
        // a blank title is refused before anything is sent
        title.setText("   ");
        save.performClick();
        assertNull(screen.invoiceRequest);
        // a new one is saved: the screen reports it and closes
        title.setText("Coffee Road Ltd");
        // typed in, the title holds the focus whose keyboard the screen hides as it closes
        // (Robolectric's activity reports the focus it is handed)
        assertTrue(title.requestFocus());
        shadowOf(screen).setCurrentFocus(title);
        save.performClick();
        StandIn.waitFor(screen::isFinishing);
        assertTrue(screen.invoiceRequest.isSuccess());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void shopLinkShowsTheShopItsProductsAndABannerForEach() throws Exception {
        apistub.ApiServer.start();
        // the server's switch for the new shop page (set from its init answer); on, the router sends
        // shop:// to the new page
        KvStore.getInstance().putBoolean("is_new_shop", false);
        StoreActivity shop = open("shop://id=101", StoreActivity.class);
        // the shop shows natively: its page fills in from the shop's answer, then its banners
        StandIn.waitFor(() -> shop.findViewById(R.id.gallery).getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper();
        assertEquals("101", shop.storeMain.storeId);
        List<String> texts = StandIn.texts(shop.scaleListView);
        assertTrue(texts.containsAll(List.of("Green Leaf Tea House", "Green tea 250 g", "20 off tea over 100")));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) shop.findViewById(R.id.gallery)).getAdapter().getCount());
    }

    @Test
    public void secondKillLookalikeLinkShowsTheProductAndProductsLikeIt() throws Exception {
        apistub.ApiServer.start();
        SecondKillForSameActivity same = open("seckillproduct://pid=s1&lookalikes&img&1001&green tea&59.00&39.90",
                SecondKillForSameActivity.class);
        // the product's answer shows its shop's entry (a shop's product); then the products like it fill the list
        StandIn.waitFor(() -> same.adapter.getCount() > 0);
        ShadowLooper.idleMainLooper();
        assertEquals("1001", same.product.id);
        assertEquals(View.VISIBLE, same.enterShopLayout.getVisibility());
        assertEquals("green tea", same.productNameView.getText().toString());
        assertTrue(StandIn.texts(same.listView).contains("Black tea gift box"));
    }

    @Test
    public void discussPriceLinkSendsAMessageToTheWriterAndShowsItInTheConversation() throws Exception {
        apistub.ApiServer.start();
        signIn();
        WriteBookBuyActivity chat = open("discussprice://tocustid=90002&tocustname=bob", WriteBookBuyActivity.class);
        // the conversation's first page has come (it may hold earlier messages of this run)
        StandIn.waitFor(() -> chat.pageIndex > 1);
        assertEquals("bob", chat.getTitleTextView().getText().toString());
        ((EditText) chat.findViewById(R.id.et_message)).setText("Hello there");
        chat.sendButton.performClick();
        // sent, the conversation reloads from its first page and ends with the new message, on the sender's side
        StandIn.waitFor(() -> chat.pageIndex > 1 && chat.messageAdapter.getItemCount() > 0
                && "Hello there".equals(chat.messageAdapter.getData().get(chat.messageAdapter.getItemCount() - 1).content));
        assertEquals(1, chat.messageAdapter.getData().get(chat.messageAdapter.getItemCount() - 1).ownerType);
    }

    @Test
    public void newCommentLinkListsTheRepliesToAProductCommentAndSendsOne() throws Exception {
        apistub.ApiServer.start();
        signIn();
        NewCommentActivity page = open("newcomment://product_id=1001&main_product_id=1001&comment_id=c501&comment_type=1",
                NewCommentActivity.class);
        // the replies to bob's comment: the data file's one first (others sent in this run may follow)
        StandIn.waitFor(() -> !page.comments.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals("Bought it too, agreed", page.comments.get(0).reply);
        assertTrue(StandIn.texts(page.recyclerView).contains("Bought it too, agreed"));
        String text = "Steeped it twice " + System.nanoTime();
        page.answerEdit.setText(text);
        page.sendView.performClick();
        // sent, the list reloads and the new reply stands among the replies to the comment
        StandIn.waitFor(() -> page.comments.stream().anyMatch(c -> c != null && text.equals(c.reply)));
    }

    @Test
    public void wishListLinkListsTheUsersWishesAndPutsOneInTheCart() throws Exception {
        apistub.ApiServer.start();
        Application app = signIn();
        com.dangdang.request.AddWishlistRequest2 add = new com.dangdang.request.AddWishlistRequest2(app, "1001");
        StandIn.run(add, add::asyncRequest);
        WishActivity wishes = open("wishlist://", WishActivity.class);
        // the user's wish list (others may have been added in this run) fills the list
        StandIn.waitFor(() -> wishes.wishListView.getAdapter() != null && wishes.wishAdapter.getCount() > 0);
        ShadowLooper.idleMainLooper();
        int row = 0;
        while (!"1001".equals(wishes.wishes.get(row).id)) {
            row++;
        }
        assertTrue(StandIn.texts(wishes.wishListView).contains("Green tea 250 g"));
        // its cart icon: the product has no colours or sizes to pick, so one goes straight to the cart
        int before = cartTotal(app);
        wishes.wishListView.getChildAt(row).findViewById(R.id.wish_addcart).performClick();
        StandIn.waitFor(() -> cartTotal(app) == before + 1);
        assertEquals(before + 1, cartTotal(app));
        // the wish is taken back, so other tests find the user's list as they left it
        com.dangdang.request.DeleteWishlistRequest delete = new com.dangdang.request.DeleteWishlistRequest(app, "1001");
        StandIn.run(delete, delete::asyncJsonRequest);
    }

    @Test
    public void orderDetailNewlyLinkShowsTheUsersOrderWithItsProducts() throws Exception {
        String orderId = unpaidOrder();
        Application app = RuntimeEnvironment.getApplication();
        OrderDetailNewlyActivity detail = openOrderDetail(orderId);
        // the order's answer fills the page: its id, and a row for its product
        StandIn.waitFor(() -> detail.orderDetail != null && detail.productListContainer.getChildCount() > 0);
        ShadowLooper.idleMainLooper();
        assertEquals(orderId, detail.orderIdText.getText().toString());
        assertTrue(StandIn.texts(detail.productListContainer).contains("Drip coffee bags"));
        // the id's copy button puts the id on the clipboard
        detail.orderIdCopyButton.performClick();
        assertEquals(orderId, ((android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getText().toString());
        // no book in the order: no book letter button
        StandIn.waitFor(() -> detail.bookImageModel != null);
        assertEquals(View.GONE, detail.shareBookLayout.getVisibility());
    }

    /**
     * An order that holds a book offers the book's letters, which the letter screen shows in its styles, and the
     * user's free order shows its icon on the order, which opens the free order's page.
     */
    @Test
    public void orderDetailNewlyOffersTheBooksLettersAndTheUsersFreeOrder() throws Exception {
        OrderDetailNewlyActivity detail = openOrderDetail(unpaidOrder("alice", "secret1", "2001.1"));
        StandIn.waitFor(() -> detail.shareBookLayout.getVisibility() == View.VISIBLE && detail.redOrderTarget != null);
        assertTrue(StandIn.texts(detail.shareBookLayout).contains("Make a letter of your book"));
        detail.shareBookButton.performClick();
        Intent letters = shadowOf(detail).getNextStartedActivity();
        ShareBookImageActivity share = Robolectric.buildActivity(ShareBookImageActivity.class, letters).setup().get();
        assertTrue(StandIn.texts(share.getWindow().getDecorView()).containsAll(
                List.of("\u571f\u8033\u5176\u98ce\u60c5", "\u4f26\u6566\u5927\u9053", "\u57a6\u4e01\u7684\u98ce")));

        detail.freeOrderIcon.performClick();
        Intent freeOrder = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.dangdang.buy2.redorder.RedOrderGetCashActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(freeOrder, 0).activityInfo.name);
        assertEquals("3001", freeOrder.getStringExtra("APPLY_ID"));
    }

    /**
     * Opens the order's detail as the order list does, and waits for every request the page sends. Its guess-you-like
     * rows draw with the colour the code hides, so the page is not drawn.
     */
    private static OrderDetailNewlyActivity openOrderDetail(String orderId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // opened as the order list opens an order: the link with the order's extras, the id under the
        // key the screen reads it by (hidden in the code, as the code has it)
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("", orderId);
        UrlDispatcher.getInstance().build(from, "orderdetailnewly://id=" + orderId).start(21, extras);
        Intent started = shadowOf(from).getNextStartedActivity();
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(OrderDetailNewlyActivity.class.getName(), resolved.activityInfo.name);
        started.setClassName(app, resolved.activityInfo.name);
        return StandIn.whileSending(app, () -> Robolectric.buildActivity(OrderDetailNewlyActivity.class, started).create().start().postCreate(null).resume().get());
    }

    /** How many products the user's cart holds, as the app asks for it. */
    private static int cartTotal(Application app) {
        try {
            com.dangdang.request.CartCountRequest count = new com.dangdang.request.CartCountRequest(app);
            return StandIn.run(count, count::asyncRequest).getProductTotal();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void imgShareLinkShowsTheShareCodePictureAndReportsTheShare() throws Exception {
        apistub.ApiServer.start();
        Application app = signIn();
        shadowOf(app).grantPermissions(com.dangdang.utils.PermissionHelper.getStoragePermissions());
        // no picture given: the sheet asks for the one of its type (the user's share code), with its tip
        ShareActivity share = open("imgshare://channel=0,9&type=DangDangKingShareCode", ShareActivity.class);
        StandIn.waitFor(() -> share.clickState == 1);
        assertTrue(((android.widget.TextView) share.findViewById(R.id.warn_text)).getText().toString().endsWith("'s share code"));
        for (int id : new int[]{R.id.pro_wx, R.id.pro_wxf, R.id.pro_qq, R.id.btn_save}) {
            assertEquals(View.VISIBLE, share.findViewById(id).getVisibility());
        }
        // shared to WeChat and back on the sheet: the share is reported, once
        share.findViewById(R.id.pro_wx).performClick();
        assertTrue(share.needShareCode);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(share);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(share);
        StandIn.waitFor(() -> !share.needShareCode);
    }

    @Test
    public void settingsMixRowOpensTheMixTimeScreenWhosePicksSetThePreviewTime() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.setting.activity.DDSetUpActivity settings = StandIn.whileSending(app,
                () -> open("setting://", com.dangdang.setting.activity.DDSetUpActivity.class));
        settings.findViewById(com.dangdang.setting.R.id.mix_test_rl).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(SetMixTimeActivity.class.getName(), started.getComponent().getClassName());
        SetMixTimeActivity mix = Robolectric.buildActivity(SetMixTimeActivity.class, started).setup().get();

        // the date button opens the date picker; the picked day shows (month 1-based) and becomes the preview time
        mix.findViewById(R.id.pickDate).performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        date.updateDate(2026, 0, 5);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((android.widget.TextView) mix.findViewById(R.id.dateDisplay)).getText().toString().startsWith("2026-1-5 "));
        // the time button opens the 24-hour picker; the picked time joins the day, seconds at 0
        mix.findViewById(R.id.pickTime24).performClick();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        time.updateTime(9, 5);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2026-1-5 09:05:00", ((android.widget.TextView) mix.findViewById(R.id.dateDisplay)).getText().toString());
        java.util.Calendar picked = java.util.Calendar.getInstance();
        picked.set(2026, 0, 5, 9, 5, 0);
        assertEquals(picked.getTimeInMillis() / 1000L, com.dangdang.helper.DDApplication.getInstance().timestamp);
    }

    @Test
    public void publishPagePhotoOpensThePreviewOfThePickedPhotosWhichATapCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // the publish page as the album's save opens it, with the two photos picked there
        Intent picked = new Intent(app, PublishActivity.class);
        picked.putExtra("selected_path_extra", new java.util.ArrayList<>(List.of("/photos/1.jpg", "/photos/2.jpg")));
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, picked).setup().get();
        android.widget.AdapterView<?> grid = publish.findViewById(R.id.photo_grid);
        // the grid holds the two photos and the add tile; the second photo's tap opens the preview on it
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        Intent started = shadowOf(publish).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, started).setup().get();
        androidx.viewpager.widget.ViewPager pager = preview.findViewById(R.id.view_pager);
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // a tap on the photo closes the preview
        Fragment page = preview.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.isResumed()).findFirst().get();
        page.getView().findViewById(R.id.photo_img).performClick();
        assertTrue(preview.isFinishing());
        // handed no photos, it closes at once
        assertTrue(Robolectric.buildActivity(PreviewActivity.class, new Intent(app, PreviewActivity.class)).setup().get().isFinishing());
    }

    @Test
    public void writeBookDetailLinkShowsTheBookAndItsReplies() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        PublishBookDetailActivity page = StandIn.whileSending(app,
                () -> open("writebookdetail://bookid=wb1", PublishBookDetailActivity.class));
        ShadowLooper.idleMainLooper();
        List<String> shown = StandIn.texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Price on request")
                && shown.contains("A year among the tea gardens, one letter a week."));
        // the replies come with the next request, sent once the book has come
        StandIn.waitFor(() -> page.replyList.stream().anyMatch(r -> "Waiting for the spring chapters".equals(r.getContent())));
    }

    @Test
    public void starBuyListLinkRanksTheShopsOfTheProductsCategoryByTheirSales() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        StarRankActivity page = StandIn.whileSending(app, () -> open("starbuylist://pid=1001", StarRankActivity.class));
        ShadowLooper.idleMainLooper();
        assertEquals("Green tea 250 g", page.productNameView.getText().toString());
        assertEquals("Food and drink", page.rankTitleView.getText().toString());
        // the coffee shop sells more food and drink than the tea house
        List<String> shown = StandIn.texts(page.rankRecyclerView);
        int coffee = shown.indexOf("Morning Roasters");
        assertTrue(shown.toString(), coffee >= 0 && coffee < shown.indexOf("Green Leaf Tea House"));
    }

    @Test
    public void priceNoticeLinkRefusesAPriceAboveTheSalePriceThenSetsOneBelowIt() throws Exception {
        apistub.ApiServer.start();
        Application app = signIn();
        PriceReductionNotificationActivity page = StandIn.whileSending(app,
                () -> open("pricereductionnotification://productId=1002&salePrice=88.00", PriceReductionNotificationActivity.class));
        ShadowLooper.idleMainLooper();
        assertEquals("13800000001", page.phoneInput.getText().toString());
        page.expectPriceInput.setText("90");
        StandIn.whileSending(app, () -> page.findViewById(R.id.submit).performClick());
        assertTrue(!page.isFinishing());
        page.expectPriceInput.setText("80");
        StandIn.whileSending(app, () -> page.findViewById(R.id.submit).performClick());
        // set: the page closes and hands the product page the answer, which puts the product in the wishlist
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(3600001, shadowOf(page).getResultIntent().getIntExtra("errorCode", 0));
        // the wish is taken back, so other tests find the user's wish list as they left it
        com.dangdang.request.DeleteWishlistRequest delete = new com.dangdang.request.DeleteWishlistRequest(app, "1002");
        StandIn.run(delete, delete::asyncJsonRequest);
    }

    @Test
    public void priceNoticeSendsTheMobileAsEdited() throws Exception {
        apistub.ApiServer.start();
        Application app = signIn();
        PriceReductionNotificationActivity page = StandIn.whileSending(app,
                () -> open("pricereductionnotification://productId=1002&salePrice=88.00", PriceReductionNotificationActivity.class));
        ShadowLooper.idleMainLooper();
        // the stored mobile, edited to a short one, is what goes: it is refused and the page stays
        page.phoneInput.setText("1380000");
        page.expectPriceInput.setText("80");
        StandIn.whileSending(app, () -> page.findViewById(R.id.submit).performClick());
        assertTrue(!page.isFinishing());
    }

    @Test
    public void communityUserEditRefusesAnUnchangedSignatureThenSavesTheNewOne() throws Exception {
        apistub.ApiServer.start();
        Application app = signIn();
        com.dangdang.model.MyUserInfo item = new com.dangdang.model.MyUserInfo().setKey("desc").setItem("Tea lover")
                .setEditCount(200).setMaxLength(3);
        UpdateCommunityUserActivity page = Robolectric.buildActivity(UpdateCommunityUserActivity.class,
                new Intent(app, UpdateCommunityUserActivity.class).putExtra("COMMUNITY_INFO", item)).setup().get();
        View save = page.findViewById(R.id.normal_title_operate_right);
        // unchanged: nothing is sent and the page stays
        save.performClick();
        assertTrue(!page.isFinishing());
        ((EditText) page.findViewById(R.id.et_item)).setText("Tea and long walks");
        StandIn.whileSending(app, () -> save.performClick());
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void orderListSearchOpensTheResultsWithTheUsersOrdersHoldingTheWord() throws Exception {
        unpaidOrder();
        Application app = RuntimeEnvironment.getApplication();
        KvStore.getInstance().putBoolean("is_new_order", true);
        OrderListActivity list = StandIn.whileSending(app, () -> open("myorder://", OrderListActivity.class));
        while (shadowOf(list).getNextStartedActivity() != null) {
            // what the list started before the search
        }
        // the search entry opens the search layer over the list
        list.findViewById(R.id.text_search).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.search_layer).getVisibility());
        EditText input = list.findViewById(R.id.search_edit_input);
        input.setText("drip");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderResultActivity.class.getName(), started.getComponent().getClassName());
        OrderResultActivity found = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(OrderResultActivity.class, started).setup().get());
        ShadowLooper.idleMainLooper();
        // bob's order of drip coffee bags (and any other of his that holds them)
        assertTrue(found.adapter.getCount() > 0);
        List<String> shown = StandIn.texts(found.listView);
        assertTrue(shown.toString(), shown.contains("Drip coffee bags"));
    }
}
