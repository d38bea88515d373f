package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The shop stocking's add pages: the add page that the stocking page's add link opens, and its loading page. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAmJobs14Test {

    private static final String PRODUCT_URL = "http://product.dangdang.com/1001.html";

    /** The screen that from started last, as the manifest resolves the intent. */
    private static Intent started(Activity from, Class<? extends Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        return intent.setClassName(app, resolved.activityInfo.name);
    }

    /** Opens the loading page with the address the add page submits, waiting for its answers. */
    private static FirenzeAddLoadingActivity loading(String address) throws InterruptedException {
        apistub.ApiServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirenzeAddLoadingActivity.class).putExtra("productUrl", address);
        return StandIn.whileSending(RuntimeEnvironment.getApplication(),
                () -> Robolectric.buildActivity(FirenzeAddLoadingActivity.class, intent).setup().get());
    }

    /**
     * The stocking page's add link (firenze_add://) opens the add page; an address on the clipboard is offered, its
     * quick add fills the address box, and the submit button opens the loading page with that address.
     */
    @Test
    public void addLinkOpensTheAddPageWhichTakesTheClipboardAddress() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, "firenze://").dispatch();
        FirenzeMainActivity stocking = Robolectric.buildActivity(FirenzeMainActivity.class, started(from, FirenzeMainActivity.class)).setup().get();
        WebView web = stocking.findViewById(R.id.firenze_webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "firenze_add://");
        Intent addIntent = started(stocking, FirenzeAddActivity.class);

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("url", PRODUCT_URL));
        FirenzeAddActivity add = Robolectric.buildActivity(FirenzeAddActivity.class, addIntent).setup().get();
        assertFalse(add.findViewById(R.id.btn_submit).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_clip_panel).getVisibility());
        assertEquals(PRODUCT_URL, add.<TextView>findViewById(R.id.tv_content).getText().toString());

        add.findViewById(R.id.btn_clip_url).performClick();
        assertEquals(PRODUCT_URL, add.<EditText>findViewById(R.id.et_shop_url).getText().toString());
        assertEquals(View.GONE, add.findViewById(R.id.rl_clip_panel).getVisibility());
        add.findViewById(R.id.btn_submit).performClick();
        Intent submitted = started(add, FirenzeAddLoadingActivity.class);
        assertEquals(PRODUCT_URL, submitted.getStringExtra("productUrl"));
        clipboard.clearPrimaryClip();
    }

    /** The loading page names the product found at the address and then opens the product list in its place. */
    @Test
    public void loadingPageNamesTheProductFoundAndOpensTheProductList() throws Exception {
        FirenzeAddLoadingActivity page = loading(PRODUCT_URL);
        assertEquals("Green tea 250 g", page.goodsText.getText().toString());
        assertEquals("已获取到商品数据，即将进入商品列表", page.descText.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        started(page, FirenzeMainActivity.class);
        assertTrue(page.isFinishing());
    }

    /** An address that names no product: the page shows the server's message under the adding tip and stays. */
    @Test
    public void addressWithoutAProductShowsTheMessageAndStays() throws Exception {
        FirenzeAddLoadingActivity page = loading("http://shop.example.org/list.html");
        assertEquals("没有找到该地址的商品", page.goodsText.getText().toString());
        assertTrue(page.descText.getText().toString().startsWith("正在从商品链接获取商品信息"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }
}
