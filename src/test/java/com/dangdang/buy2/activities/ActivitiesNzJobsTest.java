package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dangdang.buy2.start.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

/**
 * Screens of buy2/activities (N-Z) that nothing in the app opens by a link: each opened by its class with the
 * extras it reads, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesNzJobsTest {

    /** The promotion page (PID extra): the floors' products in the rows, the floors in the drawer. */
    @Test
    public void promotionPageShowsItsFloorsAndTheirProducts() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PromotionActivity.class).putExtra("PID", "7001");
        PromotionActivity page = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(PromotionActivity.class, intent).setup().get());
        ShadowLooper.idleMainLooper();
        assertEquals(2, page.navigationAdapter.getCount());
        List<String> shown = StandIn.texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Green tea 250 g") && shown.contains("Black tea gift box"));
        assertTrue(shown.toString(), shown.contains("Tea and coffee week"));
    }

    /** The plug-in screen ("extra": a LayoutInfo): downloads the plug-in file its apkUrl names, loads it, shows the layout. */
    @Test
    public void pluginScreenDownloadsThePluginFileThenShowsItsLayout() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        com.dangdang.buy2.model.LayoutInfo info = new com.dangdang.buy2.model.LayoutInfo();
        info.apkUrl = "http://" + System.getProperty("api.host", "localhost:18080") + "/img/plugin_demo.png";
        File file = new File(new File(app.getFilesDir(), "extra"), "plugin_demo.png");
        file.delete();
        TestWebActivity screen = Robolectric.buildActivity(TestWebActivity.class,
                new Intent(app, TestWebActivity.class).putExtra("extra", info)).setup().get();
        android.view.ViewGroup content = screen.findViewById(android.R.id.content);
        StandIn.waitFor(() -> content.getChildCount() > 0);
        assertTrue(file.length() > 0);
    }

    /**
     * The Weibo share (SinaShareHandler, with a stored token) opens the share page: the shared title, the room
     * left for the user's words; sending posts through the Weibo stand-in (which fails it) and closes the page.
     */
    @Test
    public void weiboShareOpensTheSharePageWhichCountsTheRoomLeftAndSends() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.sina.weibo.sdk.auth.Oauth2AccessToken token = new com.sina.weibo.sdk.auth.Oauth2AccessToken();
        token.setUid("1234");
        token.setToken("weibo-token");
        token.setExpiresTime(System.currentTimeMillis() + 3600000L);
        com.dangdang.buy2.share.WeiboTokenStore.saveToken(app, token);
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.dangdang.buy2.share.ShareContent content = new com.dangdang.buy2.share.ShareContent();
        content.title = "Green tea 250 g";
        new com.dangdang.buy2.share.SinaShareHandler(from, content).share();
        Intent started = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(SharePageActivity.class.getName(), started.getComponent().getClassName());
        // the page reads the picture's path under its own key, not under the handler's "phoPath"
        started.putExtra("", new File(app.getFilesDir(), "share.png").getPath());
        SharePageActivity page = Robolectric.buildActivity(SharePageActivity.class, started).setup().get();
        assertEquals("Green tea 250 g", page.<android.widget.TextView>findViewById(com.dangdang.buy2.R.id.txt_det).getText().toString());
        int room = 130 - "Green tea 250 g".length();
        assertEquals(String.valueOf(room), page.countView.getText().toString());
        page.<android.widget.EditText>findViewById(com.dangdang.buy2.R.id.search_edit_input).setText(" so good ");
        assertEquals(String.valueOf(room - "so good".length()), page.countView.getText().toString());

        page.findViewById(com.dangdang.buy2.R.id.normal_title_operate_right).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    /**
     * The category's recommendations (cid extra): its best sellers, best selling first, a row opening its product
     * page; with type 1, the shops of those best sellers.
     */
    @Test
    public void shopRecommendScreenListsTheCategorysBestSellersAndARowOpensItsProduct() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ShopRecommendActivity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(ShopRecommendActivity.class,
                new Intent(app, ShopRecommendActivity.class).putExtra("cid", "02")).setup().get());
        ShadowLooper.idleMainLooper();
        List<String> names = page.adapter.getData().stream().map(g -> g.productName).collect(java.util.stream.Collectors.toList());
        assertEquals(List.of("Drip coffee bags", "Green tea 250 g", "Espresso beans 1 kg", "Black tea gift box"), names);
        // the router drops a link opened within 500 ms of the one before
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        android.view.ViewGroup rows = page.findViewById(com.dangdang.buy2.R.id.recycler_view);
        rows.getChildAt(0).performClick();
        Intent product = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("com.dangdang.business.product.activity.MagicProductActivity",
                app.getPackageManager().resolveActivity(product, 0).activityInfo.name);
        assertTrue(product.toUri(0), product.toUri(0).contains("1004"));

        ShopRecommendActivity shops = StandIn.whileSending(app, () -> Robolectric.buildActivity(ShopRecommendActivity.class,
                new Intent(app, ShopRecommendActivity.class).putExtra("cid", "02").putExtra("type", 1)).setup().get());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Morning Roasters", "Green Leaf Tea House"),
                shops.adapter.getData().stream().map(g -> g.shopName).collect(java.util.stream.Collectors.toList()));
    }
}
