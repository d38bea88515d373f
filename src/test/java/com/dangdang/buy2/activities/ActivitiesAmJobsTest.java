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
        StandIn.waitFor(() -> DataHelper.isUserLoggedIn(app));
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
        StandIn.waitFor(() -> book.addresses.size() == 1);
        ShadowLooper.idleMainLooper();
        assertEquals("Alice Wong", book.addresses.get(0).name);
        ListView list = book.findViewById(R.id.delivery_content_list);
        assertEquals(1, list.getAdapter().getCount());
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

    /** The toast the screen shows: drawn over its own window, or the system's when it has none. */
    private static boolean toasted(Activity screen, String text) {
        ShadowLooper.idleMainLooper();
        return StandIn.texts(screen.getWindow().getDecorView()).contains(text)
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
}
