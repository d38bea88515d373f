package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens of buy2/activities (A-M) opened the way the app opens them, with the API stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAmJobs4Test {

    /** Opens a screen the way the app does, through the router's link for it. */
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

    @Test
    public void promotionLinkListsItsProductsAndSearches() throws Exception {
        apistub.ApiServer.start();
        CollectionActivity list = open("promotelist://promote_id=9001", CollectionActivity.class);
        StandIn.waitFor(() -> list.adapter.getData().size() == 5);
        assertEquals("100 off 20, 200 off 50", list.promoWordTv.getText().toString());
        assertEquals("1001", list.adapter.getData().get(0).id);
        // one page of five: paging stops
        assertEquals(false, list.hasMore);
        list.searchEt.setText("tea");
        list.doSearch();
        StandIn.waitFor(() -> list.adapter.getData().size() == 2);
        for (BaseProductInfo product : list.adapter.getData()) {
            assertEquals(true, product.name.toLowerCase().contains("tea"));
        }
        // a word no product has: the empty view, not the error page
        list.searchEt.setText("zzz");
        list.doSearch();
        StandIn.waitFor(() -> list.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, list.adapter.getData().size());
    }

    @Test
    public void bangLinkListsRankingsAndATabOpensItsList() throws Exception {
        apistub.ApiServer.start();
        BangActivity bang = open("bang://bangid=01", BangActivity.class);
        StandIn.waitFor(() -> bang.bangAdapter.getCount() > 0);
        // one section a top category, each followed by rows of two of its best sellers
        assertEquals("Books best sellers", bang.bangAdapter.getItem(0).getName());
        assertEquals(true, bang.bangAdapter.getItem(0).isParent());
        assertNotNull(bang.bangAdapter.getItem(1).getLeftEntity().getpName());
        assertEquals(bang.gridItems.size(), bang.titleAdapter.getCount());
        // tapping the second tab opens that ranking's product list
        bang.titleAdapter.getView(1, null, new android.widget.FrameLayout(bang)).findViewById(com.dangdang.buy2.R.id.bang_title_text).performClick();
        Intent next = shadowOf(bang).getNextStartedActivity();
        assertEquals(BaseProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("list_bang_2nd", next.getStringArrayListExtra("args").get(0));
        assertEquals(bang.gridItems.get(1).getId(), next.getStringArrayListExtra("args").get(2));
    }
}
