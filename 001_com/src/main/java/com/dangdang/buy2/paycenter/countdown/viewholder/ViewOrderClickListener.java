/*
 * Opens the order behind the order-result header when its view-order control is tapped. It passes
 * the item's order ID and a fixed floor label to PayCenterCallback.openOrder, and the ID is read
 * from the item at click time.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.view.View;

import com.dangdang.buy2.paycenter.adapter.callback.PayCenterCallback;
import com.dangdang.buy2.paycenter.model.ResultHeadData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ViewOrderClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ResultHeadData item;
    final PayCenterCallback orderHandler;
    final ResultHeadViewHolder viewHolder;

    ViewOrderClickListener(ResultHeadViewHolder viewHolder, PayCenterCallback orderHandler, ResultHeadData item) {
        this.viewHolder = viewHolder;
        this.orderHandler = orderHandler;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20776, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // ViewOrderDetailClickListener sends getOrderDetailId, while this sends getOrderId. Both
        // pass the same label string, so that argument alone does not tell the two calls apart.
        this.orderHandler.openOrder(this.item.getOrderId(), "floor=订单楼层查看订单");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
