package com.dangdang.buy2.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.CartFlowTest;
import com.dangdang.buy2.start.StandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The shop pages' fans gift and news, and a dd shop's rank and activities tabs. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * A dd shop's page offers its fans gift, the shop's coupons for following it (shop/coupon-popup); its claim
     * (shop/collect-shop-get-bonus) follows the shop and takes the coupons, and the page offers the gift no more.
     */
    @Test
    public void ddShopFansGiftIsTakenOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CartFlowTest.signIn("nina", "secret38");
        ShopNewActivity page = StandIn.whileSending(app, () -> CartFlowTest.open("ddshop_new://id=101", ShopNewActivity.class));
        DialogFragment gift = gift(page);
        RecyclerView coupons = gift.getView().findViewById(R.id.rv_shop_coupon);
        StandIn.waitFor(() -> coupons.getChildCount() == 1);
        assertTrue(StandIn.texts(coupons).contains("20 off tea over 100"));
        StandIn.answered(app, () -> gift.getView().findViewById(R.id.btn_shop_coupon).performClick());
        // the page's follow button shows the shop followed
        assertEquals("\u5df2\u5173\u6ce8", ((android.widget.TextView) page.findViewById(R.id.shop_collection)).getText().toString());
        ShopNewActivity again = StandIn.whileSending(app, () -> CartFlowTest.open("ddshop_new://id=101", ShopNewActivity.class));
        ShadowLooper.idleMainLooper();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("CouponsDialogFragment"));
        // the other tests' user
        com.dangdang.utils.StringUtils.clearUserData(app);
    }

    /** The new shop page's news tab lists the days the shop's products came out, newest first (shop/get-shop-dynamic). */
    @Test
    public void newShopPageNewsTabListsTheShopsNewProductsByDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.core.util.KvStore.getInstance().putBoolean("is_new_shop", true);
        apistub.ApiServer.start();
        ShopNewActivity shop = StandIn.whileSending(app, () -> CartFlowTest.open("shop_new://shop_id=102", ShopNewActivity.class));
        androidx.viewpager.widget.ViewPager tabs = shop.findViewById(R.id.view_pager);
        StandIn.waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 3);
        StandIn.whileSending(app, () -> {
            tabs.setCurrentItem(2);
            ShadowLooper.idleMainLooper();
            return true;
        });
        StandIn.waitFor(() -> {
            // the pager and the tab's list lay out in the frames after the answer
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            java.util.List<String> shown = StandIn.texts(tabs);
            return shown.contains("2026-06-02") && shown.contains("1 new in the shop");
        });
        // the two days of the shop's two products, the newest first
        androidx.recyclerview.widget.RecyclerView news = shop.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.dangdang.buy2.shop.fragment.ShopDynamicStateFragment).findFirst().get()
                .getView().findViewById(R.id.rv);
        assertEquals(2, news.getAdapter().getItemCount());
    }

    /**
     * The new shop page's home tab holds a tab floor, one tab per category of the shop's products; its first tab is
     * chosen as it shows and lists that tab's products (mix-shop-data/get-tab-product-info) below it.
     */
    @Test
    public void newShopPageTabFloorListsTheTabsProducts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.core.util.KvStore.getInstance().putBoolean("is_new_shop", true);
        apistub.ApiServer.start();
        ShopNewActivity shop = StandIn.whileSending(app, () -> CartFlowTest.open("shop_new://shop_id=102", ShopNewActivity.class));
        androidx.viewpager.widget.ViewPager tabs = shop.findViewById(R.id.view_pager);
        StandIn.waitFor(() -> {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            java.util.List<String> shown = StandIn.texts(tabs);
            // the tab named by the shop's coffee category, and its two products with their names
            return shown.contains("Coffee") && shown.contains("Espresso beans 1 kg") && shown.contains("Drip coffee bags");
        });
        // with their sale prices
        assertTrue(StandIn.texts(tabs).stream().anyMatch(t -> t.endsWith("129.0")));
        assertTrue(StandIn.texts(tabs).stream().anyMatch(t -> t.endsWith("45.5")));
    }

    /**
     * A dd shop's rank tab, added once the shop's ranks are answered (/jmapi/shopTop/top): tapped, it shows the rank's
     * name and lists the shop's products most sold first, each with its rank, down to the list's end.
     */
    @Test
    public void ddShopRankTabListsTheShopsProductsMostSoldFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        apistub.ApiServer.start();
        ShopNewActivity shop = StandIn.whileSending(app, () -> CartFlowTest.open("ddshop_new://id=101", ShopNewActivity.class));
        View rank = tab(shop, "\u699c\u5355", com.dangdang.buy2.shop.fragment.ddshop.DDShopRankFragment.class);
        RecyclerView list = rank.findViewById(R.id.recycler_view);
        StandIn.waitFor(() -> {
            CartFlowTest.frames(16);
            return StandIn.texts(list).contains("Black tea gift box");
        });
        // the one rank the data file names, by its name (the shop's second rank type has none)
        TextView title = rank.findViewById(R.id.tv_tab_title);
        assertEquals("Best sellers", title.getText().toString());
        assertTrue(title.isShown() && title.getHeight() > 0);
        List<String> rows = StandIn.texts(list);
        // green tea sold 320, the gift box 75
        assertEquals(rows.indexOf("1") + 1, rows.indexOf("Green tea 250 g"));
        assertEquals(rows.indexOf("2") + 1, rows.indexOf("Black tea gift box"));
        assertTrue(rows.indexOf("Green tea 250 g") < rows.indexOf("Black tea gift box"));
        endOf(list);
    }

    /**
     * A dd shop's activities tab, added after its ranks when the init's switch shop_promo_tab is on (the data file
     * turns it on; the app's own start stores it) (/jmapi/shopTop/activity): one tab per promotion under way that holds
     * a product of the shop, each listing the shop's products in it, down to the list's end.
     */
    @Test
    public void ddShopActivitiesTabListsTheShopsPromotionsAndTheirProducts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.start.AppStart.launched(app);
        ShopNewActivity shop = StandIn.whileSending(app, () -> CartFlowTest.open("ddshop_new://id=101", ShopNewActivity.class));
        View activities = tab(shop, "\u6d3b\u52a8", com.dangdang.buy2.shop.fragment.ddshop.DDShopActivitiesFragment.class);
        androidx.viewpager.widget.ViewPager pages = activities.findViewById(R.id.view_pager);
        // the first promotion holds both of the shop's products (and others of other shops)
        StandIn.waitFor(() -> {
            CartFlowTest.frames(16);
            List<String> shown = StandIn.texts(activities);
            return shown.contains("Tea and coffee week") && shown.contains("Gift box days")
                    && shows(pages, 0, "Green tea 250 g", "Black tea gift box");
        });
        endOf(page(pages, 0));
        tap(activities.findViewById(R.id.magic_indicator), "Gift box days");
        StandIn.waitFor(() -> {
            CartFlowTest.frames(16);
            return pages.getCurrentItem() == 1 && shows(pages, 1, "Black tea gift box");
        });
        // the second holds the gift box alone
        assertFalse(StandIn.texts(page(pages, 1)).contains("Green tea 250 g"));
        endOf(page(pages, 1));
    }

    /** Taps the shop page's tab of that title once the page has added it; the view of its fragment, shown. */
    private static View tab(ShopNewActivity shop, String title, Class<?> fragment) throws InterruptedException {
        View tabs = shop.findViewById(R.id.shop_tabs);
        StandIn.waitFor(() -> StandIn.texts(tabs).contains(title));
        tap(tabs, title);
        StandIn.waitFor(() -> {
            CartFlowTest.frames(16);
            return shop.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> fragment.isInstance(f) && f.getView() != null && f.getView().isShown());
        });
        return shop.getSupportFragmentManager().getFragments().stream().filter(fragment::isInstance).findFirst().get().getView();
    }

    /** Taps the view under root that shows text, through its tappable parent. */
    private static void tap(View root, String text) {
        View found = root;
        while (found != null && !(found instanceof TextView && text.equals(((TextView) found).getText().toString()))) {
            found = next(root, found);
        }
        assertTrue(text + " shown", found != null && found.isShown() && found.getWidth() > 0);
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    /** The view after v in a walk of root's tree, or null. */
    private static View next(View root, View v) {
        if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) {
            return ((ViewGroup) v).getChildAt(0);
        }
        while (v != root) {
            ViewGroup parent = (ViewGroup) v.getParent();
            int at = parent.indexOfChild(v);
            if (at + 1 < parent.getChildCount()) {
                return parent.getChildAt(at + 1);
            }
            v = parent;
        }
        return null;
    }

    /** Whether the list of the pager's page i shows each of names. */
    private static boolean shows(androidx.viewpager.widget.ViewPager pages, int i, String... names) {
        androidx.fragment.app.FragmentPagerAdapter adapter = (androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter();
        View page = adapter == null || adapter.getCount() <= i ? null : adapter.getItem(i).getView();
        return page != null && StandIn.texts(page.findViewById(R.id.recycler_view)).containsAll(java.util.Arrays.asList(names));
    }

    /** The list of the pager's page i (a member fragment's). */
    private static RecyclerView page(androidx.viewpager.widget.ViewPager pages, int i) {
        return ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(i).getView().findViewById(R.id.recycler_view);
    }

    /**
     * Scrolls the list to its end: its last product row shows whole, and the end footer (no page left to load), an
     * empty row, closes the list.
     */
    private static void endOf(RecyclerView list) {
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        CartFlowTest.frames(64);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(last - 1);
        assertTrue(row != null && row.itemView.isShown() && row.itemView.getHeight() > 0 && row.itemView.getBottom() <= list.getHeight());
        assertEquals(1, list.getAdapter().getItemViewType(last));
    }

    private static DialogFragment gift(ShopNewActivity page) throws InterruptedException {
        StandIn.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("CouponsDialogFragment") != null);
        ShadowLooper.idleMainLooper();
        return (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("CouponsDialogFragment");
    }
}
