package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.CartFlowTest;
import com.dangdang.buy2.logistics.LogisticsQueryActivity;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.utils.KvStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The order list's filter, the delivery complaint of the tracking page and the search page's category choice, tapped
 * through as a user does: each control shows on the phone's screen, with a size, before its tap.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterComplaintSearchJobsTest {
    /** The test's user signs out, as the tests after it expect no one signed in. */
    @After
    public void signOut() {
        com.dangdang.utils.StringUtils.clearUserData(RuntimeEnvironment.getApplication());
    }


    /** The view shows on the phone's screen with a width and a height, where a finger can tap it. */
    private static boolean tappable(View view) {
        return CartFlowTest.onScreen(view) && view.getWidth() > 0;
    }

    /** A finger's tap in the middle of the view, sent to its window as a phone sends it. */
    private static void fingerTap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The next screen of that class that from started. */
    private static Intent started(Activity from, Class<?> screen) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull("nothing opened " + screen.getSimpleName(), intent);
            android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (target != null && screen.getName().equals(target.activityInfo.name)) {
                return intent.setClassName(RuntimeEnvironment.getApplication(), screen.getName());
            }
        } while (true);
    }

    /**
     * Erin's orders (payorder://): the filter opens at the foot of the screen with its date ranges and statuses; the year
     * of her three tea and coffee orders (the button that shows 2026) and "Completed" list those three delivered orders,
     * without her own-store order of 2025.
     */
    @Test
    public void orderFilterListsTheOrdersOfThePickedYearAndStatus() throws Exception {
        CartFlowTest.signIn("erin", "secret5");
        Application app = RuntimeEnvironment.getApplication();
        KvStore.getInstance().putBoolean("is_new_order", false);
        OrderListActivity list = StandIn.whileSending(app, () -> CartFlowTest.open("payorder://", OrderListActivity.class));
        // the link opens the unpaid tab, which is empty: the user turns to all her orders
        RadioButton all = list.findViewById(R.id.rb_order_all);
        CartFlowTest.draw(list);
        assertTrue(tappable(all));
        StandIn.answered(app, all::performClick);
        StandIn.waitFor(() -> list.orderAdapter.getCount() == 4);
        CartFlowTest.draw(list);
        View filter = list.findViewById(R.id.text_filter);
        assertTrue(tappable(filter));
        filter.performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View pop = popup.getContentView();

        RadioButton current = pop.findViewById(R.id.rb_current_year);
        RadioButton last = pop.findViewById(R.id.rb_last_year);
        RadioButton year = "2026".equals(current.getText().toString()) ? current
                : "2026".equals(last.getText().toString()) ? last : pop.findViewById(R.id.rb_sooner);
        assertTrue(year.getParent() == pop.findViewById(R.id.rg_order_date));
        assertTrue(tappable(year));
        year.performClick();
        RadioButton completed = pop.findViewById(R.id.rb_order_transaction_succeed);
        assertEquals("Completed", completed.getText().toString());
        assertTrue(tappable(completed));
        completed.performClick();
        View confirm = pop.findViewById(R.id.confirm_btn);
        assertTrue(tappable(confirm));
        confirm.performClick();
        assertFalse(popup.isShowing());

        Intent intent = started(list, OrderResultActivity.class);
        OrderResultActivity result = StandIn.whileSending(app, () -> Robolectric.buildActivity(OrderResultActivity.class, intent).setup().get());
        StandIn.waitFor(() -> result.orderTypes != null);
        List<String> orders = new ArrayList<>();
        for (int i = 0; i < result.adapter.getCount(); i++) {
            orders.add(result.adapter.getItem(i).getOrderInfoList().get(0).getOrderid());
        }
        // in 2028 and later 2026 is one of the earlier years, with 2025
        List<String> expected = new ArrayList<>(List.of("80003", "80002", "80001"));
        if (year.getId() == R.id.rb_sooner) {
            expected.add("80009");
        }
        assertEquals(expected, orders);
        CartFlowTest.draw(result);
        // the newest first: her order of green and black tea heads the list
        assertTrue(StandIn.texts(result.listView).toString(), StandIn.texts(result.listView).contains("Black tea gift box"));
    }

    /** The tracking page of Erin's own-store order that was delivered, opened with the extras its openers give it. */
    private static LogisticsQueryActivity trackingPage(Application app) throws InterruptedException {
        Intent intent = new Intent(app, LogisticsQueryActivity.class).putExtra("OID", "80009").putExtra("O_STATE", "400");
        LogisticsQueryActivity page = StandIn.whileSending(app, () -> Robolectric.buildActivity(LogisticsQueryActivity.class, intent).setup().get());
        // the page asks whether the order was complained about once its tracking has come
        StandIn.waitFor(() -> complainIcon(page) != null && complainIcon(page).getDrawable() != null);
        CartFlowTest.draw(page);
        View tracking = page.getSupportFragmentManager().findFragmentById(R.id.fl_logistics_container).getView();
        assertTrue(StandIn.texts(tracking).toString(), StandIn.texts(tracking).contains("Delivered"));
        return page;
    }

    /** The complain icon of the page's tracking. */
    private static ImageView complainIcon(LogisticsQueryActivity page) {
        androidx.fragment.app.Fragment tracking = page.getSupportFragmentManager().findFragmentById(R.id.fl_logistics_container);
        return tracking == null || tracking.getView() == null ? null : tracking.getView().findViewById(R.id.iv_logistics_complain);
    }

    /** The complaint form (or its detail) that the page shows, drawn. */
    private static View reportForm(LogisticsQueryActivity page) {
        ShadowLooper.idleMainLooper();
        DialogFragment form = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("report");
        assertNotNull(form);
        assertTrue(form.getDialog().isShowing());
        return form.getDialog().getWindow().getDecorView();
    }

    /**
     * The complain icon opens the form with the three reasons; with no reason picked its submit stays off and a tap on it
     * sends nothing; a reason and a few words file the complaint, and the icon turns to complained. Opened again, the page
     * hears from the stand-in that the order was complained about, and the icon shows the complaint's detail.
     */
    @Test
    public void deliveryComplaintNeedsAReasonThenShowsAsComplained() throws Exception {
        CartFlowTest.signIn("erin", "secret5");
        Application app = RuntimeEnvironment.getApplication();
        LogisticsQueryActivity page = trackingPage(app);
        ImageView icon = complainIcon(page);
        assertEquals(R.drawable.logistics_complain_logo, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(tappable(icon));
        icon.performClick();
        View form = reportForm(page);
        String[] reasons = {"Marked delivered but not received", "The courier did not call", "Other"};
        int[] ids = {R.id.rb_reason_1, R.id.rb_reason_2, R.id.rb_reason_3};
        View write = form.findViewById(R.id.ll_report_write);
        for (int i = 0; i < ids.length; i++) {
            RadioButton reason = write.findViewById(ids[i]);
            assertEquals(reasons[i], reason.getText().toString());
            assertTrue(reason.getParent() == form.findViewById(R.id.rg_report_reason));
            assertTrue(tappable(reason));
        }

        // no reason picked: the submit is off, and a finger's tap on it sends nothing
        TextView done = form.findViewById(R.id.btn_done);
        assertTrue(tappable(done));
        assertFalse(done.isEnabled());
        fingerTap(done);
        assertTrue(form.isShown());

        View courier = write.findViewById(R.id.rb_reason_2);
        courier.performClick();
        TextView words = form.findViewById(R.id.et_report_input);
        assertTrue(tappable(words));
        words.setText("Left at the gate");
        assertEquals("16", ((TextView) form.findViewById(R.id.tv_current_count)).getText().toString());
        assertTrue(done.isEnabled());
        StandIn.answered(app, () -> fingerTap(done));
        assertEquals(R.drawable.logistics_have_complain_logo, shadowOf(icon.getDrawable()).getCreatedFromResId());
        page.finish();

        // the stand-in keeps it: the page opened again shows the order as complained, and its icon the detail
        LogisticsQueryActivity again = trackingPage(app);
        ImageView complained = complainIcon(again);
        assertEquals(R.drawable.logistics_have_complain_logo, shadowOf(complained.getDrawable()).getCreatedFromResId());
        assertTrue(tappable(complained));
        StandIn.answered(app, complained::performClick);
        View detail = reportForm(again);
        View read = detail.findViewById(R.id.ll_report_read);
        assertEquals(View.VISIBLE, read.getVisibility());
        assertEquals("The courier did not call", ((TextView) read.findViewById(R.id.tv_report)).getText().toString());
        assertEquals("Left at the gate", ((TextView) read.findViewById(R.id.tv_report_desc)).getText().toString());
    }

    /**
     * The search page's category choice shows "All"; its tap gets the data file's top categories in a popup below it;
     * Books, picked, shows in the choice, and the word searched then is searched in the books.
     */
    @Test
    public void searchCategoryPickedGoesWithTheSearch() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SearchActivity search = StandIn.whileSending(app, () -> Robolectric.buildActivity(SearchActivity.class,
                new Intent(app, SearchActivity.class)).setup().get());
        CartFlowTest.draw(search);
        TextView choice = search.findViewById(R.id.tv_search_all);
        assertEquals("All", choice.getText().toString());
        assertTrue(tappable(choice));
        StandIn.answered(app, choice::performClick);
        PopupWindow popup = search.categoryPopup;
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        ShadowLooper.idleMainLooper();
        RecyclerView rows = popup.getContentView().findViewById(R.id.rcv_search_category_popup);
        assertEquals(List.of("\u5168\u90e8", "Books", "Food...", "Home"), StandIn.texts(rows));
        View books = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (StandIn.texts(rows.getChildAt(i)).contains("Books")) {
                books = rows.getChildAt(i).findViewById(R.id.rl_stc_content);
            }
        }
        assertTrue(tappable(books));
        View picked = books;
        StandIn.whileSending(app, () -> picked.performClick());
        assertFalse(popup.isShowing());
        assertEquals("Books", choice.getText().toString());

        search.<TextView>findViewById(R.id.search_edit_input).setText("o");
        View button = search.findViewById(R.id.search_btn_search);
        assertTrue(tappable(button));
        button.performClick();
        Intent list = started(search, NewProductListActivity.class);
        assertEquals("o", list.getStringExtra("keyword"));
        assertEquals("01", list.getStringExtra("cid"));
    }
}
