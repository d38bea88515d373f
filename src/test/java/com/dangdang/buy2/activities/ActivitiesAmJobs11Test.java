package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.checkout.request.CheckoutMainLoader;
import com.dangdang.buy2.checkout.request.SubmitCheckoutRequest;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutBasicActivity;
import com.dangdang.loginplug.request.ChangeNickname;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.OrderListRequest2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** More screens of buy2/activities (A-M): after-sales track, waiting orders, picture picker, detail web page, RN error. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAmJobs11Test {

    /** Routes link from a plain screen and opens what it starts, waiting for the requests its setup sends. */
    private static <T extends Activity> T open(String link, Bundle extras, Class<T> screen) throws InterruptedException {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().route(from, link).putExtras(extras).start();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        started.setClassName(app, resolved.activityInfo.name);
        return StandIn.whileSending(app, () -> Robolectric.buildActivity(screen, started).setup().get());
    }

    /** Opens screen with the intent its opener sends, waiting for the requests its setup sends. */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) throws InterruptedException {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        intent.setClass(app, screen);
        return StandIn.whileSending(app, () -> Robolectric.buildActivity(screen, intent).setup().get());
    }

    /** Bob orders the drip coffee bags (shop 102) through the checkout; the new order's id. */
    private static String bobsOrder() throws Exception {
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

    /**
     * The toast the screen shows: drawn over its own window or over the activity the toast layer tracks (it keeps the
     * one it saw first in this JVM), or the system's when it has none.
     */
    private static boolean toasted(Activity screen, String text) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Activity tracked = com.dangdang.core.anydoor.AnyDoor.getInstance().getCurrentActivity();
        return StandIn.texts(screen.getWindow().getDecorView()).contains(text)
                || tracked != null && StandIn.texts(tracked.getWindow().getDecorView()).contains(text)
                || text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Taps the view under root that shows text. */
    private static void tap(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            tap(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /**
     * The order list's wait_delivery:// link lists the signed-in user's orders under way (Bob's new, unpaid order first);
     * the customer-service chat's order picker (nothing in the tree opens it, so by its intent) lists them too, and
     * picking one asks to send it and closes.
     */
    @Test
    public void waitDeliveryAndServiceOrderPickerListTheNewOrder() throws Exception {
        String id = bobsOrder();
        DDWaitDeliveryActivity page = open("wait_delivery://", new Bundle(), DDWaitDeliveryActivity.class);
        StandIn.waitFor(() -> page.adapter.getCount() > 0);
        assertEquals(id, page.adapter.getItem(0).getOrderInfoList().get(0).getOrderid());
        assertEquals(View.GONE, page.noMsgLayout.getVisibility());

        CustomerServiceSelectActivity picker = start(CustomerServiceSelectActivity.class, new Intent().putExtra("type", 1));
        StandIn.waitFor(() -> !picker.orders.isEmpty());
        assertEquals(id, picker.orders.get(0).getOrderid());
        picker.listView.performItemClick(null, 0, 0);
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View content = ask.getWindow().getDecorView();
        assertTrue(StandIn.texts(content).contains("订单编号：" + id));
        tap(content, picker.getString(R.string.ok));
        assertTrue(picker.isFinishing());
    }

    /**
     * The after-sales details' track button (RXSaleAfterSelectDetailsActivity) opens the track of Alice's return
     * application: applied, with its date, state and the shop.
     */
    @Test
    public void saleAfterTrackShowsTheApplication() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("alice", "secret1");
        CheckSaleAfterInfoActivity page = start(CheckSaleAfterInfoActivity.class, new Intent().putExtra("reverse_apply_id", "RA1"));
        StandIn.waitFor(() -> page.saleAfterInfos != null && !page.saleAfterInfos.isEmpty());
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.rv_sale_after_info);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(list.getChildCount() - 1);
        assertEquals("2026-11-20 09:30:00", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("处理信息：Return applied: Processing", ((TextView) row.findViewById(R.id.tv_info)).getText().toString());
    }

    /** The stocking product's details page (nothing in the tree opens it, so by its intent) loads its web address; a bad one closes it. */
    @Test
    public void firenzeDetailsLoadsItsPageAndClosesOnABadAddress() throws Exception {
        String url = "http://" + System.getProperty("api.host", "localhost:18080") + "/img/details.png";
        FirenzeDetailsActivity page = start(FirenzeDetailsActivity.class, new Intent().putExtra("firenzeBuy", url));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.firenze_webview)).getLastLoadedUrl());
        FirenzeDetailsActivity bad = start(FirenzeDetailsActivity.class, new Intent().putExtra("firenzeBuy", "not a link"));
        assertTrue(bad.isFinishing());
    }

    /**
     * The write-review form's picture dialog, camera choice (WriteReviewImageDialogListener): the page asks the camera
     * for a photo, and its OK hands the photo's path back.
     */
    @Test
    public void imageShowerTakesACameraPhotoAndHandsItsPathBack() throws Exception {
        ImageShowerActivity page = start(ImageShowerActivity.class,
                new Intent().putExtra("which", 1).putExtra("activity_id", ImageShowerActivity.class.getName()));
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, new Intent());
        page.findViewById(R.id.ok).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        String path = shadowOf(page).getResultIntent().getStringExtra("PATH");
        assertTrue(path, path.endsWith("_camera.jpg"));
    }

    /**
     * The lottery prize form (nothing in the tree opens it, so by its intent): a bad ID number is refused; name, ID and
     * mobile go back to the caller.
     */
    @Test
    public void lotteryPrizeFormChecksAndHandsBackTheWinnersDetails() throws Exception {
        CompleteCaiPiaoUserInfo page = start(CompleteCaiPiaoUserInfo.class, new Intent());
        ((EditText) page.findViewById(R.id.dd_user_name)).setText(" Bob Lee ");
        ((EditText) page.findViewById(R.id.dd_user_id)).setText("11010119900307");
        ((EditText) page.findViewById(R.id.dd_user_phone)).setText("13800000002");
        page.findViewById(R.id.normal_title_operate_right).performClick();
        assertTrue(toasted(page, "身份证号码输入不正确."));
        assertFalse(page.isFinishing());
        ((EditText) page.findViewById(R.id.dd_user_id)).setText("11010119900307123X");
        page.findViewById(R.id.normal_title_operate_right).performClick();
        assertTrue(page.isFinishing());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("Bob Lee", result.getStringExtra("dd_user_name"));
        assertEquals("11010119900307123X", result.getStringExtra("dd_user_id"));
        assertEquals("13800000002", result.getStringExtra("dd_user_phone"));
    }

    /**
     * The profile's nickname row (UsrInfoActivity, by its intent): an all-digit name is refused on the page, one another
     * user has is refused by the server, a new one is saved and the page closes with OK.
     */
    @Test
    public void nicknamePageSavesTheNewNickname() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("bob", "secret2");
        Application app = RuntimeEnvironment.getApplication();
        FixNickNameActivity page = start(FixNickNameActivity.class, new Intent());
        EditText name = page.findViewById(R.id.edit_nickname);
        name.setText("123456");
        page.findViewById(R.id.normal_title_operate_right).performClick();
        assertTrue(toasted(page, page.getString(R.string.fix_nick_name_all_number)));
        name.setText("alice");
        StandIn.whileSending(app, () -> page.findViewById(R.id.normal_title_operate_right).performClick());
        StandIn.waitFor(() -> toasted(page, "This nickname is taken"));
        assertFalse(page.isFinishing());
        try {
            name.setText("teapotfan");
            StandIn.whileSending(app, () -> page.findViewById(R.id.normal_title_operate_right).performClick());
            StandIn.waitFor(page::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        } finally {
            // Bob's nickname back as the data file has it, for the tests after this one
            ChangeNickname back = new ChangeNickname(app, "Bob", "1");
            boolean[] done = {false};
            back.asyncRequest(() -> done[0] = true, false);
            StandIn.waitFor(() -> done[0]);
        }
    }

    /**
     * The cart's free-shipping entry (MonkeyCartActivity, through FreeShippingActivity.start) shows the price ranges that
     * hold products and the first range's products, best sold first, leaving out the one already in the cart.
     */
    @Test
    public void freeShippingPageOffersProductsOfTheFirstPriceRange() throws Exception {
        Activity cart = Robolectric.buildActivity(Activity.class).setup().get();
        FreeShippingActivity.start(cart, "1004", "49", "0");
        FreeShippingActivity page = start(FreeShippingActivity.class, shadowOf(cart).getNextStartedActivity());
        StandIn.waitFor(() -> page.freeShippingAdapter.getItemCount() > 0);
        List<String> ranges = new ArrayList<>();
        for (Object range : page.priceRangeAdapter.getData()) {
            ranges.add(((com.dangdang.model.PriceRangeInfo) range).price);
        }
        assertEquals(List.of("0-50", "50-100", "100+"), ranges);
        List<String> offered = new ArrayList<>();
        for (Object product : page.freeShippingAdapter.getData()) {
            offered.add(((com.dangdang.model.BaseProductInfo) product).id);
        }
        assertEquals(List.of("2001", "1001"), offered);
    }

    /**
     * A community user's page, its short-reviews entry (CommunityUserActivity): Bob's short comment on the kettle shows
     * in his own short reviews.
     */
    @Test
    public void shortReviewsListShowTheUsersComment() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("bob", "secret2");
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.product.model.ProductScore2 score = new com.dangdang.buy2.product.model.ProductScore2();
        score.productId = "3001";
        score.mainProductId = "3001";
        score.productMedium = "0";
        score.productCategory = "";
        score.shopId = "";
        score.score = 10;
        score.commentContent = "Boils fast";
        com.dangdang.buy2.product.comment.WriteCommentRequest write =
                new com.dangdang.buy2.product.comment.WriteCommentRequest(app, score, null);
        boolean[] written = {false};
        // as the short-score tab sends it (ShortBookScoreFragment), with its photos as parts
        write.asyncUploadRequest(() -> written[0] = true);
        StandIn.waitFor(() -> written[0]);
        MyBookReviewListActivity page = start(MyBookReviewListActivity.class,
                new Intent().putExtra("isMan", true).putExtra("islong", false).putExtra("custId", "90002"));
        StandIn.waitFor(() -> !page.adapter.getData().isEmpty());
        List<String> products = new ArrayList<>();
        for (Object review : page.adapter.getData()) {
            products.add(((com.dangdang.model.CommunityBookReview) review).product_name);
        }
        assertTrue(String.valueOf(products), products.contains("Cast iron kettle"));
    }

    /**
     * My collection (nothing in the tree opens it, so by its intent), products tab: the product Bob put on his wish list
     * shows there; the stores tab follows.
     */
    @Test
    public void myCollectionListsTheWishedProducts() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("bob", "secret2");
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.request.AddWishlistRequest2 add = new com.dangdang.request.AddWishlistRequest2(app, "3001");
        StandIn.run(add, add::asyncRequest);
        try {
            MyCollectionActivity page = start(MyCollectionActivity.class, new Intent().putExtra("pageType", 0));
            android.widget.ListView wishes = page.findViewById(R.id.wish_list);
            StandIn.waitFor(() -> {
                for (int i = 0; wishes.getAdapter() != null && i < wishes.getAdapter().getCount(); i++) {
                    Object wish = wishes.getAdapter().getItem(i);
                    if (wish instanceof com.dangdang.model.BaseProductInfo && "3001".equals(((com.dangdang.model.BaseProductInfo) wish).id)) {
                        return true;
                    }
                }
                return false;
            });
            assertEquals(List.of("收藏的商品", "关注的店铺"), StandIn.texts(page.findViewById(R.id.indicator)));
        } finally {
            // the wish is taken back, so other tests find the user's list as they left it
            com.dangdang.request.DeleteWishlistRequest delete = new com.dangdang.request.DeleteWishlistRequest(app, "3001");
            StandIn.run(delete, delete::asyncJsonRequest);
        }
    }

    /**
     * The checkout's address edit (CheckoutFragment, "edit": the current address): the form loads Bob's address, the
     * save sends the changed detail, and the page closes with the address; the server keeps it.
     */
    @Test
    public void deliveryAddEditsTheCheckoutAddress() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("bob", "secret2");
        Application app = RuntimeEnvironment.getApplication();
        AddressSaveRequest add = new AddressSaveRequest(app, "111", "1", "11", "2 Coffee Road", "Bob Lee",
                "100000", "13800000002", "");
        boolean[] saved = {false};
        add.asyncEncryptRequest(() -> saved[0] = true);
        StandIn.waitFor(() -> saved[0]);
        com.dangdang.request.AddressListRequest list = new com.dangdang.request.AddressListRequest(app);
        StandIn.run(list, list::asyncRequest);
        com.dangdang.model.Address current = new com.dangdang.model.Address();
        current.id = list.getAddresses().get(list.getAddresses().size() - 1).id;
        DeliveryAddActivity page = start(DeliveryAddActivity.class,
                new Intent().putExtra("FROM_CHECKOUT", true).putExtra("ADDRESS", current));
        EditText detail = page.findViewById(R.id.delivery_detail_address);
        StandIn.waitFor(() -> "Bob Lee".equals(((EditText) page.findViewById(R.id.delivery_name)).getText().toString()));
        assertEquals("2 Coffee Road", detail.getText().toString());
        // the area row names the address's region; Beijing asks for a zip code, which the form fills with Dongcheng's
        assertTrue(StandIn.texts(page.findViewById(R.id.tv_five_level_add_address_content)).stream().anyMatch(t -> t.contains("Dongcheng")));
        StandIn.waitFor(() -> "100010".equals(((EditText) page.findViewById(R.id.delivery_zip_code)).getText().toString())
                && page.findViewById(R.id.zip_code_layout).getVisibility() == View.VISIBLE);
        // the name cleared, the field offers the receivers of Bob's addresses; a tap fills the name and mobile back in
        EditText name = page.findViewById(R.id.delivery_name);
        name.requestFocus();
        name.setText("");
        android.widget.PopupWindow tips = shadowOf(app).getLatestPopupWindow();
        assertTrue(tips.isShowing());
        View tip = ((ViewGroup) tips.getContentView().findViewById(R.id.ll_container)).getChildAt(0);
        assertTrue(StandIn.texts(tip).toString(), StandIn.texts(tip).containsAll(List.of("Bob Lee", "\uff0c13800000002")));
        tip.performClick();
        assertEquals("Bob Lee", name.getText().toString());
        detail.setText("9 Tea Lane");
        StandIn.whileSending(app, () -> page.findViewById(R.id.btn_five_level_delivery_save_address).performClick());
        StandIn.waitFor(page::isFinishing);
        com.dangdang.request.AddressListRequest again = new com.dangdang.request.AddressListRequest(app);
        StandIn.run(again, again::asyncRequest);
        assertTrue(again.getAddresses().stream().anyMatch(a -> a.id.equals(current.id) && "9 Tea Lane".equals(a.detail_address)));
    }

    /**
     * The giant mall's brand filter (GiantMallActivity.openFilter) for the drinks mall: the mall's brands show; the price
     * bounds typed the wrong way round go back to the mall swapped.
     */
    @Test
    public void giantMallFilterShowsTheBrandsAndHandsBackThePrice() throws Exception {
        com.dangdang.model.CategoryFloatInfoList infoList = new com.dangdang.model.CategoryFloatInfoList();
        infoList.cid = "02";
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_info_list", infoList);
        HashMap<String, String> params = new HashMap<>();
        params.put("mall_id", "501");
        params.put("class_level", "1");
        Intent intent = new Intent().putExtra("apply_id", "501").putExtra("info_bundle", bundle)
                .putExtra("FILTER", new com.dangdang.model.SelectFilter()).putExtra("is_giant_mall", true)
                .putExtra("params", params).putExtra("totalNumber", 3).putExtra("need_field", "brands");
        FilterActivity page = start(FilterActivity.class, intent);
        StandIn.waitFor(() -> StandIn.texts(page.getWindow().getDecorView()).containsAll(List.of("Green Leaf Tea House", "Morning Roasters")));
        page.priceFrontEdit.setText("50");
        page.priceBackEdit.setText("10");
        page.findViewById(R.id.rl_sure).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        com.dangdang.model.SelectFilter chosen = (com.dangdang.model.SelectFilter) shadowOf(page).getResultIntent().getSerializableExtra("FILTER");
        assertEquals("10", chosen.getFilter().get("lowp"));
        assertEquals("50", chosen.getFilter().get("highp"));
    }

    /**
     * The giant mall's category filter (GiantMallActivity's category tab, no field asked for) for the drinks mall
     * offers the provinces of the places to ship to ("\u6536\u8d27\u5730"); the one ticked goes back as the city.
     */
    @Test
    public void filterPageOffersTheProvincesToShipToAndHandsBackThePickedOne() throws Exception {
        com.dangdang.model.CategoryFloatInfoList infoList = new com.dangdang.model.CategoryFloatInfoList();
        infoList.cid = "02";
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_info_list", infoList);
        HashMap<String, String> params = new HashMap<>();
        params.put("mall_id", "501");
        params.put("class_level", "1");
        Intent intent = new Intent().putExtra("apply_id", "501").putExtra("info_bundle", bundle)
                .putExtra("FILTER", new com.dangdang.model.SelectFilter()).putExtra("is_giant_mall", true)
                .putExtra("params", params).putExtra("totalNumber", 3);
        FilterActivity page = start(FilterActivity.class, intent);
        List<String> shown = StandIn.texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("\u6536\u8d27\u5730", "Beijing", "Shanghai")));
        ArrayList<View> shanghai = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(shanghai, "Shanghai", View.FIND_VIEWS_WITH_TEXT);
        shanghai.get(0).performClick();
        page.findViewById(R.id.rl_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        com.dangdang.model.SelectFilter chosen = (com.dangdang.model.SelectFilter) shadowOf(page).getResultIntent().getSerializableExtra("FILTER");
        assertEquals("112", chosen.getFilter().get("city"));
        assertEquals("Shanghai", chosen.getFilter_text().get("city"));
    }

    /**
     * The profile's photo crop step (the kept-out older profile screen opens it, so by its intent): the picked photo is
     * saved as a new picture whose path goes back with result 2.
     */
    @Test
    public void cropperSavesThePickedPhoto() throws Exception {
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        CropperActivity page = start(CropperActivity.class, new Intent().putExtra("file_path", photo.getAbsolutePath()));
        page.findViewById(R.id.normal_title_operate_right).performClick();
        StandIn.waitFor(page::isFinishing);
        assertEquals(2, shadowOf(page).getResultCode());
        String saved = shadowOf(page).getResultIntent().getStringExtra("file_path");
        assertTrue(saved, saved.endsWith(".jpg") && new java.io.File(saved).length() > 0);
    }

    /**
     * The flash-sale page (nothing in the tree opens it, so by its intent, with the page id): one tab a session, labelled
     * with its time, and the first session's products under the page's name.
     */
    @Test
    public void flashSalePageShowsItsSessionsAndTheFirstOnesProducts() throws Exception {
        HandKillActivity page = start(HandKillActivity.class, new Intent().putExtra("PID", "9701"));
        StandIn.waitFor(() -> page.adapter.getCount() > 0);
        assertEquals("Flash sale", ((TextView) page.findViewById(R.id.normal_title_name)).getText().toString());
        assertEquals("10:00", page.radio1.getText().toString());
        assertEquals("20:00", page.radio2.getText().toString());
        assertEquals(View.GONE, page.radio3.getVisibility());
        assertEquals(2, page.adapter.getCount());
        assertEquals("Green tea 250 g", page.limitInfos.get(0).list.get(0).product_name);
    }
}
