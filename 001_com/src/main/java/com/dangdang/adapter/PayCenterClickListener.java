/*
 * Starts the pay center for one whole order. The order's parent id is mapped to its total payable
 * amount, PayUrlBuilder.formatOrders turns that single-entry map into the pay_center_flag extra,
 * and PayUrlBuilder.startPayCenter launches DDPayCenterActivity with it. Unlike
 * PresalePayClickListener, no deposit or balance split is built.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

@NBSInstrumented
public final class PayCenterClickListener implements View.OnClickListener {
    /**
     * 热修复
     */
    public static ChangeQuickRedirect patchRedirect;
    final OrderListAdapter adapter;
    final OrderType orderType;

    PayCenterClickListener(OrderListAdapter adapter, OrderType orderType) {
        this.adapter = adapter;
        this.orderType = orderType;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch reports the call as supported, it has handled the click and the body is
        // skipped. onClickEventExit still runs so the instrumentation pair stays closed.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 679, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        HashMap<String, String> orderMap = new HashMap<String, String>();
        // The key is the parent id, so the whole order is paid rather than a sub-order. The amount
        // is passed as the string the model holds.
        orderMap.put(orderType.getParent_id(), orderType.getTotal_payable());
        Intent intent = new Intent(adapter.mContext, DDPayCenterActivity.class);
        intent.putExtra("pay_center_flag", PayUrlBuilder.formatOrders(orderMap));
        PayUrlBuilder.startPayCenter(adapter.mContext, intent);
        NBSActionInstrumentation.onClickEventExit();
    }

}
