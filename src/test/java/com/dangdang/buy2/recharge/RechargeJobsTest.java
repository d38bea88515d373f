package com.dangdang.buy2.recharge;

import static com.dangdang.buy2.cart.CartFlowTest.open;
import static com.dangdang.buy2.cart.CartFlowTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.GridView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.model.RechargePriceInfo;
import com.dangdang.request.OrderListRequest2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The phone top-up screens, opened by their router link, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest {

    /**
     * The recharge link shows the face values the stand-in offers; a signed-in user's number goes
     * through the carrier look-up and the price to the confirm page, at the carrier's price.
     */
    @Test
    public void rechargeLinkListsFaceValuesAndANumberGoesOnToConfirm() throws Exception {
        signIn("bob", "secret2");
        ActivityMobileRecharge recharge = open("recharge://", ActivityMobileRecharge.class);
        GridView amounts = recharge.findViewById(R.id.mGView);
        StandIn.waitFor(() -> amounts.getAdapter() != null);
        assertEquals(4, amounts.getAdapter().getCount());

        // a number of no carrier the stand-in knows: its error, and no confirm page
        EditText number = recharge.findViewById(R.id.et_mNo);
        number.setText("12345");
        recharge.findViewById(R.id.btn_next).performClick();
        StandIn.waitFor(() -> recharge.amountRequest != null && recharge.amountRequest.getResponse() != null);
        assertNotEquals(0, recharge.amountRequest.getErrorCode());
        assertNull(shadowOf(recharge).peekNextStartedActivity());

        number.setText("13800001234");
        recharge.findViewById(R.id.btn_next).performClick();
        StandIn.waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(recharge).getNextStartedActivity();
        assertEquals(ActivityConfirmChargeInfo.class.getName(), confirm.getComponent().getClassName());
        RechargePriceInfo info = (RechargePriceInfo) confirm.getSerializableExtra("RechargePriceInfo");
        assertEquals("1", info.info.supplierId);
        assertEquals("49.00", info.salePrice);

        // the confirm page's pay button makes an unpaid top-up order and hands it to the pay center
        confirm.setClassName(RuntimeEnvironment.getApplication(), ActivityConfirmChargeInfo.class.getName());
        ActivityConfirmChargeInfo page = Robolectric.buildActivity(ActivityConfirmChargeInfo.class, confirm).setup().get();
        // the cash balance row: its tap asks what bob's balance (5.00) pays of the top-up
        TextView balance = page.findViewById(R.id.usefulAmountView);
        StandIn.whileSending(RuntimeEnvironment.getApplication(), page.findViewById(R.id.extra_relative)::performClick);
        assertEquals("Useful amount: 5.00", balance.getText().toString());
        page.findViewById(R.id.btn_pay).performClick();
        StandIn.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(DDPayCenterActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(pay, 0).activityInfo.name);
        OrderListRequest2 unpaid = new OrderListRequest2(RuntimeEnvironment.getApplication(), 1);
        StandIn.run(unpaid, unpaid::asyncRequest);
        assertEquals("49.00", unpaid.getOrderList().get(0).getOrderInfoList().get(0).getPrice());
    }
}
