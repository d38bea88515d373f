package com.dangdang.adapter;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.OrderDetailActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.OrderType;
import com.dangdang.request.ReadMessageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MarkReadOpenListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderAdapter orderListAdapter;
    final OrderType orderType;

    MarkReadOpenListener(OrderAdapter orderListAdapter, OrderType order) {
        this.orderListAdapter = orderListAdapter;
        this.orderType = order;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A hotfix patch may take over this handler.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 716, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (this.orderType.getOrderInfoList().get(0).isReaded()) {
            // The clicked view must carry an OrderViewHolder as its tag, or the cast fails.
            OrderAdapter.OrderViewHolder order_holder = (OrderAdapter.OrderViewHolder) view.getTag();
            order_holder.unreadDot.setVisibility(View.INVISIBLE);
            ReadMessageRequest request = new ReadMessageRequest(this.orderListAdapter.context);
            request.setReadParams(this.orderType.getOrderInfoList().get(0).getMsgType(), this.orderType.getOrderInfoList().get(0).getMsgId(), this.orderType.getOrderInfoList().get(0).getOrderid());
            request.asyncRequest(new MarkReadCallback(this), false);
            // Clearing the flag means a later click on the same row skips this request branch.
            this.orderType.getOrderInfoList().get(0).setReaded(false);
        }
        Bundle bundle = new Bundle();
        // Package info is added when there is more than one sub-order, or when the single
        // sub-order's id differs from the parent id. For example, one sub-order whose id equals
        // the parent id adds only "OID".
        if (this.orderType.getOrderInfoList().size() > 1 || !this.orderType.getOrderInfoList().get(0).getOrderid().equals(this.orderType.getParent_id())) {
            bundle.putString("PGID", this.orderType.getParent_id());
            // The order_package1 string is formatted with the fixed argument "1".
            bundle.putString("pagNmae", this.orderListAdapter.context.getString(R.string.order_package1, new Object[] { "1" }));
        }
        bundle.putString("OID", this.orderType.getOrderInfoList().get(0).getOrderid());
        bundle.putString("activity_id", OrderDetailActivity.class.getName());
        UrlDispatcher.getInstance().resolveAction(this.orderListAdapter.context, "order://").open(bundle);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
