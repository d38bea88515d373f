package com.dangdang.buy2.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.widget.CmsPopupWindow;
import com.dangdang.buy2.R;
import com.dangdang.buy2.StartupActivity;
import com.dangdang.buy2.activities.CouponActivity;
import com.dangdang.buy2.activities.GetCouponActivity;
import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.core.util.KvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app started as the README's start does, with the API stand-in up, from the launcher to the
 * main tab screen, whose home tab shows the floors of the stand-in's data file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = {PlatformTabs.RealTabActivity.class, PlatformTabs.RealTabHost.class, PlatformTabs.RealTabSpec.class, PlatformTabs.TabActivities.class})
public class MainTabStartTest {

    @Test
    public void launcherLeadsToTheMainTabScreenWithItsFiveTabs() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppStart.grantPermissions(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, StartupActivity.class);
        Activity screen = AppStart.follow(app, AppStart.launch(launcher), ActivityMainTab.class.getName());

        assertEquals(ActivityMainTab.class, screen.getClass());
        TabHost tabHost = ((TabActivity) screen).getTabHost();
        TabWidget tabBar = tabHost.getTabWidget();
        assertEquals(5, tabBar.getTabCount());
        int[] icons = {R.id.tab_index_iv, R.id.tab_search_iv, R.id.tab_category_iv, R.id.tab_cart_iv, R.id.tab_personal_iv};
        String[] words = {"Home", "Category", "Find", "Cart", "Me"};
        // each tab button on the phone's screen with the word of what it opens under its icon, its icon a colour of its
        // own, the current tab's icon selected
        com.dangdang.buy2.cart.CartFlowTest.draw(screen);
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (int i = 0; i < icons.length; i++) {
            android.widget.ImageView icon = tabBar.getChildTabViewAt(i).findViewById(icons[i]);
            assertNotNull("tab " + i, icon);
            assertTrue("tab " + i, com.dangdang.buy2.cart.CartFlowTest.onScreen(tabBar.getChildTabViewAt(i)));
            android.view.View word = com.dangdang.buy2.cart.CartFlowTest.shownText(tabBar.getChildTabViewAt(i), words[i]);
            assertNotNull(words[i], word);
            assertTrue(words[i], com.dangdang.buy2.cart.CartFlowTest.onScreen(word) && word.getTop() >= icon.getBottom());
            assertEquals("tab " + i, i == 0, icon.isSelected());
            colours.add(((android.graphics.drawable.GradientDrawable) icon.getDrawable().getCurrent()).getColor().getDefaultColor());
        }
        assertEquals(5, colours.size());
        assertEquals("tag_index", tabHost.getCurrentTabTag());

        // the data file's home page has seven floors: the category icons, the picked products,
        // which show their names and prices, the new-customer floor, three more product floors and the book tabs
        RecyclerView floors = tabHost.getCurrentView().findViewById(R.id.hello_home_rv);
        StandIn.waitFor(() -> StandIn.texts(floors).contains("Everyday Noodles cookbook"));
        assertEquals(7, floors.getAdapter().getItemCount());
        assertTrue(StandIn.texts(floors).contains("¥32.00"));
        // the home's bottom pop waits hidden until the home has a tip to show
        com.dangdang.buy2.cart.CartFlowTest.draw(screen);
        assertFalse(tabHost.getCurrentView().findViewById(R.id.bottom_pop_view).isShown());
    }

    /**
     * A phone that keeps the start ad of an earlier start (its picture's path, its end date still ahead) starts while the
     * init answer holds no ad: the start goes on to the main tab screen.
     */
    @Test
    public void launcherWithAnEarlierAdKeptAndNoneAnsweredLeadsToTheMainTab() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putString("loadmap", new java.io.File(app.getCacheDir(), "start_ad.png").getPath())
                .putLong("loadImage_endDate", System.currentTimeMillis() + 86400000L).commit();
        try {
            AppStart.grantPermissions(app);
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(app, StartupActivity.class);
            Activity screen = AppStart.follow(app, AppStart.launch(launcher), ActivityMainTab.class.getName());
            assertEquals(ActivityMainTab.class, screen.getClass());
        } finally {
            prefs.edit().remove("loadmap").remove("loadImage_endDate").commit();
        }
    }

    /**
     * The home's floating coupon (the data file's coupon activity of the home): scrolled 1.5 screens down, the home
     * shows its picture at its bottom left; a tap on it takes the coupon (selfcouponget://), which then stands in the user's coupons, and
     * the picture goes by itself after 5 s. Asked again, from the next start, the home shows none.
     */
    @Test
    public void homesFloatingCouponIsTakenOnceFromItsPicture() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("kai", "secret10");
        Application app = RuntimeEnvironment.getApplication();
        CmsPopupWindow coupon = floatingCoupon(app);
        assertNotNull(coupon);
        View picture = coupon.getContentView().findViewById(R.id.iv_cms_sc);
        StandIn.waitFor(() -> ((ImageView) picture).getDrawable() != null);
        assertTrue(com.dangdang.buy2.cart.CartFlowTest.onScreen(picture));

        picture.performClick();
        Activity take = StandIn.whileSending(app, () -> opened(app, GetCouponActivity.class).setup().get());
        StandIn.waitFor(take::isFinishing);
        assertEquals(0, shadowOf(take).getResultIntent().getIntExtra("coupon_error_code", -1));
        assertTrue(coupon.isShowing());
        com.dangdang.buy2.cart.CartFlowTest.frames(5000);
        assertFalse(coupon.isShowing());

        Activity coupons = com.dangdang.buy2.cart.CartFlowTest.open("coupon://", CouponActivity.class);
        View list = coupons.findViewById(R.id.coupon_listview);
        StandIn.waitFor(() -> {
            com.dangdang.buy2.cart.CartFlowTest.draw(coupons);
            return StandIn.texts(list).contains("10 off orders over 99");
        });
        assertTrue(com.dangdang.buy2.cart.CartFlowTest.onScreen(com.dangdang.buy2.cart.CartFlowTest.shownText(list, "10.00")));

        assertNull(floatingCoupon(app));
    }

    /** The mistake: signed out, a tap on the home's floating coupon leads to the sign-in (the taking's own check). */
    @Test
    public void homesFloatingCouponSignedOutLeadsToSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.cart.CartFlowTest.signIn("kai", "secret10");
        Activity settings = com.dangdang.buy2.cart.CartFlowTest.open("setting://", com.dangdang.setting.activity.DDSetUpActivity.class);
        StandIn.answered(app, settings.findViewById(com.dangdang.setting.R.id.sign_out_tv)::performClick);
        CmsPopupWindow coupon = floatingCoupon(app);
        assertNotNull(coupon);
        coupon.getContentView().findViewById(R.id.iv_cms_sc).performClick();
        Activity take = opened(app, GetCouponActivity.class).setup().get();
        assertTrue(take.isFinishing());
        assertNull(shadowOf(take).getResultIntent());
        opened(app, com.dangdang.loginplug.activity.NewLoginActivity.class);
    }

    /**
     * The app started, then its main tab opened again as the init's product_down_index_tips_android switched on leaves
     * it (dd_home_price_off_ab; the data file's init leaves it off): a finger drags the home's list up, most of a screen
     * at a time, past 1.5 screens down, where the list asks for its floating coupon (HelloHomeFragment); the coupon's
     * popup that shows 200 ms after the answer, or null.
     */
    private static CmsPopupWindow floatingCoupon(Application app) throws Exception {
        InitSwitchJobsTest.start();
        android.widget.PopupWindow before = shadowOf(app).getLatestPopupWindow();
        KvStore.getInstance().putBoolean("dd_home_price_off_ab", true);
        try {
            ActivityMainTab main = StandIn.whileSending(app, () -> org.robolectric.Robolectric.buildActivity(ActivityMainTab.class).setup().get());
            RecyclerView floors = ((TabActivity) main).getTabHost().getCurrentView().findViewById(R.id.hello_home_rv);
            StandIn.waitFor(() -> StandIn.texts(floors).contains("Everyday Noodles cookbook"));
            com.dangdang.buy2.cart.CartFlowTest.draw(main);
            for (int drag = 0; drag < 3; drag++) {
                StandIn.whileSending(app, () -> dragUp(floors));
            }
        } finally {
            KvStore.getInstance().putBoolean("dd_home_price_off_ab", false);
        }
        com.dangdang.buy2.cart.CartFlowTest.frames(300);
        android.widget.PopupWindow shown = shadowOf(app).getLatestPopupWindow();
        return shown != before && shown.isShowing() ? (CmsPopupWindow) shown : null;
    }

    /** A finger on the list, from near its bottom up to near its top, a frame a step, then lifted. */
    private static boolean dragUp(View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float from = at[1] + list.getHeight() * 0.9f;
        float to = at[1] + list.getHeight() * 0.1f;
        View screen = list.getRootView();
        long down = android.os.SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 20; step++) {
            com.dangdang.buy2.cart.CartFlowTest.frames(16);
            screen.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 20, 0));
        }
        // held still before it is lifted, so the list does not fling on
        com.dangdang.buy2.cart.CartFlowTest.frames(200);
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, to, 0));
        com.dangdang.buy2.cart.CartFlowTest.frames(500);
        return true;
    }

    /** The screen that the app started last, as the router resolves it. */
    private static <T extends Activity> org.robolectric.android.controller.ActivityController<T> opened(Application app, Class<T> screen) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(screen.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        started.setClassName(app, screen.getName());
        return org.robolectric.Robolectric.buildActivity(screen, started);
    }
}
