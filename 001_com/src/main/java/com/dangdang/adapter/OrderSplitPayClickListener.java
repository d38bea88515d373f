/*
 * Starts payment for one sub-order when tapped. When the parent order is flagged as forcibly
 * split, a dialog first asks whether the linked orders are to be paid together, with
 * DismissDialogClickListener and ConfirmDialogClickListener as the no and yes handlers. Otherwise
 * handleSplitPay runs at once with the sub-order and the label.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.CommonDialog;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderSplitPayClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderListAdapter2 owner;
    /**
     * orderInfo decides whether the dialog is needed, while subOrderInfo is the order passed to
     * handleSplitPay.
     */
    final OrderType.OrderInfo orderInfo;
    final OrderType.OrderInfo subOrderInfo;
    final String label;

    OrderSplitPayClickListener(OrderListAdapter2 owner, OrderType.OrderInfo orderInfo, OrderType.OrderInfo
            subOrderInfo, String label) {
        this.owner = owner;
        this.orderInfo = orderInfo;
        this.subOrderInfo = subOrderInfo;
        this.label = label;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 825, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The flag counts only when it is exactly 1; a null or empty value skips the dialog.
        if (!TextUtils.isEmpty(this.orderInfo.getIs_order_forcibly_splitted()) && this.orderInfo
                .getIs_order_forcibly_splitted().equals("1")) {
            new CommonDialog.CommonDialogBuilder(this.owner.context).setTitle("关联订单需要一并支付，是否继续？")
                    .setNegativeButton("否", new DismissDialogClickListener(this))
                    .setPositiveButton("是", new ConfirmDialogClickListener(this))
                    .create().setStyle(-1).show();
        } else {
            OrderListAdapter2.handleSplitPay(this.owner, this.subOrderInfo, this.label);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
