/*
 * Click listener that starts RXRefundListActivity for one order. It passes the order's id under
 * the refund_order_id extra and starts the activity from the adapter's context.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.RXRefundListActivity;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RefundListClickListener implements View.OnClickListener
{
	final OrderListAdapter2 owner;
	final OrderType.OrderInfo orderInfo;
	RefundListClickListener(OrderListAdapter2 owner, OrderType.OrderInfo orderInfo) {
		this.owner = owner;
		this.orderInfo = orderInfo;
	}
    public static ChangeQuickRedirect patchRedirect;

    
  public final void onClick(View v)
  {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false ,832,new Class[] { View.class }, Void.TYPE)
            .isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // The id is read from orderInfo at click time. The activity is started with plain
    // startActivity, so no result comes back to the adapter, unlike the sale-support listeners
    // that go through activityLauncher.
    Intent refundListIntent = new Intent(this.owner.context, RXRefundListActivity.class);
    refundListIntent.putExtra("refund_order_id", this.orderInfo.getOrderid());
    this.owner.context.startActivity(refundListIntent);
    NBSActionInstrumentation.onClickEventExit();
  }
}
