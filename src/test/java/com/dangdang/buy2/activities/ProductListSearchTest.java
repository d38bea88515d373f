package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dangdang.core.controller.UrlDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A search link goes through the router to the product list, which opens for its keyword. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProductListSearchTest {

    @Test
    public void searchLinkOpensTheProductListForItsKeyword() {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, "search://key=tea&cid=01").dispatch();

        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("tea", started.getStringExtra("keyword"));
        assertEquals("01", started.getStringExtra("cid"));
        assertEquals("all_search", started.getStringExtra("action"));
        ResolveInfo screen = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(NewProductListActivity.class.getName(), screen.activityInfo.name);

        started.setClassName(app, screen.activityInfo.name);
        NewProductListActivity list = Robolectric.buildActivity(NewProductListActivity.class, started).setup().get();
        assertFalse(list.isFinishing());
    }
}
