package com.dangdang.buy2.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.TabActivity;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.StartupActivity;
import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.buy2.cart.CartFlowTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The jobs that the start's init answer switches on (its abtest, from the stand-in's data file), from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = {PlatformTabs.RealTabActivity.class, PlatformTabs.RealTabHost.class, PlatformTabs.RealTabSpec.class, PlatformTabs.TabActivities.class})
public class InitSwitchJobsTest {

    /** The app started from the launcher as a phone starts it, on its main tab screen. */
    static ActivityMainTab start() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppStart.grantPermissions(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, StartupActivity.class);
        return (ActivityMainTab) AppStart.follow(app, AppStart.launch(launcher), ActivityMainTab.class.getName());
    }

    /**
     * tab_home_recommand: on the home, the home button turns to its recommend or top arrow as the home's last floor, the
     * recommendations (its book tabs), is out of view or in it: from the home's top it shows the recommend arrow; the
     * home scrolled down to that floor, it shows the top arrow, and a tap on it takes the list back to its top.
     */
    @Test
    public void homeButtonTappedAgainOnTheHomeGoesBackToTheTop() throws Exception {
        ActivityMainTab main = start();
        TabHost tabs = ((TabActivity) main).getTabHost();
        View home = tabs.getTabWidget().getChildTabViewAt(0);
        RecyclerView floors = tabs.getCurrentView().findViewById(R.id.hello_home_rv);
        StandIn.waitFor(() -> StandIn.texts(floors).contains("Everyday Noodles cookbook"));
        CartFlowTest.frames(400);
        assertTrue(CartFlowTest.onScreen(home.findViewById(R.id.index_anim_layout)));
        assertEquals(0f, home.findViewById(R.id.tab_index_top_iv).getAlpha(), 0f);
        assertEquals(1f, home.findViewById(R.id.tab_index_recommend_iv).getAlpha(), 0f);

        int last = floors.getAdapter().getItemCount() - 1;
        floors.scrollToPosition(last);
        CartFlowTest.draw(main);
        CartFlowTest.frames(400);
        assertEquals(last, first(floors));
        assertEquals(1f, home.findViewById(R.id.tab_index_top_iv).getAlpha(), 0f);
        assertEquals(0f, home.findViewById(R.id.tab_index_recommend_iv).getAlpha(), 0f);

        home.performClick();
        CartFlowTest.draw(main);
        assertEquals(0, first(floors));
        assertEquals("tag_index", tabs.getCurrentTabTag());
    }

    /**
     * dang_red_order_ab: the signed-in user's user tab offers her free order still to share (once a day): its title, its
     * cash and what sharing still gives back; a tap on share shares it and closes the panel, and the screen, shown
     * again, tells what the free order still gives.
     */
    @Test
    public void userTabOffersTheFreeOrderToShare() throws Exception {
        CartFlowTest.signIn("hana", "secret8");
        // the phone has not shown the panel today
        com.dangdang.core.util.KvStore.removeCommon("dang_red_order_time");
        Application app = RuntimeEnvironment.getApplication();
        ActivityMainTab main = start();
        TabHost tabs = ((TabActivity) main).getTabHost();
        StandIn.whileSending(app, () -> tabs.getTabWidget().getChildTabViewAt(4).performClick());
        android.view.ViewGroup panel = tabs.getCurrentView().findViewById(R.id.fl_container);
        StandIn.waitFor(() -> StandIn.texts(panel).contains("Free order: your tea back in cash"));
        CartFlowTest.draw(main);
        assertTrue(StandIn.texts(panel).containsAll(java.util.Arrays.asList("30.00", "Share 2 more times to get 20.00 back")));
        View share = CartFlowTest.shownText(panel, "Share");
        assertTrue(CartFlowTest.onScreen(share));
        StandIn.answered(app, share::performClick);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(0, panel.getChildCount());

        // the user goes to the home tab and comes back: the tab tells where the free order waits, and does not offer it
        // again today (the platform pauses and resumes a tab's screen as its tab is left and shown again; PlatformTabs
        // only starts it)
        android.app.Activity me = main.getLocalActivityManager().getCurrentActivity();
        tabs.getTabWidget().getChildTabViewAt(0).performClick();
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.app.Activity.class, me, "performPause");
        StandIn.whileSending(app, () -> {
            tabs.getTabWidget().getChildTabViewAt(4).performClick();
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.app.Activity.class, me, "performResume",
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "tab"));
            return true;
        });
        StandIn.waitFor(() -> {
            // the app's toasts show in the window of its screen in front
            android.app.Activity front = com.dangdang.core.anydoor.AnyDoor.getInstance().getCurrentActivity();
            return front != null && StandIn.texts(front.getWindow().getDecorView()).contains("Your free order waits in your orders: share it to get 20.00 back");
        });
        assertEquals(0, panel.getChildCount());
    }

    /**
     * product_down_seckill_android: the second-kill list, opened by its link from the main tab, shows the lower-price tag
     * of the offer the data file marks, and none on the others.
     */
    @Test
    public void secondKillListShowsTheMarkedOffersLowerPriceTag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityMainTab main = start();
        com.dangdang.core.controller.UrlDispatcher.getInstance().resolveAction(main, "seckill://").dispatch();
        android.app.Activity seckill = AppStart.follow(app, main, null);
        assertEquals(com.dangdang.buy2.secondkill.activity.SecondKillActivity.class, seckill.getClass());
        View root = seckill.getWindow().getDecorView();
        StandIn.waitFor(() -> StandIn.texts(root).containsAll(java.util.Arrays.asList("Green tea 250 g", "Black tea gift box")));
        CartFlowTest.draw(seckill);
        View tag = CartFlowTest.shownText(root, "Lowest in 30 days");
        assertTrue(CartFlowTest.onScreen(tag));
        int tags = 0;
        for (View row : rows(root)) {
            View rowTag = row.findViewById(R.id.tv_lower_price_tag);
            tags += rowTag.isShown() ? 1 : 0;
            assertEquals(StandIn.texts(row).contains("Green tea 250 g"), rowTag.isShown());
        }
        assertEquals(1, tags);
    }

    /**
     * hot_promotion_atmosphere: the category tab's title wears the data file's category atmosphere, its picture behind
     * the title at the status bar's and the title's height, its message label in the atmosphere's text colour, and the
     * categories still show under it.
     */
    @Test
    public void categoryTabWearsThePromotionAtmosphere() throws Exception {
        ActivityMainTab main = start();
        TabHost tabs = ((TabActivity) main).getTabHost();
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        View tab = tabs.getCurrentView();
        View title = tab.findViewById(R.id.main_title_layout);
        StandIn.waitFor(() -> title.getBackground() instanceof android.graphics.drawable.BitmapDrawable
                && StandIn.texts(tab.findViewById(R.id.rcv_second)).contains("Novels"));
        CartFlowTest.draw(main);
        assertTrue(CartFlowTest.onScreen(title));
        assertEquals(title.getHeight(), ((android.graphics.drawable.BitmapDrawable) title.getBackground()).getBitmap().getHeight());
        assertEquals(android.graphics.Color.WHITE, ((android.widget.TextView) tab.findViewById(R.id.msg_tv)).getCurrentTextColor());
        assertTrue(CartFlowTest.onScreen(CartFlowTest.shownText(tab.findViewById(R.id.main_rv), "Books")));
    }

    /** The second-kill list's product rows shown. */
    private static java.util.List<View> rows(View view) {
        java.util.List<View> rows = new java.util.ArrayList<>();
        if (view.findViewById(R.id.tv_lower_price_tag) != null && view.getParent() instanceof RecyclerView) {
            rows.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                rows.addAll(rows(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return rows;
    }

    private static int first(RecyclerView floors) {
        return ((StaggeredGridLayoutManager) floors.getLayoutManager()).findFirstVisibleItemPositions(null)[0];
    }
}
