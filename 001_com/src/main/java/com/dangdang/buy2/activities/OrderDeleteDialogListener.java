/*
 * Answers a dialog button by starting order cancellation on the result activity, using one of two
 * argument sets fixed when the listener is built. With deleteAll set, the call passes false, false
 * and no order info. Otherwise it passes true with the stored cancellable flag and order info. The
 * list position is passed in both cases.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDeleteDialogListener implements DialogInterface.OnClickListener {

    final OrderResultActivity resultActivity;
    final boolean deleteAll;
    final OrderType.OrderInfo orderInfo;
    final String orderId;
    final int position;
    final boolean cancellable;

    OrderDeleteDialogListener(OrderResultActivity activity, boolean deleteAll, String orderId, int position, boolean cancellable, OrderType.OrderInfo orderInfo) {
        super();
        this.resultActivity = activity;
        this.deleteAll = deleteAll;
        this.orderId = orderId;
        this.position = position;
        this.cancellable = cancellable;
        this.orderInfo = orderInfo;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // When PatchProxy reports the click as supported via patchRedirect, startCancelOrder is
        // not called.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 4726, new Class[]{
                DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The dialog and which arguments are not consulted; only deleteAll picks the branch.
        if (deleteAll) {
            resultActivity.startCancelOrder(orderId, false, false, null, position);
        } else {
            resultActivity.startCancelOrder(orderId, true, cancellable, orderInfo, position);
        }
    }
}
