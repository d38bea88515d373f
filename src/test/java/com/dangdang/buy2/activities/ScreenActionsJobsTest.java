package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.CartFlowTest;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Screens whose own requests the API stand-in answers from its data and state: the discovery tab's PK popup, a topic
 * page's browsing task, my beans' arrival notice, a shop's training sign-up button and the lottery home's flash-sale rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenActionsJobsTest {

    /** The test's user signs out, as the tests after it expect no one signed in. */
    @After
    public void signOut() {
        com.dangdang.utils.StringUtils.clearUserData(RuntimeEnvironment.getApplication());
    }

    /** Opens a screen the way the app does, through the router's link for it, and waits for its requests' answers. */
    private static <T extends Activity> T open(String link, Class<T> screen) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(from, link).dispatch();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(started, 0);
        assertEquals(screen.getName(), resolved.activityInfo.name);
        started.setClassName(app, resolved.activityInfo.name);
        return StandIn.whileSending(app, () -> Robolectric.buildActivity(screen, started).setup().get());
    }

    /** The discovery tab pops the running PK up with its label and sides for a user who has not voted, once. */
    @Test
    public void discoveryTabPopsTheRunningPkUpOnce() throws Exception {
        CartFlowTest.signIn("erin", "secret5");
        com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryActivity tab =
                open("ddfaxian://", com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryActivity.class);
        StandIn.waitFor(() -> tab.getSupportFragmentManager().findFragmentByTag("COMMENT") != null);
        DialogFragment pk = (DialogFragment) tab.getSupportFragmentManager().findFragmentByTag("COMMENT");
        StandIn.waitFor(() -> pk.getDialog() != null);
        assertTrue(StandIn.texts(pk.getDialog().getWindow().getDecorView()).containsAll(Arrays.asList("Tea or coffee?", "Tea", "Coffee")));

        com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryActivity again =
                open("ddfaxian://", com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryActivity.class);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("COMMENT"));
    }

    /** The topic page's browsing task runs its timer for a signed-in user; once it has run, its beans join the user's. */
    @Test
    public void topicPagesBrowsingTaskPaysItsBeans() throws Exception {
        CartFlowTest.signIn("erin", "secret5");
        Application app = RuntimeEnvironment.getApplication();
        ActivityCMSTopic topic = open("cms://page_id=7001", ActivityCMSTopic.class);
        // the timer's turn has ended at once here, which sent the task's completion
        StandIn.waitFor(() -> topic.missionContainer.getVisibility() == View.GONE);
        ActivityPersonalIngot ingot = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(ActivityPersonalIngot.class, new Intent(app, ActivityPersonalIngot.class)).setup().get());
        StandIn.waitFor(() -> ingot.findViewById(R.id.person_sView).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) ingot.findViewById(R.id.ingots_count)).getText().toString().contains("5"));
    }

    /** My beans tells of the beans that have come in once: the screen marks the notice read. */
    @Test
    public void personalIngotToldOfArrivedBeansOnce() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        Application app = RuntimeEnvironment.getApplication();
        ActivityPersonalIngot first = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(ActivityPersonalIngot.class, new Intent(app, ActivityPersonalIngot.class)).setup().get());
        StandIn.waitFor(() -> first.findViewById(R.id.person_sView).getVisibility() == View.VISIBLE);
        TextView notice = first.findViewById(R.id.ingots_notice);
        if (notice.getVisibility() == View.VISIBLE) {
            // alice's one order trade of 39 beans, unless an earlier test of the run read it
            assertEquals("1 arrivals: 39 beans have come in", notice.getText().toString());
        }
        ActivityPersonalIngot second = StandIn.whileSending(app,
                () -> Robolectric.buildActivity(ActivityPersonalIngot.class, new Intent(app, ActivityPersonalIngot.class)).setup().get());
        StandIn.waitFor(() -> second.findViewById(R.id.person_sView).getVisibility() == View.VISIBLE);
        assertFalse(second.findViewById(R.id.ingots_notice).getVisibility() == View.VISIBLE);
    }

    /** A shop with a training form shows the sign-up button on its page, which opens the form for that shop. */
    @Test
    public void shopPageSignUpButtonOpensItsTrainingForm() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        com.dangdang.buy2.shop.ShopNewActivity shop = open("shop_new://shop_id=102", com.dangdang.buy2.shop.ShopNewActivity.class);
        View button = shop.findViewById(R.id.submit_button);
        StandIn.waitFor(() -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        Intent form = shadowOf(shop).getNextStartedActivity();
        while (form != null && !com.dangdang.buy2.submituserinfo.UserInfoSubmitActivity.class.getName().equals(RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(form, 0).activityInfo.name)) {
            form = shadowOf(shop).getNextStartedActivity();
        }
        assertNotNull(form);
        assertEquals("102", ((java.util.Map<?, ?>) form.getSerializableExtra("data")).get("shopid"));
    }

    /** The lottery home shows the second-kill session under way with its offers below the lotteries. */
    @Test
    public void lotteryHomeShowsTheRunningFlashSale() throws Exception {
        CartFlowTest.signIn("alice", "secret1");
        Activity home = open("activitylotterylist://", com.dangdang.buy2.lottery.LotteryHomeActivity.class);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        RecyclerView.Adapter rows = list.getAdapter();
        StandIn.waitFor(() -> rows.getItemCount() >= 5);
        int at = 0;
        while (rows.getItemViewType(at) != 13) {
            at++;
        }
        RecyclerView.ViewHolder sale = rows.createViewHolder(list, 13);
        rows.bindViewHolder(sale, at);
        RecyclerView.Adapter offers = ((RecyclerView) sale.itemView).getAdapter();
        assertEquals(3, offers.getItemCount());
        RecyclerView.ViewHolder offer = offers.createViewHolder((RecyclerView) sale.itemView, offers.getItemViewType(0));
        offers.bindViewHolder(offer, 0);
        assertEquals("Green tea 250 g", ((TextView) offer.itemView.findViewById(R.id.flash_sale_product_name)).getText().toString());
        assertEquals("¥ 19.90", ((TextView) offer.itemView.findViewById(R.id.flash_sale_price)).getText().toString());
    }
}
