package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ProductListRequest2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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
@Config(sdk = 35)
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
    public void fzProductLinkOpensTheRankingOnItsCategoryWithTheSubCategorysBestSellersFirst() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, "fzproduct://cid1=02&cid2=02.02").dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        ResolveInfo screen = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(ProductMallBangActivity.class.getName(), screen.activityInfo.name);
        started.setClassName(app, screen.activityInfo.name);
        ProductMallBangActivity bang = Robolectric.buildActivity(ProductMallBangActivity.class, started).setup().get();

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
