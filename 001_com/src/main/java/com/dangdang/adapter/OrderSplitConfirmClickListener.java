/*
 * Starts payment for a split order when tapped. If the order is flagged as forcibly split, a
 * dialog first asks whether the linked orders should be paid together, with DialogConfirmListener
 * and DialogCancelListener as the yes and no handlers. Otherwise it pays at once through
 * handleSplitPay, using the first order in the orderType's list and the stored label.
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
public final class OrderSplitConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderListAdapter2 owner;
    final OrderType.OrderInfo orderInfo;
    final OrderType orderType;
    final String label;

    OrderSplitConfirmClickListener(OrderListAdapter2 owner, OrderType.OrderInfo orderInfo, OrderType orderType, String
            label) {
        this.owner = owner;
        this.orderInfo = orderInfo;
        this.orderType = orderType;
        this.label = label;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 817, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the exact string 1 counts as forcibly split; null, empty or any other value takes
        // the direct path.
        if (!TextUtils.isEmpty(this.orderInfo.getIs_order_forcibly_splitted()) && this.orderInfo
                .getIs_order_forcibly_splitted().equals("1")) {
            new CommonDialog.CommonDialogBuilder(this.owner.context).setTitle("关联订单需要一并支付，是否继续？")
                    .setPositiveButton("是", new DialogConfirmListener(this))
                    .setNegativeButton("否", new DialogCancelListener(this))
                    .create().setStyle(-1).show();
        } else {
            // This takes element 0 of getOrderInfoList, not the orderInfo field, so that list must
            // hold at least one entry here.
            OrderListAdapter2.handleSplitPay(this.owner, (OrderType.OrderInfo) this.orderType.getOrderInfoList().get(0),
                    this.label);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
