/*
 * Opens the order list when the header's order-list control is tapped, by delegating to
 * PayCenterCallback.openOrderList. Unlike the home button in HomeClickListener, this handler sends
 * no log event.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.view.View;

import com.dangdang.buy2.paycenter.adapter.callback.PayCenterCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OrderListClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Receives the navigation request. It must be non-null, because onClick calls it without a
     * check.
     */
    final PayCenterCallback orderHandler;
    final ResultHeadViewHolder viewHolder;

    OrderListClickListener(ResultHeadViewHolder resultHeadViewHolder, PayCenterCallback payCenterCallback) {
        this.viewHolder = resultHeadViewHolder;
        this.orderHandler = payCenterCallback;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch hook handles the call, openOrderList is not reached, but the enter/exit
        // instrumentation pair still closes.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 20775, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        this.orderHandler.openOrderList();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
