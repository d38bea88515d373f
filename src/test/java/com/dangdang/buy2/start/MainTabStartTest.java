package com.dangdang.buy2.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Intent;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.StartupActivity;
import com.dangdang.buy2.activity.ActivityMainTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app started as the README's start does, with the API stand-in up, from the launcher to the
 * main tab screen, whose home tab shows the floors of the stand-in's data file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = {PlatformTabs.RealTabActivity.class, PlatformTabs.RealTabHost.class, PlatformTabs.RealTabSpec.class, PlatformTabs.TabActivities.class})
public class MainTabStartTest {

    @Test
    public void launcherLeadsToTheMainTabScreenWithItsFiveTabs() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppStart.grantPermissions(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, StartupActivity.class);
        Activity screen = AppStart.follow(app, AppStart.launch(launcher), ActivityMainTab.class.getName());

        assertEquals(ActivityMainTab.class, screen.getClass());
        TabHost tabHost = ((TabActivity) screen).getTabHost();
        TabWidget tabBar = tabHost.getTabWidget();
        assertEquals(5, tabBar.getTabCount());
        int[] icons = {R.id.tab_index_iv, R.id.tab_search_iv, R.id.tab_category_iv, R.id.tab_cart_iv, R.id.tab_personal_iv};
        String[] words = {"Home", "Category", "Find", "Cart", "Me"};
        // each tab button on the phone's screen with the word of what it opens under its icon, its icon a colour of its
        // own, the current tab's icon selected
        com.dangdang.buy2.cart.CartFlowTest.draw(screen);
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (int i = 0; i < icons.length; i++) {
            android.widget.ImageView icon = tabBar.getChildTabViewAt(i).findViewById(icons[i]);
            assertNotNull("tab " + i, icon);
            assertTrue("tab " + i, com.dangdang.buy2.cart.CartFlowTest.onScreen(tabBar.getChildTabViewAt(i)));
            android.view.View word = com.dangdang.buy2.cart.CartFlowTest.shownText(tabBar.getChildTabViewAt(i), words[i]);
            assertNotNull(words[i], word);
            assertTrue(words[i], com.dangdang.buy2.cart.CartFlowTest.onScreen(word) && word.getTop() >= icon.getBottom());
            assertEquals("tab " + i, i == 0, icon.isSelected());
            colours.add(((android.graphics.drawable.GradientDrawable) icon.getDrawable().getCurrent()).getColor().getDefaultColor());
        }
        assertEquals(5, colours.size());
        assertEquals("tag_index", tabHost.getCurrentTabTag());

        // the data file's home page has four floors: the category icons, the picked products,
        // which show their names and prices, the new-customer floor and the book tabs
        RecyclerView floors = tabHost.getCurrentView().findViewById(R.id.hello_home_rv);
        StandIn.waitFor(() -> StandIn.texts(floors).contains("Everyday Noodles cookbook"));
        assertEquals(4, floors.getAdapter().getItemCount());
        assertTrue(StandIn.texts(floors).contains("¥32.00"));
    }
}
