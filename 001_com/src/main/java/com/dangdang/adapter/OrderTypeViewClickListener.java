/*
 * Click listener that opens order detail through OrderListAdapter2.openOrderDetail. Unlike most
 * sibling listeners, it passes the clicked view along with the stored order type and position, so
 * the handler receives the view that was tapped.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderTypeViewClickListener implements View.OnClickListener
{
	final int position;
	final OrderType orderType;
	final OrderListAdapter2 owner;
	/**
	 * ordertypeint is stored as the list position later handed to openOrderDetail.
	 */
	OrderTypeViewClickListener(OrderListAdapter2 owner, OrderType ordertype, int ordertypeint) {
		this.owner = owner;
		this.orderType = ordertype;
		this.position = ordertypeint;
	}
    public static ChangeQuickRedirect patchRedirect;

    
  public final void onClick(View ordertypeView)
  {
    NBSActionInstrumentation.onClickEventEnter(ordertypeView, this);
    if (PatchProxy.proxy(new Object[] { ordertypeView }, this, patchRedirect, false, 836,new Class[] { View.class }, Void.TYPE)
            .isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    OrderListAdapter2.openOrderDetail(this.owner, this.orderType, ordertypeView, this.position);
    NBSActionInstrumentation.onClickEventExit();
  }
}
