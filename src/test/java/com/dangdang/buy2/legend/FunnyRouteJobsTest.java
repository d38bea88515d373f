package com.dangdang.buy2.legend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dangdang.buy2.legend.main.LegendProductListActivity;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.legendfunny.data.ProductModel;
import com.dangdang.buy2.legendfunny.main.FunnyLegendProductListActivity;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.KvStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * With the init config's new search switch on (search_ab) and its second one off (search_ab_2), the router's search
 * scheme rewriter names search:// and category:// links funnysearch:// and funnycategory://, which open the funny
 * list (FunnyLegendProductListActivity); with the second switch on they open the legend list.
 */
@RunWith(RobolectricTestRunner.class)
public class FunnyRouteJobsTest {
    private boolean searchAb;
    private boolean searchAb2;

    /** The switches as InitConfig stores them from the init answer's abtest. */
    @Before
    public void switchTheFunnyListOn() {
        searchAb = KvStore.getInstance().getBoolean("search_ab");
        searchAb2 = KvStore.getInstance().getBoolean("search_ab_2");
        KvStore.getInstance().putBoolean("search_ab", true);
        KvStore.getInstance().putBoolean("search_ab_2", false);
    }

    @After
    public void restoreTheSwitches() {
        KvStore.getInstance().putBoolean("search_ab", searchAb);
        KvStore.getInstance().putBoolean("search_ab_2", searchAb2);
    }

    /** The intent the router sends for link, checked to start screen. */
    private static Intent route(Application app, String link, Class<? extends Activity> screen) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(link, started);
        ResolveInfo info = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(link, screen.getName(), info.activityInfo.name);
        return started.setClassName(app, info.activityInfo.name);
    }

    /**
     * search://key=tea opens the funny list, which lists the products whose names hold the keyword. Its rows draw
     * with the colour the code hides (TagViewFactory), so the list is not laid out on the screen.
     */
    @Test
    public void searchLinkOpensTheFunnyListWithItsProducts() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = route(app, "search://key=tea", FunnyLegendProductListActivity.class);
        ActivityController<FunnyLegendProductListActivity> controller = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(FunnyLegendProductListActivity.class, intent).create().start().resume());
        List<String> names = new ArrayList<>();
        for (BaseModel item : controller.get().getAdapter().getData()) {
            if (item instanceof ProductModel) {
                names.add(((ProductModel) item).name);
            }
        }
        assertEquals(List.of("Green tea 250 g", "Black tea gift box"), names);
        controller.pause().stop().destroy();
    }

    /**
     * category:// opens the funny list as a category list, its attribute both kept and named in att_key (as the
     * funny list reads it); with search_ab_2 on a search link opens the legend list.
     */
    @Test
    public void categoryLinkOpensTheFunnyListAndTheSecondSwitchTheLegendList() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = route(app, "category://cid=02.01&att[]=brand:leaf", FunnyLegendProductListActivity.class);
        assertEquals("list_category", intent.getStringExtra("action"));
        assertEquals("02.01", intent.getStringExtra("cid"));
        assertEquals("att[]_brand&", intent.getStringExtra("att_key"));
        assertEquals("brand:leaf", intent.getStringExtra("att[]_brand"));
        KvStore.getInstance().putBoolean("search_ab_2", true);
        route(app, "search://key=tea", LegendProductListActivity.class);
    }
}
