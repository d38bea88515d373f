/*
 * Click listener that hands the adapter, a WaitPay record and its order info to the static
 * OrderListAdapter2.openReview.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WaitPayOrderClickListener implements View.OnClickListener
{
	final OrderListAdapter2 owner;
	final OrderType.WaitPay payInfo;
	final OrderType.OrderInfo orderInfo;
	WaitPayOrderClickListener(OrderListAdapter2 owner, OrderType.WaitPay payInfo, OrderType.OrderInfo orderInfo) {
		this.owner = owner;
		this.payInfo = payInfo;
		this.orderInfo = orderInfo;
	}
    public static ChangeQuickRedirect patchRedirect;

    
  public final void onClick(View v)
  {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false ,837,new Class[] { View.class }, Void.TYPE)
            .isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // The clicked view is not forwarded. Every click passes the same record references captured at
    // construction, so any changes made to those objects since then are seen by openReview.
    OrderListAdapter2.openReview(this.owner, this.payInfo, this.orderInfo);
    NBSActionInstrumentation.onClickEventExit();
  }
}
