/*
 * Dialog listener that, on a click, asks the order list activity to delete the order with the
 * stored id and order type, then records the dialog click with Sensors.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OrderTypeDeleteListener implements DialogInterface.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;

    final OrderListActivity activity;
    final String orderId;
    /**
     * Passed to deleteOrder exactly as given at construction, null included.
     */
    final OrderType orderType;

    OrderTypeDeleteListener(OrderListActivity orderListActivity, String id, OrderType type)
    {
        activity = orderListActivity;
        orderId = id;
        orderType = type;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i)
    {

        if (PatchProxy.proxy(new Object[]{dialogInterface, i}, this, patchRedirect, false, 5817, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        // The button index i is not checked, so any dialog button that uses this listener starts
        // the delete.
        activity.deleteOrder(orderId, orderType);
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
