/*
 * Checks the shop search page under Robolectric with the apistub API server started. Launched by
 * explicit intent for shop 101, the page shows its hot-search title and that shop's hot words. The
 * keyboard's search action on the typed key then starts a search intent marked as typed input.
 */
package com.dangdang.buy2.agilemydang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.ShopSearchMidActivity;
import com.dangdang.buy2.start.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** More of the shop-mydang-legend part's screens: the shop search page. */
@RunWith(RobolectricTestRunner.class)
public class AgileMyddJobs9Test {

    /**
     * The shop search page (nothing in the tree opens it: explicit intent) shows the shop's hot words, its best
     * sellers first, and searches the typed key in the shop.
     */
    @Test
    public void shopSearchPageShowsTheShopsHotWordsAndSearchesTheTypedKey() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ShopSearchMidActivity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(ShopSearchMidActivity.class,
                new Intent(app, ShopSearchMidActivity.class).putExtra("shopId", "101")).setup().get());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_hot_search_title).getVisibility());
        // Both words are listed in this order, the shop's best seller first.
        assertEquals(Arrays.asList("Green tea 250 g", "Black tea gift box"), StandIn.texts(page.findViewById(R.id.cf_hot_search)));

        EditText input = page.findViewById(R.id.et_search);
        // The key has spaces around it. The test checks only that oolong reaches the intent's URI,
        // not how the spaces are treated.
        input.setText("  oolong ");
        // IME_ACTION_SEARCH is the keyboard's search key, and the page starts the search from its
        // own activity.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = shadowOf(page).getNextStartedActivity();
        assertNotNull(search);
        assertTrue(search.getBooleanExtra("isInputKey", false));
        // The intent has to resolve to some activity in the manifest, though which one is not
        // checked.
        assertNotNull(app.getPackageManager().resolveActivity(search, 0));
        assertTrue(search.toUri(0).contains("oolong"));
    }
}
