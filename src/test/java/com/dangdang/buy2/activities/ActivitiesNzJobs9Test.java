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
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens of buy2/activities (N-Z) opened by their router links, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesNzJobs9Test {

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

    /** Signs alice in on the login screen, as the app does (the scan-login link asks for a signed-in user). */
    private static void signIn() throws InterruptedException {
        com.dangdang.loginplug.activity.NewLoginActivity login = open("login://", com.dangdang.loginplug.activity.NewLoginActivity.class);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        StandIn.signedIn(RuntimeEnvironment.getApplication());
    }

    /** The traceroute link hands its url to the trace service and closes at once. */
    @Test
    public void tracertLinkStartsTheTraceServiceForItsUrl() {
        TracerouteActivity screen = open("tracert://url=www.example.org", TracerouteActivity.class);
        Intent service = shadowOf(screen).getAllStartedServices().stream().filter(i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(com.dangdang.buy2.service.TracertService.class.getName()))
                .reduce((first, last) -> last).orElseThrow();
        assertEquals("www.example.org", service.getStringExtra("url"));
        assertTrue(screen.isFinishing());
    }

    /** The urge-shipping link opens the form with the order's phone number; the comment counter follows the typing. */
    @Test
    public void expediteOrderLinkOpensTheFormWithThePhoneAndCountsTheComment() {
        WarnGoodsActivity form = open("expediteorder://orderid=88001&phone=13800000000", WarnGoodsActivity.class);
        assertEquals("88001", form.orderId);
        assertEquals("13800000000", form.<EditText>findViewById(R.id.phone_num).getText().toString());
        form.<EditText>findViewById(R.id.comment_edit).setText("please hurry");
        assertEquals("12/", form.<TextView>findViewById(R.id.comment_num).getText().toString());
    }

    /** The scan-login link marks the scanned code at once; cancelling marks it cancelled and closes the screen. */
    @Test
    public void scanLoginLinkMarksTheCodeScannedAndCancelClosesTheScreen() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        String code = "q" + System.nanoTime();
        ScanLoginActivity screen = StandIn.whileSending(app, () -> open("scanlogin://qr_code=" + code, ScanLoginActivity.class));
        assertEquals(code, screen.qrCode);
        assertFalse(screen.fromScan);
        StandIn.whileSending(app, () -> screen.findViewById(R.id.btn_cancel).performClick());
        StandIn.waitFor(screen::isFinishing);
    }

    /** The privacy dialog of the first start: its clause link opens the privacy page, which loads the policy page. */
    @Test
    public void privacyDialogsClauseOpensThePrivacyPageWithThePolicy() {
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        com.dangdang.buy2.widget.PrivacyPolicyDialog dialog = new com.dangdang.buy2.widget.PrivacyPolicyDialog(start, v -> { }, v -> { });
        dialog.show();
        TextView content = dialog.findViewById(R.id.tv_content);
        android.text.Spanned text = (android.text.Spanned) content.getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(content);
        Intent started = shadowOf(start).getNextStartedActivity();
        assertEquals(PrivacyWebActivity.class.getName(), started.getComponent().getClassName());
        PrivacyWebActivity page = Robolectric.buildActivity(PrivacyWebActivity.class, started).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.web_view);
        assertEquals("http://h5.shop.example/mix_20190917_0pzl?user_client=android", shadowOf(web).getLastLoadedUrl());
        dialog.dismiss();
    }

    /**
     * The empty-result page of a search (nothing in the tree opens it: by its class, with the search's ACTION):
     * only "search again" shows, and the products offered (best sellers, or the best rated when signed in) fill the rows.
     */
    @Test
    public void tipPageOfASearchOffersSearchAgainAndListsTheOfferedProducts() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, TipActivity.class).putExtra("ACTION", "all_search");
        TipActivity tip = StandIn.whileSending(app, () -> Robolectric.buildActivity(TipActivity.class, intent).setup().get());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.VISIBLE, tip.findViewById(R.id.tip_search_again).getVisibility());
        assertEquals(android.view.View.GONE, tip.findViewById(R.id.tip_scan_again).getVisibility());
        android.view.ViewGroup rows = tip.findViewById(R.id.product_search_fancy_layout);
        assertEquals(7, rows.getChildCount());
        assertTrue(StandIn.texts(rows).toString(), StandIn.texts(rows).contains("Cast iron kettle"));
    }
}
