/*
 * Starts payment for an order in an OrderListAdapter2 row. If the stored OrderInfo is marked as
 * forcibly split, it first shows a CommonDialog asking whether the linked orders should be paid
 * together. ConfirmPayDialogListener handles "是" by starting the pay center, and
 * CancelDialogListener2 handles "否" by only tracking. Otherwise it calls
 * OrderListAdapter2.startPayCenter directly. Both routes pay with the first OrderInfo of the
 * OrderType and the stored tag, which the dialog listeners read back from this object.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OrderPayClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;
    final OrderType order;
    final OrderType.OrderInfo orderInfo;
    /**
     * Passed unchanged to startPayCenter on both routes.
     */
    final String tag;
    final OrderListAdapter2 adapter;

    OrderPayClickListener(OrderListAdapter2 adapter, OrderType.OrderInfo orderInfo, OrderType order, String tag) {
        this.adapter = adapter;
        this.orderInfo = orderInfo;
        this.order = order;
        this.tag = tag;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 849, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the exact string "1" counts as split. A null, empty or "0" value goes straight to
        // the pay center without asking.
        if (!TextUtils.isEmpty(orderInfo.getIs_order_forcibly_splitted()) && orderInfo.getIs_order_forcibly_splitted().equals("1")) {
            // The message says the linked orders must be paid together and asks whether to
            // continue. Nothing is paid until the positive button is clicked.
            new CommonDialog.CommonDialogBuilder(adapter.context).setMessage("关联订单需要一并支付，是否继续？").setPositiveButton("是", new ConfirmPayDialogListener(this)).setNegativeButton("否", new CancelDialogListener2(this)).create().setStyle(-1).show();
        } else {
            // The first entry of the order's info list is paid, not orderInfo itself. An empty
            // list makes get(0) throw.
            OrderListAdapter2.startPayCenter(adapter, order.getOrderInfoList().get(0), tag);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
