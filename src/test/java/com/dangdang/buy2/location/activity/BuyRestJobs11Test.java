package com.dangdang.buy2.location.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.collect.AutoDeleteCollectDialogFragment;
import com.dangdang.buy2.collect.DDProductCollectActivity;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The buy2-rest and reader part's product collection, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BuyRestJobs11Test {

    /**
     * The product collection (nothing in the tree opens it: by its class) lists the signed-in user's collected
     * products; the price-drop tab lists only those priced below their original price.
     */
    @Test
    public void productCollectionListsTheCollectedProductsAndItsTabsFilterThem() throws Exception {
        // Signing in comes before the screen is built, so the collection it loads belongs to the
        // customer kept by signInAsAlice.
        Application app = signInAsAlice();
        DDProductCollectActivity screen = StandIn.whileSending(app, () -> Robolectric.buildActivity(DDProductCollectActivity.class,
                new Intent(app, DDProductCollectActivity.class)).setup().get());
        // rows gives every text in the laid-out rows, not only names, so these checks pass
        // whichever view in a row shows the text.
        List<String> rows = rows(screen);
        assertTrue(rows.toString(), rows.contains("Green tea 250 g"));
        assertTrue(rows.toString(), rows.contains("The Quiet Harbour"));
        // The tab tap runs inside whileSending like every step here that may send a request; names
        // below lays the list out again before reading it.
        StandIn.whileSending(app, () -> screen.findViewById(R.id.indicator_2).performClick());
        assertTrue(names(screen).toString(), names(screen).contains("Green tea 250 g"));
        assertFalse(names(screen).toString(), names(screen).contains("Drip coffee bags"));
    }

    /** In edit mode a product's tick and the delete button ask to confirm; confirming takes it off the list. */
    @Test
    public void deletingTheTickedProductTakesItOffTheCollection() throws Exception {
        Application app = signInAsAlice();
        DDProductCollectActivity screen = StandIn.whileSending(app, () -> Robolectric.buildActivity(DDProductCollectActivity.class,
                new Intent(app, DDProductCollectActivity.class)).setup().get());
        RecyclerView list = screen.findViewById(R.id.rcy_collect_list);
        // before counts the laid-out rows that show a name; the wait at the end expects exactly
        // one fewer.
        int before = names(screen).size();
        assertTrue(names(screen).contains("Drip coffee bags"));
        screen.findViewById(R.id.tv_edit_collect).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.group_edit).getVisibility());
        // The index from names is used as a child position, which holds only while every child of
        // the list has a tv_name, because names skips children without one.
        View row = list.getChildAt(names(screen).indexOf("Drip coffee bags"));
        row.findViewById(R.id.etv_select).performClick();
        // tv_right acts as edit mode's delete button; the idle lets the confirm dialog's fragment
        // transaction commit so findFragmentByTag can find it under TAG.
        screen.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment confirm = screen.getSupportFragmentManager().findFragmentByTag("TAG");
        StandIn.whileSending(app, () -> confirm.getView().findViewById(R.id.tv_sure).performClick());
        // The deletion's answer can land after the click returns, so waitFor polls names until the
        // count has dropped by one.
        StandIn.waitFor(() -> names(screen).size() == before - 1);
        assertFalse(names(screen).contains("Drip coffee bags"));
    }

    /**
     * The auto-clean dialog (edit mode's left button) lists the products collected a year ago or more on its third tab;
     * its clear-all menu takes them off the collection, and the list reloads without them.
     */
    @Test
    public void autoCleanClearsTheProductsCollectedAYearAgo() throws Exception {
        Application app = signInAsAlice();
        DDProductCollectActivity screen = StandIn.whileSending(app, () -> Robolectric.buildActivity(DDProductCollectActivity.class,
                new Intent(app, DDProductCollectActivity.class)).setup().get());
        assertTrue(names(screen).contains("Cast iron kettle"));
        screen.findViewById(R.id.tv_edit_collect).performClick();
        // The dialog is opened, idled and looked up in one whileSending block, so it is attached
        // and any request it starts while attaching falls inside the block.
        AutoDeleteCollectDialogFragment dialog = StandIn.whileSending(app, () -> {
            screen.findViewById(R.id.tv_left).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return (AutoDeleteCollectDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AUTO_DELETE");
        });
        androidx.viewpager.widget.ViewPager pager = dialog.getView().findViewById(R.id.vp_auto_delete_collect);
        // Item 2 is the pager's third page; the idle lets that page bind before the visibility of
        // etv_all_delete is checked.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View clearAll = dialog.getView().findViewById(R.id.etv_all_delete);
        assertEquals(View.VISIBLE, clearAll.getVisibility());
        clearAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The clear-all menu is a child fragment of the dialog under DELETE_TAG, and the first row
        // of its ll_menu is the option checked and tapped.
        Fragment menu = dialog.getChildFragmentManager().findFragmentByTag("DELETE_TAG");
        android.view.ViewGroup rows = menu.getView().findViewById(R.id.ll_menu);
        assertEquals("清除这1件商品", ((android.widget.TextView) rows.getChildAt(0)).getText().toString());
        StandIn.whileSending(app, () -> rows.getChildAt(0).performClick());
        // Waiting for a list that is non-empty and lacks the kettle keeps the wait from ending
        // while the list is cleared but not yet reloaded.
        StandIn.waitFor(() -> !names(screen).isEmpty() && !names(screen).contains("Cast iron kettle"));
        assertTrue(names(screen).contains("Green tea 250 g"));
    }

    /** The search button's dialog searches the collection by the typed name and lists what it found. */
    @Test
    public void searchListsTheCollectedProductsWhoseNameHoldsTheKeyword() throws Exception {
        Application app = signInAsAlice();
        DDProductCollectActivity screen = StandIn.whileSending(app, () -> Robolectric.buildActivity(DDProductCollectActivity.class,
                new Intent(app, DDProductCollectActivity.class)).setup().get());
        screen.findViewById(R.id.etv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The search dialog is added under the empty tag.
        View search = screen.getSupportFragmentManager().findFragmentByTag("").getView();
        android.widget.EditText input = search.findViewById(R.id.et_keyword);
        input.setText("HARBOUR");
        StandIn.whileSending(app, () -> {
            // onEditorAction with IME_ACTION_SEARCH runs the keyboard's search action; the block
            // returns null only so that it gives a value.
            input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            return null;
        });
        // Finding The Quiet Harbour with HARBOUR shows that the match does not depend on letter
        // case.
        assertEquals("HARBOUR", ((android.widget.TextView) search.findViewById(R.id.tv_keyword)).getText().toString());
        RecyclerView found = search.findViewById(R.id.rcy_search_list);
        // The result list is measured and laid out by hand at 1080 by 4000 so that its rows exist
        // as children; one match gives one child.
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 1080, 4000);
        assertEquals(1, found.getChildCount());
        assertTrue(StandIn.texts(found).contains("The Quiet Harbour"));
    }

    /** A second search typed while the first loads keeps the loading shown. */
    @Test
    public void searchTypedAgainWhileLoadingKeepsTheLoadingShown() throws Exception {
        Application app = signInAsAlice();
        DDProductCollectActivity screen = StandIn.whileSending(app, () -> Robolectric.buildActivity(DDProductCollectActivity.class,
                new Intent(app, DDProductCollectActivity.class)).setup().get());
        screen.findViewById(R.id.etv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment search = screen.getSupportFragmentManager().findFragmentByTag("");
        android.widget.EditText input = search.getView().findViewById(R.id.et_keyword);
        input.setText("HARBOUR");
        // In one block: search, commit the child fragments, tap tv_keyword, search again and
        // commit again; after the second search the loading fragment must still be attached under
        // NORMAL_FRAGMENT_LOADING.
        Fragment loading = StandIn.whileSending(app, () -> {
            input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            search.getChildFragmentManager().executePendingTransactions();
            search.getView().findViewById(R.id.tv_keyword).performClick();
            input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            search.getChildFragmentManager().executePendingTransactions();
            return search.getChildFragmentManager().findFragmentByTag("NORMAL_FRAGMENT_LOADING");
        });
        assertNotNull(loading);
    }

    /** The category filter offers the collected products' categories with their counts; picking one lists only its products. */
    @Test
    public void categoryFilterListsOnlyThePickedCategorysProducts() throws Exception {
        Application app = signInAsAlice();
        DDProductCollectActivity screen = StandIn.whileSending(app, () -> Robolectric.buildActivity(DDProductCollectActivity.class,
                new Intent(app, DDProductCollectActivity.class)).setup().get());
        StandIn.whileSending(app, () -> screen.findViewById(R.id.indicator_4).performClick());
        // getLatestPopupWindow returns the most recently shown PopupWindow, which is expected to
        // be the category list opened by indicator_4.
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView categories = popup.getContentView().findViewById(R.id.rcy_filter_list);
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        categories.layout(0, 0, 1080, 2000);
        // Each offered entry is a category name followed by its count in brackets. The index in
        // this list is used as a child position, so this relies on each category row giving
        // exactly one text.
        List<String> offered = StandIn.texts(categories);
        assertTrue(offered.toString(), offered.contains("Novels (1)"));
        StandIn.whileSending(app, () -> {
            categories.getChildAt(offered.indexOf("Novels (1)")).performClick();
            // idleFor runs main-looper work that is scheduled within the next second before the
            // popup and the list are checked.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return null;
        });
        assertFalse(popup.isShowing());
        assertEquals(List.of("The Quiet Harbour"), names(screen));
        assertEquals("Novels", ((android.widget.TextView) screen.findViewById(R.id.tv_category_name)).getText().toString());
    }

    private static Application signInAsAlice() throws Exception {
        // The server is started here, so every test that calls this method has it running before
        // any screen is built.
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Another customer's session is ended first through the settings screen. A session that
        // already belongs to 90001 is kept, and no login runs for it.
        if (DataHelper.isUserLoggedIn(app) && !"90001".equals(DataHelper.getCustId(app))) {
            com.dangdang.setting.activity.DDSetUpActivity settings = Robolectric.buildActivity(
                    com.dangdang.setting.activity.DDSetUpActivity.class, follow(app, "setting://")).setup().get();
            settings.findViewById(com.dangdang.setting.R.id.sign_out_tv).performClick();
            StandIn.waitFor(() -> !DataHelper.isUserLoggedIn(app));
        }
        if (!DataHelper.isUserLoggedIn(app)) {
            com.dangdang.loginplug.activity.NewLoginActivity login = Robolectric.buildActivity(
                    com.dangdang.loginplug.activity.NewLoginActivity.class, follow(app, "login://")).setup().get();
            // tv_check is tapped and the looper idled before the account and password are typed.
            login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((android.widget.EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
            ((android.widget.EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
            login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
            StandIn.signedIn(app);
        }
        return app;
    }

    private static Intent follow(Application app, String link) {
        // If nothing was started, next is null and setClassName throws. A link with no declared
        // activity fails the same way at activityInfo, so a bad link ends the test.
        UrlDispatcher.getInstance().resolveAction(app, link).dispatch();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        next.setClassName(app, app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        return next;
    }

    /** The texts of the list's rows, laid out. */
    private static List<String> rows(DDProductCollectActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rcy_collect_list);
        // A RecyclerView creates row views only once it is laid out, so measuring exactly 1080 by
        // 4000 and laying out makes the rows that fit in 4000 pixels exist. Rows beyond that
        // height are not seen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return StandIn.texts(list);
    }

    /** The product names the list's rows show, in order. */
    private static List<String> names(DDProductCollectActivity screen) {
        // rows is called here only for its layout, so every row is bound before each tv_name is
        // read; its texts are thrown away.
        rows(screen);
        RecyclerView list = screen.findViewById(R.id.rcy_collect_list);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                out.add(((android.widget.TextView) name).getText().toString());
            }
        }
        return out;
    }
}
