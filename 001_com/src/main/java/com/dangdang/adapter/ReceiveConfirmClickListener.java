/*
 * Handles the confirm-receipt button on one package child row. It logs an event through AppLogger,
 * then opens the type 1 confirmation dialog for that package's order id. The id passes through
 * showOrderDialog into ConfirmDialogClickListener, which sends the request only after the user
 * agrees.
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
public final class ReceiveConfirmClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderAdapter adapter;
    final OrderType.OrderInfo orderInfo;
    
    ReceiveConfirmClickListener(OrderAdapter adapter, OrderType.OrderInfo orderInfo) {
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }
    
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 709, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The log call comes before the dialog, so the event is recorded whether or not the user
        // goes on to confirm.
        AppLogger.logEvent(adapter.context, 0, 4419, "", 0);
        OrderAdapter.showOrderDialog(adapter, view, 1, orderInfo.getOrderid());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
