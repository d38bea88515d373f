package com.dangdang.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import com.dangdang.adapter.GuanAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.GuanActivity;
import com.dangdang.buy2.activities.NewProductListActivity;
import com.dangdang.buy2.activities.MyQuestionActivity;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.loginplug.activity.NewLoginActivity;
import com.dangdang.model.ProblemBriefInfoList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Jobs that this part's request classes and adapters carry: the screens that list what they load. */
@RunWith(RobolectricTestRunner.class)
public class RequestModelAdapterJobsTest {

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

    /** Signs alice in on the login screen, as the app does. */
    private static Application signIn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        NewLoginActivity login = open("login://", NewLoginActivity.class);
        ShadowLooper.idleMainLooper();
        login.findViewById(com.dangdang.loginplug.R.id.tv_check).performClick();
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_account)).setText("alice");
        ((EditText) login.findViewById(com.dangdang.loginplug.R.id.et_password)).setText("secret1");
        login.findViewById(com.dangdang.loginplug.R.id.btn_login).performClick();
        StandIn.signedIn(app);
        return app;
    }

    @Test
    public void guanLinkShowsThePageFloorsInRows() throws Exception {
        apistub.ApiServer.start();
        GuanActivity guan = open("guan://pid=9001", GuanActivity.class);
        RecyclerView rows = guan.findViewById(R.id.guan_rv);
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // the stand-in's three-picture floor becomes one three-picture row (type 8) and a divider (-1)
        GuanAdapter adapter = (GuanAdapter) rows.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals(8, adapter.getItemViewType(0));
        assertEquals(-1, adapter.getItemViewType(1));
        GuanInfo floor = (GuanInfo) adapter.getItem(0);
        assertEquals("hall1", floor.floorIdentification);
        assertEquals(3, floor.items.size());
        assertEquals("search://key=tea", floor.items.get(1).linkUrl);
        // tapping the middle picture follows its link: the product list's search for tea
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.guan_middle_img_iv).performClick();
        Intent search = shadowOf(guan).getNextStartedActivity();
        assertNotNull(search);
        ResolveInfo list = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(search, 0);
        assertEquals(NewProductListActivity.class.getName(), list.activityInfo.name);
    }

    /** The guan page's requests ask for no https of their own; they carry the user's token and device ids, so go over https. */
    @Test
    public void guanPageSendsItsRequestsOverHttps() throws Exception {
        apistub.ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        java.util.List<String> urls = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.android.volley.RequestQueue.RequestEventListener queued = (request, event) -> {
            if (event == com.android.volley.RequestQueue.RequestEvent.REQUEST_QUEUED) {
                urls.add(request.getUrl());
            }
        };
        StandIn.requestQueue(app).addRequestEventListener(queued);
        try {
            StandIn.whileSending(app, () -> open("guan://pid=9001", GuanActivity.class));
        } finally {
            StandIn.requestQueue(app).removeRequestEventListener(queued);
        }
        assertEquals(false, urls.isEmpty());
        for (String url : urls) {
            assertEquals(url, true, url.startsWith("https://"));
        }
    }

    /**
     * A guan page's category floor (216) shows its categories and, on opening, the products of its first one
     * (ad_guan: tea, best sellers first); a tap on another category lists that one's products.
     */
    @Test
    public void guanCategoryFloorListsTheProductsOfTheChosenCategory() throws Exception {
        apistub.ApiServer.start();
        GuanActivity guan = open("guan://pid=9002", GuanActivity.class);
        RecyclerView rows = guan.findViewById(R.id.guan_rv);
        StandIn.waitFor(() -> {
            lay(rows);
            return StandIn.texts(rows).containsAll(java.util.Arrays.asList("Tea", "Coffee", "Black tea gift box", "Green tea 250 g"));
        });
        View coffee = tappable(rows, "Coffee");
        assertNotNull(coffee);
        StandIn.answered(RuntimeEnvironment.getApplication(), coffee::performClick);
        StandIn.waitFor(() -> {
            lay(rows);
            return StandIn.texts(rows).contains("Espresso beans 1 kg") && !StandIn.texts(rows).contains("Green tea 250 g");
        });
    }

    /**
     * A guan page's auction floor (534) shows its two tabs and, on opening, the first tab's auctions
     * (get_auction_activity: those bidding now); a tap on the other tab lists the auctions to come.
     */
    @Test
    public void guanAuctionFloorListsTheAuctionsOfTheChosenTab() throws Exception {
        apistub.ApiServer.start();
        GuanActivity guan = open("guan://pid=9003", GuanActivity.class);
        RecyclerView rows = guan.findViewById(R.id.guan_rv);
        StandIn.waitFor(() -> {
            lay(rows);
            return StandIn.texts(rows).containsAll(java.util.Arrays.asList("Bidding now", "Coming up", "Tea tins of the hall", "Green Leaf Tea House"));
        });
        lay(rows);
        assertEquals(false, StandIn.texts(rows).contains("First printings"));
        View coming = tappable(rows, "Coming up");
        assertNotNull(coming);
        assertEquals(true, coming.getWidth() > 0 && coming.getHeight() > 0);
        StandIn.answered(RuntimeEnvironment.getApplication(), coming::performClick);
        StandIn.waitFor(() -> {
            lay(rows);
            java.util.List<String> shown = StandIn.texts(rows);
            return shown.containsAll(java.util.Arrays.asList("First printings", "Own store")) && !shown.contains("Tea tins of the hall");
        });
    }

    /** The view that a tap on the text shown takes: the text, or the nearest of its parents that takes taps. */
    private static View tappable(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.hasOnClickListeners() ? v : null;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = tappable(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lays the list out at the phone's size, so that it makes the rows its data holds. */
    private static void lay(View rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
    }

    @Test
    public void questioningRecordLinkListsTheFeedbackTheUserSent() throws Exception {
        apistub.ApiServer.start();
        Application app = signIn();
        // a feedback message sent the way the question screen sends it opens a thread
        String text = "Parcel is late " + System.nanoTime();
        FeedbackSubmitRequest sent = new FeedbackSubmitRequest(app, "7", text, "1", "");
        StandIn.run(sent, sent::asyncUploadRequest);
        assertEquals(0, sent.getErrorCode());

        MyQuestionActivity questions = open("questioning_record://", MyQuestionActivity.class);
        ListView list = questions.findViewById(R.id.list_question);
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        // the newest thread heads the list, with the user's first message in it
        ListAdapter rows = list.getAdapter();
        ProblemBriefInfoList.ProblemBriefInfo first =
                (ProblemBriefInfoList.ProblemBriefInfo) rows.getItem(list.getHeaderViewsCount());
        assertEquals(text, first.use_feedback);
    }
}
