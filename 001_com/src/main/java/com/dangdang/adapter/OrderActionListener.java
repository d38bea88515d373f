/*
 * Shows the order action dialog for a row's first sub-order when the row's view is clicked. After
 * the hotfix check, it logs an event through AppLogger with the adapter's context. It then calls
 * OrderAdapter.showOrderDialog with the clicked view, the constant 1 and the first sub-order id.
 * On both the patched and normal paths it closes the NBS action opened on entry and records the
 * click with Sensors.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OrderActionListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderAdapter orderListAdapter;
    final OrderType orderType;

    OrderActionListener(OrderAdapter orderListAdapter, OrderType order) {
        this.orderListAdapter = orderListAdapter;
        this.orderType = order;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A hotfix patch may take over this handler.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 714, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        AppLogger.logEvent(this.orderListAdapter.context, 0, 4419, "", 0);
        // An empty order info list makes get(0) throw before the dialog is shown.
        OrderAdapter.showOrderDialog(this.orderListAdapter, view, 1, (this.orderType.getOrderInfoList().get(0)).getOrderid());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
