/*
 * Confirm-button listener for an order dialog that opens the cancel-order flow through the
 * activity's startCancelOrderActivity, always passing the order id and list position. With
 * deleteOnly set, the two boolean flags go as false and the order info as null. Otherwise the
 * second argument is true and the stored forceRefresh and orderInfo are passed.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OrderDeleteConfirmListener implements DialogInterface.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Chooses which argument set reaches startCancelOrderActivity; forceRefresh and orderInfo are
     * not used when it is true.
     */
    final boolean deleteOnly;
    /**
     * List position of the order, passed unchanged on both branches.
     */
    final int position;
    final String orderId;

    final OrderListActivity activity;



    final boolean forceRefresh;
    final OrderType.OrderInfo orderInfo;

    OrderDeleteConfirmListener(OrderListActivity orderListActivity, boolean deleteOnlyFlag, String id, int itemPosition, boolean refresh, OrderType.OrderInfo info)
    {
        activity = orderListActivity;
        deleteOnly = deleteOnlyFlag;
        orderId = id;
        position = itemPosition;
        forceRefresh = refresh;
        orderInfo = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i)
    {

        if (PatchProxy.proxy(new Object[]{dialogInterface, i}, this, patchRedirect, false, 5812, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported)
        {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        if (deleteOnly)
        {
            activity.startCancelOrderActivity(orderId, false, false, null, position);
        } else
        {
            activity.startCancelOrderActivity(orderId, true, forceRefresh, orderInfo, position);
        }
        // The Sensors dialog track runs on the redirect path and after either branch, so every
        // click is recorded.
        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }
}
