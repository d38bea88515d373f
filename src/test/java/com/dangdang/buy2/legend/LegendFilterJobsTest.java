package com.dangdang.buy2.legend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.AdProductItem;
import com.dangdang.buy2.legend.main.LegendProductListActivity;
import com.dangdang.buy2.legend.widget.LegendQuickView;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The legend search list (LegendProductListActivity, legendsearch://) hands its floors' actions to its host:
 * the sort bar's filter button (type 2) opens the filter drawer, and a want-to-find word (type 5, the row a
 * keyword that finds nothing gets) searches that word; a chip of the quick filter row filters the list in place.
 */
@RunWith(RobolectricTestRunner.class)
public class LegendFilterJobsTest {

    /** The intent the router sends for link, checked to start the legend list. */
    private static Intent route(Application app, String link) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo info = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(LegendProductListActivity.class.getName(), info.activityInfo.name);
        return started.setClassName(app, info.activityInfo.name);
    }

    /** The product ids the list shows. */
    private static List<String> products(LegendProductListActivity screen) {
        return screen.getAdapter().getData().stream().filter(AdProductItem.class::isInstance)
                .map(item -> ((AdProductItem) item).productId).collect(Collectors.toList());
    }

    /** The quick filter row, laid out on its own (the product rows are not), and its chip that shows text. */
    private static TextView chip(LegendProductListActivity screen, String text) {
        View row = screen.getWindow().getDecorView();
        List<View> found = new java.util.ArrayList<>(List.of(row));
        for (int i = 0; i < found.size(); i++) {
            if (found.get(i) instanceof LegendQuickView) {
                row = found.get(i);
                break;
            }
            if (found.get(i) instanceof ViewGroup) {
                for (int k = 0; k < ((ViewGroup) found.get(i)).getChildCount(); k++) {
                    found.add(((ViewGroup) found.get(i)).getChildAt(k));
                }
            }
        }
        assertTrue(row instanceof LegendQuickView);
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        row.layout(0, 0, 1080, row.getMeasuredHeight());
        return textView(row, text);
    }

    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A search that finds products shows the sort bar; its filter button opens the filter drawer. The product
     * rows draw with the colour the code hides (TagViewFactory), so the list is not laid out on the screen.
     */
    @Test
    public void sortBarsFilterButtonOpensTheFilterDrawer() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = route(app, "legendsearch://keyword=tea");
        ActivityController<LegendProductListActivity> controller = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(LegendProductListActivity.class, intent).create().start().resume());
        LegendProductListActivity screen = controller.get();
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        View filter = screen.findViewById(R.id.etv_filter);
        assertNotNull(filter);
        // the drawer's filter panel may fetch its floors: its answers land in this test
        StandIn.whileSending(app, filter::performClick);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        controller.pause().stop().destroy();
    }

    /**
     * A keyword that finds nothing gets a "did you mean" row of the products' words near it; a tap on one
     * searches that word.
     */
    @Test
    public void wantToFindWordSearchesThatWord() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = route(app, "legendsearch://keyword=teas");
        LegendProductListActivity screen = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(LegendProductListActivity.class, intent).setup().visible().get());
        View root = screen.getWindow().getDecorView();
        TextView word = textView(root, "tea");
        assertNotNull(StandIn.texts(root).toString(), word);
        // a plain list (no book set) is not covered by the book set's list and mask
        assertEquals(View.GONE, screen.findViewById(R.id.masking_view).getVisibility());
        word.performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertNotNull(search);
        assertEquals(search.toUri(0), "tea", search.getStringExtra("keyword"));
    }

    /**
     * A search whose products come from two shops gets the quick filter row, a chip a shop. A tap on a chip
     * narrows the list to that shop's products from the first page and shows the chip picked; a second tap
     * takes the filter off again.
     */
    @Test
    public void quickFilterChipFiltersTheListInPlace() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = route(app, "legendsearch://keyword=ea");
        ActivityController<LegendProductListActivity> controller = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(LegendProductListActivity.class, intent).create().start().resume());
        LegendProductListActivity screen = controller.get();
        assertEquals(List.of("1001", "1002", "1003"), products(screen));
        TextView roasters = chip(screen, "Morning Roasters");
        assertNotNull(roasters);
        assertEquals(0xFF141414, roasters.getCurrentTextColor());
        View tap = ((View) roasters.getParent()).findViewById(R.id.iv_filter_bg);
        StandIn.whileSending(app, tap::performClick);
        assertEquals(List.of("1003"), products(screen));
        // the row bound again from the page's filters shows the chip picked
        assertEquals(0xFFFF4433, chip(screen, "Morning Roasters").getCurrentTextColor());
        assertEquals(0xFF141414, chip(screen, "Green Leaf Tea House").getCurrentTextColor());
        View again = ((View) chip(screen, "Morning Roasters").getParent()).findViewById(R.id.iv_filter_bg);
        StandIn.whileSending(app, again::performClick);
        assertEquals(List.of("1001", "1002", "1003"), products(screen));
        assertEquals(0xFF141414, chip(screen, "Morning Roasters").getCurrentTextColor());
        controller.pause().stop().destroy();
    }
}
