/*
 * Opens LogisticsQueryActivity for the first sub-order of a tapped order. It passes that
 * sub-order's id and status as the OID and O_STATE extras and starts the screen through
 * PageNavigator.startActivityWithSource.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.logistics.LogisticsQueryActivity;
import com.dangdang.model.OrderType;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LogisticsClickListener2 implements View.OnClickListener {
    /**
     * 热修复</br>
     */
    public static ChangeQuickRedirect patchRedirect;

    final OrderListAdapter adapter;
    final OrderType orderType;

    LogisticsClickListener2(OrderListAdapter adapter, OrderType orderType) {
        this.adapter = adapter;
        this.orderType = orderType;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch result short-circuits the click, and the exit hook is still called so
        // that enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 683, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Intent in = new Intent(adapter.mContext, LogisticsQueryActivity.class);
        // Only element 0 of the order-info list is read, so the list must be non-empty. An empty
        // list throws IndexOutOfBoundsException here, before any navigation.
        in.putExtra("OID", orderType.getOrderInfoList().get(0).getOrderid());
        in.putExtra("O_STATE", orderType.getOrderInfoList().get(0).getStatus());
        PageNavigator.startActivityWithSource(adapter.mContext, in);
        NBSActionInstrumentation.onClickEventExit();
    }

}
