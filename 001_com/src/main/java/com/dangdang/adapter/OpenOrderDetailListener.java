package com.dangdang.adapter;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.OrderDetailActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OpenOrderDetailListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderAdapter orderListAdapter;
    final OrderType orderType;
    /**
     * The sub-order whose id is sent as "OID"; the parent id comes from orderType instead.
     */
    final OrderType.OrderInfo orderInfo;
    final String packageLabel;

    OpenOrderDetailListener(OrderAdapter orderListAdapter, OrderType.OrderInfo orderItem, OrderType order, String packageLabel) {
        this.orderListAdapter = orderListAdapter;
        this.orderInfo = orderItem;
        this.orderType = order;
        this.packageLabel = packageLabel;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A hotfix patch may take over this handler.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 710, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("OID", this.orderInfo.getOrderid());
        extras.putString("PGID", this.orderType.getParent_id());
        // packageLabel fills the format argument of the order_package string and is stored under
        // the "pagNmae" key.
        extras.putString("pagNmae", this.orderListAdapter.context.getString(R.string.order_package, new Object[] { this.packageLabel }));
        extras.putString("activity_id", OrderDetailActivity.class.getName());
        UrlDispatcher.getInstance().resolveAction(this.orderListAdapter.context, "order://").open(extras);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
