/*
 * Starts payment of one split order from an OrderListAdapter2 row. The forcibly-split flag is read
 * from orderInfo, but the order actually paid is splitOrderInfo. When the flag is "1", a
 * CommonDialog asks to pay the linked orders together: PayConfirmDialogListener pays on "是", and
 * CancelDialogClickListener only tracks "否". Otherwise startPayCenter runs at once. The dialog
 * listeners read adapter, splitOrderInfo and tag back from this object.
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
public final class SplitOrderPayClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;
    /**
     * Order whose split flag decides whether the dialog is shown. It is never itself sent to the
     * pay center here.
     */
    final OrderType.OrderInfo orderInfo;
    /**
     * Order handed to startPayCenter on both routes.
     */
    final OrderType.OrderInfo splitOrderInfo;
    final String tag;
    final OrderListAdapter2 adapter;

    SplitOrderPayClickListener(OrderListAdapter2 adapter, OrderType.OrderInfo orderinfo, OrderType.OrderInfo splitOrderInfo, String s) {
        this.adapter = adapter;
        this.orderInfo = orderinfo;
        this.splitOrderInfo = splitOrderInfo;
        this.tag = s;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 857, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (!TextUtils.isEmpty(orderInfo.getIs_order_forcibly_splitted()) && orderInfo.getIs_order_forcibly_splitted().equals("1")) {
            // Uses the same message, button labels and style value -1 as OrderPayClickListener,
            // with the negative button set first. Nothing is paid until "是" is clicked.
            new CommonDialog.CommonDialogBuilder(adapter.context).setMessage("关联订单需要一并支付，是否继续？").setNegativeButton("否", new CancelDialogClickListener(this)).setPositiveButton("是", new PayConfirmDialogListener(this)).create().setStyle(-1).show();
        } else {
            // With a null or empty flag, or any value other than "1", payment starts without
            // confirmation.
            OrderListAdapter2.startPayCenter(adapter, splitOrderInfo, tag);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
