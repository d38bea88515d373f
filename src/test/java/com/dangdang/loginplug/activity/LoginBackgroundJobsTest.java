package com.dangdang.loginplug.activity;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.loginplug.R;
import com.dangdang.request.AddCartRequest;
import com.dangdang.setting.activity.DDSetUpActivity;
import com.dangdang.setting.activity.SecurityCenter;
import com.dangdang.verify.view.RotateImgCodeView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * What the sign-in's background requests bring: the new-message flag, the guest cart joining the account's, the
 * captcha after wrong passwords, and the WeChat binding's status in the security center.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginBackgroundJobsTest {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : OPENED) {
            screen.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** Opens a screen the way the app does, through the router's link for it. */
    private static <T extends Activity> T open(String link, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        started.setClassName(app, resolved.activityInfo.name);
        ActivityController<T> controller = Robolectric.buildActivity(screen, started).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Opens the login screen (signed out) and ticks its agreement. */
    private static NewLoginActivity loginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (DataHelper.isUserLoggedIn(app)) {
            signOut();
        }
        NewLoginActivity login = StandIn.whileSending(app, () -> open("login://", NewLoginActivity.class));
        login.findViewById(R.id.tv_check).performClick();
        return login;
    }

    /** Types name and password and taps the login button, waiting for the answer when the sign-in fails. */
    private static void typeAndLogin(NewLoginActivity login, String name, String password, boolean succeeds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.et_account)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        if (succeeds) {
            login.findViewById(R.id.btn_login).performClick();
            StandIn.signedIn(app);
        } else {
            StandIn.whileSending(app, () -> login.findViewById(R.id.btn_login).performClick());
            assertFalse(DataHelper.isUserLoggedIn(app));
        }
    }

    private static void signIn(String name, String password) throws Exception {
        typeAndLogin(loginScreen(), name, password, true);
    }

    private static void signOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DDSetUpActivity settings = open("setting://", DDSetUpActivity.class);
        StandIn.whileSending(app, () -> settings.findViewById(com.dangdang.setting.R.id.sign_out_tv).performClick());
        StandIn.waitFor(() -> !DataHelper.isUserLoggedIn(app));
    }

    @Test
    public void signInChecksForNewMessages() throws Exception {
        apistub.ApiServer.start();
        KvStore.putCommon("check_new_message", false);
        // the message center's boxes hold unread messages for bob
        signIn("bob", "secret2");
        assertTrue(KvStore.getCommonBoolean("check_new_message"));
        signOut();
    }

    @Test
    public void signInJoinsTheGuestCartToTheUsersCart() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn("alice", "secret1");
        int before = Integer.parseInt(DataHelper.getCartCount(app));
        signOut();

        AddCartRequest add = new AddCartRequest(app, "1004.2");
        StandIn.run(add, add::asyncRequest);
        assertEquals(0, add.getErrorCode());
        int guest = add.productTotal;
        assertTrue(guest >= 2);

        // the sign-in syncs the cart, then shows the count of the joined cart
        signIn("alice", "secret1");
        assertEquals(before + guest, Integer.parseInt(DataHelper.getCartCount(app)));
        signOut();
    }

    @Test
    public void threeWrongPasswordsMakeTheLoginScreenAskForTheCaptcha() throws Exception {
        apistub.ApiServer.start();
        // alice signs in, so the login screen offers her as its last account
        signIn("alice", "secret1");
        NewLoginActivity login = loginScreen();
        assertEquals("alice", ((EditText) login.findViewById(R.id.et_account)).getText().toString());
        assertEquals("", ((RotateImgCodeView) login.findViewById(R.id.code)).getCaptchaKey());
        for (int i = 0; i < 3; i++) {
            typeAndLogin(login, "alice", "wrong" + i, false);
        }

        NewLoginActivity again = StandIn.whileSending(RuntimeEnvironment.getApplication(), () -> open("login://", NewLoginActivity.class));
        RotateImgCodeView captcha = again.findViewById(R.id.code);
        StandIn.waitFor(() -> !captcha.getCaptchaKey().isEmpty());
        // its picture (loaded off the request queue) is cut into the tiles to turn, or its failure is told
        ImageView tile = captcha.findViewById(R.id.captchaiv_left_top);
        StandIn.waitFor(() -> tile.getDrawable() != null || "\u9a8c\u8bc1\u7801\u56fe\u7247\u52a0\u8f7d\u5931\u8d25\u8bf7\u5237\u65b0".equals(ShadowToast.getTextOfLatestToast()));

        // the right password signs her in and clears the count
        again.findViewById(R.id.tv_check).performClick();
        typeAndLogin(again, "alice", "secret1", true);
        signOut();
        NewLoginActivity third = StandIn.whileSending(RuntimeEnvironment.getApplication(), () -> open("login://", NewLoginActivity.class));
        assertEquals("", ((RotateImgCodeView) third.findViewById(R.id.code)).getCaptchaKey());
    }

    @Test
    public void securityCenterOffersTheWechatBindingsAward() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // bob's account is bound to no WeChat account: the row offers binding, with the data file's coupon
        signIn("bob", "secret2");
        SecurityCenter center = StandIn.whileSending(app, () -> open("securitycenter://", SecurityCenter.class));
        TextView modify = center.findViewById(com.dangdang.setting.R.id.bind_account_tv_modify);
        TextView content = center.findViewById(com.dangdang.setting.R.id.bind_account_content);
        StandIn.waitFor(() -> "立即绑定".equals(modify.getText().toString()));
        assertEquals("Bind your account for a 20 coupon", content.getText().toString());
        signOut();
    }
}
