package com.dangdang.buy2.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.CartFlowTest;
import com.dangdang.buy2.start.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The dd shop page's fans gift. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * A dd shop's page offers its fans gift, the shop's coupons for following it (shop/coupon-popup); its claim
     * (shop/collect-shop-get-bonus) follows the shop and takes the coupons, and the page offers the gift no more.
     */
    @Test
    public void ddShopFansGiftIsTakenOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CartFlowTest.signIn("nina", "secret38");
        ShopNewActivity page = StandIn.whileSending(app, () -> CartFlowTest.open("ddshop_new://id=101", ShopNewActivity.class));
        DialogFragment gift = gift(page);
        RecyclerView coupons = gift.getView().findViewById(R.id.rv_shop_coupon);
        StandIn.waitFor(() -> coupons.getChildCount() == 1);
        assertTrue(StandIn.texts(coupons).contains("20 off tea over 100"));
        StandIn.answered(app, () -> gift.getView().findViewById(R.id.btn_shop_coupon).performClick());
        // the page's follow button shows the shop followed
        assertEquals("\u5df2\u5173\u6ce8", ((android.widget.TextView) page.findViewById(R.id.shop_collection)).getText().toString());
        ShopNewActivity again = StandIn.whileSending(app, () -> CartFlowTest.open("ddshop_new://id=101", ShopNewActivity.class));
        ShadowLooper.idleMainLooper();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("CouponsDialogFragment"));
    }

    private static DialogFragment gift(ShopNewActivity page) throws InterruptedException {
        StandIn.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("CouponsDialogFragment") != null);
        ShadowLooper.idleMainLooper();
        return (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("CouponsDialogFragment");
    }
}
