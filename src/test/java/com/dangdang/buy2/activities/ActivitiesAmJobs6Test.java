package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fashion pages of buy2/activities (A-M), opened the way the app opens them, with the API stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAmJobs6Test {

    /** Opens a screen through the router's link for it, after checking the manifest resolves its intent to it. */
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

    /** bookup:// opens the page its link names: its title and first page of products, then the next page on scrolling. */
    @Test
    public void fashionPageShowsItsProductsPageByPage() throws InterruptedException {
        apistub.ApiServer.start();
        FashionActivity page = open("bookup://pageid=8001", FashionActivity.class);
        StandIn.waitFor(() -> page.gridAdapter.getCount() == 2);
        assertEquals(4, page.pageType);
        assertEquals("Reading corner", page.getTitleTextView().getText().toString());
        assertEquals("2001", ((EntryView.FashionFloorProductView.FashionFloorProductItem) page.gridAdapter.getItem(0)).product_id);
        assertEquals(2, page.pageCount);
        page.pageNumber++;
        page.loadPage(page.nextPageId, page.pageNumber);
        StandIn.waitFor(() -> page.gridAdapter.getCount() == 3);
        assertEquals("1001", ((EntryView.FashionFloorProductView.FashionFloorProductItem) page.gridAdapter.getItem(2)).product_id);
    }
}
