package com.dangdang.buy2.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.MixPageActivity;
import com.dangdang.buy2.cart.CartFlowTest;
import com.dangdang.buy2.index.view.MixLivePreviewView;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.live.activity.DDPlayLiveActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A mix page's tab floor of "guess you like" tabs and its live suspension (page 7010 of the data file). */
@RunWith(RobolectricTestRunner.class)
public class MixPageTabAndLiveJobsTest {

    /**
     * The tab floor lists its first tab's category's products, the most sold first (get_top_sale_by_cid); a tap on the
     * second tab lists that tab's category's instead, and a row opens its product.
     */
    @Test
    public void guessTabListsTheTopSalesOfItsCategory() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        MixPageActivity page = open();
        RecyclerView floors = page.findViewById(R.id.home_rv);
        // Polling for the last expected product makes sure the floor's answer has been bound
        // before the list is read.
        StandIn.waitFor(() -> StandIn.texts(floors).contains("Black tea gift box"));
        List<String> tea = StandIn.texts(floors);
        // StandIn.texts keeps the on-screen order, so comparing indexes checks that the
        // higher-selling product comes first.
        assertTrue(tea.indexOf("Green tea 250 g") < tea.indexOf("Black tea gift box"));
        assertFalse(tea.contains("Drip coffee bags"));

        TabLayout tabs = floors.findViewById(R.id.tab_layout);
        View coffee = tabs.getTabAt(1).view;
        // performClick fires the listener even on a hidden or unlaid view, so this check proves
        // the tab really appears on screen.
        assertTrue(coffee.isShown() && coffee.getWidth() > 0);
        StandIn.answered(app, coffee::performClick);
        StandIn.waitFor(() -> StandIn.texts(floors).contains("Espresso beans 1 kg"));
        List<String> shown = StandIn.texts(floors);
        assertTrue(shown.indexOf("Drip coffee bags") < shown.indexOf("Espresso beans 1 kg"));
        assertFalse(shown.contains("Green tea 250 g"));
        // Only the ending is matched because the price text may carry a prefix before the number.
        assertTrue(shown.stream().anyMatch(text -> text.endsWith("45.50")));

        View row = rowOf(floors, "Drip coffee bags");
        // Clearing first means the next read returns this click's intent and not one queued while
        // the page opened.
        shadowOf(app).clearNextStartedActivities();
        row.performClick();
        // Idling the main looper runs any work the click posted, including an activity start.
        shadowOf(Looper.getMainLooper()).idle();
        Intent product = shadowOf(app).getNextStartedActivity();
        assertNotNull(product);
        assertEquals("1004", product.getStringExtra("PID"));
        // Resolving through the package manager checks the target screen even when the intent
        // names it by action rather than by class.
        assertEquals("com.dangdang.business.product.activity.MagicProductActivity",
                app.getPackageManager().resolveActivity(product, 0).activityInfo.name);
    }

    /**
     * The page's live suspension (guan_live_suspension, its channel 5002, announced) shows the show to come: its
     * floor's title, the broadcaster and the start (live/guan-live); a tap opens its room, and its close button
     * takes it away.
     */
    @Test
    public void liveSuspensionShowsTheShowToComeAndOpensItsRoom() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        MixPageActivity page = open();
        ViewGroup screen = (ViewGroup) page.getWindow().getDecorView();
        StandIn.waitFor(() -> preview(screen) != null);
        MixLivePreviewView live = preview(screen);
        assertTrue(StandIn.texts(live).containsAll(List.of("Coming soon", "Zhou", "12-20 19:00")));
        assertTrue(live.isShown() && live.getWidth() > 0 && live.getHeight() > 0);

        shadowOf(app).clearNextStartedActivities();
        int[] at = new int[2];
        live.getLocationInWindow(at);
        // The window location plus half the size gives the centre; for example, a view at (0, 600)
        // that is 200 by 100 is tapped at (100, 650).
        float x = at[0] + live.getWidth() / 2f, y = at[1] + live.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching through the decor view sends the touch through every parent's handling,
        // which performClick would bypass.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 50 ms apart, make a tap.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent room = shadowOf(app).getNextStartedActivity();
        assertNotNull(room);
        assertEquals("5002", room.getStringExtra("channelId"));
        assertEquals(DDPlayLiveActivity.class.getName(), app.getPackageManager().resolveActivity(room, 0).activityInfo.name);

        live.findViewById(R.id.live_close_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After close the preview must be gone from the tree, so the search finds nothing.
        assertNull(preview(screen));
    }

    /** The mix page of the data file's page 7010, opened by its link, once its frame and floors are answered. */
    private static MixPageActivity open() throws Exception {
        return StandIn.whileSending(RuntimeEnvironment.getApplication(),
                () -> CartFlowTest.open("mixpage://page_id=7010", MixPageActivity.class));
    }

    /**
     * Depth-first search in child order that returns the first match or null; the null lets the
     * same call serve both the wait and the removal check.
     */
    private static MixLivePreviewView preview(View view) {
        if (view instanceof MixLivePreviewView) {
            return (MixLivePreviewView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MixLivePreviewView found = preview(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list's row that shows text. */
    private static View rowOf(RecyclerView list, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found and the
        // call fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
