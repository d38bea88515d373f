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

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Screens of buy2/activities (N-Z) opened as the app reaches them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesNzJobs10Test {

    /** The intent the router sends for a link, resolved to its screen. */
    private static Intent linked(String link, Class<? extends Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        return started.setClassName(app, resolved.activityInfo.name);
    }

    /** The view measured and laid out on a phone's screen, so that its list rows are made. */
    private static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The 9k9 link opens its page's web view on the hb host's 9k9 page for the link's page id. */
    @Test
    public void nineLinkLoadsTheNinePageOfItsPageId() {
        NineActivity page = Robolectric.buildActivity(NineActivity.class, linked("9k9://PID=3377", NineActivity.class)).setup().get();
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id._9k9_webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://hb.storeapp.example/9k9.php?") && url.endsWith("&page_id=3377"));
    }

    /** The best-seller ranking, opened as the book floor's ranking opens it, lists the category's best sellers by rank. */
    @Test
    public void rankingOfACategoryListsItsBestSellersByRank() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, NameOnListActivity.class).putExtra("catPath", "02").putExtra("TITLE", "Drinks");
        NameOnListActivity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(NameOnListActivity.class, intent).setup().get());
        ShadowLooper.idleMainLooper();
        java.util.List<String> shown = StandIn.texts(laidOut(page.findViewById(R.id.name_on_grid)));
        // the data file's drinks (category 02) by sales: coffee bags, green tea, espresso beans, black tea
        assertEquals(shown.toString(), java.util.List.of("Drip coffee bags", "Green tea 250 g", "Espresso beans 1 kg", "Black tea gift box"),
                shown.stream().filter(t -> t.startsWith("Drip") || t.startsWith("Green") || t.startsWith("Espresso") || t.startsWith("Black"))
                        .collect(java.util.stream.Collectors.toList()));
        assertEquals("1", shown.get(shown.indexOf("Drip coffee bags") + 2));
    }

    /** The ranking's top three (ranks 1 to 3) wear the top badge; the fourth wears the plain one. */
    @Test
    public void rankingGivesTheTopBadgeToTheFirstThreeRanks() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, NameOnListActivity.class).putExtra("catPath", "02").putExtra("TITLE", "Drinks");
        NameOnListActivity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(NameOnListActivity.class, intent).setup().get());
        ShadowLooper.idleMainLooper();
        android.view.ViewGroup grid = laidOut(page.findViewById(R.id.name_on_grid));
        java.util.Map<String, Integer> badges = new java.util.HashMap<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            badges.put(((android.widget.TextView) row.findViewById(R.id.alsobuy_biaoqian)).getText().toString(),
                    shadowOf(row.findViewById(R.id.alsobuy_bg).getBackground()).getCreatedFromResId());
        }
        assertEquals(badges.toString(), R.drawable.book_bang_qian02, (int) badges.get("3"));
        assertEquals(badges.toString(), R.drawable.book_bang_qian01, (int) badges.get("4"));
    }

    /**
     * Signs bob in and orders the two books of the own store, then cancels the order for the reason given, as the
     * cancel screen does; the order as the order list then gives it (OrderListAdapter2 hands it to the page).
     */
    private static com.dangdang.model.OrderType.OrderInfo cancelledOrder(String reason) throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("bob", "secret2");
        Application app = RuntimeEnvironment.getApplication();
        // saved as bob's default address, which the checkout takes
        com.dangdang.model.Address home = new com.dangdang.model.Address();
        home.province_id = "111";
        home.city_id = "1";
        home.town_id = "1110101";
        home.detail_address = "2 Coffee Road";
        home.name = "Bob Lee";
        home.zip = "100000";
        home.telephone = "13800000002";
        home.tele = "";
        home.isDefault = true;
        com.dangdang.request.AddressSaveRequest address = new com.dangdang.request.AddressSaveRequest(app, home);
        boolean[] saved = {false};
        address.asyncEncryptRequest(() -> saved[0] = true);
        StandIn.waitFor(() -> saved[0]);
        for (String product : new String[]{"2001.1", "2002.1"}) {
            com.dangdang.request.AddCartRequest add = new com.dangdang.request.AddCartRequest(app, product);
            StandIn.run(add, add::asyncRequest);
        }
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("shop_id", "0");
        com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutBasicActivity checkout =
                Robolectric.buildActivity(com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutBasicActivity.class).setup().get();
        com.dangdang.buy2.checkout.request.CheckoutMainLoader page = new com.dangdang.buy2.checkout.request.CheckoutMainLoader(checkout, params);
        StandIn.run(page, page::asyncRequest);
        com.dangdang.buy2.checkout.request.SubmitCheckoutRequest submit = new com.dangdang.buy2.checkout.request.SubmitCheckoutRequest(checkout, params);
        submit.setBootLink(page.mainModel.getPayment().getLine().getBootLink());
        StandIn.run(submit, submit::asyncRequest);
        String orderId = newestOrder(app, "2001", 1).getOrderid();
        com.dangdang.request.OrderCancelRequest cancel = new com.dangdang.request.OrderCancelRequest(app, orderId, reason);
        StandIn.run(cancel, cancel::asyncRequest);
        com.dangdang.model.OrderType.OrderInfo order = newestOrder(app, "2001", 4);
        assertEquals(orderId, order.getOrderid());
        return order;
    }

    /** The newest of the user's orders in the list's state (1 unpaid, 4 failed) that holds the product, as the order list reads it. */
    private static com.dangdang.model.OrderType.OrderInfo newestOrder(Application app, String product, int state) throws Exception {
        com.dangdang.request.OrderListRequest2 orders = new com.dangdang.request.OrderListRequest2(app, state);
        StandIn.run(orders, orders::asyncRequest);
        for (com.dangdang.model.OrderType order : orders.getOrderList()) {
            for (com.dangdang.model.OrderType.OrderInfo info : order.getOrderInfoList()) {
                for (com.dangdang.model.OrderType.WaitPay line : info.getWaitPayList()) {
                    if (product.equals(line.getProduct_id())) {
                        return info;
                    }
                }
            }
        }
        throw new AssertionError("no order of " + product);
    }

    /** The cancelled order's page, opened as the order list's cancel-detail button opens it. */
    private static OrderDeleteDetailActivity openCancelled(com.dangdang.model.OrderType.OrderInfo order) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, OrderDeleteDetailActivity.class).putExtra("ORDER_ID", order.getOrderid()).putExtra("orderInfo", order);
        return StandIn.whileSending(app, () -> Robolectric.buildActivity(OrderDeleteDetailActivity.class, intent).setup().get());
    }

    /** A cancelled order's page shows its products' pictures, the reason given and its steps, the cancel first. */
    @Test
    public void cancelledOrderPageShowsTheReasonAndTheSteps() throws Exception {
        apistub.ApiServer.start();
        com.dangdang.model.OrderType.OrderInfo order = cancelledOrder("Bought it elsewhere");
        OrderDeleteDetailActivity page = openCancelled(order);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_product_info_all_detail).getVisibility());
        assertEquals(View.VISIBLE, page.reasonSpace.getVisibility());
        assertEquals("Bought it elsewhere", page.deleteReason.getText().toString());
        java.util.List<String> steps = StandIn.texts(laidOut(page.productList));
        assertEquals(steps.toString(), 2, page.productList.getAdapter().getCount());
        assertTrue(steps.toString(), steps.indexOf("Cancelled") >= 0 && steps.indexOf("Cancelled") < steps.indexOf("Submitted"));
        assertTrue(steps.toString(), steps.contains("Order " + order.getOrderid() + " submitted"));
    }

    /** The cancelled order's pictures open the list of its products. */
    @Test
    public void cancelledOrdersPicturesOpenTheListOfItsProducts() throws Exception {
        apistub.ApiServer.start();
        OrderDeleteDetailActivity page = openCancelled(cancelledOrder("Ordered by mistake"));
        page.findViewById(R.id.ll_product_info_all_detail).performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(OrderDeleteProductListActivity.class.getName(), started.getComponent().getClassName());
        OrderDeleteProductListActivity list = Robolectric.buildActivity(OrderDeleteProductListActivity.class, started).setup().get();
        java.util.List<String> rows = StandIn.texts(laidOut(list.findViewById(R.id.lv_rx_product_list)));
        assertTrue(rows.toString(), rows.contains("The Quiet Harbour") && rows.contains("Everyday Noodles cookbook"));
    }

    /**
     * With the order page's A/B switch off (the start's config answers it), the order link opens the older order
     * page, which shows the order the stand-in answers: its id, address, products and state.
     */
    @Test
    public void orderLinkWithTheNewPageSwitchedOffOpensTheOlderOrderPage() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.model.OrderType.OrderInfo order = cancelledOrder("Found it cheaper");
        boolean newPage = com.dangdang.core.util.KvStore.getInstance().getBoolean("order_detail_ab");
        com.dangdang.core.util.KvStore.getInstance().putBoolean("order_detail_ab", false);
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // the extras as the order list's row gives them, the id also under the key the page reads it by
            // (hidden in the code, as the code has it)
            android.os.Bundle extras = new android.os.Bundle();
            extras.putString("OID", order.getOrderid());
            extras.putString("", order.getOrderid());
            UrlDispatcher.getInstance().resolveAction(from, "order://").open(extras);
            Intent started = shadowOf(from).getNextStartedActivity();
            assertEquals(OrderDetailActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
            started.setClassName(app, OrderDetailActivity.class.getName());
            OrderDetailActivity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(OrderDetailActivity.class, started).setup().get());
            ShadowLooper.idleMainLooper();
            java.util.List<String> shown = StandIn.texts(laidOut(page.getWindow().getDecorView()));
            for (String text : new String[]{order.getOrderid(), "2 Coffee Road", "Bob Lee", "The Quiet Harbour", "Everyday Noodles cookbook", "Cancelled"}) {
                assertTrue(text + " in " + shown, shown.contains(text));
            }
            // below the order, what others read ("\u5927\u5bb6\u5728\u770b"): the comments, the most marked useful first,
            // each with its product's name
            androidx.recyclerview.widget.RecyclerView feed = laidOut(page.recommendRecyclerView);
            java.util.List<String> feeds = StandIn.texts(feed);
            assertTrue(feeds.toString(), feeds.contains("\u5927\u5bb6\u5728\u770b") && feeds.contains("Green tea 250 g")
                    && feeds.indexOf("Fresh leaves, a clear and sweet cup") >= 0
                    && feeds.indexOf("Fresh leaves, a clear and sweet cup") < feeds.indexOf("Good for a second brew as well"));
        } finally {
            com.dangdang.core.util.KvStore.getInstance().putBoolean("order_detail_ab", newPage);
        }
    }

    /**
     * The new-user page (nothing in the tree opens it: by its class) shows the own store's coupons of the gift; a
     * user who has ordered before who claims it is told they don't qualify.
     */
    @Test
    public void newUserPageShowsTheGiftAndTurnsDownAUserWhoHasOrdered() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        cancelledOrder("Just looking");
        NewUserActivity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(NewUserActivity.class).setup().get());
        String html = shadowOf(page.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("10 off orders over 99") && !html.contains("20 off tea") && html.contains("dofirstpro://"));
        StandIn.whileSending(app, () -> page.webView.getWebViewClient().shouldOverrideUrlLoading(page.webView, "dofirstpro://"));
        assertEquals(1, com.dangdang.utils.FirstProPreferences.getFirstProTag());
    }

    /**
     * The H5 order page (nothing in the tree opens it: by its class, with the order page's extras) loads its url;
     * a new intent to the open page loads the new url in the same web view.
     */
    @Test
    public void webOrderPageLoadsItsUrlAndTheUrlOfANewIntent() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://hb.storeapp.example/mdd/vueorder/index?tab=1";
        Intent intent = new Intent(app, OrderWebActivity.class).putExtra("url", url).putExtra("action_webview", "order://");
        org.robolectric.android.controller.ActivityController<OrderWebActivity> page = Robolectric.buildActivity(OrderWebActivity.class, intent).setup();
        // the X5 web view runs on the system's web view where its own core is not loaded, as here
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.get().findViewById(R.id.wv_web)).getView();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        page.newIntent(new Intent(app, OrderWebActivity.class).putExtra("url", url.replace("tab=1", "tab=2")).putExtra("clearWeb", "1"));
        assertEquals(url.replace("tab=1", "tab=2"), shadowOf(web).getLastLoadedUrl());
        assertTrue(page.get().clearWeb);
    }

    /** A page of the H5 order screen asks the web bridge for the login token: the app's own page gets it, another host's none. */
    @Test
    public void webOrderPageHandsTheTokenToTheAppsOwnPageOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.cart.CartFlowTest.signIn("alice", "secret1");
        String token = com.dangdang.utils.StringUtils.getMddToken(app);
        for (String url : new String[]{"http://hb.storeapp.example/mdd/vueorder/index?tab=1", "http://pages.other.example/order"}) {
            OrderWebActivity page = Robolectric.buildActivity(OrderWebActivity.class, new Intent(app, OrderWebActivity.class).putExtra("url", url)).setup().get();
            android.webkit.WebView web = (android.webkit.WebView) page.webView.getView();
            ((BaseWebActivity.InJavaScriptLocalObj) shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge"))
                    .callHandler("callToken", "{\"response\":\"onToken\"}", null);
            ShadowLooper.idleMainLooper();
            assertEquals(url, url.contains("storeapp"), shadowOf(web).getLastLoadedUrl().contains(token));
        }
    }

    /**
     * The chats link lists the user's chats with the shops: after a chat from the own store's product page (its agent
     * repeats the user's text), the product's row shows that last message.
     */
    @Test
    public void chatsLinkListsTheChatWithTheShopAndItsLastMessage() throws Exception {
        apistub.ApiServer.start();
        apistub.ImServer.start();
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.cart.CartFlowTest.signIn("alice", "secret1");
        Intent link = linked("ddim://&source_page=product&source_content=1001&shop_id=0&shop_type=0&dd_shop_id=0",
                com.dangdang.buy2.im.ui.activity.CustomerServiceActivity.class);
        org.robolectric.android.controller.ActivityController<com.dangdang.buy2.im.ui.activity.CustomerServiceActivity> chat =
                Robolectric.buildActivity(com.dangdang.buy2.im.ui.activity.CustomerServiceActivity.class, link).setup().visible();
        com.dangdang.buy2.im.ui.activity.CustomerServiceActivity screen = chat.get();
        String text = "Any green tea left? " + System.nanoTime();
        try {
            StandIn.waitFor(() -> screen.imConnector.isReady());
            ((android.widget.EditText) screen.findViewById(com.dangdang.buy2.im.R.id.etv_input)).setText(text);
            screen.findViewById(com.dangdang.buy2.im.R.id.tv_send).performClick();
            View messages = screen.findViewById(com.dangdang.buy2.im.R.id.recyclerView);
            StandIn.waitFor(() -> java.util.Collections.frequency(StandIn.texts(laidOut(messages)), text) == 2);
        } finally {
            closeChat(chat);
        }
        NtalkerMessagesActivity chats = StandIn.whileSending(app, () -> Robolectric.buildActivity(NtalkerMessagesActivity.class,
                linked("ntalkerlist://", NtalkerMessagesActivity.class)).setup().get());
        ShadowLooper.idleMainLooper();
        java.util.List<String> rows = StandIn.texts(laidOut(chats.messageList));
        assertTrue(rows.toString(), rows.contains("Green tea 250 g") && rows.contains(text));
        assertEquals(View.GONE, chats.emptyView.getVisibility());
    }

    /** Leaves the chat: it closes its client, and its last client gone, the socket channel too (at once here). */
    private static void closeChat(org.robolectric.android.controller.ActivityController<?> chat) throws InterruptedException {
        int closeDelay = com.dangdang.buy2.im.sdk.socket.constant.Constant.SOCKET_CHANNEL_CLOSE_DELAY;
        com.dangdang.buy2.im.sdk.socket.constant.Constant.SOCKET_CHANNEL_CLOSE_DELAY = 0;
        try {
            chat.pause().stop().destroy();
            StandIn.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.isAlive()
                    && ("chat-client".equals(t.getName()) || "socket-channel".equals(t.getName()))));
        } finally {
            com.dangdang.buy2.im.sdk.socket.constant.Constant.SOCKET_CHANNEL_CLOSE_DELAY = closeDelay;
        }
    }

    /**
     * The photo search's result page, opened by its link with the result the photo search hands it (the image search
     * server's answer, whose items carry the picture as title, the price as subtitle, the id as imageUrl and the name
     * as linkUrl), lists the products found; a tap opens the product. (The camera fragment that sends it is kept out:
     * the link with its bundle, as the kept-out callback builds it.)
     */
    @Test
    public void photoSearchResultLinkListsTheProductsFound() {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.business.util.CouponItemList found = new com.google.gson.Gson().fromJson("{\"items\":["
                + "{\"title\":\"http://localhost/img/1001a.png\",\"subtitle\":\"39.90\",\"imageUrl\":\"1001\",\"linkUrl\":\"Green tea 250 g\"},"
                + "{\"title\":\"http://localhost/img/1002a.png\",\"subtitle\":\"88.00\",\"imageUrl\":\"1002\",\"linkUrl\":\"Black tea gift box\"}]}",
                com.dangdang.business.util.CouponItemList.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putSerializable("data", found);
        // as the photo search hands on its result
        UrlDispatcher.getInstance().resolveAction(from, "ddphotoshopsearch://").open(bundle);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(PhotoShopSearchActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        started.setClassName(app, PhotoShopSearchActivity.class.getName());
        PhotoShopSearchActivity page = Robolectric.buildActivity(PhotoShopSearchActivity.class, started).setup().get();
        android.widget.ListView list = laidOut(page.findViewById(R.id.list));
        java.util.List<String> rows = StandIn.texts(list);
        assertEquals(rows.toString(), java.util.List.of("39", ".90", "Green tea 250 g"), rows.subList(0, 3));
        assertTrue(rows.toString(), rows.contains("Black tea gift box"));
        // two products a row: the row's left half is the first product's
        android.view.ViewGroup row = (android.view.ViewGroup) list.getChildAt(0);
        View first = null;
        for (int i = 0; first == null && i < row.getChildCount(); i++) {
            first = row.getChildAt(i).getTag() instanceof com.dangdang.model.BaseProductInfo ? row.getChildAt(i) : null;
        }
        first.performClick();
        Intent product = shadowOf(page).getNextStartedActivity();
        assertEquals("dangdang://product", product.getDataString().substring(0, "dangdang://product".length()));
        assertEquals("1001", product.getStringExtra("PID"));
    }
}
