package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screens of buy2/activities (A-M) opened the way the app reaches them, against the API stand-in. A screen that no
 * built code opens (its opener is kept out, or none exists) is started by its class with the extras its opener sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAmJobs10Test {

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

    /** Starts a screen by its class with the opener's extras, and waits for the requests it sends at once. */
    private static <T extends Activity> T byClass(Class<T> screen, Intent extras) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        extras.setClassName(app, screen.getName());
        return StandIn.whileSending(app, () -> Robolectric.buildActivity(screen, extras).setup().get());
    }

    /** Signs alice in on the login screen, as the app does. */
    private static Application signIn() throws InterruptedException {
        apistub.ApiServer.start();
        com.dangdang.loginplug.activity.NewLoginActivity login = open("login://", com.dangdang.loginplug.activity.NewLoginActivity.class);
        ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        StandIn.signedIn(RuntimeEnvironment.getApplication());
        return RuntimeEnvironment.getApplication();
    }

    /** The category search result page (nothing opens it) shows its own layout and stays open. */
    @Test
    public void categorySearchResultPageShowsItsLayout() throws Exception {
        CategorySearchResultActivity page = byClass(CategorySearchResultActivity.class, new Intent());
        View content = ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof android.widget.LinearLayout);
        assertFalse(page.isFinishing());
    }

    /**
     * Buy-now (nothing opens it) sends the product for a one-click buy: a product in stock opens the checkout page
     * with the shop; asking more than the stock closes the screen with no checkout.
     */
    @Test
    public void buyNowOpensTheCheckoutForAProductInStockOnly() throws Exception {
        signIn();
        ActivityBuyNow buy = byClass(ActivityBuyNow.class, new Intent().putExtra("productId", "1001").putExtra("shopId", "101"));
        StandIn.waitFor(buy::isFinishing);
        Intent settle = shadowOf(buy).getNextStartedActivity();
        assertEquals(SettleH5Activity.class.getName(), settle.getComponent().getClassName());
        assertEquals("101", settle.getStringExtra("shop_id"));

        ActivityBuyNow tooMany = byClass(ActivityBuyNow.class, new Intent().putExtra("productId", "1001").putExtra("count", "999"));
        StandIn.waitFor(tooMany::isFinishing);
        assertNull(shadowOf(tooMany).getNextStartedActivity());
    }

    /** Buy-now sends a signed-out user to the login first, and goes on to the checkout once the login returns signed in. */
    @Test
    public void buyNowSignsASignedOutUserInFirst() throws Exception {
        Application app = signIn();
        com.dangdang.setting.activity.DDSetUpActivity settings = open("setting://", com.dangdang.setting.activity.DDSetUpActivity.class);
        settings.findViewById(com.dangdang.setting.R.id.sign_out_tv).performClick();
        StandIn.waitFor(() -> !com.dangdang.core.util.DataHelper.isUserLoggedIn(app));
        ActivityBuyNow buy = byClass(ActivityBuyNow.class, new Intent().putExtra("productId", "1002"));
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(buy).getNextStartedActivityForResult();
        assertEquals(16, login.requestCode);
        assertEquals(com.dangdang.loginplug.activity.NewLoginActivity.class.getName(),
                app.getPackageManager().resolveActivity(login.intent, 0).activityInfo.name);
        assertFalse(buy.isFinishing());
        signIn();
        StandIn.whileSending(app, () -> {
            buy.onActivityResult(16, Activity.RESULT_OK, null);
            return buy;
        });
        StandIn.waitFor(buy::isFinishing);
        assertEquals(SettleH5Activity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
    }

    /** The leave-message page (its opener, the older checkout, is kept out) shows the message and hands back the saved one. */
    @Test
    public void leaveMessagePageSavesTheMessageAndHandsItBack() throws Exception {
        Application app = signIn();
        ActivityLeaveMessage page = byClass(ActivityLeaveMessage.class, new Intent().putExtra("SHOP_ID", "101").putExtra("MSG", "hello"));
        EditText message = page.findViewById(R.id.leave_message_edittext);
        assertEquals("hello", message.getText().toString());
        message.setText("Leave it at the door ");
        assertEquals("21/200", page.<TextView>findViewById(R.id.leave_message_num).getText().toString());
        shadowOf(page).setCurrentFocus(message);
        StandIn.whileSending(app, () -> page.findViewById(R.id.normal_title_operate_right).performClick());
        StandIn.waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("Leave it at the door", shadowOf(page).getResultIntent().getStringExtra("SHIP_MSG"));
    }

    /** The reply page (its opener, the older book-comment detail, is kept out) names whom it answers and posts the reply. */
    @Test
    public void replyPageNamesTheRepliedUserAndPostsTheReply() throws Exception {
        signIn();
        com.dangdang.model.RequestBookComment reply = new com.dangdang.model.RequestBookComment();
        reply.setCommentId("c501");
        reply.setProductId("1001");
        reply.setMainProductId("1001");
        reply.setRepliedCustName("Bob");
        BookCommentReplyActivity page = byClass(BookCommentReplyActivity.class, new Intent().putExtra("reply_info", reply));
        EditText content = page.findViewById(R.id.edit_content);
        assertEquals("回复 Bob", content.getHint().toString());
        content.setText("Brewed at 80C it is sweeter");
        page.findViewById(R.id.btn_send).performClick();
        StandIn.waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    /**
     * The gift card page's delivery code tab opens a code's detail; an unbound code offers binding, whose page refuses
     * a wrong password and binds the code with its own, closing the detail.
     */
    @Test
    public void deliveryCodeDetailOpensTheBindingPageThatBindsTheCode() throws Exception {
        Application app = signIn();
        GiftCardAndBookDeliveryCodeActivity page = open("ddmoney://", GiftCardAndBookDeliveryCodeActivity.class);
        page.showFragment(1);
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView codes = page.tabs.get(1).second.getView().findViewById(R.id.rv_gift_card_list_container);
        StandIn.waitFor(() -> codes.getAdapter().getItemCount() == 3);
        codes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        codes.layout(0, 0, 1080, 1920);
        // row 0 is the header; row 2 alice's code not yet bound
        codes.findViewHolderForAdapterPosition(2).itemView.performClick();
        BookDeliveryCodeDetailActivity detail = Robolectric.buildActivity(BookDeliveryCodeDetailActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertTrue(StandIn.texts(detail.findViewById(R.id.coupon_detail_listview)).contains("LC20002"));
        View bind = detail.findViewById(R.id.coupon_detail_activation);
        assertEquals(View.VISIBLE, bind.getVisibility());
        bind.performClick();
        Intent started = shadowOf(detail).getNextStartedActivityForResult().intent;
        ActivationBookCodeActivity binding = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(ActivationBookCodeActivity.class, started).setup().get());
        EditText password = binding.findViewById(R.id.et_pwd);
        password.setText("0000000");
        StandIn.whileSending(app, () -> binding.findViewById(R.id.btn_activation).performClick());
        ShadowLooper.idleMainLooper();
        assertFalse(binding.isFinishing());
        password.setText("4417086");
        StandIn.whileSending(app, () -> binding.findViewById(R.id.btn_activation).performClick());
        StandIn.waitFor(binding::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(binding).getResultCode());
        detail.onActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
    }

    /** The gift card page's delivery code tab shows a code whose end is a day without a time as valid to that day, and so does its detail. */
    @Test
    public void deliveryCodeTabShowsAnEndDayWithoutTime() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("gina", "secret7");
        GiftCardAndBookDeliveryCodeActivity page = open("ddmoney://", GiftCardAndBookDeliveryCodeActivity.class);
        page.showFragment(1);
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView codes = page.tabs.get(1).second.getView().findViewById(R.id.rv_gift_card_list_container);
        StandIn.waitFor(() -> codes.getAdapter().getItemCount() == 2);
        android.util.DisplayMetrics phone = page.getResources().getDisplayMetrics();
        codes.measure(View.MeasureSpec.makeMeasureSpec(phone.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(phone.heightPixels, View.MeasureSpec.EXACTLY));
        codes.layout(0, 0, phone.widthPixels, phone.heightPixels);
        TextView valid = codes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_valid_date);
        assertTrue(valid.isShown());
        assertEquals("\u6709\u6548\u671f\u81f3\uff1a2027-12-01", valid.getText().toString());
        // its detail shows the days from and to
        codes.findViewHolderForAdapterPosition(1).itemView.performClick();
        BookDeliveryCodeDetailActivity detail = Robolectric.buildActivity(BookDeliveryCodeDetailActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertTrue(StandIn.texts(detail.findViewById(R.id.coupon_detail_listview)).contains("2026-12-01\u81f32027-12-01"));
    }

    /**
     * A shop's category page (nothing opens it) loads the shop by its id and lists its categories; one with no
     * sub-categories opens the shop's category search.
     */
    @Test
    public void storeCategoryPageListsTheShopsCategories() throws Exception {
        apistub.ApiServer.start();
        ActivityStoreCategory page = byClass(ActivityStoreCategory.class, new Intent().putExtra("shop_id", "101"));
        StandIn.waitFor(() -> page.firstLevelAdapter.getCount() > 0);
        ShadowLooper.idleMainLooper();
        ListView first = page.findViewById(R.id.store_category_1st__list);
        assertEquals(Arrays.asList("Tea"), StandIn.texts(first));
        first.getChildAt(0).performClick();
        Intent search = shadowOf(page).getNextStartedActivity();
        assertEquals(ActivityStoreSearch.class.getName(), page.getPackageManager().resolveActivity(search, 0).activityInfo.name);
        assertEquals("101", search.getStringExtra("shop_id"));
        assertEquals("02.01", search.getStringExtra("category_id"));
        assertEquals("Tea", search.getStringExtra("search_title"));
    }

    /** The privilege page (nothing opens it) lists the wish-list products that sell below their original price. */
    @Test
    public void privilegePageListsTheWishedProductsOnSale() throws Exception {
        Application app = signIn();
        com.dangdang.request.AddWishlistRequest2 add = new com.dangdang.request.AddWishlistRequest2(app, "1001");
        StandIn.run(add, add::asyncJsonRequest);
        try {
            ActivityPersonalPrivilege page = byClass(ActivityPersonalPrivilege.class, new Intent());
            ShadowLooper.idleMainLooper();
            List<String> shown = StandIn.texts(page.privilegeView);
            assertTrue(shown.toString(), shown.contains("Green tea 250 g"));
        } finally {
            com.dangdang.request.DeleteWishlistRequest delete = new com.dangdang.request.DeleteWishlistRequest(app, "1001");
            StandIn.run(delete, delete::asyncJsonRequest);
        }
    }

    /** The album page's album button opens the album chooser; with no photos on the device it lists none, and cancel closes it. */
    @Test
    public void albumChooserFromTheAlbumPageListsTheAlbumsAndCancels() throws Exception {
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        publish.findViewById(R.id.from_gallery_tv).performClick();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(publish).getNextStartedActivity()).setup().get();
        StandIn.waitFor(() -> album.adapter != null);
        album.findViewById(R.id.photo_tv).performClick();
        Intent started = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(AlbumsChooserActivity.class.getName(), started.getComponent().getClassName());
        AlbumsChooserActivity chooser = Robolectric.buildActivity(AlbumsChooserActivity.class, started).setup().get();
        assertEquals(chooser.getString(R.string.choose_album), chooser.<TextView>findViewById(R.id.title_tv).getText().toString());
        StandIn.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return chooser.adapter != null;
        });
        assertEquals(0, chooser.adapter.getCount());
        chooser.findViewById(R.id.cancel_tv).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
    }

    /** The mall's category button opens the category layer, which lists the categories of the mall's products. */
    @Test
    public void mallCategoryButtonOpensTheCategoryLayer() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, "giantmall://id=drinks").dispatch();
        Intent mallIntent = shadowOf(from).getNextStartedActivity();
        com.dangdang.buy2.giantmall.GiantMallActivity mall = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(com.dangdang.buy2.giantmall.GiantMallActivity.class, mallIntent).setup().get());
        mall.findViewById(R.id.category_tv).performClick();
        Intent started = shadowOf(mall).getNextStartedActivityForResult().intent;
        assertEquals(CategoryFloatActivity.class.getName(), started.getComponent().getClassName());
        CategoryFloatActivity layer = StandIn.whileSending(app, () -> Robolectric.buildActivity(CategoryFloatActivity.class, started).setup().get());
        ShadowLooper.idleMainLooper();
        List<String> shown = StandIn.texts(layer.findViewById(R.id.lv_category_float));
        assertTrue(shown.toString(), shown.contains("Tea") && shown.contains("Coffee"));
    }

    /** The shake page's rules button opens the CMS web page of its rules, which loads the page's html under its name. */
    @Test
    public void shakeRulesButtonOpensTheRulesWebPage() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ActivitySharkItOff shake = StandIn.whileSending(app, () -> open("shake://", ActivitySharkItOff.class));
        shake.findViewById(R.id.normal_title_operate_right).performClick();
        Intent started = shadowOf(shake).getNextStartedActivity();
        assertEquals(CMSWebActivity.class.getName(), started.getComponent().getClassName());
        CMSWebActivity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(CMSWebActivity.class, started).setup().get());
        TextView title = page.findViewById(R.id.cmsweb_txt_title);
        StandIn.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return "Shake rules".equals(title.getText().toString());
        });
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.cms_web)).getLastLoadDataWithBaseURL().data.contains("three draws a day"));
    }

    /** The browse history page (nothing opens it) shows its empty state, then the products the product page recorded. */
    @Test
    public void browseHistoryPageShowsTheRecordedProducts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.utils.BrowseHistoryManager.clearRecords(app);
        BrowseActivity empty = byClass(BrowseActivity.class, new Intent());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.browse_null_rl).getVisibility());
        com.dangdang.model.Product tea = new com.dangdang.model.Product();
        tea.id = "1001";
        tea.name = "Green tea 250 g";
        tea.bigImages.add("http://localhost/img/1001a.png");
        com.dangdang.utils.BrowseHistoryManager.saveRecord(app, tea, "39.90");
        try {
            BrowseActivity page = byClass(BrowseActivity.class, new Intent());
            ShadowLooper.idleMainLooper();
            assertEquals(View.GONE, page.findViewById(R.id.browse_null_rl).getVisibility());
            List<String> shown = StandIn.texts(page.findViewById(R.id.browse_list));
            assertTrue(shown.toString(), shown.contains("Green tea 250 g"));
        } finally {
            com.dangdang.utils.BrowseHistoryManager.clearRecords(app);
        }
    }

    /** The daily flash price list (the home floor's flash-sale title opens it by its class): the products sold below their price, deepest cut first. */
    @Test
    public void flashPriceListShowsTheCutPriceProducts() throws Exception {
        apistub.ApiServer.start();
        ActivitySplashProduct page = byClass(ActivitySplashProduct.class, new Intent());
        ShadowLooper.idleMainLooper();
        List<String> shown = StandIn.texts(page.findViewById(R.id.list_layout));
        // The Quiet Harbour sells at 65% of its price, the green tea at 68%, the gift box at 73%
        assertEquals(Arrays.asList("The Quiet Harbour", "¥32.00", "Green tea 250 g", "¥39.90", "Black tea gift box", "¥88.00"), shown.subList(0, 6));
    }

    /** The free-reading page (its opener, the older product page, is kept out) shows the extract under its name. */
    @Test
    public void freeReadingPageShowsTheExtract() throws Exception {
        ActivityH5Reader page = byClass(ActivityH5Reader.class, new Intent().putExtra("H5_READER_CONTENT", "<p>Chapter one</p>")
                .putExtra("H5_READER_FLAG", false).putExtra("H5_NAME", "免费在线读").putExtra("pid", "2001"));
        assertEquals("免费在线读", page.<TextView>findViewById(R.id.normal_title_name).getText().toString());
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.web)).getView();
        assertEquals("<p>Chapter one</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    /** The baby-in-book page (its opener, the older product page, is kept out) loads its url under the normal title. */
    @Test
    public void babyInBookPageLoadsItsUrl() throws Exception {
        String url = "http://" + System.getProperty("api.host", "localhost:18080") + "/baby";
        ActivityBabyInBook page = byClass(ActivityBabyInBook.class, new Intent().putExtra("url", url)
                .putExtra("pid", "2001").putExtra("shop_id", "0"));
        assertEquals(url, ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.wv_baby_in_book)).getUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.normal_title_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.fl_title_container_h5_read).getVisibility());
    }

    /** The cart's promotion list (its opener, the older cart, is kept out) lists the promotion's products under its name. */
    @Test
    public void promotionListShowsThePromotionsProducts() throws Exception {
        apistub.ApiServer.start();
        ActivityBaseProductList page = byClass(ActivityBaseProductList.class,
                new Intent().putExtra("args", new ArrayList<>(Arrays.asList("get_promo_by_id", "", "9001"))));
        ShadowLooper.idleMainLooper();
        assertEquals("Tea and coffee week", page.<TextView>findViewById(R.id.normal_title_name).getText().toString());
        assertEquals(5, page.adapter.getCount());
    }
}
