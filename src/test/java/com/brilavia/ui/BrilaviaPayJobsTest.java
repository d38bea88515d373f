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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BindLayoutBuilder;
import unnamed.ConfirmOrderLayout;
import unnamed.PapersTypeItemLayout;
import unnamed.PapersTypeLayout;
import unnamed.TopBarLayoutBuilder;

/**
 * The bundled pay SDK's screens that need no server: nothing in the app starts the SDK, so each
 * opens by its explicit intent with the extras (or the SDK's order settings) it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class BrilaviaPayJobsTest {

    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void orderSummaryShowsTheOrderAndClosesOnBack() {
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrilaviaPapersTypeActivity_02.class).putExtra("number", 1);
        Activity screen = Robolectric.buildActivity(BrilaviaPapersTypeActivity_02.class, intent).setup().get();
        LinearLayout options = screen.findViewById(PapersTypeLayout.optionsContainerId);
        // eleven types with a divider between each two
        assertEquals(21, options.getChildCount());
        assertTrue(((RadioButton) options.getChildAt(2).findViewById(PapersTypeItemLayout.radioButtonId)).isChecked());
        View police = options.getChildAt(16);
        assertEquals("警官证", ((TextView) police.findViewById(PapersTypeItemLayout.labelId)).getText().toString());
        police.findViewById(PapersTypeItemLayout.radioButtonId).performClick();
        assertFalse(((RadioButton) options.getChildAt(2).findViewById(PapersTypeItemLayout.radioButtonId)).isChecked());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("警官证", shadowOf(screen).getResultIntent().getStringExtra("type"));
        assertEquals(9, shadowOf(screen).getResultIntent().getIntExtra("number", -1));
        assertTrue(screen.isFinishing());
    }
}
