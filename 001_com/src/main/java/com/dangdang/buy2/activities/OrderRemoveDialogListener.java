/*
 * Dialog button handler that deletes one order through the result activity. It uses the order id
 * and order type captured when the dialog was built, and it does not check which button was
 * pressed.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderRemoveDialogListener implements DialogInterface.OnClickListener {

    final OrderResultActivity resultActivity;
    final String orderId;
    final OrderType orderType;

    OrderRemoveDialogListener(OrderResultActivity activity, String orderId, OrderType orderType) {
        super();
        this.resultActivity = activity;
        this.orderId = orderId;
        this.orderType = orderType;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // When PatchProxy reports the click as supported via patchRedirect, deleteOrder is skipped
        // and the dialog arguments go unused.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 4729, new Class[]{
                DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        resultActivity.deleteOrder(orderId, orderType);
    }
}
