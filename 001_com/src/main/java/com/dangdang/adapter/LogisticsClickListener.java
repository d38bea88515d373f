/*
 * Opens LogisticsQueryActivity for one order when its logistics button is tapped. The listener
 * keeps the ArrayAdapter only for its Context, and keeps the OrderInfo whose id and status go into
 * the Intent. UrlRouter.startActivity then launches it.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dangdang.buy2.logistics.LogisticsQueryActivity;
import com.dangdang.model.OrderType;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LogisticsClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ArrayAdapter<OrderType> adapter;
    final OrderType.OrderInfo orderInfo;
    
    LogisticsClickListener(ArrayAdapter<OrderType> adapter, OrderType.OrderInfo orderInfo) {
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }
    
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, the launch is skipped, but the exit and
        // tracking calls still pair with the enter call above.
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 701, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Intent intent = new Intent(adapter.getContext(), LogisticsQueryActivity.class);
        // The query screen gets the order id under "OID" and the status string under "O_STATE".
        // The sender and the reader must use the same keys.
        intent.putExtra("OID", orderInfo.getOrderid());
        intent.putExtra("O_STATE", orderInfo.getStatus());
        UrlRouter.startActivity(adapter.getContext(), intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
