package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.buy2.widget.WidgetResources;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.loginplug.activity.NewLoginActivity;
import com.dangdang.model.ExclusiveMallEntity;
import com.dangdang.model.PreActivityModel;
import com.dangdang.model.PushMsgSetting;
import com.dangdang.request.LikeMallProductsRequest;
import com.dangdang.request.MessageSettingsRequest;
import com.dangdang.request.AddressSaveRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Screens of buy2/activities (A-M) opened by their router links with the API stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAmJobsTest {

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
    public void cmsLinkOpensTheTopicPageWithItsGoods() throws Exception {
        apistub.ApiServer.start();
        ActivityCMSTopic topic = open("cms://page_id=7001&from=push", ActivityCMSTopic.class);
        assertEquals("7001", topic.getIntent().getStringExtra("PID"));
        assertEquals("&from=push", topic.getIntent().getStringExtra("PARAMS"));
        TextView title = topic.findViewById(R.id.normal_title_name);
        StandIn.waitFor(() -> "Tea week".equals(title.getText().toString()) && goodsList(topic.headerView) != null);
        // the goods show two a row; the title's mode button turns them into a list of one a row
        assertTrue(unwrapped(goodsList(topic.headerView)) instanceof com.dangdang.adapter.SaleGoodsAdapter);
        topic.findViewById(R.id.normal_title_operate_right).performClick();
        com.dangdang.adapter.ProductListAdapter2 goods = (com.dangdang.adapter.ProductListAdapter2) unwrapped(goodsList(topic.headerView));
        assertEquals(3, goods.getCount());
        assertEquals("1001", goods.getItem(0).pid);
        assertEquals("Green tea 250 g", goods.getItem(0).pName);
    }

    /**
     * A topic page the stand-in doesn't hold: the page's header shows its load failure (the server's message inside the
     * failure block, which the code looks its text and retry button up through; a bare block once threw there).
     */
    @Test
    public void cmsPageThatIsNotThereShowsTheLoadFailure() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ActivityCMSTopic topic = StandIn.whileSending(app, () -> open("cms://page_id=7999", ActivityCMSTopic.class));
        View failure = topic.findViewById(R.id.loading_failed_content);
        StandIn.waitFor(() -> failure != null && failure.getVisibility() == View.VISIBLE);
        assertEquals(topic.getString(R.string.server_unable03),
                ((TextView) failure.findViewById(R.id.index_refresh_text)).getText().toString());
        assertEquals(View.VISIBLE, failure.findViewById(R.id.index_refresh_btn).getVisibility());
    }

    private static android.widget.ListAdapter unwrapped(ListView list) {
        android.widget.ListAdapter adapter = list.getAdapter();
        return adapter instanceof android.widget.HeaderViewListAdapter ? ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The list that holds a topic page's goods, or null before it has some. */
    private static ListView goodsList(View view) {
        if (view instanceof ListView) {
            return ((ListView) view).getAdapter() != null && ((ListView) view).getAdapter().getCount() > 0 ? (ListView) view : null;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ListView found = goodsList(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Signs alice in through the login screen, as the app does, with the stand-in up. */
    private static Application signIn() throws InterruptedException {
        apistub.ApiServer.start();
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
    public void addressLinkListsTheSignedInUsersAddresses() throws Exception {
        Application app = signIn();
        AddressSaveRequest save = new AddressSaveRequest(app, "111", "1", "1110101", "1 Tea Street", "Alice Wong",
                "100000", "13800000001", "");
        boolean[] saved = {false};
        save.asyncEncryptRequest(() -> saved[0] = true);
        StandIn.waitFor(() -> saved[0]);
        assertTrue(save.checkResponse());

        DeliveryActivity book = open("address://", DeliveryActivity.class);
        // alice's address book may hold addresses other tests saved for her too
        StandIn.waitFor(() -> book.addresses.stream().anyMatch(address -> "Alice Wong".equals(address.name)));
        ShadowLooper.idleMainLooper();
        ListView list = book.findViewById(R.id.delivery_content_list);
        assertEquals(book.addresses.size(), list.getAdapter().getCount());
    }

    @Test
    public void preActivityLinkListsTheComingActivitiesByDay() throws Exception {
        apistub.ApiServer.start();
        ActivityPreActivity calendar = open("preactivity://", ActivityPreActivity.class);
        StandIn.waitFor(() -> !calendar.loading && calendar.adapter.getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        int days = 0;
        for (PreActivityModel row : calendar.adapter.getData()) {
            if (row.title != null) {
                titles.add(row.title);
            }
            days += row.dataTitle != null ? 1 : 0;
        }
        // the ended sale is left out; the running one comes first and has started
        assertEquals(Arrays.asList("Spring tea week", "Book fair"), titles);
        assertTrue(days >= 1);
        assertTrue(calendar.adapter.getData().get(1).hasStart);
        assertFalse(calendar.hasMore);
    }

    @Test
    public void pushSettingSwitchIsSentAndKept() throws Exception {
        Application app = signIn();
        ActivityPushMsgSetting screen = Robolectric.buildActivity(ActivityPushMsgSetting.class).setup().get();
        ListView list = screen.findViewById(R.id.push_list);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        PushMsgSetting promotions = (PushMsgSetting) list.getAdapter().getItem(1);
        assertEquals("Promotions", promotions.typeName);
        boolean was = promotions.typeSwitch.equals("1");
        View row = list.getAdapter().getView(1, null, list);
        CheckBox box = row.findViewById(R.id.push_s_c);
        assertEquals(was, box.isChecked());
        box.performClick();
        StandIn.waitFor(() -> promotionsSwitch(app).equals(was ? "0" : "1"));
        assertEquals(!was, box.isChecked());
    }

    /** The promotions switch as the settings screen's request reads it now. */
    private static String promotionsSwitch(Application app) {
        MessageSettingsRequest request = new MessageSettingsRequest(app);
        try {
            StandIn.run(request, callback -> request.asyncRequest(callback, false));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return request.getSettings().get(1).typeSwitch;
    }

    /**
     * The mall screen (recommendmall://) sends this request; its rows draw with colours the code hides
     * (TagViewFactory's Color.parseColor("")), so the menus are checked as the screen's request reads them.
     */
    @Test
    public void recommendMallRequestGivesOneMenuATopCategoryBestSoldFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LikeMallProductsRequest request = new LikeMallProductsRequest(app);
        StandIn.run(request, callback -> request.asyncJsonRequest(callback));
        List<String> menus = new ArrayList<>();
        for (ExclusiveMallEntity menu : request.getMallEntities()) {
            menus.add(menu.title);
        }
        assertEquals(Arrays.asList("Books", "Food and drink", "Home"), menus);
        assertEquals("Drip coffee bags", request.getMallEntities().get(1).productList.get(0).name);
        assertEquals(4, request.getMallEntities().get(1).productList.size());
    }

    @Test
    public void messageSettingsShowTheServersSwitchesAndTurnOneOver() throws Exception {
        apistub.ApiServer.start();
        MyMessageSettings settings = Robolectric.buildActivity(MyMessageSettings.class).setup().get();
        SharedPreferences saved = settings.getSharedPreferences("message", Context.MODE_PRIVATE);
        StandIn.waitFor(() -> settings.loader != null && settings.loader.getSwitchStatus() != null);
        boolean system = settings.loader.getSwitchStatus().publicVisible;
        boolean person = settings.loader.getSwitchStatus().person;
        assertEquals(system, settings.systemMsgCheck.isChecked());
        assertEquals(system, saved.getBoolean("system", !system));
        settings.systemMsgCheck.performClick();
        StandIn.waitFor(() -> settings.systemMsgCheck.isChecked() != system);
        assertEquals(!system, saved.getBoolean("system", system));
        assertEquals(person, settings.personalMsgCheck.isChecked());
    }

    @Test
    public void bindPhoneSendsTheCodeAndBindsTheNumberAsAnAccount() throws Exception {
        apistub.ApiServer.start();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.dd_bind_phone)).setText("13912345678");
        // an empty code is caught before anything is sent
        bind.findViewById(R.id.bindPhone).performClick();
        assertTrue(bind.bindPhoneRequest == null);
        bind.findViewById(R.id.send_vcode).performClick();
        StandIn.waitFor(() -> bind.sendVcodeRequest.getResponse() != null);
        assertTrue(bind.sendVcodeRequest.isSuccess());
        ((EditText) bind.findViewById(R.id.dd_vcode)).setText("345678");
        ((EditText) bind.findViewById(R.id.dd_dsp)).setText("secret9");
        ((EditText) bind.findViewById(R.id.dd_dspc)).setText("secret8");
        bind.findViewById(R.id.bindPhone).performClick();
        StandIn.waitFor(() -> bind.bindPhoneRequest.getResponse() != null);
        assertFalse(bind.isFinishing());
        ((EditText) bind.findViewById(R.id.dd_dspc)).setText("secret9");
        bind.findViewById(R.id.bindPhone).performClick();
        StandIn.waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
    }

    @Test
    public void lotterySuccessShowsTheOrderAndOpensItsDetail() throws Exception {
        Application app = signIn();
        Intent bought = new Intent(app, CaiPiaoSuccessActivity.class).putExtra("OrderId", "L7001");
        CaiPiaoSuccessActivity success = Robolectric.buildActivity(CaiPiaoSuccessActivity.class, bought).setup().get();
        StandIn.waitFor(() -> success.caiPiao != null);
        assertEquals("Double colour ball", ((TextView) success.findViewById(R.id.dd_order_type)).getText().toString());
        success.findViewById(R.id.check_order).performClick();
        Intent check = shadowOf(success).getNextStartedActivity();
        assertEquals(CaiPiaoOrderActivity.class.getName(), check.getComponent().getClassName());
        CaiPiaoOrderActivity order = Robolectric.buildActivity(CaiPiaoOrderActivity.class, check).setup().get();
        StandIn.waitFor(() -> order.caiPiao != null);
        assertEquals("L7001", order.orderIdView.getText().toString());
        // unpaid and not drawn yet: the pay button shows, the winning numbers do not
        assertEquals(View.VISIBLE, order.payButton.getVisibility());
        assertEquals(View.GONE, order.winNumZone.getVisibility());
    }

    @Test
    public void shakeLinkLoadsTheShakesLeftAndATapDrawsAPrize() throws Exception {
        apistub.ApiServer.start();
        ActivitySharkItOff shake = open("shake://", ActivitySharkItOff.class);
        StandIn.waitFor(() -> shake.configInfo != null);
        assertEquals(shake.configInfo.message, shake.bottomText.getText().toString());
        int left = Integer.parseInt(shake.configInfo.left_times);
        assertTrue(left > 0);
        shake.findViewById(R.id.shake_image2).performClick();
        StandIn.waitFor(() -> shake.draw != null);
        assertEquals(String.valueOf(left - 1), shake.draw.left_times);
        assertEquals(shake.draw.message, shake.bottomText.getText().toString());
        assertTrue(shake.prizeDialog.isShowing());
    }

    @Test
    public void exchangeDetailListsTheUsersIngotTradesNewestFirst() throws Exception {
        signIn();
        ActivityExchangeDetail detail = Robolectric.buildActivity(ActivityExchangeDetail.class).setup().get();
        StandIn.waitFor(() -> detail.detailAdapter.getCount() == 3);
        View first = detail.detailAdapter.getView(0, null, detail.listView);
        assertEquals("Beans for a review", ((TextView) first.findViewById(R.id.cdeclare)).getText().toString());
        assertEquals("+10", ((TextView) first.findViewById(R.id.camount)).getText().toString());
        View spent = detail.detailAdapter.getView(1, null, detail.listView);
        assertEquals("-100", ((TextView) spent.findViewById(R.id.camount)).getText().toString());
        assertEquals(1, detail.totalPages);
    }

    /** My beans: the count, the beans on the way, the recent trades and the expiry rows; see-more opens all trades. */
    @Test
    public void personalIngotShowsTheUsersBeansAndOpensTheTrades() throws Exception {
        Application app = signIn();
        ActivityPersonalIngot ingot = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(ActivityPersonalIngot.class, new Intent(app, ActivityPersonalIngot.class)).setup().get());
        StandIn.waitFor(() -> ingot.findViewById(R.id.person_sView).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) ingot.findViewById(R.id.ingots_count)).getText().toString().contains("120"));
        assertTrue(((TextView) ingot.findViewById(R.id.ingots_ongoing)).getText().toString().contains("10"));
        LinearLayout deals = ingot.findViewById(R.id.list_deal);
        assertEquals(3, deals.getChildCount());
        assertEquals("+10", ((TextView) deals.getChildAt(0).findViewById(R.id.camount)).getText().toString());
        LinearLayout expiry = ingot.findViewById(R.id.list_validate);
        assertEquals(2, expiry.getChildCount());
        assertEquals("29", ((TextView) expiry.getChildAt(1).findViewById(R.id.camount)).getText().toString());
        ingot.seeMoreLayout.performClick();
        assertEquals(ActivityExchangeDetail.class.getName(), shadowOf(ingot).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void albumFromThePublishPageHandsTheCheckedPhotosBackAndStopsAtSix() throws Exception {
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        publish.findViewById(R.id.from_gallery_tv).performClick();
        Intent started = shadowOf(publish).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), started.getComponent().getClassName());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, started).setup().get();
        StandIn.waitFor(() -> album.adapter != null);
        TextView ok = album.findViewById(R.id.ok_tv);
        assertFalse(ok.isEnabled());
        CheckBox box = new CheckBox(album);
        for (int i = 1; i <= 7; i++) {
            box.setChecked(true);
            album.onItemChecked(box, i, "/photos/" + i + ".jpg", true);
        }
        assertFalse(box.isChecked());
        assertEquals(6, album.selectedPaths.size());
        assertEquals(album.getString(R.string.ok_with_num, "6"), ok.getText().toString());
        ok.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        List<?> back = (List<?>) shadowOf(album).getResultIntent().getSerializableExtra("selected_path_extra");
        assertEquals("/photos/1.jpg", back.get(0));
        assertEquals(6, back.size());
    }

    /**
     * The toast the screen shows: drawn over its own window or over the activity the toast layer tracks (it keeps the
     * one it saw first in this JVM), or the system's when it has none.
     */
    private static boolean toasted(Activity screen, String text) {
        ShadowLooper.idleMainLooper();
        Activity tracked = com.dangdang.core.anydoor.AnyDoor.getInstance().getCurrentActivity();
        return StandIn.texts(screen.getWindow().getDecorView()).contains(text)
                || tracked != null && StandIn.texts(tracked.getWindow().getDecorView()).contains(text)
                || text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ntalkerLinkLooksUpTheShopsServiceGroupThenCloses() throws Exception {
        signIn();
        ActivityGetKefu known = open("ntalker://shop_id=101&entrancetype=shop", ActivityGetKefu.class);
        StandIn.waitFor(known::isFinishing);
        assertFalse(toasted(known, "获取客服信息失败"));
        // a shop the server does not know: the lookup fails and says so
        ActivityGetKefu unknown = open("ntalker://shop_id=999&entrancetype=shop", ActivityGetKefu.class);
        StandIn.waitFor(unknown::isFinishing);
        assertTrue(toasted(unknown, "获取客服信息失败"));
    }

    /** The coin page's settle link asks for the contact number (the saved one filled in) and then opens the pay centre. */
    @Test
    public void coinLinkAsksForTheContactNumberThenOpensThePayCentre() throws Exception {
        signIn();
        CoinMainActivity coin = open("coin://", CoinMainActivity.class);
        android.webkit.WebViewClient page = shadowOf(coin.webView).getWebViewClient();
        // signed in already: the page's login link fetches the user's encrypted id for the page
        assertTrue(page.shouldOverrideUrlLoading(coin.webView, "yuanbuy_login://"));
        StandIn.waitFor(() -> coin.custIdCrypt != null);
        assertEquals("javascript:callBack('" + coin.custIdCrypt + "')", shadowOf(coin.webView).getLastLoadedUrl());
        assertTrue(page.shouldOverrideUrlLoading(coin.webView, "yuanbuy_settle://orderinfo=7001,9.90&sign=s1"));
        StandIn.waitFor(() -> coin.phoneInput != null);
        assertEquals("13800000001", coin.phoneInput.getText().toString());
        // a number of the wrong length is caught before anything is sent; "retry" asks again
        coin.phoneInput.setText("1380000");
        ShadowDialog.getLatestDialog().findViewById(WidgetResources.id.bottom_positive_btn).performClick();
        android.app.Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(StandIn.texts(error.getWindow().getDecorView()).contains("手机号格式错误"));
        assertEquals(null, shadowOf(coin).getNextStartedActivity());
        error.findViewById(WidgetResources.id.bottom_positive_btn).performClick();
        assertEquals("13800000001", coin.phoneInput.getText().toString());
        coin.phoneInput.setText("13900001111");
        ShadowDialog.getLatestDialog().findViewById(WidgetResources.id.bottom_positive_btn).performClick();
        StandIn.waitFor(() -> shadowOf(coin).peekNextStartedActivity() != null);
        Intent pay = shadowOf(coin).getNextStartedActivity();
        assertEquals("DDPayCenterActivity", pay.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("1", pay.getStringExtra("PAY_CENTER_KMERGER"));
        assertEquals("s1", pay.getStringExtra("PAY_CENTER_COIN_SING"));
        assertEquals(coin.custIdCrypt, pay.getStringExtra("PAY_CENTER_COIN_CUSTID_CRYPT"));
        // the new number is kept: the next settle fills it in
        coin.phoneInput = null;
        page.shouldOverrideUrlLoading(coin.webView, "yuanbuy_settle://orderinfo=7002,5.00&sign=s2");
        StandIn.waitFor(() -> coin.phoneInput != null);
        assertEquals("13900001111", coin.phoneInput.getText().toString());
    }

    /** The coin order link's tab shows the user's won orders; a row's refund button shows what goes back. */
    @Test
    public void coinOrderLinkListsTheWonOrdersAndShowsTheRefund() throws Exception {
        signIn();
        CoinOrderActivity orders = open("coinorder://type=winner", CoinOrderActivity.class);
        StandIn.waitFor(() -> orders.adapter.getItemCount() > 0);
        assertEquals(1, orders.adapter.getItemCount());
        com.dangdang.buy2.model.CoinOrderEntity won = (com.dangdang.buy2.model.CoinOrderEntity) orders.adapter.getItem(0);
        assertEquals("Coffee grinder", won.getProduct_name());
        androidx.recyclerview.widget.RecyclerView list = orders.recyclerView.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_select_address).getVisibility());
        row.findViewById(R.id.btn_refund).performClick();
        StandIn.waitFor(() -> dialogText().contains("退款金额："));
        String shown = dialogText();
        assertTrue(shown, shown.contains("退款金额：3.00"));
        assertTrue(shown, shown.contains("退款至：account balance"));
        // the whole list holds both of the user's orders, not the other user's
        orders.switchStatus(0);
        StandIn.waitFor(() -> orders.adapter.getItemCount() == 2);
        assertEquals(2, orders.adapter.getItemCount());
    }

    /** The texts of the dialog shown last, or "" when none shows. */
    private static String dialogText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : String.join("\n", StandIn.texts(dialog.getWindow().getDecorView()));
    }

    @Test
    public void photoSearchLinkListsTheFindsForThePickedPicture() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        java.io.File pic = new java.io.File(app.getCacheDir(), "look.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(pic)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.RGB_565)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the album's pick hands the picture's path to the link, as PhotoPickListener does
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("path", pic.getPath());
        UrlDispatcher.getInstance().resolveAction(from, "guessufind://").withBundle(bundle).start();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(GuessUFindActivity.class.getName(),
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        started.setClassName(app, GuessUFindActivity.class.getName());
        GuessUFindActivity screen = Robolectric.buildActivity(GuessUFindActivity.class, started).setup().visible().get();
        // the search pulses run a few rounds (each frame as the renderer would take it) before the compressed picture is uploaded
        StandIn.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            for (View pulse : new View[] {screen.leftAnimView, screen.centerAnimView, screen.rightAnimView}) {
                if (pulse.getAnimation() != null) {
                    pulse.getAnimation().getTransformation(android.view.animation.AnimationUtils.currentAnimationTimeMillis(),
                            new android.view.animation.Transformation());
                }
            }
            return screen.guessEntities.size() > 1 && screen.guessEntities.get(screen.guessEntities.size() - 1).type == 2;
        });
        // the finds come first; the stand-in's last page asks for recommendations, which follow under their header
        assertFalse(screen.guessEntities.get(0).isRec);
        assertEquals(1, screen.guessEntities.get(screen.recStartIndex).type);
        assertTrue(screen.guessEntities.get(screen.recStartIndex + 1).isRec);
        assertFalse(screen.hasMore);
    }

    @Test
    public void messageListLinkListsTheSignedInUsersMessagesOfTheClass() throws Exception {
        signIn();
        MyMessageListActivity list = open("msgcenterlist://2&Orders", MyMessageListActivity.class);
        StandIn.waitFor(() -> list.adapter.getCount() > 0);
        // alice's two messages of class 2, newest (largest id) first; bob's is not hers
        assertEquals(2, list.adapter.getCount());
        assertEquals("Tea sale starts", list.adapter.getMessage(0).title);
        assertEquals("Coupon waiting", list.adapter.getMessage(1).title);
        assertTrue(list.noMoreData);
        // a class below 1 is no list: the page closes
        assertTrue(open("msgcenterlist://0&Orders", MyMessageListActivity.class).isFinishing());
    }

    @Test
    public void messageCenterDetailListsTheTypesMessagesAndATapMarksOneRead() throws Exception {
        Application app = signIn();
        Intent intent = new Intent(app, MyMessageCenterDetailActivity.class).putExtra("type", "2").putExtra("title", "Promotions");
        MyMessageCenterDetailActivity detail = Robolectric.buildActivity(MyMessageCenterDetailActivity.class, intent).setup().get();
        StandIn.waitFor(() -> detail.adapter.getData().size() > 0);
        // alice's two messages of class 2, newest first; the newest is from today, so new
        assertEquals(2, detail.adapter.getData().size());
        com.dangdang.buy2.model.MessageCenterModule.Message first = (com.dangdang.buy2.model.MessageCenterModule.Message) detail.adapter.getData().get(0);
        assertEquals("Tea sale starts", first.title);
        assertTrue(first.is_new);
        new MyMessageCenterItemClickListener(detail).onItemClick(null, 0, 0);
        assertFalse(first.is_new);
    }

    @Test
    public void messageCenterLinkShowsUnseenPersonalMessagesAndSwitchesTabs() throws Exception {
        // the push check reads the sign-in from the key-value store, where the main tab moves the app's data (is_ddkv);
        // the push manager's context is the first Application of the run, whose own preferences may be stale
        com.dangdang.core.util.KvStore.getInstance().putBoolean("is_ddkv", true);
        signIn();
        MyMessageCenter center = open("msgcenter://", MyMessageCenter.class);
        // alice has messages she has not seen: the mine tab is shown with them, newest first, without titles
        StandIn.waitFor(() -> center.mineButton.isChecked() && center.adapter.getCount() == 2);
        assertEquals("Tea sale starts", center.adapter.getMessage(0).title);
        assertEquals("Coupon waiting", center.adapter.getMessage(1).title);
        ListView list = center.findViewById(R.id.message_list);
        View row = center.adapter.getView(0, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.message_title).getVisibility());
        list.performItemClick(row, 0, 0);
        assertNotNull(shadowOf(center).getNextStartedActivity());
        center.systemButton.performClick();
        StandIn.waitFor(() -> center.adapter.getCount() == 1);
        assertEquals("Service notice", center.adapter.getMessage(0).title);
        // seen now: opened again, the centre stays on the system tab
        MyMessageCenter again = open("msgcenter://", MyMessageCenter.class);
        StandIn.waitFor(() -> again.checkLoader.getResponse() != null && again.adapter.getCount() == 1);
        ShadowLooper.idleMainLooper();
        assertFalse(again.mineButton.isChecked());
        assertEquals(View.GONE, again.emptyView.getVisibility());
    }

    /** The login page (login-h5://) hands back its session: the screen asks the stand-in whose it is, keeps the user and closes. */
    @Test
    public void loginH5LinkKeepsTheUserOfTheSessionThePageHandsBack() throws Exception {
        Application app = signIn();
        DataHelper.saveUserNickname(app, "");
        DataHelper.saveCostomId(app, "");
        LoginH5Activity login = open("login-h5://", LoginH5Activity.class);
        assertTrue(shadowOf(login.webView).getLastLoadedUrl().contains("appkey=2002"));
        android.webkit.WebViewClient page = shadowOf(login.webView).getWebViewClient();
        assertTrue(page.shouldOverrideUrlLoading(login.webView, "loginsuccess://sessionID=s1&type=phone"));
        StandIn.signedIn(app);
        StandIn.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("Alice", DataHelper.getUserNickname(app));
        assertEquals("90001", DataHelper.getCostomId(app));
        assertFalse(DataHelper.getTokenId(app).isEmpty());
    }

    /**
     * The shop search (shopsearch://) draws its rows with colours the code hides (TagViewFactory's Color.parseColor("")),
     * so the screen is opened on a search that finds nothing, and the products are checked as its request reads them.
     */
    @Test
    public void shopSearchLinkSearchesTheShopAndItsSortTagsAskAgain() throws Exception {
        apistub.ApiServer.start();
        ActivityStoreSearch search = open("shopsearch://shopid=0&key=zzz", ActivityStoreSearch.class);
        StandIn.waitFor(() -> search.nullLayout.getVisibility() == View.VISIBLE);
        assertEquals("zzz", search.searchParams.keyword);
        // the price tag sorts low to high, a second tap high to low; each asks again from page 1
        search.sortView.setSortKeyAndNotify("\u4ef7\u683c");
        assertEquals("price", search.searchParams.sortType);
        search.sortView.setSortKeyAndNotify("\u4ef7\u683c");
        assertEquals("price_desc", search.searchParams.sortType);
        StandIn.waitFor(() -> search.searchRequest.getSearchModel() != null && search.searchRequest.checkResponse());

        ActivityStoreSearch.SearchParams params = new ActivityStoreSearch.SearchParams();
        params.shopId = "0";
        params.keyword = "o";
        params.sortType = "price_desc";
        com.dangdang.request.ShopSearchRequest request = new com.dangdang.request.ShopSearchRequest(search, false);
        request.setSearchParams(params);
        StandIn.run(request, callback -> request.asyncRequest(callback, false));
        // the own store's three products hold an "o", dearest first, on one page; its two top categories come along
        List<String> ids = new ArrayList<>();
        for (com.dangdang.buy2.model.ModelStoreSearch.ModelStoreSearchItem item : request.getSearchModel().list) {
            ids.add(item.pId);
        }
        assertEquals(Arrays.asList("3001", "2002", "2001"), ids);
        assertEquals(1, request.getSearchModel().pageTotal);
        assertEquals(2, request.categories.size());
    }

    @Test
    public void giftsLinkFromTheProductPageShowsTheProductsGiftsToAddToTheCart() throws Exception {
        // the gift page asks for a signed-in user, as the product page's gift floor does
        Application app = signIn();
        com.dangdang.model.Product product = new com.dangdang.model.Product();
        product.id = "1001";
        com.dangdang.model.PromInfo gifts = new com.dangdang.model.PromInfo();
        gifts.promotion_type = "28";
        for (String id : new String[] {"7001", "7002"}) {
            com.dangdang.model.Gift gift = new com.dangdang.model.Gift();
            gift.gift_id = id;
            gift.gift_name = "gift " + id;
            gifts.giftList.add(gift);
        }
        product.proList.add(gifts);
        // the product page's gift floor hands the product to the link, as MagicProductClickListener does
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putSerializable("product", product);
        bundle.putBoolean("gift_from_cart", false);
        bundle.putBoolean("isZenpin", false);
        UrlDispatcher.getInstance().resolveAction(from, "giftsandextrabuy://").withBundle(bundle).start();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(GiftsAndExtraBuyActivity.class.getName(),
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        started.setClassName(app, GiftsAndExtraBuyActivity.class.getName());
        GiftsAndExtraBuyActivity screen = Robolectric.buildActivity(GiftsAndExtraBuyActivity.class, started).setup().visible().get();
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.rv_gift_product);
        // from the product page the gifts come from the product itself and the button adds to the cart
        assertTrue(list.getAdapter().getItemCount() >= 2);
        assertEquals(app.getString(R.string.add_to_car), ((TextView) screen.findViewById(R.id.tv_add_card)).getText().toString());
    }

    @Test
    public void fzLinkOpensTheClothesRankingWithItsFloors() throws Exception {
        apistub.ApiServer.start();
        MallBangActivity bang = open("fz://", MallBangActivity.class);
        StandIn.waitFor(() -> bang.adapter.getData().size() > 0);
        List<String> floors = new ArrayList<>();
        for (Object floor : bang.adapter.getData()) {
            floors.add(((com.dangdang.business.model.TopSearchModel) floor).mTabName);
        }
        // the popular shops first, then the clothes ranking's one category of the data file
        assertEquals(Arrays.asList("人气店铺", "Home"), floors);
        assertTrue(bang.countdownText.getText().toString().matches("距离下次更新还剩\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, bang.shareButton.getVisibility());
    }

    @Test
    public void guanBookBangLinkRanksTheCategorysBooksAndOpensATappedOne() throws Exception {
        apistub.ApiServer.start();
        BangDetailActivity bang = open("guanbookbang://cat_path=01.00.00.00.00.00&bang_name=bestsales&bang_name_text=Bestsellers",
                BangDetailActivity.class);
        StandIn.waitFor(() -> !bang.books.isEmpty());
        List<String> names = new ArrayList<>();
        for (com.dangdang.model.BookBangData book : bang.books) {
            names.add(book.rank + " " + book.product_name);
        }
        // the data file's two books, best-selling first; no tea or coffee
        assertEquals(Arrays.asList("1 The Quiet Harbour", "2 Everyday Noodles cookbook"), names);
        assertEquals("Bestsellers", bang.getTitleTextView().getText().toString());
        // one page holds them all: the list's end shows and no further page is asked for
        assertTrue(bang.noMoreData);
        assertEquals(View.VISIBLE, bang.noMoreText.getVisibility());

        bang.listView.performItemClick(null, 0, 0);
        Intent product = shadowOf(bang).getNextStartedActivity();
        assertNotNull(product);
        assertTrue(product.getExtras().toString().contains("2001"));
    }

    @Test
    public void myRedPacketLinkListsThePacketsInUseAndTheHistoryTheRest() throws Exception {
        signIn();
        MyRedPaperActivity papers = open("myredpacket://", MyRedPaperActivity.class);
        StandIn.waitFor(() -> papers.pageModel != null && !papers.loading);
        // alice's two red packets with money left and not expired, then the list's end row
        assertEquals(Arrays.asList("Welcome red packet", "Tea week red packet", null), redPacketNames(papers.adapter.getData()));
        assertTrue(papers.totalPriceText.getText().toString().contains("25"));

        papers.findViewById(R.id.cv_history).performClick();
        Intent started = shadowOf(papers).getNextStartedActivity();
        RedPaperHistoryActivity history = Robolectric.buildActivity(RedPaperHistoryActivity.class, started).setup().get();
        StandIn.waitFor(() -> history.pageModel != null && !history.loading);
        List<com.dangdang.buy2.model.MyRedPaperModel> rows = history.adapter.getData();
        assertEquals(Arrays.asList("Autumn red packet", "Birthday red packet", null), redPacketNames(rows));
        // the expired one and the spent one
        assertEquals(2, rows.get(0).status);
        assertEquals(1, rows.get(1).status);
    }

    @Test
    public void bangLinkRanksTheCategoryBestSoldFirstAndItsTabsSwitchIt() throws Exception {
        apistub.ApiServer.start();
        BaseProductListActivity bang = open("bang://name=Food&id=02", BaseProductListActivity.class);
        StandIn.waitFor(() -> bang.adapter.getCount() > 0);
        // the category's products best sold first, under the ranking's title, its sub-categories as the tabs
        assertEquals(Arrays.asList("1004", "1001", "1003", "1002"), productIds(bang.adapter));
        assertEquals("Food and drink best sellers", bang.titleText);
        assertEquals("Coffee", bang.rightTabView.getText().toString());
        bang.rightTabView.performClick();
        StandIn.waitFor(() -> bang.adapter.getCount() == 2);
        assertEquals(Arrays.asList("1004", "1003"), productIds(bang.adapter));
    }

    /**
     * The SMS-code screen (InputVerificationCodeActivity, not in the build yet) checks the code with the card list
     * request and opens the batch bind screen with the cards, as VerifyCodeCallback2 does; binding them all closes it.
     */
    @Test
    public void giftCardBatchBindBindsTheSelectedCardsOfAPurchase() throws Exception {
        Application app = signIn();
        com.dangdang.request.GiftCardListRequest cards = giftCardsLeft(app);
        assertEquals(2, cards.getGiftCards().size());
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("smsCode", "000001");
        bundle.putString("moneyId", "GM5001");
        bundle.putString("pwdMobilePhone", "13800000001");
        bundle.putString("awardPwdType", "2");
        bundle.putSerializable("list", (java.io.Serializable) cards.getGiftCards());
        GiftCardBatchBindActivity bind = Robolectric.buildActivity(GiftCardBatchBindActivity.class,
                new Intent(app, GiftCardBatchBindActivity.class).putExtras(bundle)).setup().get();
        assertEquals(2, bind.adapter.getItemCount());
        bind.findViewById(R.id.batch_bind).performClick();
        assertEquals(View.VISIBLE, bind.bottomBar.getVisibility());
        bind.findViewById(R.id.oval).performClick();
        bind.bottomBar.findViewById(R.id.go_bind).performClick();
        ShadowDialog.getLatestDialog().findViewById(WidgetResources.id.bottom_positive_btn).performClick();
        StandIn.waitFor(bind::isFinishing);
        // both are bound now: the purchase has no card left to bind
        assertEquals(0, giftCardsLeft(app).getGiftCards().size());
    }

    /** The cards of alice's purchase GM5001 left to bind, as the SMS-code screen asks for them. */
    private static com.dangdang.request.GiftCardListRequest giftCardsLeft(Application app) throws InterruptedException {
        com.dangdang.request.GiftCardListRequest cards = new com.dangdang.request.GiftCardListRequest(app, "GM5001", "2");
        cards.setMobilePhone("13800000001");
        cards.setSmsCode("000001");
        boolean[] listed = {false};
        com.dangdang.request.ApiRequest.RequestCallback2 callback = () -> listed[0] = true;
        cards.asyncJsonRequest(callback);
        StandIn.waitFor(() -> listed[0]);
        java.lang.ref.Reference.reachabilityFence(callback);
        assertTrue(cards.checkResponse());
        return cards;
    }

    private static List<String> productIds(android.widget.Adapter adapter) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ids.add(((com.dangdang.model.BaseProductInfo) adapter.getItem(i)).id);
        }
        return ids;
    }

    private static List<String> redPacketNames(List<?> rows) {
        List<String> names = new ArrayList<>();
        for (Object row : rows) {
            names.add(((com.dangdang.buy2.model.MyRedPaperModel) row).name);
        }
        return names;
    }
}
