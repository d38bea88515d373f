/*
 * Dialog button listener that passes the order id and order type captured at construction to
 * OrderResultActivity.updateOrderType. It then records the click with Sensors tracking.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OrderTypeDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;

    OrderTypeDialogListener(OrderResultActivity activity,
            String orderId, OrderType orderType) {
        this.activity = activity;
        this.orderId = orderId;
        this.orderType = orderType;
    }

    final OrderResultActivity activity;

    final String orderId;

    final OrderType orderType;

    @SensorsDataInstrumented
    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
       // On the patched path only the tracking call runs. Each click is therefore recorded once,
       // whether or not updateOrderType is reached.
       if (PatchProxy.proxy(new Object[]{paramDialogInterface, paramInt},
                 this, changeRedirect, false, 5879, new Class[]{DialogInterface.class, int.class},
                 void.class).isSupported) {
    	   SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface,paramInt);
             return;
        }
        OrderResultActivity.updateOrderType(activity, orderId, orderType);
        SensorsDataAutoTrackHelper.trackDialog(paramDialogInterface,paramInt);
    }

}
