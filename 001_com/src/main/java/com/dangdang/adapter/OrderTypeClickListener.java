/*
 * Click listener that reports a chosen OrderType for an order to the adapter's cancelListener
 * through onOrderTypeChanged. The order is identified by the id read from orderInfo at click time.
 * With no cancelListener set, the click has no effect beyond the instrumentation calls.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderTypeClickListener implements View.OnClickListener
{
	final OrderListAdapter2 owner;
	final OrderType.OrderInfo orderInfo;
	final OrderType orderType;
	OrderTypeClickListener(OrderListAdapter2 owner, OrderType.OrderInfo orderInfo, OrderType orderType) {
		this.owner = owner;
		this.orderInfo = orderInfo;
		this.orderType = orderType;
	}
    public static ChangeQuickRedirect patchRedirect;

    
    
  public final void onClick(View ordertypeview)
  {
    NBSActionInstrumentation.onClickEventEnter(ordertypeview, this);
    if (PatchProxy.proxy(new Object[] { ordertypeview }, this, patchRedirect, false , 827,new Class[] { View.class }, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // orderInfo must be non-null whenever a cancelListener is set, because getOrderid is called on
    // it before dispatch.
    if (this.owner.cancelListener != null)
      this.owner.cancelListener.onOrderTypeChanged(this.orderInfo.getOrderid(), this.orderType);
    NBSActionInstrumentation.onClickEventExit();
  }
}
