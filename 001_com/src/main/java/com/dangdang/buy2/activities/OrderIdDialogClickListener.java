/*
 * Dialog button listener that calls the activity's onOrderSubmit for the order id and list
 * position given at construction, with both flags false and no order info, the same as the reload
 * branch of OrderActionDialogClickListener.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderIdDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderListActivity activity;
    final String orderId;
    final int position;

    OrderIdDialogClickListener(OrderListActivity orderListActivity, String str, int i) {
        this.activity = orderListActivity;
        this.orderId = str;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 4661, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Every click submits the same stored id and position; the button index i is not read.
            this.activity.onOrderSubmit(this.orderId, false, false, null, this.position);
        }
    }
}
