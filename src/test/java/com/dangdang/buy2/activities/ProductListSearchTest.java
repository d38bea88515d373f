package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A search link goes through the router to the product list, which opens for its keyword and
 * lists what the API stand-in finds for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProductListSearchTest {

    @Test
    public void searchLinkOpensTheProductListForItsKeyword() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, "search://key=tea&cid=02").dispatch();

        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("tea", started.getStringExtra("keyword"));
        assertEquals("02", started.getStringExtra("cid"));
        assertEquals("all_search", started.getStringExtra("action"));
        ResolveInfo screen = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(NewProductListActivity.class.getName(), screen.activityInfo.name);

        started.setClassName(app, screen.activityInfo.name);
        NewProductListActivity list = Robolectric.buildActivity(NewProductListActivity.class, started).setup().get();
        assertFalse(list.isFinishing());

        // the two products of the data file whose names hold "tea"
        StandIn.waitFor(() -> list.listProducts != null && !list.listProducts.isEmpty());
        List<String> names = new ArrayList<>();
        for (BaseProductInfo product : list.listProducts) {
            names.add(product.name);
        }
        Collections.sort(names);
        assertEquals(Arrays.asList("Black tea gift box", "Green tea 250 g"), names);
    }
}
