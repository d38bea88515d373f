/*
 * Passes a tapped order row to the static OrderListAdapter2.openDeletedOrderDetail, along with the
 * owning adapter, the order's id and the full order object. The tracking enter and exit calls wrap
 * both the patched path and the normal path.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OrderDetailClickListener2 implements View.OnClickListener {
    /**
     * Order captured when the row was bound; both the id and the object passed on come from it.
     */
    final OrderType.OrderInfo orderInfo;
    final OrderListAdapter2 owner;

    OrderDetailClickListener2(OrderListAdapter2 owner, OrderType.OrderInfo orderInfo) {
        this.owner = owner;
        this.orderInfo = orderInfo;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 883, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The method is static and takes the adapter as its first argument, so it acts on this
        // listener's own owner.
        OrderListAdapter2.openDeletedOrderDetail(owner, orderInfo.getOrderid(), orderInfo);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
