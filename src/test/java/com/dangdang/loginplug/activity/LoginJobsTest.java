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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.loginplug.R;
import com.dangdang.setting.activity.DDSetUpActivity;
import com.dangdang.setting.activity.SecurityCenter;
import com.dangdang.setting.activity.VerifiedActivity;
import com.dangdang.setting.activity.VerifiedCameraActivity;
import com.dangdang.setting.activity.ThirdAccountActivity;
import com.dangdang.setting.model.ThirdAccountModel;
import com.dangdang.verify.activity.BindWXActivity;
import com.dangdang.verify.fragment.BindWXBindFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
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
        ActivityController<T> screenController = Robolectric.buildActivity(screen, started).setup();
        OPENED.add(screenController);
        return screenController.get();
    }

    /** The screens a test opened; closed after it, as the user leaves them (the login screens' stack forgets them). */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : OPENED) {
            screen.pause().stop().destroy();
        }
        OPENED.clear();
    }

    private static void typeAndLogin(NewLoginActivity login, String name, String password) {
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.et_account)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Signs alice in on the login screen, unless someone is signed in already. */
    private static void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!DataHelper.isUserLoggedIn(app)) {
            NewLoginActivity login = open("login://", NewLoginActivity.class);
            login.findViewById(R.id.tv_check).performClick();
            typeAndLogin(login, "alice", "secret1");
            StandIn.waitFor(() -> DataHelper.isUserLoggedIn(app));
        }
    }

    private static void signOut() throws Exception {
        DDSetUpActivity settings = open("setting://", DDSetUpActivity.class);
        settings.findViewById(com.dangdang.setting.R.id.sign_out_tv).performClick();
        StandIn.waitFor(() -> !DataHelper.isUserLoggedIn(RuntimeEnvironment.getApplication()));
    }

    /** The row views of a list, laid out. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    @Test
    public void thirdAccountsScreenListsTheUsersAccountsAndUnbindsOne() throws Exception {
        apistub.ApiServer.start();
        signIn();
        ThirdAccountActivity screen = open("thirdaccount://", ThirdAccountActivity.class);
        RecyclerView list = screen.findViewById(com.dangdang.setting.R.id.rv_third_account);
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 3);

        View wechat = row(list, 0).findViewById(com.dangdang.setting.R.id.etv_nickname);
        ThirdAccountModel account = (ThirdAccountModel) wechat.getTag();
        assertEquals("WeChat", account.getThirdAccountTitle());
        assertTrue(account.isBind());
        assertFalse(((ThirdAccountModel) row(list, 1).findViewById(com.dangdang.setting.R.id.etv_nickname).getTag()).isBind());

        wechat.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.dangdang.setting.R.id.tv_sure).performClick();
        StandIn.waitFor(() -> !account.isBind());
        assertEquals("", account.getThirdAccountNikeName());
        signOut();
    }

    @Test
    public void securityCenterShowsTheUsersBindingsAndOpensTheIdentityCheck() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        SecurityCenter center = open("securitycenter://", SecurityCenter.class);
        TextView phone = center.findViewById(com.dangdang.setting.R.id.phone_verify_tv_modify);
        StandIn.waitFor(() -> phone.getText().toString().endsWith("0001"));
        assertTrue(phone.getText().toString().contains("138"));
        assertEquals(View.VISIBLE, center.findViewById(com.dangdang.setting.R.id.email_tv_modify).getVisibility());
        // the user may apply to close the account: not applied yet
        StandIn.waitFor(() -> center.findViewById(com.dangdang.setting.R.id.rl_logout_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, center.findViewById(com.dangdang.setting.R.id.iv_logout_flag).getVisibility());

        View identity = center.findViewById(com.dangdang.setting.R.id.verified_zone);
        StandIn.waitFor(() -> identity.getVisibility() == View.VISIBLE);
        assertEquals("Identity not checked", ((TextView) center.findViewById(com.dangdang.setting.R.id.verified_content_tv)).getText().toString());
        identity.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VerifiedActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("identify_status", -1));
        VerifiedActivity check = Robolectric.buildActivity(VerifiedActivity.class, started).setup().get();
        assertEquals(DataHelper.getUserNickname(app), ((TextView) check.findViewById(com.dangdang.setting.R.id.user_nick_tv)).getText().toString());

        // the back of the identity card is photographed on the camera screen
        check.findViewById(com.dangdang.setting.R.id.card_opp_layout).performClick();
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(VerifiedCameraActivity.class.getName(), camera.getComponent().getClassName());
        VerifiedCameraActivity shoot = Robolectric.buildActivity(VerifiedCameraActivity.class, camera).setup().get();
        assertEquals(View.VISIBLE, shoot.findViewById(com.dangdang.setting.R.id.opp_guide_iv).getVisibility());
        assertEquals(View.GONE, shoot.findViewById(com.dangdang.setting.R.id.pos_guide_iv).getVisibility());
        signOut();
    }

    @Test
    public void userSignsInWithNameAndPasswordAndSignsOutInTheSettings() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        if (DataHelper.isUserLoggedIn(app)) {
            signOut();
        }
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
        if (DataHelper.isUserLoggedIn(app)) {
            signOut();
        }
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

    @Test
    public void weChatBindSignsInToTheShopAccountBeforeBinding() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // as the security center's WeChat row opens it, with the user's main account
        Intent intent = new Intent(app, BindWXActivity.class).putExtra("main_account", "alice");
        BindWXActivity bind = Robolectric.buildActivity(BindWXActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        EditText account = bind.findViewById(com.dangdang.business.R.id.et_account);
        assertEquals("alice", account.getText().toString());
        assertFalse(account.isEnabled());

        ((EditText) bind.findViewById(com.dangdang.business.R.id.et_password)).setText("secret1");
        bind.findViewById(com.dangdang.business.R.id.btn_ok).performClick();
        StandIn.waitFor(() -> bind.getSupportFragmentManager().findFragmentById(com.dangdang.business.R.id.fragment) instanceof BindWXBindFragment);
    }
}
