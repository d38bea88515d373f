package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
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

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.CartFlowTest;
import com.dangdang.core.controller.UrlDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.dangdang.buy2.start.StandIn;

/**
 * The identity check before a security change and the pay-password and phone-binding screens after it, each
 * opened the way the security center opens it, against the API stand-in (its codes are the contact's last six
 * digits).
 */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordJobsTest {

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

    private static Intent next(Activity screen) throws InterruptedException {
        StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void setPayPasswordLinkChecksTheTextedCodeThenTheNewPasswordIsSetAndChanged() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        PayPwdActivity check = open("setpaymentpassword://", PayPwdActivity.class);
        // the user's contacts came: the mobile is the channel, shown masked
        StandIn.waitFor(() -> "13800000001".equals(check.selectedMode));
        assertEquals(check.formatPhone("13800000001"), check.selectModeButton.getText().toString());

        check.findViewById(R.id.getVerificationCode).performClick();
        StandIn.waitFor(() -> check.sendCodeRequest.getResponse() != null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, check.getCodeButton.getVisibility());

        // a wrong code: the screen stays
        EditText code = check.findViewById(R.id.vcode_txt);
        code.setText("999999");
        check.findViewById(R.id.verify_ok).performClick();
        StandIn.waitFor(() -> check.verifyRequest.getResponse() != null);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(check).getNextStartedActivity());

        // the texted code: on to the set-password screen with the checked code and channel
        code.setText("000001");
        check.findViewById(R.id.verify_ok).performClick();
        Intent set = next(check);
        assertEquals(SetPayPwdActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("000001", set.getStringExtra("vcCode"));
        assertEquals("13800000001", set.getStringExtra("selectModeStr"));

        SetPayPwdActivity setScreen = Robolectric.buildActivity(SetPayPwdActivity.class, set).setup().get();
        ((EditText) setScreen.findViewById(R.id.pay_pwd)).setText("135790");
        setScreen.findViewById(R.id.btn_ok).performClick();
        assertEquals(ChangePayPwdSuccessActivity.class.getName(), next(setScreen).getComponent().getClassName());

        // the security center opens the change screen by its class once a pay password is set
        ModifyPayPwdActivity modify = Robolectric.buildActivity(ModifyPayPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyPayPwdActivity.class)).setup().get();
        ((EditText) modify.findViewById(R.id.old_pwd)).setText("000000");
        ((EditText) modify.findViewById(R.id.new_pwd)).setText("246800");
        modify.findViewById(R.id.btn_ok).performClick();
        StandIn.waitFor(() -> modify.payRequest.getResponse() != null);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(modify).getNextStartedActivity());
        ((EditText) modify.findViewById(R.id.old_pwd)).setText("135790");
        modify.findViewById(R.id.btn_ok).performClick();
        assertEquals(ChangePayPwdSuccessActivity.class.getName(), next(modify).getComponent().getClassName());

        // the gift card list asks for the pay password before it shows a purchase's cards
        InputPayPasswordActivity input = Robolectric.buildActivity(InputPayPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InputPayPasswordActivity.class)
                        .putExtra("moneyId", "GM5001").putExtra("awardPwdType", "1")).setup().get();
        EditText password = input.findViewById(R.id.et_input);
        password.setText("135790");
        input.findViewById(R.id.submit).performClick();
        StandIn.waitFor(() -> input.warnTip.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(input).peekNextStartedActivity());
        password.setText("246800");
        input.findViewById(R.id.submit).performClick();
        // the purchase's cards go to the bind screen (or, all bound already, the screen closes)
        StandIn.waitFor(() -> shadowOf(input).peekNextStartedActivity() != null || input.isFinishing());
        Intent bind = shadowOf(input).getNextStartedActivity();
        if (bind != null) {
            assertEquals(GiftCardBatchBindActivity.class.getName(), bind.getComponent().getClassName());
        }
    }

    /** Binds a new mobile to bob's account (the success page follows), then his own number back. */
    @Test
    public void bindPhoneLinkBindsTheTextedNumberToTheAccount() throws Exception {
        CartFlowTest.signIn("bob", "secret2");
        for (String phone : new String[]{"13900007777", "13800000002"}) {
            BindingPhoneActivity bind = open("bindphone://", BindingPhoneActivity.class);
            ((EditText) bind.findViewById(R.id.dd_bing_phone)).setText(phone);
            bind.findViewById(R.id.getVerificationCode).performClick();
            StandIn.waitFor(() -> bind.sendCodeRequest.getResponse() != null);
            ShadowLooper.idleMainLooper();
            assertEquals(View.GONE, bind.sendCodeButton.getVisibility());
            ((EditText) bind.findViewById(R.id.vcode_txt)).setText(phone.substring(5));
            bind.findViewById(R.id.verify_ok).performClick();
            Intent done = next(bind);
            assertEquals(BindingPhoneSuccessActivity.class.getName(), done.getComponent().getClassName());
            assertEquals(phone, done.getStringExtra("BING_PHONE"));
        }
    }

    /** The deposit link of the auction pages (for a signed-in user) opens the web screen on the page the route builds. */
    @Test
    public void auctionDepositLinkOpensTheWebScreenOnTheDepositPage() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        WebActivity web = open("myrecognizancebalance://", WebActivity.class);
        ShadowLooper.idleMainLooper();
        String page = web.webView.getUrl();
        assertNotNull(page);
        assertTrue(page, page.contains("/auction.php?") && page.contains("action=my_recognizance_deposit"));
    }

    /** The gift card list's texted-code check: the six boxes, filled, send the code with the user's mobile. */
    @Test
    public void giftCardCodeScreenSendsTheSixTypedDigitsWithTheMobile() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        InputVerificationCodeActivity code = Robolectric.buildActivity(InputVerificationCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InputVerificationCodeActivity.class).putExtra("moneyId", "GM5001")
                        .putExtra("awardPwdType", "2").putExtra("pwdMobilePhone", "13800000001")).setup().get();
        int[] boxes = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) code.findViewById(boxes[i])).setText(String.valueOf("000001".charAt(i)));
        }
        // the purchase's cards go to the bind screen (or, all bound already, the screen closes)
        StandIn.waitFor(() -> shadowOf(code).peekNextStartedActivity() != null || code.isFinishing());
        Intent bind = shadowOf(code).getNextStartedActivity();
        if (bind != null) {
            assertEquals(GiftCardBatchBindActivity.class.getName(), bind.getComponent().getClassName());
            assertEquals("000001", bind.getStringExtra("smsCode"));
        }
    }
}
