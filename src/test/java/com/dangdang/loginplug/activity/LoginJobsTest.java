/*
 * Drives the account screens under Robolectric against the server that apistub.ApiServer.start()
 * launches: sign-in and sign-out, sign-up, password reset, risk checks by SMS or by order pick,
 * binding and changing a mobile, third-party accounts, the security center, invoices, feedback and
 * terms. Screens reached through the router are opened by open, which dispatches a link from a
 * blank activity, checks which activity the resulting intent resolves to and builds that activity.
 * Screens started by another screen are built from the intent that screen's shadow recorded.
 * Controllers put into the static OPENED list are torn down after each test, and several tests
 * check the sign-in state first instead of assuming a signed-out start.
 */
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
import com.dangdang.loginplug.fragment.MessageVerifyFragment;
import com.dangdang.loginplug.fragment.RePasswordCodeFragment;
import com.dangdang.loginplug.fragment.RegisterAccountFragment;
import com.dangdang.loginplug.fragment.RegisterCodeFragment;
import com.dangdang.loginplug.fragment.RegisterPwdFragment;
import com.dangdang.loginplug.fragment.RePasswordPwdFragment;
import com.dangdang.setting.activity.BindMobileActivity;
import com.dangdang.setting.activity.DDSetUpActivity;
import com.dangdang.setting.activity.InvoiceQualificationActivity;
import com.dangdang.setting.activity.SecurityCenter;
import com.dangdang.setting.activity.VerifiedActivity;
import com.dangdang.setting.activity.VerifiedCameraActivity;
import com.dangdang.setting.activity.ThirdAccountActivity;
import com.dangdang.setting.model.ThirdAccountModel;
import com.dangdang.verify.activity.BindWXActivity;
import com.dangdang.verify.activity.OrderVerifyActivity;
import com.dangdang.verify.fragment.BindWXBindFragment;
import com.dangdang.verify.view.VerificationInputCodeView;
import com.torretra.TorreTraActivity;
import com.torretra.TorreTraPageRouter;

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
        // The application is used only for its package manager, to check which activity the link's
        // intent resolves to.
        Application app = RuntimeEnvironment.getApplication();
        // A throwaway activity gives the dispatcher a context that can start activities; its
        // shadow records the started intent instead of running it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        // getNextStartedActivity takes the intent off the shadow's queue; a null here means the
        // link started nothing, and the test fails at once.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        // The intent is made explicit before it is handed over, so the built screen receives an
        // intent naming its own component.
        started.setClassName(app, resolved.activityInfo.name);
        // setup runs the screen through create, start and resume, so its views exist when the
        // caller looks them up.
        ActivityController<T> screenController = Robolectric.buildActivity(screen, started).setup();
        // Recorded so closeScreens destroys it after the test.
        OPENED.add(screenController);
        return screenController.get();
    }

    /** The screens a test opened; closed after it, as the user leaves them (the login screens' stack forgets them). */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Runs after every test, passed or failed: each recorded screen goes through pause, stop and
     * destroy, the order a user leaving it would cause, then the list is cleared so the next test
     * starts with it empty.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : OPENED) {
            screen.pause().stop().destroy();
        }
        OPENED.clear();
    }

    private static void typeAndLogin(NewLoginActivity login, String name, String password) {
        // Queued main-looper tasks run first, so work the screen posted after opening is done
        // before the fields are filled.
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.et_account)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // The click only starts the sign-in; callers wait for its outcome through
        // StandIn.signedIn, StandIn.waitFor or a check on the request's response.
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Signs alice in on the login screen, unless someone is signed in already. */
    private static void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Skipped when a session already exists, so tests that need an account do not try to sign
        // in over one; whose session it is goes unchecked.
        if (!DataHelper.isUserLoggedIn(app)) {
            NewLoginActivity login = open("login://", NewLoginActivity.class);
            // tv_check is the privacy agreement tick; without it the login button sends nothing,
            // as wrongPasswordOrUntickedAgreementLeavesTheUserSignedOut shows.
            login.findViewById(R.id.tv_check).performClick();
            typeAndLogin(login, "alice", "secret1");
            // Callers rely on StandIn.signedIn having seen the sign-in through before they open
            // screens that need an account.
            StandIn.signedIn(app);
        }
    }

    /**
     * Opens settings through its link, taps sign out, then waits until DataHelper reports nobody
     * signed in, so a following isUserLoggedIn check sees the signed-out state.
     */
    private static void signOut() throws Exception {
        DDSetUpActivity settings = open("setting://", DDSetUpActivity.class);
        settings.findViewById(com.dangdang.setting.R.id.sign_out_tv).performClick();
        StandIn.waitFor(() -> !DataHelper.isUserLoggedIn(RuntimeEnvironment.getApplication()));
    }

    /** The row views of a list, laid out. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates and binds row views only during layout, so the list is measured
        // at an exact 1080 by 1920 and laid out at that size before a child is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // getChildAt counts laid-out children from the top, so without scrolling child 0 is row 0;
        // a position beyond them gives null.
        return list.getChildAt(position);
    }

    @Test
    public void thirdAccountsScreenListsTheUsersAccountsAndUnbindsOne() throws Exception {
        // The server is started before anything in the test sends a request.
        apistub.ApiServer.start();
        signIn();
        ThirdAccountActivity screen = open("thirdaccount://", ThirdAccountActivity.class);
        RecyclerView list = screen.findViewById(com.dangdang.setting.R.id.rv_third_account);
        // The adapter fills once the accounts request is answered; three rows are expected for
        // alice.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 3);

        View wechat = row(list, 0).findViewById(com.dangdang.setting.R.id.etv_nickname);
        // Each row's nickname view carries its ThirdAccountModel as its tag, so the test reads row
        // data without going through the adapter.
        ThirdAccountModel account = (ThirdAccountModel) wechat.getTag();
        assertEquals("WeChat", account.getThirdAccountTitle());
        assertTrue(account.isBind());
        // Row 1 is expected to be an account alice has not bound.
        assertFalse(((ThirdAccountModel) row(list, 1).findViewById(com.dangdang.setting.R.id.etv_nickname).getTag()).isBind());

        // Tapping the bound row's nickname asks for confirmation; tv_sure in the latest dialog
        // confirms the unbind.
        wechat.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.dangdang.setting.R.id.tv_sure).performClick();
        // The wait is on the same model instance read from the tag, so it passes only if the
        // screen updates that object in place once the unbind is answered.
        StandIn.waitFor(() -> !account.isBind());
        // The unbound account's nickname becomes the empty string, not null.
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
        // The bound mobile arrives with the security info; the text is checked only for its last
        // four digits and for 138 somewhere, leaving the display of the middle digits open.
        StandIn.waitFor(() -> phone.getText().toString().endsWith("0001"));
        assertTrue(phone.getText().toString().contains("138"));
        // The email row's modify view is expected to show for alice.
        assertEquals(View.VISIBLE, center.findViewById(com.dangdang.setting.R.id.email_tv_modify).getVisibility());
        // the user may apply to close the account: not applied yet
        StandIn.waitFor(() -> center.findViewById(com.dangdang.setting.R.id.rl_logout_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, center.findViewById(com.dangdang.setting.R.id.iv_logout_flag).getVisibility());

        View identity = center.findViewById(com.dangdang.setting.R.id.verified_zone);
        // The identity zone appears only after the security info has loaded.
        StandIn.waitFor(() -> identity.getVisibility() == View.VISIBLE);
        assertEquals("Identity not checked", ((TextView) center.findViewById(com.dangdang.setting.R.id.verified_content_tv)).getText().toString());
        identity.performClick();
        // The identity screen is taken from the application's shadow and must carry
        // identify_status 2, matching the Identity not checked text above.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VerifiedActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("identify_status", -1));
        // Built from the recorded intent so its extras reach the screen.
        VerifiedActivity check = Robolectric.buildActivity(VerifiedActivity.class, started).setup().get();
        // The identity screen shows the nickname DataHelper holds for the signed-in user.
        assertEquals(DataHelper.getUserNickname(app), ((TextView) check.findViewById(com.dangdang.setting.R.id.user_nick_tv)).getText().toString());

        // the back of the identity card is photographed on the camera screen
        check.findViewById(com.dangdang.setting.R.id.card_opp_layout).performClick();
        // card_opp_layout opens the camera for the card's back.
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(VerifiedCameraActivity.class.getName(), camera.getComponent().getClassName());
        VerifiedCameraActivity shoot = Robolectric.buildActivity(VerifiedCameraActivity.class, camera).setup().get();
        // For the back, the back guide shows and the front guide is gone.
        assertEquals(View.VISIBLE, shoot.findViewById(com.dangdang.setting.R.id.opp_guide_iv).getVisibility());
        assertEquals(View.GONE, shoot.findViewById(com.dangdang.setting.R.id.pos_guide_iv).getVisibility());
        signOut();
    }

    /** The identity camera screen, its camera not open (its permission not granted): a tap on the shutter takes no picture. */
    @Test
    public void identityCameraShutterWithoutTheCameraTakesNoPicture() throws Exception {
        // No server is started and nobody signs in: the camera screen is built directly with
        // is_pos false, as for the card's back.
        Application app = RuntimeEnvironment.getApplication();
        Intent camera = new Intent(app, VerifiedCameraActivity.class).putExtra("is_pos", false);
        ActivityController<VerifiedCameraActivity> controller = Robolectric.buildActivity(VerifiedCameraActivity.class, camera).setup();
        OPENED.add(controller);
        VerifiedCameraActivity shoot = controller.get();
        shoot.findViewById(com.dangdang.setting.R.id.take_photo_iv).performClick();
        // The shutter tap must be ignored: the screen stays open and the shutter stays visible.
        assertFalse(shoot.isFinishing());
        assertEquals(View.VISIBLE, shoot.findViewById(com.dangdang.setting.R.id.take_photo_iv).getVisibility());
    }

    @Test
    public void userSignsInWithNameAndPasswordAndSignsOutInTheSettings() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // A session left by an earlier test is closed first, so the login screen is reached signed
        // out.
        if (DataHelper.isUserLoggedIn(app)) {
            signOut();
        }
        NewLoginActivity login = open("login://", NewLoginActivity.class);
        // The login screen must open without creating a session.
        assertFalse(DataHelper.isUserLoggedIn(app));

        login.findViewById(R.id.tv_check).performClick();
        typeAndLogin(login, "alice", "secret1");
        StandIn.signedIn(app);
        // A successful sign-in stores the typed name as the login name and finishes the login
        // screen.
        assertEquals("alice", DataHelper.getLoginName(app));
        assertTrue(login.isFinishing());

        DDSetUpActivity settings = open("setting://", DDSetUpActivity.class);
        settings.findViewById(com.dangdang.setting.R.id.sign_out_tv).performClick();
        StandIn.waitFor(() -> !DataHelper.isUserLoggedIn(app));
        // Signing out also finishes the settings screen.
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
        StandIn.whileSending(app, () -> {
            typeAndLogin(login, "alice", "secret1");
            return null;
        });
        // accountLoginRequest, read straight from the screen, has no response yet: no login
        // request completed.
        assertNull(login.accountLoginRequest.getResponse());

        // Ticking the agreement lets the next tap send; the wrong password is then answered with
        // error code 1.
        login.findViewById(R.id.tv_check).performClick();
        typeAndLogin(login, "alice", "wrong");
        StandIn.waitFor(() -> login.accountLoginRequest.getResponse() != null);
        assertEquals(1, login.accountLoginRequest.getErrorCode());
        // After a refused password no session is stored and the login screen keeps running.
        assertFalse(DataHelper.isUserLoggedIn(app));
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatBindSignsInToTheShopAccountBeforeBinding() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // as the security center's WeChat row opens it, with the user's main account
        Intent intent = new Intent(app, BindWXActivity.class).putExtra("main_account", "alice");
        // Built directly from an intent with main_account set, not through OPENED.
        BindWXActivity bind = Robolectric.buildActivity(BindWXActivity.class, intent).setup().get();
        // Queued main-looper work runs first, so the prefilled account is in place before it is
        // checked.
        ShadowLooper.idleMainLooper();
        EditText account = bind.findViewById(com.dangdang.business.R.id.et_account);
        // The main account is copied into the account field and the field is disabled, so only the
        // password is typed.
        assertEquals("alice", account.getText().toString());
        assertFalse(account.isEnabled());

        ((EditText) bind.findViewById(com.dangdang.business.R.id.et_password)).setText("secret1");
        bind.findViewById(com.dangdang.business.R.id.btn_ok).performClick();
        // Success is seen as the fragment container holding a BindWXBindFragment, which the test
        // expects only after the shop account password is accepted.
        StandIn.waitFor(() -> bind.getSupportFragmentManager().findFragmentById(com.dangdang.business.R.id.fragment) instanceof BindWXBindFragment);
    }

    /**
     * Enters a code through the VerificationInputCodeView's delete and digit callbacks rather than
     * the keyboard. Four deletes come first, so a code left from an earlier try (the tests type
     * 9999 before the right code) does not stay ahead of the new digits. Each char becomes a
     * one-character string: 0001 gives 0, 0, 0 and 1.
     */
    private static void typeCode(Activity screen, String code) {
        VerificationInputCodeView boxes = screen.findViewById(com.dangdang.business.ResourceIds.IdRes.inputCodeView);
        for (int i = 0; i < 4; i++) {
            boxes.onDelete();
        }
        for (char digit : code.toCharArray()) {
            boxes.onDigitInput(String.valueOf(digit));
        }
    }

    /**
     * The login screen's "forgot password" link: the account's mobile gets a code (the stand-in's is
     * the number's last four digits), a wrong code keeps the code page, the right one leads to the new
     * password, which the screen saves before it closes.
     */
    private static void resetPassword(String mobile, String password) throws Exception {
        // Each call opens a fresh login screen; its forgot-password link starts
        // RePasswordActivity, read from the login screen's shadow.
        NewLoginActivity login = open("login://", NewLoginActivity.class);
        login.findViewById(R.id.tv_forget).performClick();
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(RePasswordActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<RePasswordActivity> controller = Robolectric.buildActivity(RePasswordActivity.class, started).setup();
        OPENED.add(controller);
        RePasswordActivity screen = controller.get();
        // Idled so the first page of the reset flow is attached before et_account is looked up.
        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(R.id.et_account)).setText(mobile);
        screen.findViewById(R.id.btn_next).performClick();
        // btn_next asks for a code for the mobile; RePasswordCodeFragment replaces the page in
        // R.id.content once that is answered.
        StandIn.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.content) instanceof RePasswordCodeFragment);

        ShadowLooper.idleMainLooper();
        // The wrong code 9999 is typed under StandIn.answered, and the page must still be the code
        // page afterwards.
        StandIn.answered(RuntimeEnvironment.getApplication(), () -> typeCode(screen, "9999"));
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.content) instanceof RePasswordCodeFragment);
        // The accepted code is the mobile from index 7 on: for 13800000001 that is 0001.
        typeCode(screen, mobile.substring(7));
        // Accepting the code swaps in RePasswordPwdFragment.
        StandIn.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.content) instanceof RePasswordPwdFragment);

        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.set_new_password).performClick();
        // Saving the password finishes the reset screen, the last thing waited for here.
        StandIn.waitFor(screen::isFinishing);
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSentToTheMobile() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        if (DataHelper.isUserLoggedIn(app)) {
            signOut();
        }
        // The finally block sets alice's password back to secret1 even when the test fails, since
        // signIn and other tests type secret1.
        try {
            resetPassword("13800000001", "secret9");
            NewLoginActivity login = open("login://", NewLoginActivity.class);
            login.findViewById(R.id.tv_check).performClick();
            // The new password is proven by signing in with it on a fresh login screen.
            typeAndLogin(login, "alice", "secret9");
            StandIn.signedIn(app);
            signOut();
        } finally {
            resetPassword("13800000001", "secret1");
        }
    }

    /** The settings' "clear traces" row opens its menu, whose second entry empties the search history. */
    @Test
    public void settingsClearTracesEmptiesTheSearchHistory() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // matches is opened with mode 0 (Context.MODE_PRIVATE); the value under key is kept to put
        // back afterwards.
        android.content.SharedPreferences matches = app.getSharedPreferences("matches", 0);
        String before = matches.getString("key", "");
        // Saving tea makes the history non-empty before it is cleared.
        com.dangdang.buy2.legend.helper.SearchHistoryStore.save(app, "tea");
        try {
            // Settings is opened inside whileSending, and the screen comes back as the block's
            // result.
            DDSetUpActivity settings = StandIn.whileSending(app, () -> open("setting://", DDSetUpActivity.class));
            settings.findViewById(com.dangdang.setting.R.id.clear_trace_rl).performClick();
            // clear_trace_rl shows a popup menu; the application shadow records the latest popup
            // window.
            android.widget.PopupWindow menu = shadowOf(app).getLatestPopupWindow();
            assertNotNull(menu);
            assertTrue(menu.isShowing());
            menu.getContentView().findViewById(com.dangdang.setting.R.id.delivery_edit_delete).performClick();
            // Reading with a null default tells an empty value apart from a missing key: the clear
            // must leave the key present with an empty string.
            assertEquals("", matches.getString("key", null));
            // Choosing the entry also dismisses the menu.
            assertFalse(menu.isShowing());
        } finally {
            // commit writes synchronously, so the old history is back in place before the next
            // test starts.
            matches.edit().putString("key", before).commit();
        }
    }

    @Test
    public void settingsShowTheInvoiceQualificationWhichTheUserRevokes() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        signIn();
        DDSetUpActivity settings = open("setting://", DDSetUpActivity.class);
        View row = settings.findViewById(com.dangdang.setting.R.id.invoice_rl);
        TextView state = settings.findViewById(com.dangdang.setting.R.id.invoice_desc_tv);
        // The invoice row and its state text fill only after the settings requests are answered,
        // so both are awaited together.
        StandIn.waitFor(() -> row.getVisibility() == View.VISIBLE && state.getText().length() > 0);
        assertEquals("Approved", state.getText().toString());

        row.performClick();
        // The row starts InvoiceQualificationActivity from the settings screen.
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(InvoiceQualificationActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<InvoiceQualificationActivity> controller = Robolectric.buildActivity(InvoiceQualificationActivity.class, started).setup();
        OPENED.add(controller);
        InvoiceQualificationActivity screen = controller.get();
        EditText company = screen.findViewById(com.dangdang.setting.R.id.company_et);
        // The company name loads from the server; for an approved qualification the field is
        // filled but not editable.
        StandIn.waitFor(() -> company.getText().toString().equals("Alice Trading Co."));
        assertFalse(company.isEnabled());

        // Revoking finishes the qualification screen.
        screen.findViewById(com.dangdang.setting.R.id.revoke_tv).performClick();
        StandIn.waitFor(screen::isFinishing);
        // A fresh settings screen reloads the state; any non-empty text other than Approved
        // passes, so the exact wording after a revoke is left open.
        DDSetUpActivity again = open("setting://", DDSetUpActivity.class);
        TextView none = again.findViewById(com.dangdang.setting.R.id.invoice_desc_tv);
        StandIn.waitFor(() -> none.getText().length() > 0);
        assertFalse(none.getText().toString().equals("Approved"));
        signOut();
    }

    @Test
    public void newUserSignsUpWithAMobileAndTheCodeSentToIt() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        if (DataHelper.isUserLoggedIn(app)) {
            signOut();
        }
        NewLoginActivity login = open("login://", NewLoginActivity.class);
        login.findViewById(R.id.tv_register).performClick();
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class, started).setup();
        OPENED.add(controller);
        RegisterActivity screen = controller.get();
        ShadowLooper.idleMainLooper();
        // The register screen has its own agreement tick, set before the number is typed.
        screen.findViewById(R.id.tv_check).performClick();

        // a number that has an account already is refused: the page stays
        EditText phone = screen.findViewById(R.id.et_account);
        phone.setText("13800000001");
        // 13800000001 already has an account, alice's, so once answered the page stays on
        // RegisterAccountFragment.
        StandIn.answered(app, () -> screen.findViewById(R.id.btn_next).performClick());
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.content) instanceof RegisterAccountFragment);

        phone.setText("13900000009");
        screen.findViewById(R.id.btn_next).performClick();
        // A free number moves on to the code page.
        StandIn.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.content) instanceof RegisterCodeFragment);
        ShadowLooper.idleMainLooper();
        // The code is the number's last four digits: 13900000009 gives 0009, which leads to
        // RegisterPwdFragment.
        typeCode(screen, "0009");
        StandIn.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.content) instanceof RegisterPwdFragment);
        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(R.id.et_password)).setText("secret7");
        screen.findViewById(R.id.btn_complete).performClick();
        // Completing sign-up signs the new user in, with the mobile as login name.
        StandIn.waitFor(() -> DataHelper.isUserLoggedIn(app));
        assertEquals("13900000009", DataHelper.getLoginName(app));
        signOut();
    }

    /**
     * A risky account's sign-in goes on to the SMS check: the code sent to its mobile (the stand-in's
     * is the number's last four digits) signs the user in; a wrong one does not.
     */
    @Test
    public void riskyAccountSignsInWithTheCodeSentToItsMobile() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        if (DataHelper.isUserLoggedIn(app)) {
            signOut();
        }
        NewLoginActivity login = open("login://", NewLoginActivity.class);
        login.findViewById(R.id.tv_check).performClick();
        // carol's sign-in is not completed; the login screen starts another screen instead.
        typeAndLogin(login, "carol", "secret3");
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume what the
        // next line takes.
        StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(MessageVerifyActivity.class.getName(), started.getComponent().getClassName());
        // At this point nobody is signed in.
        assertFalse(DataHelper.isUserLoggedIn(app));

        ActivityController<MessageVerifyActivity> controller = Robolectric.buildActivity(MessageVerifyActivity.class, started).setup();
        OPENED.add(controller);
        MessageVerifyActivity screen = controller.get();
        ShadowLooper.idleMainLooper();
        // The warning names the account's mobile, 13800000003.
        assertTrue(((TextView) screen.findViewById(R.id.tv_warning_content)).getText().toString().contains("13800000003"));
        // btn_send sends the code and, once answered, shows MessageVerifyFragment.
        screen.findViewById(R.id.btn_send).performClick();
        StandIn.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MessageVerifyFragment);
        ShadowLooper.idleMainLooper();

        EditText code = screen.findViewById(R.id.et_code);
        code.setText("9999");
        // 9999 is refused under StandIn.answered, and carol stays signed out.
        StandIn.answered(app, () -> screen.findViewById(R.id.btn_complete).performClick());
        assertFalse(DataHelper.isUserLoggedIn(app));
        // 0003 is 13800000003 from index 7 on; it signs carol in with nickname Carol.
        code.setText("0003");
        screen.findViewById(R.id.btn_complete).performClick();
        StandIn.signedIn(app);
        assertEquals("Carol", DataHelper.getUserNickname(app));
        signOut();
    }

    /**
     * An account with no mobile binds one before it signs in: the bind screen sends a code to the
     * typed number and binds it with that code; the login screen then signs the user in.
     */
    @Test
    public void accountWithoutMobileBindsOneToSignIn() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        if (DataHelper.isUserLoggedIn(app)) {
            signOut();
        }
        NewLoginActivity login = open("login://", NewLoginActivity.class);
        login.findViewById(R.id.tv_check).performClick();
        // dave's sign-in starts CatBindMobileActivity, which the test builds itself from the
        // queued intent.
        typeAndLogin(login, "dave", "secret4");
        StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(CatBindMobileActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<CatBindMobileActivity> controller = Robolectric.buildActivity(CatBindMobileActivity.class, started).setup();
        OPENED.add(controller);
        CatBindMobileActivity screen = controller.get();
        View getCode = screen.findViewById(R.id.tv_get_code);
        EditText mobile = screen.findViewById(R.id.et_mobile);

        // alice's number: the merge screen shows her account and dave's
        mobile.setText("13800000001");
        getCode.performClick();
        // The get-code button turning disabled is what the test waits on after asking for a code.
        StandIn.waitFor(() -> !getCode.isEnabled());
        ((EditText) screen.findViewById(R.id.et_code)).setText("0001");
        // Completing with alice's number and her code 0001 does not bind: the screen starts
        // CatMergeAccountActivity instead.
        screen.findViewById(R.id.tv_complete).performClick();
        StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent merge = shadowOf(screen).getNextStartedActivity();
        assertEquals(CatMergeAccountActivity.class.getName(), merge.getComponent().getClassName());
        ActivityController<CatMergeAccountActivity> mergeController = Robolectric.buildActivity(CatMergeAccountActivity.class, merge).setup();
        OPENED.add(mergeController);
        TextView left = mergeController.get().findViewById(R.id.tv_name_left);
        // The names load after the merge screen opens; Alice is on the left, Dave on the right.
        StandIn.waitFor(() -> left.getText().length() > 0);
        assertEquals("Alice", left.getText().toString());
        assertEquals("Dave", ((TextView) mergeController.get().findViewById(R.id.tv_name_right)).getText().toString());
        // what a merge does, one numbered row a point
        View tips = mergeController.get().findViewById(R.id.recycler);
        // The texts StandIn.texts gathers from the recycler must include both numbered markers and
        // the closing tip.
        StandIn.waitFor(() -> StandIn.texts(tips).containsAll(java.util.Arrays.asList("1 、", "2 、", "The other account can no longer sign in")));
        // By then the bind screen's mobile field has been emptied.
        assertEquals("", mobile.getText().toString());

        mobile.setText("13800000004");
        getCode.performClick();
        StandIn.waitFor(() -> !getCode.isEnabled());
        ((EditText) screen.findViewById(R.id.et_code)).setText("0004");
        screen.findViewById(R.id.tv_complete).performClick();
        // With dave's own number 13800000004 and code 0004 the bind goes through and the screen
        // finishes with RESULT_OK.
        StandIn.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Results between activities built by the test are not passed on by themselves, so
        // receiveResult hands the bind screen's result to the login screen under the intent it
        // started; the login screen then completes dave's sign-in.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        StandIn.signedIn(app);
        assertEquals("Dave", DataHelper.getUserNickname(app));
        signOut();
    }

    /**
     * The risky account's other check: on the order page the user picks the product bought (the
     * stand-in's data names it); a wrong pick leaves the user signed out, the right one signs in.
     */
    @Test
    public void riskyAccountSignsInByPickingTheProductItBought() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        if (DataHelper.isUserLoggedIn(app)) {
            signOut();
        }
        NewLoginActivity login = open("login://", NewLoginActivity.class);
        login.findViewById(R.id.tv_check).performClick();
        typeAndLogin(login, "carol", "secret3");
        StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The first queued start after carol's login is MessageVerifyActivity, built here without
        // the SMS test's checks.
        ActivityController<MessageVerifyActivity> controller = Robolectric.buildActivity(MessageVerifyActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        OPENED.add(controller);
        MessageVerifyActivity screen = controller.get();
        ShadowLooper.idleMainLooper();
        View orders = screen.findViewById(R.id.order_verify);
        // The SMS screen also offers the order check.
        assertEquals(View.VISIBLE, orders.getVisibility());
        orders.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderVerifyActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<OrderVerifyActivity> pickController = Robolectric.buildActivity(OrderVerifyActivity.class, started).setup();
        OPENED.add(pickController);
        OrderVerifyActivity pick = pickController.get();

        // onItemClick is called directly with null for the list; only the third argument differs
        // between the refused pick, 0, and the accepted one, 2.
        pick.onItemClick(null, 0, 0);
        // btn_ok sends the pick; the answer to pick 0 leaves the user signed out.
        StandIn.answered(app, () -> pick.findViewById(com.dangdang.business.R.id.btn_ok).performClick());
        assertFalse(DataHelper.isUserLoggedIn(app));
        pick.onItemClick(null, 0, 2);
        pick.findViewById(com.dangdang.business.R.id.btn_ok).performClick();
        StandIn.signedIn(app);
        // The accepted pick signs carol in and finishes the order screen.
        assertTrue(pick.isFinishing());
        assertEquals("Carol", DataHelper.getUserNickname(app));
        signOut();
    }

    /**
     * The security center's link for a bound mobile (signed-in users only): the current number is
     * checked with the code sent to it, then the change screen binds the new number with its own code
     * (the stand-in's code is the number's last four digits); a wrong code keeps the screen open.
     */
    private static void changeMobile(String from, String to) throws Exception {
        // The link with type=unbind and tel=from opens the check of the current number, shown in
        // tv_tel, with no mobile field visible.
        BindMobileActivity check = open("bind_mobile_new://type=unbind&tel=" + from, BindMobileActivity.class);
        TextView current = check.findViewById(com.dangdang.setting.R.id.tv_tel);
        assertTrue(current.getText().toString().endsWith(from));
        assertEquals(View.GONE, check.findViewById(com.dangdang.setting.R.id.et_mobile).getVisibility());
        // The code is the number from index 7 on: 13800000001 gives 0001.
        sendAndCommitCode(check, from.substring(7));
        // the check passed: the screen hands on to the change screen's link and closes
        Intent started = shadowOf(check).getNextStartedActivity();
        Application app = RuntimeEnvironment.getApplication();
        // The started intent is implicit; it must resolve to BindMobileActivity again, now as the
        // change screen, and is made explicit before it is built.
        assertEquals(BindMobileActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        started.setClassName(app, BindMobileActivity.class.getName());

        ActivityController<BindMobileActivity> controller = Robolectric.buildActivity(BindMobileActivity.class, started).setup();
        OPENED.add(controller);
        BindMobileActivity change = controller.get();
        ((EditText) change.findViewById(com.dangdang.setting.R.id.et_mobile)).setText(to);
        // The new number's code follows the same rule: 13900002222 gives 2222.
        sendAndCommitCode(change, to.substring(7));
    }

    /**
     * Asks for a code and waits for the send button to turn disabled, tries 9999 under
     * StandIn.answered and requires the screen to stay open, then enters the given code and waits
     * for the screen to finish; both the check and the change screens go through it.
     */
    private static void sendAndCommitCode(BindMobileActivity screen, String code) throws Exception {
        View send = screen.findViewById(com.dangdang.setting.R.id.tv_get_code);
        send.performClick();
        StandIn.waitFor(() -> !send.isEnabled());
        assertFalse(send.isEnabled());
        EditText input = screen.findViewById(com.dangdang.setting.R.id.et_code);
        input.setText("9999");
        StandIn.answered(RuntimeEnvironment.getApplication(), () -> screen.findViewById(com.dangdang.setting.R.id.tv_complete).performClick());
        assertFalse(screen.isFinishing());
        input.setText(code);
        screen.findViewById(com.dangdang.setting.R.id.tv_complete).performClick();
        StandIn.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void boundMobileIsChangedWithTheCodesSentToTheOldAndTheNewNumber() throws Exception {
        apistub.ApiServer.start();
        signIn();
        // alice's number is changed, checked in the security center by its last four digits and
        // its 139 prefix, then changed back so later tests still find 13800000001.
        changeMobile("13800000001", "13900002222");
        SecurityCenter center = open("securitycenter://", SecurityCenter.class);
        TextView phone = center.findViewById(com.dangdang.setting.R.id.phone_verify_tv_modify);
        StandIn.waitFor(() -> phone.getText().toString().endsWith("2222"));
        assertTrue(phone.getText().toString().contains("139"));
        changeMobile("13900002222", "13800000001");
        signOut();
    }

    /**
     * The settings screen's feedback row goes through the router to the Flutter page router, which
     * opens the feedback page's container (no Flutter engine runs: the page stays empty); a page
     * name it does not know only closes the router.
     */
    @Test
    public void feedbackRowOpensTheFlutterFeedbackPage() throws Exception {
        apistub.ApiServer.start();
        signIn();
        DDSetUpActivity settings = open("setting://", DDSetUpActivity.class);
        settings.findViewById(com.dangdang.setting.R.id.feedback_rl).performClick();
        // The feedback row starts an intent whose page extra is feedback; the test resolves it to
        // TorreTraPageRouter and builds that from it.
        Intent link = shadowOf(settings).getNextStartedActivity();
        assertEquals("feedback", link.getStringExtra("page"));
        Application app = RuntimeEnvironment.getApplication();
        link.setClassName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ActivityController<TorreTraPageRouter> routerController = Robolectric.buildActivity(TorreTraPageRouter.class, link).setup();
        OPENED.add(routerController);
        // The router starts the page and finishes during setup.
        assertTrue(routerController.get().isFinishing());
        Intent page = shadowOf(routerController.get()).getNextStartedActivity();
        assertEquals(TorreTraActivity.class.getName(), page.getComponent().getClassName());
        // The page container gets url feedback and a params map.
        assertEquals("feedback", page.getStringExtra("url"));
        // the page gets the link's own parameters; the router keeps the tracking ones for itself
        java.util.Map<?, ?> params = (java.util.Map<?, ?>) page.getSerializableExtra("params");
        assertEquals("feedback", params.get("page"));
        // params carries the link's page but not actionUrl.
        assertFalse(params.containsKey("actionUrl"));
        ActivityController<TorreTraActivity> pageController = Robolectric.buildActivity(TorreTraActivity.class, page).setup();
        OPENED.add(pageController);
        // The container stays open though no page runs in it.
        assertFalse(pageController.get().isFinishing());

        // For an unknown page name the router finishes without starting anything.
        TorreTraPageRouter unknown = open("torretra://page=unknown", TorreTraPageRouter.class);
        assertTrue(unknown.isFinishing());
        assertNull(shadowOf(unknown).getNextStartedActivity());
        signOut();
    }

    @Test
    public void registerPageTradeTermsOpenTheTermsPageWithTheBundledTerms() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        if (DataHelper.isUserLoggedIn(app)) {
            signOut();
        }
        // Both the login and register screens are opened inside whileSending, each call handing
        // back the block's value.
        NewLoginActivity login = StandIn.whileSending(app, () -> open("login://", NewLoginActivity.class));
        login.findViewById(R.id.tv_register).performClick();
        Intent started = shadowOf(login).getNextStartedActivity();
        ActivityController<RegisterActivity> controller = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(RegisterActivity.class, started).setup());
        OPENED.add(controller);
        RegisterActivity screen = controller.get();
        // the agreement line names both terms; a tap on the trade terms opens the terms page on them
        TextView clause = screen.findViewById(R.id.tv_clause);
        // The clause text is read as a Spanned to reach its clickable parts.
        android.text.Spanned text = (android.text.Spanned) clause.getText();
        // The trade terms are found by the text of R.string.trade_clause inside the line; the span
        // over its first character must be the only clickable one there.
        int at = text.toString().indexOf(screen.getString(R.string.trade_clause));
        android.text.style.ClickableSpan[] spans = text.getSpans(at, at + 1, android.text.style.ClickableSpan.class);
        assertEquals(1, spans.length);
        // Calling onClick directly does what a tap on that text would do.
        spans[0].onClick(clause);
        Intent terms = shadowOf(screen).getNextStartedActivity();
        assertEquals(ClauseWebActivity.class.getName(), terms.getComponent().getClassName());
        ActivityController<ClauseWebActivity> page = Robolectric.buildActivity(ClauseWebActivity.class, terms).setup();
        OPENED.add(page);
        android.webkit.WebView web = page.get().findViewById(R.id.web_clause);
        // The terms page loads trade_contract.html from the app's assets; AssetManager.open throws
        // when the file is missing, so the next line fails the test if the asset is not packaged.
        assertEquals("file:///android_asset/trade_contract.html", shadowOf(web).getLastLoadedUrl());
        // the page it loads ships with the app
        app.getAssets().open("trade_contract.html").close();
    }
}
