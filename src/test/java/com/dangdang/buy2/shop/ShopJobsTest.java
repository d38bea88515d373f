package com.dangdang.buy2.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.CartFlowTest;
import com.dangdang.buy2.start.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The shop pages' fans gift and news. */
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

    private static DialogFragment gift(ShopNewActivity page) throws InterruptedException {
        StandIn.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("CouponsDialogFragment") != null);
        ShadowLooper.idleMainLooper();
        return (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("CouponsDialogFragment");
    }
}
