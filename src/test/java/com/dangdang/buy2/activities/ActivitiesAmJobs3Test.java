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

/** Screens of buy2/activities (C-M) opened the way the app opens them, with the API stand-in up. */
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
    public void chicLinkShowsTheMixSubjectPageWithItsProductsUnderTheSortBar() throws Exception {
        apistub.ApiServer.start();
        MixActivity mix = open("chic://page_id=729", MixActivity.class);
        StandIn.waitFor(() -> mixList(mix) != null && mixList(mix).getAdapter() != null);
        // the product block's row, laid out on the phone's screen: its sort bar over the first products
        assertTrue(StandIn.texts(laidOut(mixList(mix))).contains("Green tea 250 g"));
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
        // and the step's row, scrolled to below the header on the phone's screen, shows it
        list.scrollToPosition(1);
        assertTrue(StandIn.texts(laidOut(list)).contains("Order " + orderId + " submitted"));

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

    /**
     * The order detail's cancel row checks the unpaid order and opens the reasons page (the sheet that holds the row
     * draws in a colour the code hides, Color.parseColor(""), which throws, so the test takes the row's own call; the
     * page's guess-you-like rows draw so too, and the page is not drawn): no reason picked is refused with nothing
     * sent; a picked one cancels the order, whose next check is refused.
     */
    @Test
    public void orderDetailsCancelRowCancelsTheUnpaidOrderWithThePickedReason() throws Exception {
        String orderId = order();
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("", orderId); // the id under the key the detail reads it by (hidden in the code, as the code has it)
        UrlDispatcher.getInstance().build(from, "orderdetailnewly://id=" + orderId).start(21, extras);
        Intent link = shadowOf(from).getNextStartedActivity();
        assertEquals(OrderDetailNewlyActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        link.setClassName(app, OrderDetailNewlyActivity.class.getName());
        OrderDetailNewlyActivity detail = StandIn.whileSending(app, () -> Robolectric.buildActivity(OrderDetailNewlyActivity.class, link).create().start().postCreate(null).resume().get());

        OrderDetailNewlyActivity.checkCancelOrder(detail, false);
        StandIn.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(CancelOrderActivity.class.getName(), started.getComponent().getClassName());
        CancelOrderActivity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(CancelOrderActivity.class, started).setup().get());
        // the data file's four reasons, then the page's own "other"
        StandIn.waitFor(() -> page.flowLayout.getChildCount() == 5);
        assertEquals("Wrong address or phone", ((android.widget.TextView) page.flowLayout.getChildAt(1)).getText().toString());

        page.okButton.performClick();
        assertEquals(null, page.cancelRequest);

        page.flowLayout.getChildAt(1).performClick();
        StandIn.whileSending(app, () -> page.okButton.performClick());
        StandIn.waitFor(() -> page.serverMessage != null);
        assertEquals("Order " + orderId + " is cancelled: Wrong address or phone", page.serverMessage);
        com.dangdang.request.OrderCancelValidRequest check = new com.dangdang.request.OrderCancelValidRequest(app);
        check.orderId = orderId;
        StandIn.run(check, check::asyncRequest);
        assertEquals(false, check.checkResponse());
        assertEquals("This order is cancelled already", check.desc);
    }

    /** The wallet's points row opens the points page (cpoints://): the points that the user's reviews earned; its balance row the account cash. */
    @Test
    public void walletPointsRowShowsThePointsTheUsersReviewsEarned() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        // the points of the reviews that the user's review page lists
        int points = 0;
        for (int page = 1; page < 10; page++) {
            com.dangdang.request.MyReviewRequest reviews = new com.dangdang.request.MyReviewRequest(app, page);
            StandIn.run(reviews, reviews::asyncRequest);
            if (reviews.getReviews().isEmpty()) {
                break;
            }
            for (com.dangdang.model.Review.ReviewBuy row : reviews.getReviews()) {
                points += "1".equals(row.write) ? Integer.parseInt(row.total_points) : 0;
            }
        }
        assertTrue(points >= 15);
        MyWalletActivity wallet = StandIn.whileSending(app, () -> open("wallet://12&300&0&3", MyWalletActivity.class));
        wallet.findViewById(R.id.ll_wallet_jifen).performClick();
        Intent started = shadowOf(wallet).getNextStartedActivity();
        assertEquals(MyCreditActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        started.setClassName(app, MyCreditActivity.class.getName());
        MyCreditActivity credit = StandIn.whileSending(app, () -> Robolectric.buildActivity(MyCreditActivity.class, started).setup().get());
        StandIn.waitFor(() -> !credit.creditRequest.getCreditInfo().current_credit.isEmpty());
        // the number counts up to the points
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(String.valueOf(points), credit.creditNumberView.getText().toString());
        assertEquals(View.VISIBLE, credit.unitView.getVisibility());
        // no points lottery on offer: its placeholder shows
        assertEquals(View.VISIBLE, credit.lotteryEmptyImage.getVisibility());

        // the balance row (balance://) counts up to the user's account cash (the data file's 20.00; no test spends it)
        wallet.findViewById(R.id.ll_wallet_yu_e).performClick();
        Intent balanceLink = shadowOf(wallet).getNextStartedActivity();
        assertEquals(AccountBalanceActivity.class.getName(), app.getPackageManager().resolveActivity(balanceLink, 0).activityInfo.name);
        balanceLink.setClassName(app, AccountBalanceActivity.class.getName());
        AccountBalanceActivity balance = StandIn.whileSending(app, () -> Robolectric.buildActivity(AccountBalanceActivity.class, balanceLink).setup().get());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("20.00", balance.balanceView.getText().toString());
        assertEquals(View.VISIBLE, balance.buyButton.getVisibility());
    }

    /**
     * The security centre's login password row opens the identity check (MODULE_WHICH 1): the texted code leads to the
     * login password screen, which refuses a too short password and saves a good one; the user then signs in with it,
     * and changes it back the same way, for the other tests.
     */
    @Test
    public void securityCentreLoginPasswordRowChangesTheLoginPasswordAfterTheTextedCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String old = "secret2";
        for (String password : new String[]{"coffee42", "secret2"}) {
            com.dangdang.buy2.cart.CartFlowTest.signIn("bob", old);
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            android.os.Bundle extras = new android.os.Bundle();
            extras.putBoolean("IS_HAVE_PAYMENT", false);
            extras.putInt("MODULE_WHICH", 1);
            UrlDispatcher.getInstance().resolveAction(from, "setpaymentpassword://").dispatchWithExtras(extras);
            Intent link = shadowOf(from).getNextStartedActivity();
            assertEquals(PayPwdActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
            link.setClassName(app, PayPwdActivity.class.getName());
            PayPwdActivity check = StandIn.whileSending(app, () -> Robolectric.buildActivity(PayPwdActivity.class, link).setup().get());
            StandIn.waitFor(() -> "13800000002".equals(check.selectedMode));
            check.findViewById(R.id.getVerificationCode).performClick();
            StandIn.waitFor(() -> check.sendCodeRequest.getResponse() != null);
            ShadowLooper.idleMainLooper();
            ((android.widget.EditText) check.findViewById(R.id.vcode_txt)).setText("000002");
            check.findViewById(R.id.verify_ok).performClick();
            StandIn.waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
            Intent started = shadowOf(check).getNextStartedActivity();
            assertEquals(ModifyLoginPwdActivity.class.getName(), started.getComponent().getClassName());

            ModifyLoginPwdActivity screen = Robolectric.buildActivity(ModifyLoginPwdActivity.class, started).setup().get();
            android.widget.EditText input = screen.findViewById(R.id.pay_pwd);
            input.setText("abc12");
            screen.findViewById(R.id.btn_ok).performClick();
            assertEquals(null, screen.loginPwdRequest);
            input.setText(password);
            screen.findViewById(R.id.btn_ok).performClick();
            StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
            Intent done = shadowOf(screen).getNextStartedActivity();
            assertEquals(ChangeLoginPwdSuccessActivity.class.getName(), done.getComponent().getClassName());
            ChangeLoginPwdSuccessActivity success = Robolectric.buildActivity(ChangeLoginPwdSuccessActivity.class, done).setup().get();
            assertEquals("Login password changed", ((android.widget.TextView) success.findViewById(R.id.tv_result)).getText().toString());
            old = password;
        }
    }

    /** A conversation's order row opens the user's orders to pick from; the picked order goes back into the message. */
    @Test
    public void conversationOrderRowPicksOneOfTheUsersOrders() throws Exception {
        String orderId = order();
        QuestionActivity question = StandIn.whileSending(RuntimeEnvironment.getApplication(),
                () -> open("fb_init://feedback_id=7", QuestionActivity.class));
        question.findViewById(R.id.order_linear).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(question).getNextStartedActivityForResult();
        assertEquals(CustomerServiceOrderSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        CustomerServiceOrderSelectActivity orders = Robolectric.buildActivity(CustomerServiceOrderSelectActivity.class, pick.intent).setup().get();
        StandIn.waitFor(() -> orders.adapter.getCount() > 0);
        // the newest order first, among all of the user's
        assertEquals(orderId, orders.adapter.getItem(0).getParent_id());
        assertTrue(orders.totalCount >= 1);
        orders.adapter.getView(0, null, orders.listView).performClick();
        assertTrue(orders.isFinishing());
        question.onActivityResult(pick.requestCode, shadowOf(orders).getResultCode(), shadowOf(orders).getResultIntent());
        assertEquals(orderId, question.orderId);
        assertTrue(((android.widget.EditText) question.findViewById(R.id.send_content)).getText().toString().contains(orderId));
    }

    /**
     * The return details' input button opens the parcel form for the return (the details page itself asks rx_reverseinfo,
     * which the stand-in does not answer yet, so the form is opened as the button opens it): the courier field offers the
     * companies to pick, and the picked one with the parcel number goes to the user's return, on which the form closes.
     */
    @Test
    public void returnParcelFormSendsThePickedCourierAndTheNumber() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("alice", "secret1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputLogisticalInfoActivity.class).putExtra("reverse_apply_id", "RA1");
        InputLogisticalInfoActivity form = Robolectric.buildActivity(InputLogisticalInfoActivity.class, intent).setup().get();
        form.addressInput.performClick();
        StandIn.waitFor(() -> form.addressList != null && !form.addressList.isEmpty());
        ListView companies = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lv_express);
        companies.performItemClick(companies.getAdapter().getView(0, null, companies), 0, 0);
        assertEquals("DD Express", form.addressInput.getText().toString());
        // no number yet: the button stays off
        assertEquals(false, form.submitButton.isEnabled());
        ((android.widget.EditText) form.findViewById(R.id.et_input_code)).setText("7788990011");
        assertTrue(form.submitButton.isEnabled());
        form.submitButton.performClick();
        StandIn.waitFor(form::isFinishing);
        assertEquals(0, form.submitRequest.getErrorCode());
    }

    /**
     * The worth-buying link pages the cut-price products by top category (a tab each, the pages in the pager; their rows
     * draw with the colour the code hides, so the page is not drawn); the good-shops link lists each shop with its products.
     */
    @Test
    public void worthBuyingAndGoodShopsLinksShowTheirRecommendations() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        DdWorthToBuyActivity worth = StandIn.whileSending(app, () -> com.dangdang.buy2.cart.CartFlowTest.openUndrawn("recommendworthbuying://", DdWorthToBuyActivity.class));
        StandIn.waitFor(() -> worth.viewPager.getAdapter() != null);
        assertEquals(3, worth.viewPager.getAdapter().getCount());
        assertEquals(java.util.List.of("Books", "Food and drink", "Home"), StandIn.texts(worth.magicIndicator));

        DiscoveryGoodshoppActivity shops = StandIn.whileSending(app, () -> open("recommendshop://", DiscoveryGoodshoppActivity.class));
        StandIn.waitFor(() -> shops.adapter != null);
        assertEquals(3, shops.adapter.getItemCount());
        assertEquals("Green Leaf Tea House", shops.adapter.getEntity(1).shoppName);
        assertEquals("1001", shops.adapter.getEntity(1).productList.get(0).id); // its best seller first
        // laid out on the phone's screen, each shop's row shows its products side by side
        assertTrue(StandIn.texts(laidOut(shops.goodshoppList)).contains(shops.adapter.getEntity(1).productList.get(0).name));
    }

    /** Lays a list out on the phone's screen, so that its rows are bound. */
    private static View laidOut(View list) {
        android.util.DisplayMetrics screen = list.getResources().getDisplayMetrics();
        list.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, screen.widthPixels, screen.heightPixels);
        return list;
    }
}
