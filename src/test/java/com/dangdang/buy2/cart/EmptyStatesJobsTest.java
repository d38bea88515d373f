package com.dangdang.buy2.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.WishActivity;
import com.dangdang.buy2.base.ErrorFragment;
import com.dangdang.buy2.checkout.viewmodel.activitys.CheckoutActivity;
import com.dangdang.buy2.start.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The empty and error states of the checkout and the wish list, for a user whose cart and wish list are empty. */
@RunWith(RobolectricTestRunner.class)
public class EmptyStatesJobsTest {

    /** An empty cart's checkout (newcheckout://) is refused: the error page fills its container, and its button leaves. */
    @Test
    public void checkoutOfAnEmptyCartShowsTheErrorPageWhoseButtonLeaves() throws Exception {
        CartFlowTest.signIn("erin", "secret5");
        Application app = RuntimeEnvironment.getApplication();
        CheckoutActivity page = StandIn.whileSending(app, () -> CartFlowTest.open("newcheckout://", CheckoutActivity.class));
        StandIn.waitFor(() -> page.getSupportFragmentManager().findFragmentById(R.id.fragment_error_views) != null);
        Fragment error = page.getSupportFragmentManager().findFragmentById(R.id.fragment_error_views);
        assertTrue(error instanceof ErrorFragment);
        ViewGroup container = page.findViewById(R.id.fragment_error_views);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(error.getView(), container.getChildAt(0));
        List<String> shown = StandIn.texts(container);
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.network_unable)) && shown.contains("返回"));
        container.findViewById(R.id.loading_error_btn).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * The cart tab of an empty cart offers the own store's coupon as its first row, to take (its recommended products
     * below draw tags with the colour the code hides, so the tab is not laid out here: its first row is drawn alone);
     * the row's button opens the coupon's taking.
     */
    @Test
    public void emptyCartOffersTheOwnStoresCouponToTake() throws Exception {
        CartFlowTest.signIn("erin", "secret5");
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ActivityController<MonkeyCartActivity> cart = StandIn.whileSending(app,
                () -> org.robolectric.Robolectric.buildActivity(MonkeyCartActivity.class).create().start().resume());
        try {
            androidx.recyclerview.widget.RecyclerView rows = cart.get().findViewById(R.id.main_cart_rv);
            androidx.recyclerview.widget.RecyclerView.ViewHolder coupon = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
            rows.getAdapter().bindViewHolder(coupon, 0);
            List<String> shown = StandIn.texts(coupon.itemView);
            assertTrue(shown.toString(), shown.containsAll(List.of("10 off orders over 99", "Orders over 99.00", "\u7acb\u5373\u9886\u53d6")));
            coupon.itemView.findViewById(R.id.cart_coupon_get_tv).performClick();
            Intent take = shadowOf(cart.get()).getNextStartedActivity();
            assertEquals("C10", take.getStringExtra("coupon_serial_num"));
        } finally {
            cart.pause().stop().destroy();
        }
    }

    /** An empty wish list (wishlist://) shows its empty view, whose button opens the main tabs to shop. */
    @Test
    public void emptyWishListShowsItsEmptyViewWhoseButtonGoesShopping() throws Exception {
        CartFlowTest.signIn("erin", "secret5");
        Application app = RuntimeEnvironment.getApplication();
        WishActivity wishes = StandIn.whileSending(app, () -> CartFlowTest.open("wishlist://", WishActivity.class));
        View empty = wishes.findViewById(R.id.wish_null_rl);
        StandIn.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(StandIn.texts(empty).contains(app.getString(R.string.browse_null_go)));
        empty.findViewById(R.id.wish_null_btn).performClick();
        Intent next = shadowOf(wishes).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(com.dangdang.buy2.activity.ActivityMainTab.class.getName(),
                app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }
}
