package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ProductListRequest2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
