package com.dangdang.buy2.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ViewFlipper;

import com.dangdang.buy2.EnchancedActivitySlpash;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activity.ActivityMainTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
