package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.dangdang.buy2.bang.fragment.BookBangFragment;
import com.dangdang.buy2.fragment.HotSearchBangFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.BookBangFirstPageAdapter;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens of buy2/activities (A-M) opened the way the app opens them, with the API stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAmJobs4Test {

    /** Opens a screen the way the app does, through the router's link for it. */
    private static <T extends Activity> T open(String link, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        started.setClassName(app, resolved.activityInfo.name);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void promotionLinkListsItsProductsAndSearches() throws Exception {
        apistub.ApiServer.start();
        // its rows draw with the colour the code hides: the list is read from its adapter
        CollectionActivity list = com.dangdang.buy2.cart.CartFlowTest.openUndrawn("promotelist://promote_id=9001", CollectionActivity.class);
        StandIn.waitFor(() -> list.adapter.getData().size() == 5);
        assertEquals("100 off 20, 200 off 50", list.promoWordTv.getText().toString());
        assertEquals("1001", list.adapter.getData().get(0).id);
        // one page of five: paging stops
        assertEquals(false, list.hasMore);
        list.searchEt.setText("tea");
        list.doSearch();
        StandIn.waitFor(() -> list.adapter.getData().size() == 2);
        for (BaseProductInfo product : list.adapter.getData()) {
            assertEquals(true, product.name.toLowerCase().contains("tea"));
        }
        // a word no product has: the empty view, not the error page
        list.searchEt.setText("zzz");
        list.doSearch();
        StandIn.waitFor(() -> list.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, list.adapter.getData().size());
    }

    @Test
    public void bangLinkListsRankingsAndATabOpensItsList() throws Exception {
        apistub.ApiServer.start();
        BangActivity bang = open("bang://bangid=01", BangActivity.class);
        StandIn.waitFor(() -> bang.bangAdapter.getCount() > 0);
        // one section a top category, each followed by rows of two of its best sellers
        assertEquals("Books best sellers", bang.bangAdapter.getItem(0).getName());
        assertEquals(true, bang.bangAdapter.getItem(0).isParent());
        assertNotNull(bang.bangAdapter.getItem(1).getLeftEntity().getpName());
        assertEquals(bang.gridItems.size(), bang.titleAdapter.getCount());
        // tapping the second tab opens that ranking's product list
        bang.titleAdapter.getView(1, null, new android.widget.FrameLayout(bang)).findViewById(com.dangdang.buy2.R.id.bang_title_text).performClick();
        Intent next = shadowOf(bang).getNextStartedActivity();
        assertEquals(BaseProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("list_bang_2nd", next.getStringArrayListExtra("args").get(0));
        assertEquals(bang.gridItems.get(1).getId(), next.getStringArrayListExtra("args").get(2));
    }

    /** bookbang:// shows the ranking tabs; the best-seller tab lists a top category's books, the hot-search tab its words. */
    @Test
    public void bookBangLinkShowsTabsWithTheirRankings() throws Exception {
        apistub.ApiServer.start();
        ActivityBookBang bang = open("bookbang://", ActivityBookBang.class);
        StandIn.waitFor(() -> bang.bookBangList != null && bang.viewPager.getAdapter() != null);
        assertEquals(5, bang.viewPager.getAdapter().getCount());
        assertEquals("Best sellers", bang.bookBangList.get(0).title);
        // the first tab: the first top category (Books) by sales
        BookBangFragment books = (BookBangFragment) ((BookBangFirstPageAdapter) bang.viewPager.getAdapter()).getItem(0);
        StandIn.waitFor(() -> books.getBangRequest() != null && !books.getBangRequest().getBookList().isEmpty());
        assertEquals("Books", books.getTopCategoryName());
        assertEquals("2001", books.getBangRequest().getBookList().get(0).product_id);
        assertEquals(2, books.getBangRequest().getBookList().size());
        // the hot-search tab: the words that name a book of Books, each a row of the list
        HotSearchBangFragment searches = (HotSearchBangFragment) ((BookBangFirstPageAdapter) bang.viewPager.getAdapter()).getItem(1);
        StandIn.waitFor(() -> searches.bangName != null);
        assertEquals("Books", searches.categoryName);
        assertEquals("1 hot searches", searches.bangName);
    }

    /** Best sellers' category panel, opened by its arrow, closes on a tap on the shade around its list. */
    @Test
    public void bookBangCategoryPanelClosesOnATapAroundIt() throws Exception {
        apistub.ApiServer.start();
        ActivityBookBang bang = open("bookbang://", ActivityBookBang.class);
        StandIn.waitFor(() -> bang.bookBangList != null && bang.viewPager.getAdapter() != null);
        BookBangFragment books = (BookBangFragment) ((BookBangFirstPageAdapter) bang.viewPager.getAdapter()).getItem(0);
        StandIn.waitFor(() -> books.getBangRequest() != null && !books.getBangRequest().getBookList().isEmpty());
        View panel = books.getView().findViewById(com.dangdang.buy2.R.id.rl_select_category_secondly);
        books.getView().findViewById(com.dangdang.buy2.R.id.tv_show_more).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    /** The other tabs of bookbang://: authors ranked by their books' sales, the picks a category a page, a picked list. */
    @Test
    public void bookBangAuthorPickAndPickedListTabsLoad() throws Exception {
        apistub.ApiServer.start();
        ActivityBookBang bang = open("bookbang://", ActivityBookBang.class);
        StandIn.waitFor(() -> bang.bookBangList != null && bang.viewPager.getAdapter() != null);
        BookBangFirstPageAdapter pages = (BookBangFirstPageAdapter) bang.viewPager.getAdapter();
        bang.viewPager.setCurrentItem(3);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        RecyclerView authors = pages.getItem(2).getView().findViewById(com.dangdang.buy2.R.id.rc_bang_list);
        StandIn.waitFor(() -> authors.getAdapter().getItemCount() == 2);
        assertEquals("By votes", ((android.widget.TextView) pages.getItem(2).getView().findViewById(com.dangdang.buy2.R.id.tv_bang_name)).getText().toString());
        RecyclerView picks = pages.getItem(3).getView().findViewById(com.dangdang.buy2.R.id.rc_recommend_bang_list);
        // the first category's row, then the load-more row: two more categories follow
        StandIn.waitFor(() -> picks.getAdapter().getItemCount() == 2);
        bang.viewPager.setCurrentItem(4);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        RecyclerView list = pages.getItem(4).getView().findViewById(com.dangdang.buy2.R.id.rc_bang_list);
        // all seven products by score on one page, then the no-more row
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("bookbang://bang_name_text=精选榜单", ((com.dangdang.buy2.bang.fragment.SceneBangFragment) pages.getItem(4)).getShareInfo().shareInfo.url);
    }
}
