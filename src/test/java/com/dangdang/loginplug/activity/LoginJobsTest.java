package com.dangdang.loginplug.activity;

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
import android.widget.EditText;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.loginplug.R;
import com.dangdang.setting.activity.DDSetUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The login link opens the login screen; a user of the API stand-in's data file signs in there
 * with name and password, and signs out again on the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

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

    private static void typeAndLogin(NewLoginActivity login, String name, String password) {
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.et_account)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void userSignsInWithNameAndPasswordAndSignsOutInTheSettings() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        NewLoginActivity login = open("login://", NewLoginActivity.class);
        assertFalse(DataHelper.isUserLoggedIn(app));

        login.findViewById(R.id.tv_check).performClick();
        typeAndLogin(login, "alice", "secret1");
        StandIn.waitFor(() -> DataHelper.isUserLoggedIn(app));
        assertEquals("alice", DataHelper.getLoginName(app));
        assertTrue(login.isFinishing());

        DDSetUpActivity settings = open("setting://", DDSetUpActivity.class);
        settings.findViewById(com.dangdang.setting.R.id.sign_out_tv).performClick();
        StandIn.waitFor(() -> !DataHelper.isUserLoggedIn(app));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void wrongPasswordOrUntickedAgreementLeavesTheUserSignedOut() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        NewLoginActivity login = open("login://", NewLoginActivity.class);

        // the privacy agreement is not ticked yet: nothing is sent
        typeAndLogin(login, "alice", "secret1");
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNull(login.accountLoginRequest.getResponse());

        login.findViewById(R.id.tv_check).performClick();
        typeAndLogin(login, "alice", "wrong");
        StandIn.waitFor(() -> login.accountLoginRequest.getResponse() != null);
        assertEquals(1, login.accountLoginRequest.getErrorCode());
        assertFalse(DataHelper.isUserLoggedIn(app));
        assertFalse(login.isFinishing());
    }
}
