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
import com.dangdang.loginplug.activity.NewLoginActivity;
import com.dangdang.buy2.model.MyCouponItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Screens of buy2/activities (A-C) opened the way the app opens them, with the API stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAmJobs2Test {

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
    private static void signIn() throws InterruptedException {
        apistub.ApiServer.start();
        NewLoginActivity login = open("login://", NewLoginActivity.class);
        ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        StandIn.signedIn(RuntimeEnvironment.getApplication());
    }

    /** The toast the screen shows: over its window, over the activity the toast layer tracks, or the system's. */
    private static boolean toasted(Activity screen, String text) {
        ShadowLooper.idleMainLooper();
        Activity tracked = com.dangdang.core.anydoor.AnyDoor.getInstance().getCurrentActivity();
        return StandIn.texts(screen.getWindow().getDecorView()).contains(text)
                || tracked != null && StandIn.texts(tracked.getWindow().getDecorView()).contains(text)
                || text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponLinkListsTheCouponsACodeActivates() throws Exception {
        signIn();
        CouponActivity coupons = open("coupon://", CouponActivity.class);
        StandIn.waitFor(() -> coupons.pageIndex > 1 || coupons.emptyView.getVisibility() == android.view.View.VISIBLE);
        int before = coupons.adapter.getCount();

        coupons.findViewById(R.id.normal_title_operate_right).performClick();
        Intent started = shadowOf(coupons).getNextStartedActivityForResult().intent;
        assertEquals(ActivationCardActivity.class.getName(), started.getComponent().getClassName());
        ActivationCardActivity activation = Robolectric.buildActivity(ActivationCardActivity.class, started).setup().get();
        activation.cardInput.setText("DDC1001");
        // a wrong password is refused and the screen stays
        activation.pwdInput.setText("0000");
        activation.findViewById(R.id.btn_activation).performClick();
        StandIn.waitFor(() -> toasted(activation, "Wrong code or password"));
        assertFalse(activation.isFinishing());
        activation.pwdInput.setText("4821");
        activation.findViewById(R.id.btn_activation).performClick();
        StandIn.waitFor(activation::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activation).getResultCode());

        shadowOf(coupons).receiveResult(started, Activity.RESULT_OK, null);
        StandIn.waitFor(() -> coupons.adapter.getCount() == before + 1);
        MyCouponItem first = (MyCouponItem) coupons.adapter.getItem(0);
        assertEquals("DDC1001", first.getCoupon().name);
        assertEquals("10 off orders over 99", first.getCoupon().remark);
        assertTrue(coupons.emptyView.getVisibility() != android.view.View.VISIBLE);
        android.view.View row = coupons.adapter.getView(0, null, coupons.listView);
        assertEquals("10.00", ((TextView) row.findViewById(R.id.tv_coupon_face_value_header)).getText().toString());
    }

    /** The gift card page opens activation this way (CONTROL 3, FROM MYDDMONEY); its own opener is not built yet. */
    @Test
    public void activateCouponScreenActivatesACodeAndReturnsOk() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivateCouponActivity.class)
                .putExtra("CONTROL", "3").putExtra("FROM", "MYDDMONEY");
        ActivateCouponActivity screen = Robolectric.buildActivity(ActivateCouponActivity.class, intent).setup().get();
        // an empty number is caught before anything is sent
        screen.findViewById(R.id.activate_coupon_jihuo).performClick();
        assertTrue(screen.couponRequest == null);
        screen.numberEdit.setText("DDC1002");
        screen.pwdEdit.setText("7305");
        assertEquals(android.view.View.VISIBLE, screen.delNumButton.getVisibility());
        screen.findViewById(R.id.activate_coupon_jihuo).performClick();
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.app.AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.activate_success), shadowOf(result).getTitle().toString());
        result.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
