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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.CartFlowTest;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;

/** More screens of buy2/activities (N-Z), opened as the app opens them, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesNzJobs11Test {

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

    /** Lays a list out on a phone's screen, so that its rows are bound. */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The success page of a registration (opened by class, as the registration does): its row opens the new address form. */
    @Test
    public void registrationSuccessPageOpensTheNewAddressForm() {
        Application app = RuntimeEnvironment.getApplication();
        RegistSuccessActivity done = Robolectric.buildActivity(RegistSuccessActivity.class,
                new Intent(app, RegistSuccessActivity.class)).setup().get();
        assertEquals(app.getString(R.string.regSucc), done.<TextView>findViewById(R.id.normal_title_name).getText().toString());
        done.findViewById(R.id.shouhuo).performClick();
        Intent next = shadowOf(done).getNextStartedActivity();
        assertEquals(DeliveryAddActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("regist", next.getStringExtra("registFlag"));
        assertTrue(next.getBooleanExtra("is_new_added", false));
        assertTrue(done.isFinishing());
    }

    /** The settings' test page (opened by class): its cart switch turns the cart's discount detail on and off. */
    @Test
    public void indexTestPageSwitchesTheCartDiscountDetail() {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.core.utils.KvStore store = com.dangdang.core.utils.KvStore.getInstance();
        boolean before = store.getBoolean("dd_cart_discount_detail");
        SetIndexTestActivity page = Robolectric.buildActivity(SetIndexTestActivity.class,
                new Intent(app, SetIndexTestActivity.class)).setup().get();
        assertEquals("\u6d4b\u8bd5", page.<TextView>findViewById(R.id.normal_title_name).getText().toString());
        android.widget.ToggleButton cart = page.findViewById(R.id.cart_tb);
        assertEquals(before, cart.isChecked());
        cart.performClick();
        assertEquals(!before, store.getBoolean("dd_cart_discount_detail"));
        cart.performClick();
        assertEquals(before, store.getBoolean("dd_cart_discount_detail"));
    }

    /** A writer's works page (opened by class with the writer's id; nothing in the tree opens it) shows its title and an empty list with no footer. */
    @Test
    public void writersWorksPageOpensWithItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        WriteBookListActivity works = Robolectric.buildActivity(WriteBookListActivity.class,
                new Intent(app, WriteBookListActivity.class).putExtra("custId", "90002")).setup().get();
        assertEquals("\u5168\u90e8\u4f5c\u54c1", works.getTitleTextView().getText().toString());
        assertEquals(View.GONE, works.footerView.getVisibility());
    }

    /**
     * A book's follow button (writebookdetail://) follows the book for the signed-in user and, once asked, stops
     * following it (another test may have left alice following it: then the taps come the other way round).
     */
    @Test
    public void publishBookFollowButtonFollowsTheBookAndStopsAfterTheQuestion() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        PublishBookDetailActivity page = StandIn.whileSending(app, () -> open("writebookdetail://bookid=wb1", PublishBookDetailActivity.class));
        View follow = page.findViewById(R.id.tv_publish_book_focus_book);
        for (int i = 0; i < 2; i++) {
            boolean followed = "1".equals(page.bookInfo.isFocusBook);
            StandIn.whileSending(app, () -> follow.performClick());
            if (followed) {
                android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                StandIn.whileSending(app, () -> ask.findViewById(com.dangdang.buy2.widget.WidgetResources.id.bottom_positive_btn).performClick());
            }
            StandIn.waitFor(() -> (followed ? "0" : "1").equals(page.bookInfo.isFocusBook));
            assertTrue(StandIn.texts(follow).contains(app.getString(followed ? R.string.publish_book_unfocused : R.string.publish_book_focused)));
        }
    }

    /** discusspricelist:// lists the signed-in user's price talks, the last message of each under the other side's name. */
    @Test
    public void discussPriceListShowsTheLastMessageOfEachTalk() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        String words = "Still for sale? " + System.nanoTime();
        com.dangdang.request.WriteMessageRequest send = new com.dangdang.request.WriteMessageRequest(app,
                com.dangdang.core.util.DataHelper.getCostomId(app), "90002", words);
        StandIn.run(send, send::asyncJsonRequest);
        WritrBookBuyListActivity records = StandIn.whileSending(app, () -> open("discusspricelist://", WritrBookBuyListActivity.class));
        assertEquals("\u8c08\u4ea4\u6613\u8bb0\u5f55", records.getTitleTextView().getText().toString());
        assertEquals(View.GONE, records.findViewById(R.id.ll_no_data).getVisibility());
        com.dangdang.model.WriteBookBuy talk = null;
        for (int row = 0; row < records.adapter.getCount(); row++) {
            if ("90002".equals(records.adapter.getItem(row).toCustomerId)) {
                talk = records.adapter.getItem(row);
            }
        }
        assertNotNull(talk);
        assertEquals("Bob", talk.name);
        assertEquals(words, talk.content);
    }

    /** salebooklist:// lists the books of the user's order (not its other products), each with its sale tag. */
    @Test
    public void saleBookListShowsTheBooksOfTheOrder() throws Exception {
        String orderId = orderOf("bob", "secret2", "2001.1,3001.1");
        Application app = RuntimeEnvironment.getApplication();
        SaleBookListActivity list = StandIn.whileSending(app, () -> open("salebooklist://order_id=" + orderId, SaleBookListActivity.class));
        assertEquals(1, list.adapter.getItemCount());
        RecyclerView rows = list.findViewById(R.id.recycler);
        layOut(rows);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("The Quiet Harbour", row.<TextView>findViewById(R.id.tv_book_name).getText().toString());
        assertTrue(row.<TextView>findViewById(R.id.tv_price).getText().toString().startsWith("\u00a5"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.etv_sale).getVisibility());
    }

    /** The V card tab of the gift card page (ddmoney://) lists alice's V card; its row opens the card's detail. */
    @Test
    public void vCardTabOpensTheCardsDetail() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        GiftCardAndBookDeliveryCodeActivity page = StandIn.whileSending(app, () -> open("ddmoney://", GiftCardAndBookDeliveryCodeActivity.class));
        StandIn.whileSending(app, () -> {
            page.showFragment(2);
            ShadowLooper.idleMainLooper();
            return page;
        });
        RecyclerView cards = page.tabs.get(2).second.getView().findViewById(R.id.rv_gift_card_list_container);
        StandIn.waitFor(() -> cards.getAdapter().getItemCount() == 2);
        layOut(cards);
        cards.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(VCardDetailActivity.class.getName(), started.getComponent().getClassName());
        VCardDetailActivity detail = Robolectric.buildActivity(VCardDetailActivity.class, started).setup().get();
        java.util.List<String> shown = StandIn.texts(detail.findViewById(R.id.detail_container));
        assertTrue(shown.toString(), shown.contains("VC3001") && shown.contains("50.00\uff08\u5143\uff09") && shown.contains("\u53ef\u7528"));
        assertEquals(View.GONE, detail.findViewById(R.id.v_card_bind_btn).getVisibility());
    }

    /** The picture preview of the image picker: the title's button adds the shown picture, and OK hands back the choice. */
    @Test
    public void imagePreviewAddsTheShownPictureToTheChoice() throws Exception {
        java.io.File dir = java.nio.file.Files.createTempDirectory("pictures").toFile();
        ArrayList<String> names = new ArrayList<>(java.util.Arrays.asList("a.jpg", "b.jpg"));
        ArrayList<String> chosen = new ArrayList<>(java.util.Collections.singletonList(dir + "/a.jpg"));
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        SelectImageShowActivity.start(picker, chosen, names, dir.getPath(), 1);
        Intent started = shadowOf(picker).getNextStartedActivity();
        SelectImageShowActivity preview = Robolectric.buildActivity(SelectImageShowActivity.class, started).setup().get();
        TextView count = preview.findViewById(R.id.id_total_count);
        assertEquals("1", count.getText().toString());
        preview.findViewById(R.id.normal_title_operate_right).performClick();
        assertEquals("2", count.getText().toString());
        preview.findViewById(R.id.id_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals(java.util.Arrays.asList(dir + "/a.jpg", dir + "/b.jpg"),
                shadowOf(preview).getResultIntent().getStringArrayListExtra("paths"));
    }

    /** The H5 checkout, as the e-card settle opens it: it loads the checkout page's order flow for the shop. */
    @Test
    public void h5SettleLoadsTheCheckoutsOrderFlow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SettleH5Activity.class).putExtra("sourcePageId", 1894).putExtra("shop_id", "0");
        SettleH5Activity settle = Robolectric.buildActivity(SettleH5Activity.class, intent).setup().get();
        String url = shadowOf((android.webkit.WebView) settle.findViewById(R.id.settle_h5)).getLastLoadedUrl();
        assertTrue(url, url.contains("/h5_checkout.php?") && url.contains("&shop_id=0&action=get_order_flow")
                && url.contains("sourcePageId=1894"));
    }

    /** The H5 checkout's "payok" link, as the page sends it once paid, opens the pay result page once and closes the checkout. */
    @Test
    public void h5SettlePaidOpensThePayResultOnce() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SettleH5Activity.class).putExtra("sourcePageId", 1894).putExtra("shop_id", "0");
        SettleH5Activity settle = Robolectric.buildActivity(SettleH5Activity.class, intent).setup().get();
        android.webkit.WebView web = settle.findViewById(R.id.settle_h5);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://payok/?order_id=5"));
        ShadowLooper.idleMainLooper();
        assertEquals(com.dangdang.buy2.paycenter.DDPayResultH5Activity.class.getName(), shadowOf(settle).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(settle).getNextStartedActivity());
        assertTrue(settle.isFinishing());
    }

    /** The cart's gift row opens the list of its virtual products: their names and counts, and OK closes it. */
    @Test
    public void virtualProductListShowsTheGiftsAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<com.dangdang.model.BaseProductInfo> gifts = new ArrayList<>();
        com.dangdang.model.BaseProductInfo gift = new com.dangdang.model.BaseProductInfo();
        gift.name = "Drip coffee bags";
        gift.price = "12.00";
        gift.product_count = 2;
        gifts.add(gift);
        Intent intent = new Intent(app, VirtualProductActivity.class).putExtra("product_list", gifts);
        VirtualProductActivity list = Robolectric.buildActivity(VirtualProductActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.product_detail), list.<TextView>findViewById(R.id.normal_title_name).getText().toString());
        RecyclerView rows = list.findViewById(R.id.virtual_product_rv);
        layOut(rows);
        java.util.List<String> shown = StandIn.texts(rows);
        assertTrue(shown.toString(), shown.contains("Drip coffee bags") && shown.contains(app.getString(R.string.cart_product_num, 2)));
        list.findViewById(R.id.ok_btn).performClick();
        assertTrue(list.isFinishing());
    }

    /** The home's video ad, as its slide opens it: the video plays when its surface is there, and at its end the ad's link opens. */
    @Test
    public void videoAdPlaysAndOpensItsLinkAtTheEnd() {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.model.VideoAD ad = new com.dangdang.model.VideoAD();
        ad.videoUrl = "http://" + System.getProperty("api.host", "localhost:18080") + "/media/ad.mp4";
        ad.linkUrl = "product://pid=1001";
        ad.bigImageUrl = "http://" + System.getProperty("api.host", "localhost:18080") + "/img/ad.png";
        // the start's init answer keeps the ad here, as InitRequest does
        com.dangdang.buy2.index.IndexCache.getInstance().videoAd = ad;
        try {
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(ad.videoUrl),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
            Intent intent = new Intent(app, VideoPlayActivity.class).putExtra("videoUrl", ad.videoUrl)
                    .putExtra("linkUrl", ad.linkUrl).putExtra("imageUrl", ad.bigImageUrl);
            VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
            android.view.SurfaceView surface = video.findViewById(R.id.surfaceview);
            org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
            for (android.view.SurfaceHolder.Callback callback : holder.getCallbacks()) {
                callback.surfaceCreated(holder);
            }
            ShadowLooper.idleMainLooper();
            assertTrue(!video.isFinishing());
            ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
            assertTrue(video.isFinishing());
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(com.dangdang.business.product.activity.MagicProductActivity.class.getName(),
                    app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        } finally {
            com.dangdang.buy2.index.IndexCache.getInstance().videoAd = null;
        }
    }

    /** The phone's picture store: the media provider lists the given files as its images. */
    static void pictures(String... paths) {
        android.content.ContentProvider media = new android.content.ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
                android.database.MatrixCursor rows = new android.database.MatrixCursor(new String[]{"_data"});
                for (String path : paths) {
                    rows.addRow(new Object[]{path});
                }
                return rows;
            }

            @Override
            public String getType(android.net.Uri uri) {
                return null;
            }

            @Override
            public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
                return null;
            }

            @Override
            public int delete(android.net.Uri uri, String where, String[] args) {
                return 0;
            }

            @Override
            public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) {
                return 0;
            }
        };
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", media);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /** The image picker, as a comment's album button opens it: it shows the pictures of the fullest folder, and OK hands back the ones ticked. */
    @Test
    public void imagePickerShowsTheFullestFolderAndHandsBackTheTickedPicture() throws Exception {
        java.io.File full = java.nio.file.Files.createTempDirectory("camera").toFile();
        java.io.File other = java.nio.file.Files.createTempDirectory("shots").toFile();
        for (java.io.File f : new java.io.File[]{new java.io.File(full, "a.png"), new java.io.File(full, "b.png"), new java.io.File(other, "c.png")}) {
            java.nio.file.Files.write(f.toPath(), new byte[]{1});
        }
        pictures(other + "/c.png", full + "/a.png", full + "/b.png");
        Application app = RuntimeEnvironment.getApplication();
        SelectImageActivity picker = Robolectric.buildActivity(SelectImageActivity.class, new Intent(app, SelectImageActivity.class)).setup().get();
        StandIn.waitFor(() -> picker.imageAdapter != null);
        assertEquals(full.getAbsolutePath(), picker.currentDir.getAbsolutePath());
        assertEquals(2, picker.folderList.get(1).count);
        android.widget.GridView grid = picker.findViewById(R.id.id_gridView);
        layOut(grid);
        View first = grid.getChildAt(0);
        String name = (String) first.findViewById(R.id.id_item_select).getTag();
        first.findViewById(R.id.id_item_select).performClick();
        assertEquals("1", picker.<TextView>findViewById(R.id.id_total_count).getText().toString());
        picker.findViewById(R.id.id_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(java.util.Collections.singletonList(full.getAbsolutePath() + "/" + name),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("paths"));
    }

    /** The page after an order is submitted (opened by class with the settle's answer): each order, the sum still to pay and its pay button. */
    @Test
    public void submitSuccessPageShowsTheOrdersAndTheSumToPay() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.model.SettleInfo settle = new com.dangdang.model.SettleInfo();
        String[][] orders = {{"88101", "1", "Online payment", "59.00"}, {"88102", "0", "Cash on delivery", "12.50"}};
        for (String[] o : orders) {
            com.dangdang.model.SettleInfo.OrderItem item = new com.dangdang.model.SettleInfo.OrderItem();
            item.parent_order_id = o[0];
            item.payType = o[1];
            item.payTypeName = o[2];
            item.order_payable_amount = o[3];
            settle.orderList.add(item);
        }
        Intent intent = new Intent(app, SubmitOrderSuccessActivity.class).putExtra("settle_info", settle);
        SubmitOrderSuccessActivity done = Robolectric.buildActivity(SubmitOrderSuccessActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.submit_orders_success_title), done.<TextView>findViewById(R.id.normal_title_name).getText().toString());
        java.util.List<String> rows = StandIn.texts(done.findViewById(R.id.orders_layout));
        assertTrue(rows.toString(), rows.contains("88101") && rows.contains("Cash on delivery"));
        // only the online order is still to pay
        assertEquals(app.getString(R.string.submit_orders_total_price, app.getString(R.string.money_symbol) + "59.00"),
                done.<TextView>findViewById(R.id.settle_pay_total_price).getText().toString());
        assertEquals(app.getString(R.string.submit_orders_only_pay), done.<TextView>findViewById(R.id.settle_submit).getText().toString());
        done.findViewById(R.id.order_success_order_detail).performClick();
        Intent next = shadowOf(done).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    /** The receiver row of an unpaid order's detail opens the receiver form; a new street saved there becomes the order's. */
    @Test
    public void orderReceiverFormSavesANewStreetForTheOrder() throws Exception {
        String orderId = orderOf("bob", "secret2", "3001.1");
        Application app = RuntimeEnvironment.getApplication();
        OrderDetailNewlyActivity detail = openOrderDetail(orderId);
        assertEquals(View.VISIBLE, detail.updateReceiverText.getVisibility());
        detail.updateReceiverText.performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(UpdateReceiverActivity.class.getName(), started.getComponent().getClassName());
        UpdateReceiverActivity form = Robolectric.buildActivity(UpdateReceiverActivity.class, started).setup().get();
        layOut(form.findViewById(R.id.rc_self_pick_list));
        assertEquals("Bob Lee", form.<TextView>findViewById(R.id.receiver_name).getText().toString());
        assertEquals("13800000002", form.mobileInput.getText().toString());
        String street = "9 Harbour Lane " + System.nanoTime() % 1000;
        assertTrue(form.locationInput.requestFocus());
        // Robolectric's activity does not follow the window's focus: it is told where the focus went
        shadowOf(form).setCurrentFocus(form.locationInput);
        form.locationInput.setText(street);
        StandIn.whileSending(app, () -> form.findViewById(R.id.normal_title_operate_right).performClick());
        StandIn.waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(orderId, shadowOf(form).getResultIntent().getStringExtra("ORDER_ID"));
        assertEquals(street, openOrderDetail(orderId).orderDetail.ReceiverAddress);
    }

    /**
     * The return's receiver form (opened by class with the order's detail, as the after-sale page does): it splits the
     * receiver's address into region and street, and saving hands back the detail with the edited receiver.
     */
    @Test
    public void returnReceiverFormHandsBackTheEditedReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.model.OrderDetailList order = new com.dangdang.model.OrderDetailList();
        order.OrderId = "88201";
        order.ReceiverName = "Bob Lee";
        order.ReceiverMobilePhone = "13800000002";
        order.ReceiverAddress = "\u4e2d\u56fd\uff0cBeijing\uff0cBeijing City\uff0cDongcheng\uff0c2 Coffee Road";
        Intent intent = new Intent(app, UpdateReturnGoodsInfoActivity.class).putExtra("order_detail_list", order).putExtra("returnType", "1");
        UpdateReturnGoodsInfoActivity form = Robolectric.buildActivity(UpdateReturnGoodsInfoActivity.class, intent).setup().get();
        assertEquals("\u4fee\u6539\u6536\u8d27\u4eba\u4fe1\u606f", form.<TextView>findViewById(R.id.normal_title_name).getText().toString());
        assertEquals(" Beijing | Beijing City | Dongcheng", form.<TextView>findViewById(R.id.tv_region).getText().toString());
        assertEquals("2 Coffee Road", form.streetEdit.getText().toString());
        form.<android.widget.EditText>findViewById(R.id.et_receiver_name).setText("Bob Li");
        form.findViewById(R.id.btn_save).performClick();
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        com.dangdang.model.OrderDetailList saved = (com.dangdang.model.OrderDetailList)
                shadowOf(form).getResultIntent().getSerializableExtra("order_detail_list");
        assertEquals("Bob Li", saved.ReceiverName);
        assertEquals("\u4e2d\u56fd\uff0c Beijing\uff0cBeijing City\uff0cDongcheng\uff0c2 Coffee Road", saved.ReceiverAddress);
        assertEquals("13800000002", saved.ReceiverTel);
    }

    /** The search tab (opened by class, as the tab host does): a typed word lists the products' names that hold it, and search opens the product list. */
    @Test
    public void searchTabSuggestsProductNamesAndSearchesTheWord() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SearchActivity search = StandIn.whileSending(app, () -> Robolectric.buildActivity(SearchActivity.class,
                new Intent(app, SearchActivity.class)).setup().get());
        android.widget.EditText input = search.findViewById(R.id.search_edit_input);
        StandIn.whileSending(app, () -> {
            input.setText("tea");
            return input;
        });
        android.widget.ListView matches = search.findViewById(R.id.search_list_match);
        StandIn.waitFor(() -> matches.getAdapter() != null && matches.getAdapter().getCount() >= 2);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_layout_match).getVisibility());
        layOut(matches);
        java.util.List<String> shown = StandIn.texts(matches);
        assertTrue(shown.toString(), shown.contains("Green tea 250 g") && shown.contains("Black tea gift box"));
        search.findViewById(R.id.search_btn_search).performClick();
        Intent list = shadowOf(search).getNextStartedActivity();
        assertNotNull(list);
        assertEquals(NewProductListActivity.class.getName(), app.getPackageManager().resolveActivity(list, 0).activityInfo.name);
        assertEquals("tea", list.getStringExtra("keyword"));
    }

    /**
     * The specialties map (opened by class with its CMS page; nothing in the tree links it): it takes the page's name,
     * asks where its spots' cities lie and lifts its cover once they are placed (the map engine itself draws nothing here).
     */
    @Test
    public void specialtyMapTakesItsPageAndPlacesItsCities() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SpecialtyMapActivity map = StandIn.whileSending(app, () -> Robolectric.buildActivity(SpecialtyMapActivity.class,
                new Intent(app, SpecialtyMapActivity.class).putExtra("page_id", "9601")).setup().get());
        assertEquals("Tastes of the regions", map.getTitleTextView().getText().toString());
        assertEquals(View.GONE, map.coverView.getVisibility());
    }

    /**
     * Opens the order's detail as the order list does, and waits for every request the page sends. Its guess-you-like
     * rows draw with the colour the code hides, so the page is not drawn.
     */
    private static OrderDetailNewlyActivity openOrderDetail(String orderId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // the id under the key the screen reads it by (hidden in the code, as the code has it)
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("", orderId);
        UrlDispatcher.getInstance().build(from, "orderdetailnewly://id=" + orderId).start(21, extras);
        Intent started = shadowOf(from).getNextStartedActivity();
        started.setClassName(app, app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        return StandIn.whileSending(app, () -> Robolectric.buildActivity(OrderDetailNewlyActivity.class, started).create().start().postCreate(null).resume().get());
    }

    /** Signs the user in and checks out the products (cart ids "pid.count,..."), as the checkout does; the order's id. */
    private static String orderOf(String user, String password, String products) throws Exception {
        CartFlowTest.signIn(user, password);
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.request.AddressSaveRequest address = new com.dangdang.request.AddressSaveRequest(app, "111", "1", "1110101",
                "2 Coffee Road", "Bob Lee", "100000", "13800000002", "");
        boolean[] saved = {false};
        address.asyncEncryptRequest(() -> saved[0] = true);
        StandIn.waitFor(() -> saved[0]);
        com.dangdang.request.AddCartRequest add = new com.dangdang.request.AddCartRequest(app, products);
        StandIn.run(add, add::asyncRequest);
        HashMap<String, String> params = new HashMap<>();
        params.put("shop_id", "0");
        com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutBasicActivity checkout =
                Robolectric.buildActivity(com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutBasicActivity.class).setup().get();
        com.dangdang.buy2.checkout.request.CheckoutMainLoader page = new com.dangdang.buy2.checkout.request.CheckoutMainLoader(checkout, params);
        StandIn.run(page, page::asyncRequest);
        com.dangdang.buy2.checkout.request.SubmitCheckoutRequest submit = new com.dangdang.buy2.checkout.request.SubmitCheckoutRequest(checkout, params);
        submit.setBootLink(page.mainModel.getPayment().getLine().getBootLink());
        StandIn.run(submit, submit::asyncRequest);
        com.dangdang.request.OrderListRequest2 orders = new com.dangdang.request.OrderListRequest2(app, 1);
        StandIn.run(orders, orders::asyncRequest);
        for (com.dangdang.model.OrderType order : orders.getOrderList()) {
            for (com.dangdang.model.OrderType.OrderInfo info : order.getOrderInfoList()) {
                for (com.dangdang.model.OrderType.WaitPay line : info.getWaitPayList()) {
                    if (products.startsWith(line.getProduct_id() + ".")) {
                        return info.getOrderid();
                    }
                }
            }
        }
        throw new AssertionError("no order of " + products);
    }
}
