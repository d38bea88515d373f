/*
 * Confirm-button listener for an order dialog in OrderResultActivity. On click it passes the order
 * number, list position and refund details, all fixed when the dialog was built, to
 * handleOrderAction. It then records the click with Sensors tracking.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OrderResultDialogConfirmListener implements
        DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;

    /**
     * All values are captured when the dialog is created. The click therefore acts on the order
     * number and position that were current when the dialog opened.
     */
    OrderResultDialogConfirmListener(OrderResultActivity activity,
                                     boolean _returnLandingPage, String orderNo, int position,
                                     boolean canRefund, OrderType.OrderInfo selectedOrderInfo) {
        this.activity = activity;
        this.returnLandingPage = _returnLandingPage;
        this.orderNo = orderNo;
        this.canRefund = canRefund;
        this.selectedOrderInfo = selectedOrderInfo;
        this.position = position;
    }

    final OrderResultActivity activity;
    final boolean returnLandingPage;
    final String orderNo;
    final boolean canRefund;
    final OrderType.OrderInfo selectedOrderInfo;
    final int position;

    @SensorsDataInstrumented
    @Override
    public final void onClick(DialogInterface paramDialogInterface,
                              int paramInt) {
       if (PatchProxy.proxy(new Object[]{paramDialogInterface, paramInt},
                 this, changeRedirect, false, 5876, new Class[]{DialogInterface.class, int.class},
                 void.class).isSupported) {
              SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);
             return;
        }
        // With returnLandingPage set, the action runs with the third flag false, refund false and
        // no order info. Otherwise it runs with the flag true, the stored canRefund and the
        // selected order info.
        if (returnLandingPage) {
            OrderResultActivity.handleOrderAction(activity, orderNo, false,
                    false, null, position);
        } else {
            OrderResultActivity.handleOrderAction(activity, orderNo, true,
                    canRefund, selectedOrderInfo, position);
        }
        SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface, paramInt);

    }

}
