package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The limit-buy page (NewLimitBuyActivity) against the API stand-in's CMS page 9801. Nothing in the tree opens it:
 * it is started by its class with the page id (PID) its code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesNzJobs13Test {

    private static ActivityController<NewLimitBuyActivity> open() throws InterruptedException {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, NewLimitBuyActivity.class).putExtra("PID", "9801");
        ActivityController<NewLimitBuyActivity> page = StandIn.whileSending(app, () -> Robolectric.buildActivity(NewLimitBuyActivity.class, intent).setup());
        ShadowLooper.idleMainLooper();
        return page;
    }

    /** The texts of the rows the list's adapter gives, each row's texts joined. */
    private static List<String> rows(NewLimitBuyActivity page) {
        ListView list = page.findViewById(R.id.exList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < page.adapter.getCount(); i++) {
            rows.add(String.join("|", StandIn.texts(page.adapter.getView(i, null, list))));
        }
        return rows;
    }

    /** The page opens with its name, one tab a session and the open session's first page of products as rows. */
    @Test
    public void limitBuyPageShowsItsSessionsAsTabsAndTheOpenSessionsProducts() throws Exception {
        ActivityController<NewLimitBuyActivity> controller = open();
        NewLimitBuyActivity page = controller.get();
        assertEquals("Limited-time offers", page.<TextView>findViewById(R.id.normal_title_name).getText().toString());
        assertEquals("Limited-time offers", page.<TextView>findViewById(R.id.page_name).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.index_mask).getVisibility());
        RadioButton first = page.findViewById(R.id.MyRadioButton1);
        assertEquals("On now", first.getText().toString());
        assertTrue(first.isChecked());
        assertEquals("Up next", page.<RadioButton>findViewById(R.id.MyRadioButton2).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.MyRadioButton3).getVisibility());
        List<String> rows = rows(page);
        assertEquals(rows.toString(), 2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Green tea 250 g"));
        assertTrue(rows.get(0), rows.get(0).contains("39.90"));
        assertTrue(rows.get(0), rows.get(0).contains("59.00"));
        assertTrue(rows.get(1), rows.get(1).contains("Black tea gift box"));
        assertTrue(page.adapter.getView(0, null, page.listView).isClickable());
        // the session's countdown shows the time left until it ends
        assertTrue(page.timeView.getText().toString(), page.timeView.getText().toString().matches("\\d+:\\d\\d:\\d\\d"));
        controller.pause().stop().destroy();
    }

    /** Choosing the session to come shows its products, not yet to be bought (their rows take no tap). */
    @Test
    public void choosingTheSessionToComeShowsItsProductsNotYetOnSale() throws Exception {
        ActivityController<NewLimitBuyActivity> controller = open();
        NewLimitBuyActivity page = controller.get();
        page.findViewById(R.id.MyRadioButton2).performClick();
        ShadowLooper.idleMainLooper();
        List<String> rows = rows(page);
        assertEquals(rows.toString(), 2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Espresso beans 1 kg"));
        assertTrue(rows.get(1), rows.get(1).contains("Everyday Noodles cookbook"));
        assertFalse(page.adapter.getView(0, null, page.listView).isClickable());
        controller.pause().stop().destroy();
    }

    /** Scrolling to the end of a session's rows loads its next page and adds its products below those shown. */
    @Test
    public void scrollingToTheEndLoadsTheSessionsNextPage() throws Exception {
        ActivityController<NewLimitBuyActivity> controller = open();
        NewLimitBuyActivity page = controller.get();
        java.lang.reflect.Field field = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
        field.setAccessible(true);
        android.widget.AbsListView.OnScrollListener scroll = (android.widget.AbsListView.OnScrollListener) field.get(page.listView);
        assertTrue(page.listView.getLastVisiblePosition() >= page.adapter.getCount());
        StandIn.whileSending(RuntimeEnvironment.getApplication(), () -> {
            scroll.onScrollStateChanged(page.listView, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            return null;
        });
        ShadowLooper.idleMainLooper();
        List<String> rows = rows(page);
        assertEquals(rows.toString(), 3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Green tea 250 g"));
        assertTrue(rows.get(2), rows.get(2).contains("Cast iron kettle"));
        assertEquals("On now", page.<RadioButton>findViewById(R.id.MyRadioButton1).getText().toString());
        controller.pause().stop().destroy();
    }
}
