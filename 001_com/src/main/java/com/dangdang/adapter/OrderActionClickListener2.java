/*
 * Passes a tap on an order's action button to the owner adapter's orderActionListener, together
 * with the order id, two flags, the order and the row position. The first flag is true only when
 * the shop id is exactly "0". The second flag is false only when the order status is exactly "0";
 * any other status, including an empty or null one, makes it true. When no listener is set, only
 * the tracking calls run.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OrderActionClickListener2 implements View.OnClickListener {
    final OrderType.OrderInfo orderInfo;

    final OrderAdapter owner;

    final int position;

    OrderActionClickListener2(OrderAdapter owner, OrderType.OrderInfo orderInfo, int position) {
        this.owner = owner;
        this.orderInfo = orderInfo;
        this.position = position;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {

        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 882, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The listener is read at click time, so one set on the adapter after this row was bound
        // still gets the tap.
        if (owner.orderActionListener != null) {
            boolean isPreSale = false;
            boolean isOperationRequired = false;
            // Example: shop "0" with status "0" gives (true, false); shop "12" with an empty
            // status gives (false, true).
            if (!TextUtils.isEmpty(orderInfo.getShopId()) && "0".equals(orderInfo.getShopId())) {
                isPreSale = true;
            }
            if (!TextUtils.isEmpty(orderInfo.getOrderStatus()) && "0".equals(orderInfo.getOrderStatus())) {
                isOperationRequired = false;
            } else {
                isOperationRequired = true;
            }
            owner.orderActionListener.onOrderAction(orderInfo.getOrderid(), isPreSale, isOperationRequired, orderInfo, position);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
