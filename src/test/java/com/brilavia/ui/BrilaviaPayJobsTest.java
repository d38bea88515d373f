/*
 * Robolectric tests that drive the pay screens as a user would. They set the order in
 * ConfigStore's static fields, build each activity, tap or click its views, and check the texts
 * shown, the intents started and the results handed back. Steps that run on a screen's worker
 * thread are awaited with finishStep before anything is checked. After the screens finish, close
 * waits for the named background threads. ConfigStore's values outlive a test, so tests that
 * depend on the order set it first, mostly through setOrder.
 */
package com.brilavia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dangdang.buy2.start.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import unnamed.BindLayoutBuilder;
import unnamed.BrokerActivity;
import unnamed.CardListLayout;
import unnamed.LargeRegisterLayoutBuilder;
import unnamed.ConfirmOrderLayout;
import unnamed.NumericKeypad;
import unnamed.OrderFormLayoutLarge;
import unnamed.PayLayoutBuilder;
import unnamed.PapersTypeItemLayout;
import unnamed.PapersTypeLayout;
import unnamed.ResourceIds;
import unnamed.TopBarLayoutBuilder;

/**
 * The bundled pay SDK's screens: nothing in the app starts the SDK, so its first screens open by their explicit
 * intent with the extras (or the SDK's order settings) they read, and the others the way the SDK opens them. The
 * card screens talk to the pay server's stand-in, which takes no payment.
 */
@RunWith(RobolectricTestRunner.class)
public class BrilaviaPayJobsTest {

    /**
     * Dispatches a lone ACTION_UP at (0,0) with times 0 straight to the view. Rows, radio buttons,
     * keypad keys and fields are clicked with performClick instead.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void orderSummaryShowsTheOrderAndClosesOnBack() {
        // The checks below trace each field onto the summary: appId shows as the product,
        // appSecret 12.50 and redirectUrl 25.00 show with a trailing ￥ as price and total, and
        // scope A1001 shows as the order number.
        ConfigStore.sdkVersion = "Book shop";
        ConfigStore.appId = "Atlas";
        ConfigStore.appSecret = "12.50";
        ConfigStore.accessToken = "2";
        ConfigStore.redirectUrl = "25.00";
        ConfigStore.scope = "A1001";
        Activity screen = Robolectric.buildActivity(BrilaviaOrderInfoActivity.class).setup().get();
        assertEquals("Atlas", ((TextView) screen.findViewById(ConfirmOrderLayout.productValueId)).getText().toString());
        assertEquals("12.50￥", ((TextView) screen.findViewById(ConfirmOrderLayout.priceValueId)).getText().toString());
        assertEquals("25.00￥", ((TextView) screen.findViewById(ConfirmOrderLayout.totalAmountId)).getText().toString());
        assertEquals("A1001", ((TextView) screen.findViewById(ConfirmOrderLayout.orderValueId)).getText().toString());
        tap(screen.findViewById(TopBarLayoutBuilder.backButtonId));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void payChoiceOpensTheCreditCardFormOrTheSignIn() {
        Activity screen = Robolectric.buildActivity(BrilaviaPayMoneyWayActivity.class).setup().get();
        // Each button starts its next screen, read back from the shadow's queue of started
        // intents. The choice screen itself must stay open after both.
        tap(screen.findViewById(BindLayoutBuilder.brandButtonId));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.brilavia.ui.BrilaviaCreditCardPayActivity_01", next.getComponent().getClassName());
        tap(screen.findViewById(BindLayoutBuilder.payButtonId));
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.brilavia.ui.BrilaviaLoginActivity", next.getComponent().getClassName());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void documentTypeListHandsBackTheChosenCodeNotItsIndex() {
        // The list opens with code 1 already chosen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrilaviaPapersTypeActivity_02.class).putExtra("number", 1);
        Activity screen = Robolectric.buildActivity(BrilaviaPapersTypeActivity_02.class, intent).setup().get();
        LinearLayout options = screen.findViewById(PapersTypeLayout.optionsContainerId);
        // eleven types with a divider between each two
        assertEquals(21, options.getChildCount());
        // Type rows sit at even child indexes with dividers between them, so child 2 is the second
        // type, the one for code 1.
        assertTrue(((RadioButton) options.getChildAt(2).findViewById(PapersTypeItemLayout.radioButtonId)).isChecked());
        // Child 16 is type row 8 counting from 0, yet the code handed back for it is 9. The result
        // must therefore carry the type's code, not its position.
        View police = options.getChildAt(16);
        assertEquals("警官证", ((TextView) police.findViewById(PapersTypeItemLayout.labelId)).getText().toString());
        // Checking one radio button clears the one checked before, so the list keeps a single
        // choice.
        police.findViewById(PapersTypeItemLayout.radioButtonId).performClick();
        assertFalse(((RadioButton) options.getChildAt(2).findViewById(PapersTypeItemLayout.radioButtonId)).isChecked());
        // The key goes to onKeyDown directly, and back must return the choice with RESULT_OK and
        // finish the screen.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("警官证", shadowOf(screen).getResultIntent().getStringExtra("type"));
        assertEquals(9, shadowOf(screen).getResultIntent().getIntExtra("number", -1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void documentTypeListLeftAsItOpenedHandsBackThatTypesName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrilaviaPapersTypeActivity_02.class).putExtra("number", 1);
        Activity screen = Robolectric.buildActivity(BrilaviaPapersTypeActivity_02.class, intent).setup().get();
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With no new choice made, back returns the opening code 1 together with that type's name.
        assertEquals("护照", shadowOf(screen).getResultIntent().getStringExtra("type"));
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("number", -1));
    }

    /**
     * Fills the order fields that the card and sign-in screens read. deviceId and packageName
     * repeat redirectUrl's total and scope's order number.
     */
    private static void setOrder() {
        ConfigStore.sdkVersion = "Book shop";
        ConfigStore.appId = "Atlas";
        ConfigStore.appSecret = "12.50";
        ConfigStore.accessToken = "2";
        ConfigStore.redirectUrl = "25.00";
        ConfigStore.scope = "A1001";
        ConfigStore.deviceId = "25.00";
        ConfigStore.packageName = "A1001";
        ConfigStore.ssoToken = "CMB#XYZ#ICBC";
    }

    /** Waits for the pay step the screen started and hands its messages to the screen. */
    private static void finishStep(BrokerActivity screen) throws InterruptedException {
        // Returns once screen.worker has ended, so a step started after this call is not awaited.
        // A test calls finishStep again for each further step, as after a sign-in, where the
        // bound-cards query follows.
        StandIn.waitFor(() -> !screen.worker.isAlive());
    }

    /** Closes the screens and waits for the threads they run (the bank ticker, the SMS countdown). */
    private static void close(Activity... screens) throws InterruptedException {
        for (Activity screen : screens) {
            screen.finish();
        }
        // The thread list is taken once, by name, right after the screens finish. A matching
        // thread started later is not in the list and is not awaited.
        List<Thread> running = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().equals("bank ticker") || thread.getName().equals("sms countdown"))
                .collect(java.util.stream.Collectors.toList());
        StandIn.waitFor(() -> running.stream().noneMatch(Thread::isAlive));
    }

    /** Opens the card form from the pay choice and fills it, the CVV2 through the SDK's keypad. */
    private static Activity openCardForm(String expiry) {
        setOrder();
        Activity choice = Robolectric.buildActivity(BrilaviaPayMoneyWayActivity.class).setup().get();
        tap(choice.findViewById(BindLayoutBuilder.brandButtonId));
        Intent open = shadowOf(choice).getNextStartedActivity();
        // Robolectric records started intents instead of launching them, so the choice screen is
        // finished and the recorded intent builds the card form by hand.
        choice.finish();
        Activity form = Robolectric.buildActivity(BrilaviaCreditCardPayActivity_01.class, open).setup().get();
        ((EditText) form.findViewById(ResourceIds.cardNumberEditId)).setText("6225880112345678");
        ((EditText) form.findViewById(ResourceIds.expiryEditId)).setText(expiry);
        ((EditText) form.findViewById(ResourceIds.holderNameEditId)).setText("Li Lei");
        ((EditText) form.findViewById(ResourceIds.idNumberEditId)).setText("11010519491231002X");
        ((EditText) form.findViewById(ResourceIds.phoneEditId)).setText("13800138000");
        // A click on the CVV2 field opens the SDK's numeric keypad. Clicking its children at
        // indexes 1, 2 and 3 types "123", which the card-form test checks.
        form.findViewById(ResourceIds.cvv2EditId).performClick();
        LinearLayout keypad = form.findViewById(NumericKeypad.keypadId);
        for (int key : new int[] {1, 2, 3}) {
            keypad.getChildAt(key).performClick();
        }
        return form;
    }

    @Test
    public void cardFormChecksTheCardWithThePayServerThenOpensTheOrderForm() throws InterruptedException {
        // Expiry 1327 has month 13, so the first submit is refused. The later 1227 passes.
        BrilaviaCreditCardPayActivity_01 form = (BrilaviaCreditCardPayActivity_01) openCardForm("1327");
        // Only the end of the bank list text is checked, after trimming surrounding spaces.
        assertTrue(((TextView) form.findViewById(ResourceIds.bankListTextId)).getText().toString().trim()
                .endsWith("招商银行、中国工商银行"));
        assertEquals("123", ((EditText) form.findViewById(ResourceIds.cvv2EditId)).getText().toString());
        tap(form.findViewById(ResourceIds.submitButtonId));
        finishStep(form);
        // month 13: the pay server refuses the card and the form says why
        View popup = BrilaviaCreditCardPayActivity_01.getAuthErrorPopup(form).getContentView();
        // In the popup, ids 1 and 2 are the title and message views, and tapping id 3 closes it.
        assertEquals("鉴权失败", ((TextView) popup.findViewById(1)).getText().toString());
        assertEquals("The expiry date is not valid (MMYY).", ((TextView) popup.findViewById(2)).getText().toString());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
        tap(popup.findViewById(3));
        assertFalse(BrilaviaCreditCardPayActivity_01.getAuthErrorPopup(form).isShowing());

        ((EditText) form.findViewById(ResourceIds.expiryEditId)).setText("1227");
        tap(form.findViewById(ResourceIds.submitButtonId));
        finishStep(form);
        // After a successful check, the card form starts the order form and passes the phone
        // number, card number and CVV2 as extras.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(BrilaviaOrderFromActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800138000", next.getStringExtra("phoneNo"));
        assertEquals("6225880112345678", next.getStringExtra("pan"));
        assertEquals("123", next.getStringExtra("cvv2"));
        close(form);
    }

    @Test
    public void orderFormSendsTheSmsCodeAndThePaymentStaysUnpaid() throws InterruptedException {
        BrilaviaCreditCardPayActivity_01 form = (BrilaviaCreditCardPayActivity_01) openCardForm("1227");
        tap(form.findViewById(ResourceIds.submitButtonId));
        finishStep(form);
        // The order form is built from the intent the card form started, so it gets those same
        // extras.
        BrilaviaOrderFromActivity order = Robolectric.buildActivity(BrilaviaOrderFromActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        // The card number 6225880112345678 is shown in groups of four: the first six and last four
        // digits are kept and the rest are masked, giving 6225-88**-****-5678.
        assertEquals("6225-88**-****-5678", ((TextView) order.findViewById(OrderFormLayoutLarge.maskedPanViewId)).getText().toString());
        // The amount shown is setOrder's redirectUrl, 25.00, followed by ￥.
        assertEquals("25.00￥", ((TextView) order.findViewById(OrderFormLayoutLarge.redirectUrlViewId)).getText().toString());

        // The log is cleared so that the single PayServer line read below is the one for the SMS
        // just sent.
        ShadowLog.clear();
        Button send = order.findViewById(OrderFormLayoutLarge.sendCodeButtonId);
        tap(send);
        finishStep(order);
        // The send button stays disabled while the SMS countdown runs.
        assertFalse(send.isEnabled());
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("PayServer");
        assertEquals(1, sms.size());
        // The code is whatever follows the last "code " in that log line; the greedy .* makes it
        // the last occurrence.
        String code = sms.get(0).msg.replaceAll(".*code ", "");

        EditText codeInput = order.findViewById(OrderFormLayoutLarge.smsCodeInputId);
        // This picks a code sure to differ from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        codeInput.setText(code.equals("000000") ? "111111" : "000000");
        tap(order.findViewById(OrderFormLayoutLarge.confirmButtonId));
        finishStep(order);
        assertEquals("The SMS code is wrong.", order.successMessage.getText().toString());
        // A wrong code enables the send button again. Dismissing the message leaves the form open.
        assertTrue(send.isEnabled());
        tap(order.successOkButton);
        assertFalse(order.isFinishing());

        codeInput.setText(code);
        tap(order.findViewById(OrderFormLayoutLarge.confirmButtonId));
        finishStep(order);
        assertTrue(order.successPopup.isShowing());
        // Even the right code leaves the order unpaid, and the message names order A1001, taken
        // from scope.
        assertEquals("Order A1001 is not paid: this pay server stand-in takes no payment.", order.successMessage.getText().toString());
        tap(order.successOkButton);
        assertFalse(order.isFinishing());
        // Both screens are closed and their ticker and countdown threads awaited, so none of them
        // runs on into the next test.
        close(order, form);
    }

    /** Opens the SDK's sign-in from the pay choice. */
    private static Activity openSignIn() {
        setOrder();
        Activity choice = Robolectric.buildActivity(BrilaviaPayMoneyWayActivity.class).setup().get();
        // These are the same first steps as openCardForm, but the pay button leads to the sign-in
        // screen instead.
        tap(choice.findViewById(BindLayoutBuilder.payButtonId));
        Intent open = shadowOf(choice).getNextStartedActivity();
        choice.finish();
        return Robolectric.buildActivity(BrilaviaLoginActivity.class, open).setup().get();
    }

    @Test
    public void signInChecksTheAccountThenPaysWithItsBoundCard() throws InterruptedException {
        BrilaviaLoginActivity signIn = (BrilaviaLoginActivity) openSignIn();
        EditText account = BrilaviaLoginActivity.getUsernameField(signIn);
        EditText password = BrilaviaLoginActivity.getPasswordField(signIn);
        account.setText("paylee");
        account.requestFocus();
        // Focus moves from the account field to the password field before the worker is awaited.
        // Only after that must the login button be active.
        password.requestFocus();
        finishStep(signIn);
        assertTrue(BrilaviaLoginActivity.isLoginButtonActive(signIn));

        // The password pay12 is refused with a popup; pay123 below signs in.
        password.setText("pay12");
        tap(BrilaviaLoginActivity.getLoginButton(signIn));
        finishStep(signIn);
        assertEquals("登录失败", BrilaviaLoginActivity.getPopupTitle(signIn).getText().toString());
        assertEquals("The password is wrong.", BrilaviaLoginActivity.getPopupMessage(signIn).getText().toString());
        tap(BrilaviaLoginActivity.getOkButton(signIn));
        assertFalse(BrilaviaLoginActivity.getPopupWindow(signIn).isShowing());

        password.setText("pay123");
        tap(BrilaviaLoginActivity.getLoginButton(signIn));
        finishStep(signIn);
        // signed in: the bound cards' query runs under a progress dialog
        finishStep(signIn);
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(BrilaviaBindPayActivity.class.getName(), next.getComponent().getClassName());
        // After sign-in, the account field is cleared and the bound-card pay screen is started.
        assertEquals("", account.getText().toString());
        Activity pay = Robolectric.buildActivity(BrilaviaBindPayActivity.class, next).setup().get();
        // The bound card is masked the same way as on the order form: first six and last four
        // digits kept.
        assertEquals("6222-02**-****-1234", ((TextView) pay.findViewById(PayLayoutBuilder.cardNumberId)).getText().toString());
        close(pay, signIn);
        // debugEnabled is set back to false because ConfigStore's static value outlives this test.
        ConfigStore.debugEnabled = false;
    }

    @Test
    public void realNameFormHasThePayServerCheckTheNameThenGoesOn() throws InterruptedException {
        Activity signIn = openSignIn();
        tap(BrilaviaLoginActivity.getRegisterButton((BrilaviaLoginActivity) signIn));
        Intent open = shadowOf(signIn).getNextStartedActivity();
        signIn.finish();
        BrilaviaRegisterActivity form = (BrilaviaRegisterActivity) Robolectric.buildActivity(BrilaviaRegisterActivity.class, open).setup().get();
        ((EditText) form.findViewById(LargeRegisterLayoutBuilder.amountId)).setText("11010519491231002X");
        ((EditText) form.findViewById(LargeRegisterLayoutBuilder.panId)).setText("6225880112345678");
        // The id number and card number went into the fields named amountId and panId, but the
        // name is still empty, so this first check fails.
        tap(form.findViewById(LargeRegisterLayoutBuilder.nextButtonId));
        finishStep(form);
        // no name: the check fails and the form says why
        assertEquals("实名认证失败!", BrilaviaRegisterActivity.getTitleView(form).getText().toString());
        assertEquals("Enter your name.", BrilaviaRegisterActivity.getMessageView(form).getText().toString());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
        tap(BrilaviaRegisterActivity.getPopupOkButton(form));
        assertFalse(BrilaviaRegisterActivity.getPopupWindow(form).isShowing());

        ((EditText) form.findViewById(LargeRegisterLayoutBuilder.orderNoId)).setText("Li Lei");
        // With the name entered in the orderNoId field, the same check passes.
        tap(form.findViewById(LargeRegisterLayoutBuilder.nextButtonId));
        finishStep(form);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(BrilaviaNextRegisterActivity.class.getName(), next.getComponent().getClassName());
        Activity step = Robolectric.buildActivity(BrilaviaNextRegisterActivity.class, next).setup().get();
        // The next step names the holder and the card's last four digits, 5678 from
        // 6225880112345678.
        assertEquals("Li Lei, your name is checked for the card ending 5678.",
                ((TextView) step.findViewById(BrilaviaNextRegisterActivity.checkMessageId)).getText().toString());
        tap(step.findViewById(TopBarLayoutBuilder.backButtonId));
        assertTrue(step.isFinishing());
        // The form is only finished here, without close; the step screen already finished itself
        // through its back button.
        form.finish();
    }

    @Test
    public void boundCardFormSendsTheSmsCodeAndThePaymentStaysUnpaid() throws InterruptedException {
        setOrder();
        // No sign-in runs in this test, so the card fields are set directly. The screen shows
        // userName's 6222021234 as 6222-02**-****-1234, keeping the first six digits 622202 and
        // the last four 1234.
        ConfigStore.debugEnabled = false;
        ConfigStore.callbackName = "Book shop";
        ConfigStore.userName = "6222021234#2";
        ConfigStore.signature = "ICBC#2";
        // The pay screen is built without an intent, so everything it shows comes from
        // ConfigStore.
        BrilaviaBindPayActivity form = Robolectric.buildActivity(BrilaviaBindPayActivity.class).setup().get();
        assertEquals("6222-02**-****-1234", ((TextView) form.findViewById(PayLayoutBuilder.cardNumberId)).getText().toString());
        assertEquals("25.00￥", ((TextView) form.findViewById(PayLayoutBuilder.amountId)).getText().toString());

        ShadowLog.clear();
        Button send = form.findViewById(PayLayoutBuilder.smsButtonId);
        tap(send);
        finishStep(form);
        assertFalse(send.isEnabled());
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("PayServer");
        // The SMS code is read from the single PayServer log line, the same way as on the order
        // form.
        assertEquals(1, sms.size());
        ((EditText) form.findViewById(PayLayoutBuilder.smsCodeInputId)).setText(sms.get(0).msg.replaceAll(".*code ", ""));

        // the CVV2 goes in through the SDK's keypad, which puts the pay button away until it closes
        form.findViewById(PayLayoutBuilder.cvvInputId).performClick();
        LinearLayout keypad = form.findViewById(NumericKeypad.keypadId);
        for (int key : new int[] {4, 5, 6}) {
            keypad.getChildAt(key).performClick();
        }
        // While the keypad is open, the pay button is gone (View.GONE), not just hidden.
        assertEquals(View.GONE, form.findViewById(PayLayoutBuilder.submitButtonId).getVisibility());
        // a touch on the form below its rows
        form.findViewById(PayLayoutBuilder.scrollViewId).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 5000, 0));
        // The touch below the rows closes the keypad and brings the pay button back, and the three
        // keys typed "456".
        assertEquals(View.VISIBLE, form.findViewById(PayLayoutBuilder.submitButtonId).getVisibility());
        assertEquals("456", ((EditText) form.findViewById(PayLayoutBuilder.cvvInputId)).getText().toString());

        tap(form.findViewById(PayLayoutBuilder.submitButtonId));
        finishStep(form);
        assertTrue(form.popupWindow.isShowing());
        assertEquals("Order A1001 is not paid: this pay server stand-in takes no payment.", form.popupMessageView.getText().toString());
        // After the unpaid answer, the SMS button is enabled again for another try.
        assertTrue(send.isEnabled());
        tap(form.popupOkButton);
        assertFalse(form.popupWindow.isShowing());
        close(form);
    }

    @Test
    public void boundCardListDeletesTheChosenCardAndHandsTheOtherBack() throws InterruptedException {
        BrilaviaLoginActivity signIn = (BrilaviaLoginActivity) openSignIn();
        BrilaviaLoginActivity.getUsernameField(signIn).setText("paylee");
        BrilaviaLoginActivity.getUsernameField(signIn).requestFocus();
        BrilaviaLoginActivity.getPasswordField(signIn).requestFocus();
        finishStep(signIn);
        BrilaviaLoginActivity.getPasswordField(signIn).setText("pay123");
        tap(BrilaviaLoginActivity.getLoginButton(signIn));
        finishStep(signIn);
        finishStep(signIn);
        BrilaviaBindPayActivity pay = Robolectric.buildActivity(BrilaviaBindPayActivity.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();
        // Tapping the card row starts the card list for a result, so that intent is read with
        // getNextStartedActivityForResult.
        tap(pay.findViewById(PayLayoutBuilder.cardRowId));
        Intent open = shadowOf(pay).getNextStartedActivityForResult().intent;
        BrilaviaBindCardsActivity list = Robolectric.buildActivity(BrilaviaBindCardsActivity.class, open).setup().get();
        LinearLayout rows = list.findViewById(CardListLayout.listContainerId);
        int cards = rows.getChildCount();
        // At least two cards are needed, so one can be deleted and another still handed back.
        assertTrue(cards >= 2);
        // The first row's third child must read 支持该商户.
        assertEquals("支持该商户", ((TextView) ((LinearLayout) rows.getChildAt(0)).getChildAt(2)).getText().toString());

        // delete the last card
        rows.getChildAt(cards - 1).performClick();
        // The edit button opens the loading popup as a confirmation. Inside its content, the first
        // child's third child holds the buttons, and the second button confirms the delete.
        tap(list.findViewById(CardListLayout.editButtonId));
        View ask = BrilaviaBindCardsActivity.getLoadingPopup(list).getContentView();
        LinearLayout askButtons = (LinearLayout) ((LinearLayout) ((LinearLayout) ask).getChildAt(0)).getChildAt(2);
        tap(askButtons.getChildAt(1));
        finishStep(list);
        // The same popup then shows the result. Its first button dismisses it, and the worker is
        // awaited again before the row count must have dropped by one.
        View done = BrilaviaBindCardsActivity.getLoadingPopup(list).getContentView();
        LinearLayout doneButtons = (LinearLayout) ((LinearLayout) ((LinearLayout) done).getChildAt(0)).getChildAt(2);
        tap(doneButtons.getChildAt(0));
        finishStep(list);
        assertEquals(cards - 1, rows.getChildCount());

        // The first remaining row is chosen, and back hands it back as the result, with shortPan
        // 6222021234 and bankId ICBC.
        rows.getChildAt(0).performClick();
        tap(list.findViewById(TopBarLayoutBuilder.backButtonId));
        assertTrue(list.isFinishing());
        Intent chosen = shadowOf(list).getResultIntent();
        assertEquals("6222021234", chosen.getStringExtra("shortPan"));
        assertEquals("ICBC", chosen.getStringExtra("bankId"));
        close(list, pay, signIn);
        // debugEnabled is set back to false because ConfigStore keeps it for the tests that
        // follow.
        ConfigStore.debugEnabled = false;
    }
}
