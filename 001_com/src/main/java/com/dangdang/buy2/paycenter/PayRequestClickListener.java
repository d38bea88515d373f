/*
 * Click handler in the pay center that sends the activity's order ids in an order-to-cart request.
 * It hands the reply to PayRequestCallback, which then opens a tab. The click returns as soon as
 * the asynchronous request is started.
 */
package com.dangdang.buy2.paycenter;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.request.OrderToCartRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PayRequestClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDPayCenterActivity activity;

    PayRequestClickListener(DDPayCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 17238, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Both page ids come from casting activity.context to NormalActivity, so that context must
        // be a NormalActivity or the cast throws ClassCastException. The ids are turned into
        // strings with String.valueOf.
        OrderToCartRequest orderToCartRequest = new OrderToCartRequest(this.activity.context, this.activity.orderIds, String.valueOf(((NormalActivity) this.activity.context).getSourcePageID()), String.valueOf(((NormalActivity) this.activity.context).getPageID()));
        orderToCartRequest.setShowToast(true);
        // The callback is given this listener as its parent, and it reaches the activity's context
        // through it when the reply arrives.
        orderToCartRequest.asyncRequest(new PayRequestCallback(this, orderToCartRequest));
        NBSActionInstrumentation.onClickEventExit();
    }
}
