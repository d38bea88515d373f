/*
 * Handles a tap on a charge order row when the list was opened to pick an order: if the adapter's
 * context is an OrderListActivity, that activity returns the row's order id to its caller and
 * closes. In any other context the tap does nothing beyond the instrumentation calls.
 */
package com.dangdang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.OrderListActivity;
import com.dangdang.model.CharageOrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderSelectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final CharageOrderInfo.ChargeOrderDetail detail;

    final ChargeOrderAdapter owner;

    OrderSelectClickListener(ChargeOrderAdapter owner, CharageOrderInfo.ChargeOrderDetail detail) {
        this.owner = owner;
        this.detail = detail;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 862, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // The cast is guarded by instanceof, so a different host context skips the result path
            // instead of throwing ClassCastException.
            if (this.owner.context instanceof OrderListActivity) {
                OrderListActivity activity = (OrderListActivity) this.owner.context;
                String orderId = this.detail.getOrderId();
                // This uses the activity's own patch hook; when a patch claims the call, no result
                // is set here and the activity stays open.
                if (!PatchProxy.proxy(new Object[]{orderId}, activity, OrderListActivity.changeQuickRedirect, false, 4611, new Class[]{String.class}, Void.TYPE).isSupported) {
                    Intent intent = new Intent();
                    // The caller reads the chosen id from the "order_id" extra of the RESULT_OK
                    // intent.
                    intent.putExtra("order_id", orderId);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
