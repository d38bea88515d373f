/*
 * When tapped, asks the PayDataContract presenter to show the bound red-order data, passing true
 * as the second argument. It then has the presenter track an event with an empty extra string.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.view.View;

import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.dangdang.buy2.redorder.model.RedOrderData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RedOrderClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final RedOrderData redOrder;
    /**
     * May be null. Both presenter calls sit behind a single check, so with a null presenter a
     * click does nothing beyond instrumentation.
     */
    final PayDataContract.Presenter orderHandler;
    final ResultRedOrderViewHolder viewHolder;

    RedOrderClickListener(ResultRedOrderViewHolder viewHolder, PayDataContract.Presenter orderHandler, RedOrderData redOrder) {
        this.viewHolder = viewHolder;
        this.orderHandler = orderHandler;
        this.redOrder = redOrder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 20782, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The show call comes before tracking, so the event is sent only after the presenter has
        // been asked to display the red order.
        if (orderHandler != null) {
            orderHandler.showRedOrder(this.redOrder, true);
            orderHandler.trackEvent(4250, "");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
