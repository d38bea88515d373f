/*
 * Turns a tap on an order's status control into a call to the owning OrderListAdapter2's
 * refundListener. Two flags are derived from the order's shop id and status, and they are sent
 * along with the order itself and its row position.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderStatusClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final OrderListAdapter2 owner;

    final int position;
    /**
     * Captured at bind time; its shop id and status are read only when the tap happens.
     */
    final OrderType.OrderInfo orderInfo;

    OrderStatusClickListener2(OrderListAdapter2 orderListAdapter, OrderType.OrderInfo info, int i) {
        this.owner = orderListAdapter;
        this.orderInfo = info;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 850, new Class[]{
                View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Nothing but instrumentation happens when no refundListener is set on the adapter.
        if (this.owner.refundListener != null) {
            // True only for a shop id of exactly "0"; null, empty or any other id gives false.
            boolean isSelfShop = !TextUtils.isEmpty(this.orderInfo.getShopId()) && "0"
                    .equals(this.orderInfo.getShopId());
            boolean isStatusZero = !TextUtils.isEmpty(this.orderInfo.getOrderStatus()) && "0"
                    .equals(this.orderInfo.getOrderStatus());
            // The third argument is true for any status other than exactly "0", including an empty
            // or null status; e.g. status "0" sends false, status "5" sends true.
            this.owner.refundListener.onOrderSubmit(this.orderInfo.getOrderid(), isSelfShop, !isStatusZero, this.orderInfo, this.position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
