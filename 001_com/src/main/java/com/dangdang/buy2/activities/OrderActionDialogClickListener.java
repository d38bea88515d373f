/*
 * Dialog button listener that submits an order action through the activity's onOrderSubmit. Its
 * arguments are fixed at construction: the order id, the list position, and two flags that choose
 * between a plain submit and one that carries the refresh flag and order info.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderActionDialogClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderListActivity activity;
    /**
     * When true, onClick ignores both refresh and orderInfo.
     */
    final boolean reload;
    final String orderId;
    final int position;
    final boolean refresh;
    final OrderType.OrderInfo orderInfo;

    OrderActionDialogClickListener(OrderListActivity orderListActivity, boolean flag, String s, int i,
                                   boolean flag1, OrderType.OrderInfo orderinfo1) {
        activity = orderListActivity;
        reload = flag;
        orderId = s;
        position = i;
        refresh = flag1;
        orderInfo = orderinfo1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        if (!PatchProxy.proxy(new Object[]{dialoginterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 4662,
                new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The reload branch calls onOrderSubmit(orderId, false, false, null, position), the
            // same call OrderIdDialogClickListener makes. The other branch passes true together
            // with the stored refresh flag and orderInfo.
            if (reload) {
                activity.onOrderSubmit(orderId, false, false, null, position);
            } else {
                activity.onOrderSubmit(orderId, true, refresh, orderInfo, position);
            }
        }
    }
}
