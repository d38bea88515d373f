/*
 * Opens the order detail from the order-result header when tapped. It passes the item's
 * order-detail ID and a fixed floor label to PayCenterCallback.openOrder, the same method
 * ViewOrderClickListener uses with the plain order ID.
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
public final class ViewOrderDetailClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ResultHeadData item;
    /**
     * Must be non-null, because onClick calls it without a check.
     */
    final PayCenterCallback orderHandler;
    final ResultHeadViewHolder viewHolder;

    ViewOrderDetailClickListener(ResultHeadViewHolder viewHolder, PayCenterCallback orderHandler, ResultHeadData item) {
        this.viewHolder = viewHolder;
        this.orderHandler = orderHandler;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20777, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The order-detail ID is read at click time, so if the item's data changes after binding,
        // the new ID is used.
        this.orderHandler.openOrder(this.item.getOrderDetailId(), "floor=订单楼层查看订单");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
