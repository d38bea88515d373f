package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.util.DataHelper;
import com.dangdang.loginplug.activity.NewLoginActivity;
import com.dangdang.request.AddCartRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A signed-in user with a product in the cart opens the order list by its router link. */
@RunWith(RobolectricTestRunner.class)
public class OrderListJobsTest {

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

    @Test
    public void myOrderLinkOpensTheOrderListWithTheUsersOrders() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // signs in on the login screen, as the app does
        NewLoginActivity login = open("login://", NewLoginActivity.class);
        ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        StandIn.waitFor(() -> DataHelper.isUserLoggedIn(app));
        AddCartRequest add = new AddCartRequest(app, "1001.1");
        StandIn.run(add, add::asyncRequest);
        assertEquals(0, add.getErrorCode());

        // the server's switch for the new order list (set from its init answer); off, the
        // router sends myorder:// to the old list
        KvStore.getInstance().putBoolean("is_new_order", true);
        OrderListActivity list = open("myorder://", OrderListActivity.class);

        // no order was submitted: the unpaid tab answers empty, the list moves to all orders,
        // which are empty too, and the empty view shows (an error would show the error layout)
        RadioButton all = list.findViewById(R.id.rb_order_all);
        View empty = list.findViewById(R.id.rv_empty_view);
        StandIn.waitFor(() -> all.isChecked() && empty.getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper();
        assertTrue(all.isChecked());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
