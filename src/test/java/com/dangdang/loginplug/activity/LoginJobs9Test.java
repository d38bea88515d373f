/*
 * Robolectric tests for the sign-in part's smaller screens, each built from a real intent and
 * checked through its views, its finishing and its result intent. The open helper turns a router
 * link into the activity the manifest resolves it to, signIn fills in and submits the login
 * screen, and signOut taps the settings screen's sign-out button and waits for the stored state to
 * change. Sign-in state lives in DataHelper rather than in any one screen, so signIn checks it
 * before doing anything. Tests that talk to the server start apistub.ApiServer first, and those
 * that sign in end by signing out.
 */
package com.dangdang.loginplug.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.util.DataHelper;
import com.dangdang.setting.activity.DDSetUpActivity;
import com.dangdang.setting.activity.SecurityCenter;
import com.dangdang.setting.activity.VerifiedStatusActivity;
import com.dangdang.verify.activity.BindWXResultActivity;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.KvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The sign-in part's smaller screens: the one-click sign-in link, the account merge's result, the
 * identity check's status page, the live shows' secrecy notice, the Alipay sign-in page, and the customer-service SDK's link pop-up and push entry.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobs9Test {

    @Test
    public void oneLoginLinkWithoutAOneClickProviderOpensTheLoginScreenAndPassesItsResultOn() {
        Application app = RuntimeEnvironment.getApplication();
        // Written before the link is dispatched or the activity built, so every step below runs
        // with the setting at 0.
        KvStore.getInstance().putInt("one_click_authentication", 0);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, "onelogin://").dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        // The router's intent may not name a class; resolving it against the manifest gives the
        // activity, and setClassName pins it so Robolectric builds exactly that one.
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(OneLoginActivity.class.getName(), resolved.activityInfo.name);
        started.setClassName(app, resolved.activityInfo.name);
        // Added to the starting intent only, so finding it on the result intent shows that
        // OneLoginActivity copies it over.
        started.putExtra("from", "cart");
        OneLoginActivity oneLogin = Robolectric.buildActivity(OneLoginActivity.class, started).setup().get();

        // the normal sign-in screen is asked for, with request code 1
        android.content.Intent login = shadowOf(oneLogin).getNextStartedActivityForResult().intent;
        ResolveInfo loginScreen = app.getPackageManager().resolveActivity(login, 0);
        assertEquals(NewLoginActivity.class.getName(), loginScreen.activityInfo.name);
        // The answer's data is an empty Intent, so any extra on the final result must come from
        // OneLoginActivity itself.
        shadowOf(oneLogin).receiveResult(login, Activity.RESULT_OK, new Intent());
        assertTrue(oneLogin.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(oneLogin).getResultCode());
        assertEquals("cart", shadowOf(oneLogin).getResultIntent().getStringExtra("from"));
    }

    /** Opens the screen that a router link leads to, as the app does. */
    private static <T extends Activity> ActivityController<T> open(String link, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        // A plain set-up Activity is the context the router starts from, so its shadow records the
        // outgoing intent.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        started.setClassName(app, app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        return Robolectric.buildActivity(screen, started).setup();
    }

    /** Signs the user in on the login screen, unless that user is signed in already. */
    private static void signIn(String name, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Example: signIn("alice", ...) while alice is signed in returns at once; while bob is
        // signed in, the next check signs bob out first.
        if (DataHelper.isUserLoggedIn(app) && name.equals(DataHelper.getLoginName(app))) {
            return;
        }
        if (DataHelper.isUserLoggedIn(app)) {
            signOut();
        }
        ActivityController<NewLoginActivity> login = open("login://", NewLoginActivity.class);
        // Runs the tasks the screen posted while setting up, before the form is touched.
        ShadowLooper.idleMainLooper();
        // tv_check is the agreement tick box, and it is ticked before the login button is pressed.
        login.get().findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.get().findViewById(com.dangdang.loginplug.R.id.et_account)).setText(name);
        ((EditText) login.get().findViewById(com.dangdang.loginplug.R.id.et_password)).setText(password);
        login.get().findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        StandIn.signedIn(app);
        // Destroyed once the sign-in has gone through, so the login screen does not outlive this
        // helper.
        login.pause().stop().destroy();
    }

    private static void signOut() throws Exception {
        DDSetUpActivity settings = open("setting://", DDSetUpActivity.class).get();
        settings.findViewById(com.dangdang.setting.R.id.sign_out_tv).performClick();
        // Waits until the stored state reports signed out, since the sign-out button's effect may
        // not be immediate.
        StandIn.waitFor(() -> !DataHelper.isUserLoggedIn(RuntimeEnvironment.getApplication()));
    }

    /**
     * Signed in as alice, the merge result page loads her third-party accounts. The test waits for
     * three rows, expecting WeChat in row 0 and an unbound QQ, with its icon shown, in row 1;
     * ok_btn closes the page.
     */
    @Test
    public void mergeResultListsEachThirdPartyAccountOfTheSignedInUser() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn("alice", "secret1");
        BindWXResultActivity result = StandIn.whileSending(app, () -> Robolectric.buildActivity(BindWXResultActivity.class).setup().get());
        RecyclerView list = result.findViewById(com.dangdang.business.R.id.recycler);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // A RecyclerView creates its rows only during layout, so without this measure and layout
        // at 1080 by 1920 getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View qq = list.getChildAt(1);
        assertEquals("QQ: not bound", ((TextView) qq.findViewById(com.dangdang.business.R.id.item_content)).getText().toString());
        assertEquals(View.VISIBLE, qq.findViewById(com.dangdang.business.R.id.item_img).getVisibility());
        assertTrue(((TextView) list.getChildAt(0).findViewById(com.dangdang.business.R.id.item_content)).getText().toString().startsWith("WeChat: "));
        result.findViewById(com.dangdang.business.R.id.ok_btn).performClick();
        assertTrue(result.isFinishing());
        signOut();
    }

    /**
     * An account with no mobile that binds the mobile of another account is merged into it (the merge page's button):
     * the page says what was merged, its dialog's button signs the mobile's account in, and the merged account can no
     * longer sign in.
     */
    @Test
    public void mergeJoinsTheAccountIntoTheMobilesAccountAndSignsThatIn() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        if (DataHelper.isUserLoggedIn(app)) {
            signOut();
        }
        NewLoginActivity login = open("login://", NewLoginActivity.class).get();
        ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("frank");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret6");
        StandIn.answered(app, () -> login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick());
        // frank's sign-in does not sign him in; it starts the bind-mobile screen, whose intent is
        // taken from the login screen's shadow.
        Intent toBind = shadowOf(login).getNextStartedActivity();
        CatBindMobileActivity bind = Robolectric.buildActivity(CatBindMobileActivity.class, toBind).setup().get();
        ((EditText) bind.findViewById(com.dangdang.loginplug.R.id.et_mobile)).setText("13800000002");
        StandIn.answered(app, () -> bind.findViewById(com.dangdang.loginplug.R.id.tv_get_code).performClick());
        ((EditText) bind.findViewById(com.dangdang.loginplug.R.id.et_code)).setText("0002");
        StandIn.answered(app, () -> bind.findViewById(com.dangdang.loginplug.R.id.tv_complete).performClick());
        // Completing the binding with mobile 13800000002 and code 0002 starts the merge page,
        // which names the mobile's account (Bob) on the left and frank's (Frank) on the right.
        Intent toMerge = shadowOf(bind).getNextStartedActivity();
        CatMergeAccountActivity merge = StandIn.whileSending(app, () -> Robolectric.buildActivity(CatMergeAccountActivity.class, toMerge).setup().get());
        assertEquals("Bob", ((TextView) merge.findViewById(com.dangdang.loginplug.R.id.tv_name_left)).getText().toString());
        assertEquals("Frank", ((TextView) merge.findViewById(com.dangdang.loginplug.R.id.tv_name_right)).getText().toString());
        StandIn.answered(app, () -> merge.findViewById(com.dangdang.loginplug.R.id.tv_merge).performClick());
        android.app.Dialog merged = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(StandIn.texts(merged.getWindow().getDecorView()).toString(),
                StandIn.texts(merged.getWindow().getDecorView()).contains("Frank's account (0 orders) is merged into Bob's"));
        StandIn.answered(app, () -> merged.findViewById(com.dangdang.loginplug.R.id.btn).performClick());
        assertTrue(merge.isFinishing());
        // Results are handed back by hand in the order Android would: from the merge page to the
        // bind screen, then from the bind screen to the login screen. Each is read from the shadow
        // of a screen that has already finished, and only after the last one is the sign-in
        // expected.
        shadowOf(bind).receiveResult(toMerge, Activity.RESULT_OK, shadowOf(merge).getResultIntent());
        assertTrue(bind.isFinishing());
        shadowOf(login).receiveResult(toBind, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        StandIn.signedIn(app);
        assertEquals("Bob", DataHelper.getUserNickname(app));
        signOut();
        // the merged account signs in no more: the login screen stays, signed out
        NewLoginActivity again = open("login://", NewLoginActivity.class).get();
        ShadowLooper.idleMainLooper();
        again.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) again.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("frank");
        ((EditText) again.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret6");
        StandIn.answered(app, () -> again.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick());
        // Both must hold: nobody is signed in, and the login attempt started no further screen
        // such as the bind page.
        assertTrue(!DataHelper.isUserLoggedIn(app) && shadowOf(again).getNextStartedActivity() == null);
    }

    /**
     * The security center fills its identity and phone rows from the server, so both are awaited
     * before the identity zone is tapped. The status page that tap starts is then built from the
     * recorded intent.
     */
    @Test
    public void checkedIdentityOpensTheStatusPageFromTheSecurityCenter() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn("bob", "secret2");
        SecurityCenter center = open("securitycenter://", SecurityCenter.class).get();
        View identity = center.findViewById(com.dangdang.setting.R.id.verified_zone);
        TextView checked = center.findViewById(com.dangdang.setting.R.id.verified_content_tv);
        StandIn.waitFor(() -> checked.getText().toString().equals("Identity checked: Bob Brown"));
        TextView phone = center.findViewById(com.dangdang.setting.R.id.phone_verify_tv_modify);
        StandIn.waitFor(() -> phone.getText().toString().endsWith("0002"));
        identity.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VerifiedStatusActivity.class.getName(), started.getComponent().getClassName());
        VerifiedStatusActivity status = StandIn.whileSending(app, () -> Robolectric.buildActivity(VerifiedStatusActivity.class, started).setup().get());
        assertEquals("您已实名认证", ((TextView) status.findViewById(com.dangdang.setting.R.id.verified_status_tv)).getText().toString());
        // the card shows the identity checked, its id number masked, the shade over it lifted
        assertEquals("Bob Brown", ((TextView) status.findViewById(com.dangdang.setting.R.id.user_name_tv)).getText().toString());
        // Only the first six and the last four of the eighteen characters stay readable; the eight
        // between them show as stars.
        assertEquals("110101********0012", ((TextView) status.findViewById(com.dangdang.setting.R.id.user_id_tv)).getText().toString());
        assertEquals(View.GONE, status.findViewById(com.dangdang.setting.R.id.shade_view).getVisibility());
        signOut();
    }

    /**
     * The notice loads its page from the app's assets with JavaScript off. Every child of the
     * title bar is clicked, so the test needs no particular button's id, only that one of them
     * finishes the screen.
     */
    @Test
    public void secretInfoNoticeShowsTheBundledPageAndClosesFromTheTitleBar() {
        DDLiveSecretInfoActivity notice = Robolectric.buildActivity(DDLiveSecretInfoActivity.class).setup().get();
        WebView page = notice.findViewById(com.dangdang.loginplug.R.id.web_view);
        // Compared exactly, four slashes included, so any change to how the asset URL is built
        // fails here.
        assertEquals("file:////android_asset/ddlive_secret_info.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(!page.getSettings().getJavaScriptEnabled());
        ViewGroup bar = notice.findViewById(com.dangdang.loginplug.R.id.ttb_layout);
        for (int i = 0; i < bar.getChildCount(); i++) {
            bar.getChildAt(i).performClick();
        }
        assertTrue(notice.isFinishing());
    }

    @Test
    public void alipayPageOpensTheGatewayForThePartnerAndHandsBackTheUserId() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlipayWebViewActivity.class).putExtra("alipayPid", "2088000000000001");
        AlipayWebViewActivity alipay = Robolectric.buildActivity(AlipayWebViewActivity.class, intent).setup().get();
        // The WebView is the first child of the content frame, found without an id.
        WebView page = (WebView) ((ViewGroup) alipay.findViewById(android.R.id.content)).getChildAt(0);
        String gateway = shadowOf(page).getLastLoadedUrl();
        // The partner id comes from the alipayPid extra, so "2088000000000001" must appear right
        // after partner=.
        assertTrue(gateway, gateway.startsWith("https://mapi.alipay.com/gateway.do?partner=2088000000000001&return_url="));
        assertTrue(gateway, gateway.endsWith("&sign_type=MD5"));

        // Alipay sends the browser back to the shop's callback page with the user's id
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://login.shop.example/login_third_alipay/callback_alipay.php?user_id=2088123412341234&is_success=T", null);
        // onPageStarted is called directly to stand in for the browser reaching the callback page.
        // The screen then finishes with RESULT_OK and passes the URL's user_id on as the mUserId
        // extra: user_id=2088123412341234 becomes "2088123412341234".
        assertTrue(alipay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(alipay).getResultCode());
        assertEquals("2088123412341234", shadowOf(alipay).getResultIntent().getStringExtra("mUserId"));
    }

    @Test
    public void chatLinkPopUpLoadsTheLinkOverHttpAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cn.xiaoneng.activity.PopHyperActivity.class).putExtra("hyperurl", "help.shop.example/returns");
        cn.xiaoneng.activity.PopHyperActivity popUp = Robolectric.buildActivity(cn.xiaoneng.activity.PopHyperActivity.class, intent).setup().get();
        WebView page = popUp.findViewById(com.chat.sdk.R.id.wv_content);
        assertEquals("http://help.shop.example/returns", shadowOf(page).getLastLoadedUrl());
        popUp.findViewById(com.chat.sdk.R.id.iv_wv_close).performClick();
        assertTrue(popUp.isFinishing());
    }

    /**
     * With a settingid and an activity extra, the push entry finishes during its own setup, so
     * this test checks only that it is finishing.
     */
    @Test
    public void chatPushEntryAsksForTheChatAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cn.xiaoneng.activity.PushActivity.class).putExtra("settingid", "kf_9001_1")
                .putExtra("activity", "product");
        cn.xiaoneng.activity.PushActivity push = Robolectric.buildActivity(cn.xiaoneng.activity.PushActivity.class, intent).setup().get();
        assertTrue(push.isFinishing());
    }

    /**
     * The WeChat bind page, as a WeChat sign-in of an account bound to neither a phone nor a shop account opens it:
     * both bind tabs show, the phone one first, and the coupon that binding earns is offered.
     */
    @Test
    public void weChatBindPageOffersBothBindingsAndTheirCoupon() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // what the sign-in keeps of the WeChat account before it asks the server
        DataHelper.saveThirdCustId(app, "wx-90001");
        try {
            // A WeChat sign-in with the mobile and both shop-account binding flags false is the
            // case that shows both bind tabs.
            Intent intent = new Intent(app, WXBindActivity.class).putExtra("isWeiXinLogin", true)
                    .putExtra("isBindMobile", false).putExtra("isBindDang", false).putExtra("weixin_bind_dang", false);
            ActivityController<WXBindActivity> screen = StandIn.whileSending(app, () -> Robolectric.buildActivity(WXBindActivity.class, intent).setup());
            WXBindActivity bind = screen.get();
            // Runs the work posted during setup before the tabs and coupon text are read.
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, bind.findViewById(com.dangdang.loginplug.R.id.tab_account).getVisibility());
            assertEquals(View.VISIBLE, bind.findViewById(com.dangdang.loginplug.R.id.tab_phone).getVisibility());
            assertEquals("Bind your account for a 20 coupon",
                    ((TextView) bind.findViewById(com.dangdang.loginplug.R.id.coupon_text)).getText().toString());
            // closed, so that it takes no later test's sign-in from the event bus
            screen.pause().stop().destroy();
        } finally {
            // Done in finally, so the saved id is overwritten even when an assertion above fails
            // and later tests never see "wx-90001".
            DataHelper.saveThirdCustId(app, "");
        }
    }
}
