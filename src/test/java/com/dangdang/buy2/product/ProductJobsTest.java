package com.dangdang.buy2.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.activity.ProductArriveNotifyActivity;
import com.dangdang.buy2.magicproduct.activity.ProductMoreStoreActivity;
import com.dangdang.buy2.product.activity.ActivityBookHotProduct;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.loginplug.activity.NewLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

/** Screens of the product part opened by their router links with the API stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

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

    private static List<String> shown(Activity screen) throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return StandIn.texts(screen.getWindow().getDecorView());
    }

    /** Links that want a signed-in user lead to the login screen first: alice signs in there. */
    private static void signIn(String link) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        if (DataHelper.isUserLoggedIn(app)) {
            return;
        }
        NewLoginActivity login = open(link, NewLoginActivity.class);
        ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        StandIn.waitFor(() -> DataHelper.isUserLoggedIn(app));
    }

    @Test
    public void spuListLinkShowsTheProductsSellers() throws Exception {
        apistub.ApiServer.start();
        ProductMoreStoreActivity sellers = open("spulist://pid=1001", ProductMoreStoreActivity.class);
        View root = sellers.getWindow().getDecorView();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return StandIn.texts(root).contains("Green tea 250 g");
        });
        // the user swipes to the "by reviews" tab, which loads its own list of the product's sellers
        ViewPager pages = sellers.findViewById(R.id.vp_product_more_store);
        pages.setCurrentItem(2);
        // the product's seller (its shop) fills that tab's list
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return sellerRows(root) >= 1;
        });
    }

    /** The rows that the more-sellers tabs' lists hold, all tabs together. */
    private static int sellerRows(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        int rows = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows += sellerRows(((ViewGroup) view).getChildAt(i));
            }
        }
        return rows;
    }

    @Test
    public void bookHotProductLinkListsTheBestSellersOnceSignedIn() throws Exception {
        apistub.ApiServer.start();
        signIn("bookhotproduct://");
        ActivityBookHotProduct hot = open("bookhotproduct://", ActivityBookHotProduct.class);
        RecyclerView list = hot.findViewById(R.id.product_book_hot_gv);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter() != null;
        });
        // the link names no product to leave out: the stand-in's products, best sellers first (the list shows more than two)
        assertTrue(list.getAdapter().getItemCount() > 2);
        List<String> texts = shown(hot);
        assertTrue(texts.toString(), texts.contains("Green tea 250 g"));
    }

    @Test
    public void arrivalNoticeTakesTheAccountsNumberAndRegisters() throws Exception {
        apistub.ApiServer.start();
        signIn("productarrivenotify://product_id=1002&shop_id=101");
        ProductArriveNotifyActivity notice = open("productarrivenotify://product_id=1002&shop_id=101",
                ProductArriveNotifyActivity.class);
        EditText phone = notice.findViewById(R.id.phone_number);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return phone.getText().length() > 0;
        });
        // the signed-in account's number (alice's, or bob's where another test signed him in)
        assertTrue(phone.getText().toString(), phone.getText().toString().matches("1380000000[12]"));

        // a short number is refused on the spot and the page stays
        phone.setText("1380000");
        notice.findViewById(R.id.submit).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(notice.isFinishing());

        phone.setText("13800000001");
        notice.findViewById(R.id.submit).performClick();
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return notice.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(notice).getResultCode());
    }
}
