package com.dangdang.buy2.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.CartFlowTest;
import com.dangdang.buy2.start.StandIn;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.KvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The order list's delete and confirm receipt, and the order detail's confirm receipt, for gina's orders (80004 and 80005
 * shipped, 80006 cancelled), against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderReceiptJobsTest {

    /** Gina signs in and opens her orders (myorder://), on the all-orders tab. */
    private static OrderListActivity ginasOrders() throws Exception {
        CartFlowTest.signIn("gina", "secret7");
        Application app = RuntimeEnvironment.getApplication();
        KvStore.getInstance().putBoolean("is_new_order", false);
        OrderListActivity list = StandIn.whileSending(app, () -> CartFlowTest.open("myorder://", OrderListActivity.class));
        // no order awaits payment: the list falls to the all-orders tab
        RadioButton all = list.findViewById(R.id.rb_order_all);
        StandIn.waitFor(() -> all.isChecked() && list.orderAdapter.getCount() > 0);
        return list;
    }

    /** The list's row of the order, or null when the list holds none. */
    private static View row(OrderListActivity list, String orderId) {
        for (int i = 0; i < list.orderAdapter.getCount(); i++) {
            if (list.orderAdapter.getItem(i).getOrderInfoList().get(0).getOrderid().equals(orderId)) {
                return list.orderAdapter.getView(i, null, list.orderListView);
            }
        }
        return null;
    }

    /** Taps the latest dialog's positive button and waits for the request it sends. */
    private static void confirmDialog() throws InterruptedException {
        StandIn.answered(RuntimeEnvironment.getApplication(),
                () -> ShadowDialog.getLatestDialog().findViewById(R.id.bottom_positive_btn).performClick());
        ShadowLooper.idleMainLooper();
    }

    /**
     * The cancelled order's delete, confirmed in its dialog, takes the order out of the list, and out of the list opened
     * again; the shipped order's confirm receipt, confirmed, reloads the list with the order delivered, offering its
     * after-sales in place of the confirm.
     */
    @Test
    public void orderListDeletesACancelledOrderAndConfirmsAShippedOrdersReceipt() throws Exception {
        OrderListActivity list = ginasOrders();
        View cancelled = row(list, "80006");
        View delete = cancelled.findViewById(R.id.delete_tv);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        confirmDialog();
        StandIn.waitFor(() -> row(list, "80006") == null);
        assertTrue(row(ginasOrders(), "80006") == null);

        OrderListActivity again = ginasOrders();
        TextView confirm = row(again, "80004").findViewById(R.id.receive_confirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertEquals("\u786e\u8ba4\u6536\u8d27", confirm.getText().toString());
        confirm.performClick();
        confirmDialog();
        StandIn.waitFor(() -> row(again, "80004") != null
                && row(again, "80004").findViewById(R.id.btn_sale_after).getVisibility() == View.VISIBLE);
        View received = row(again, "80004");
        assertEquals(View.GONE, received.findViewById(R.id.receive_confirm).getVisibility());
        assertEquals("\u7533\u8bf7\u552e\u540e", ((TextView) received.findViewById(R.id.btn_sale_after)).getText().toString());
    }

    /**
     * The shipped order's detail offers the confirm receipt among its buttons; confirmed in its dialog, the detail
     * reloads with the order delivered and the button gone.
     */
    @Test
    public void orderDetailConfirmsAShippedOrdersReceipt() throws Exception {
        CartFlowTest.signIn("gina", "secret7");
        Application app = RuntimeEnvironment.getApplication();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("", "80005");
        UrlDispatcher.getInstance().build(from, "orderdetailnewly://id=80005").start(21, extras);
        Intent started = shadowOf(from).getNextStartedActivity();
        started.setClassName(app, OrderDetailNewlyActivity.class.getName());
        // its guess-you-like rows draw the colour the code hides, so the page is not drawn
        OrderDetailNewlyActivity detail = StandIn.whileSending(app, () -> Robolectric.buildActivity(OrderDetailNewlyActivity.class, started)
                .create().start().postCreate(null).resume().get());
        StandIn.waitFor(() -> detail.buttonAdapter != null && detail.buttonAdapter.getItemCount() == 1);
        assertEquals("Shipped", detail.statusText.getText().toString());
        // the bottom bar's buttons laid out alone, at the phone's width
        RecyclerView buttons = detail.findViewById(R.id.order_detail_recycler);
        int width = detail.getResources().getDisplayMetrics().widthPixels;
        buttons.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        buttons.layout(0, 0, width, buttons.getMeasuredHeight());
        RecyclerView.ViewHolder button = buttons.findViewHolderForAdapterPosition(0);
        assertTrue(button.itemView.getWidth() > 0 && button.itemView.getHeight() > 0);
        assertTrue(StandIn.texts(button.itemView).contains("\u786e\u8ba4\u6536\u8d27"));
        button.itemView.performClick();
        confirmDialog();
        StandIn.waitFor(() -> "Delivered".equals(detail.statusText.getText().toString()));
        StandIn.waitFor(() -> detail.buttonAdapter.getItemCount() == 0);
    }
}
