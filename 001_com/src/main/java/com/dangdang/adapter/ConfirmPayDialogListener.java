/*
 * Handles the "是" (yes) button of the linked-order dialog raised by OrderPayClickListener. It
 * starts the pay center with that listener's adapter, the first OrderInfo of its order and its
 * tag. The owner's fields are read at click time, so the owner's order must have a non-empty info
 * list.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ConfirmPayDialogListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect redirect;
    final OrderPayClickListener owner;

    ConfirmPayDialogListener(OrderPayClickListener orderpayClickListener) {
        owner = orderpayClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialoginterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialoginterface, i}, this, redirect, false, 850, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialoginterface, i);
            return;
        }
        // get(0) throws if the info list is empty. This pays the same first entry as
        // OrderPayClickListener's no-dialog path.
        OrderListAdapter2.startPayCenter(owner.adapter, owner.order.getOrderInfoList().get(0), owner.tag);
        SensorsDataAutoTrackHelper.trackDialog(dialoginterface, i);
    }
}
