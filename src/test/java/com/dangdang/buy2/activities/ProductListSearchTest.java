package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ShopMallData;
import com.dangdang.request.ProductListRequest2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A search link goes through the router to the product list for its keyword, and the list's
 * request gets what the API stand-in finds for it: the products whose names hold the keyword,
 * sorted and paged as asked.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListSearchTest {

    @Test
    public void searchLinkOpensTheProductListForItsKeyword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, "search://key=tea").dispatch();

        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals("tea", started.getStringExtra("keyword"));
        assertEquals("all_search", started.getStringExtra("action"));
        ResolveInfo screen = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(NewProductListActivity.class.getName(), screen.activityInfo.name);

        // the list's first page as the screen asks for it, cheapest first
        assertEquals(List.of("Green tea 250 g", "Black tea gift box"),
                names(search(app, started.getStringExtra("action"), 1, started.getStringExtra("cid"), "price_0", "tea")));
        // a category narrows it, and a page past the end is empty
        assertEquals(List.of("Espresso beans 1 kg"), names(search(app, "all_search", 1, "02.02", "default_0", "beans")));
        assertEquals(List.of(), names(search(app, "all_search", 2, "00", "default_0", "tea")));
    }

    @Test
    public void searchLinkWithAPromotionAsksForThatPromotionsProducts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, "search://key=tea&promotion_id=501").dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        started.setClassName(app, NewProductListActivity.class.getName());
        // created only: its rows draw with the colour the code hides (TagViewFactory), so the screen is not laid out
        NewProductListActivity list = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(NewProductListActivity.class, started).create().get());
        // the list's request sends this filter map: it keeps the link's promotion
        assertTrue(list.hasPromotion);
        assertEquals("501", list.selectFilter.getFilter().get("promotion_id"));
    }

    @Test
    public void fzProductLinkOpensTheRankingOnItsCategoryWithTheSubCategorysBestSellersFirst() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, "fzproduct://cid1=02&cid2=02.02").dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        ResolveInfo screen = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(ProductMallBangActivity.class.getName(), screen.activityInfo.name);
        started.setClassName(app, screen.activityInfo.name);
        ProductMallBangActivity bang = Robolectric.buildActivity(ProductMallBangActivity.class, started).setup().visible().get();

        // one tab a top category; cid1 picks the second, whose list is cid2's products, best sellers first
        StandIn.waitFor(() -> bang.fragments != null);
        assertEquals(3, bang.fragments.size());
        ShadowLooper.idleMainLooper();
        assertEquals(1, bang.viewPager.getCurrentItem());
        TopSearchBaseFragment<?> tab = bang.fragments.get(1);
        StandIn.waitFor(() -> tab.contentAdapter != null && tab.contentAdapter.getCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tab.contentAdapter.getCount(); i++) {
            names.add(((BaseProductInfo) tab.contentAdapter.getItem(i)).name);
        }
        assertEquals(List.of("Drip coffee bags", "Espresso beans 1 kg"), names);
        // and the tab's list shows them as rows
        StandIn.waitFor(() -> StandIn.texts(tab.getView().findViewById(com.dangdang.buy2.R.id.content_recycler_view)).contains("Drip coffee bags"));
    }

    @Test
    public void fzShopLinkOpensTheShopRankingOfItsCategoryAndFollowsAShop() throws Exception {
        com.dangdang.buy2.cart.CartFlowTest.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, "fzshop://cid1=02").dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        ResolveInfo screen = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(ShopMallBangActivity.class.getName(), screen.activityInfo.name);
        started.setClassName(app, screen.activityInfo.name);
        ShopMallBangActivity bang = Robolectric.buildActivity(ShopMallBangActivity.class, started).setup().visible().get();

        // the food tab: the shops that sell food and drink, by its sales (coffee 720, tea 395), each with its best seller
        StandIn.waitFor(() -> bang.fragments != null);
        ShadowLooper.idleMainLooper();
        TopSearchBaseFragment<?> tab = bang.fragments.get(bang.viewPager.getCurrentItem());
        View rows = tab.getView().findViewById(com.dangdang.buy2.R.id.content_recycler_view);
        StandIn.waitFor(() -> StandIn.texts(rows).containsAll(List.of("Morning Roasters", "Drip coffee bags")));
        assertEquals(1, bang.viewPager.getCurrentItem());
        assertEquals(2, tab.contentAdapter.getCount());
        ShopMallData roasters = (ShopMallData) tab.contentAdapter.getItem(0);
        assertEquals("Morning Roasters", roasters.shopName);
        assertEquals("Green Leaf Tea House", ((ShopMallData) tab.contentAdapter.getItem(1)).shopName);
        // its share button, shown once the shared picture has loaded, opens the share panel with the ranking's page
        com.dangdang.core.util.KvStore.getInstance().putBoolean("is_new_share", false);
        assertEquals("Shop ranking", bang.shopShareInfo.title);
        View share = bang.findViewById(com.dangdang.buy2.R.id.normal_title_operate_left);
        StandIn.waitFor(() -> share.getVisibility() == View.VISIBLE);
        share.performClick();
        assertTrue(bang.sharePopup.isShowing());

        // alice follows the shop: the row's follow button unfollows it for her, and a second tap follows it again
        assertTrue(roasters.isCollect);
        for (boolean followed : new boolean[]{false, true}) {
            View row = null;
            for (int i = 0; i < ((ViewGroup) rows).getChildCount(); i++) {
                View child = ((ViewGroup) rows).getChildAt(i);
                TextView name = child.findViewById(com.dangdang.buy2.R.id.tv_mall_bang_shop_name);
                row = name != null && "Morning Roasters".equals(name.getText().toString()) ? child : row;
            }
            row.findViewById(com.dangdang.buy2.R.id.follow_shop_tv).performClick();
            StandIn.waitFor(() -> roasters.isCollect == followed);
            ShadowLooper.idleMainLooper();
        }
    }

    private static ProductListRequest2 search(Application app, String action, int page, String cid, String sort,
            String keyword) throws InterruptedException {
        ProductListRequest2 request = new ProductListRequest2(app, action, page, cid, sort, new HashMap<>(), keyword, "");
        return StandIn.run(request, callback -> request.asyncRequest(callback, false));
    }

    private static List<String> names(ProductListRequest2 request) {
        List<String> names = new ArrayList<>();
        for (BaseProductInfo product : request.getProducts()) {
            names.add(product.name);
        }
        return names;
    }
}
