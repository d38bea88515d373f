package com.dangdang.buy2.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dangdang.buy2.EnchancedActivitySlpash;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.buy2.home.Home21Activity;
import com.dangdang.buy2.mastersearch.MasterSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home-index part's screens that no other test opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeIndexJobs9Test {

    /** The picture guide (explicit intent: nothing in the tree opens it) shows its pictures; its enter button opens the main tabs with the page asked for. */
    @Test
    public void pictureGuideEnterOpensTheMainTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        apistub.ApiServer.start();
        Intent start = new Intent(app, EnchancedActivitySlpash.class).putExtra("PAGE_ID", "9001");
        EnchancedActivitySlpash guide = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(EnchancedActivitySlpash.class, start).setup().get());
        assertEquals(5, ((ViewFlipper) guide.findViewById(R.id.flipper)).getChildCount());
        guide.findViewById(R.id.introenter).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(ActivityMainTab.class.getName(), app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertEquals("9001", next.getStringExtra("PAGE_ID"));
        assertTrue(guide.isFinishing());
    }

    /**
     * With the new-home switch on (the init's "new_home_page" test group), the main tab's home tab is the 2021 home:
     * its floors come from the server (an icon floor here, whose icon opens its link), and its title's search box
     * turns through the products' names; a tap opens the search page with the shown one.
     */
    @Test
    public void newHomeShowsItsFloorsAndItsTitlesSearchBox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        apistub.ApiServer.start();
        // the home tab's intent when the new-home switch is on (ActivityMainTab)
        Intent tab = new Intent(app, Home21Activity.class);
        Home21Activity home = StandIn.whileSending(app, () -> Robolectric.buildActivity(Home21Activity.class, tab).setup().get());
        RecyclerView floors = home.findViewById(R.id.hello_home_rv);
        // the icon floor, then its icons, which its holder asks for once shown
        StandIn.waitFor(() -> floors.getChildCount() > 0 && icons(floors).getAdapter().getItemCount() == 4);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        // two rows of icons: the second icon (coffee) is below the first
        icons(floors).getChildAt(1).findViewById(R.id.icon_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent coffee = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dangdang.buy2.activities.NewProductListActivity", app.getPackageManager().resolveActivity(coffee, 0).activityInfo.name);

        ViewFlipper words = home.findViewById(R.id.home_view_flipper);
        StandIn.waitFor(() -> words.getChildCount() > 1);
        List<String> turned = new ArrayList<>();
        for (int i = 0; i < words.getChildCount(); i++) {
            turned.add(((TextView) words.getChildAt(i)).getText().toString());
        }
        assertTrue(turned.toString(), turned.containsAll(Arrays.asList("Green tea 250 g", "Cast iron kettle")));
        String shown = ((TextView) words.getCurrentView()).getText().toString();
        home.findViewById(R.id.home_search_bar_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(MasterSearchActivity.class.getName(), app.getPackageManager().resolveActivity(search, 0).activityInfo.name);
        assertEquals(shown, search.getStringExtra("hint_word"));
    }

    /** The icons of the home's first floor. */
    private static RecyclerView icons(RecyclerView floors) {
        return floors.getChildAt(0).findViewById(R.id.icons_rv);
    }
}
